// Stand-in for the host program: an option whose selection is journaled and notifies the option's
// changed observable.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class SelectableOption extends ClientServerObject {

  private EnumeratedOptionInput _selectedInput = new EnumeratedOptionInput(0);

  public SelectableOption(ClientServerObjectKey key) {
    super(key);
  }

  public EnumeratedOptionInput getSelectedInput() {
    return _selectedInput;
  }

  public void setSelectedInput(EnumeratedOptionInput value) {
    _selectedInput = value;
    methodToJournal("setSelectedInput", value);
    getChangedObservable().notifyObservers();
  }
}
