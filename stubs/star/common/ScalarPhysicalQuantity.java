// Stand-in for the host program's scalar quantity; each change is journaled.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantity extends ClientServerObject {

  private ScalarPhysicalQuantityInput _input = new ScalarPhysicalQuantityInput(0.0, "");

  public ScalarPhysicalQuantity(ClientServerObjectKey key) {
    super(key);
  }

  public ScalarPhysicalQuantityInput getInput() {
    return _input;
  }

  public void setInput(ScalarPhysicalQuantityInput input) {
    _input = input;
    methodToJournal("setInput", input);
  }

  public double getRawValue() {
    return _input.value();
  }

  public void setValue(double value) {
    _input = new ScalarPhysicalQuantityInput(value, _input.units());
    methodToJournal("setValue", value);
  }
}
