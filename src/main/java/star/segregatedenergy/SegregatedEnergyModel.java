/*
 * Exposes the secondary-gradient (cross-diffusion) setting of a segregated energy model as an
 * expert bean property, and names that setting's child object when journaling. The getter and
 * setter both pass through the "SecondaryGradientOption" child object, and the setter fires a
 * "SecondaryGradients" change afterwards.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;
import star.common.Model;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.metrics.SecondaryGradientOption;

@StarBean(display = "Segregated Energy", hint = "Segregated energy model")
public class SegregatedEnergyModel extends Model {

  public SegregatedEnergyModel(ClientServerObjectKey key) {
    super(key);
  }

  public SecondaryGradientOption getSecondaryGradientOption() {
    return (SecondaryGradientOption) getClientServerObject("SecondaryGradientOption");
  }

  @StarBeanProperty(expert = true, display = "Secondary Gradients", hint = "Enable/disable " +
      "secondary gradients (cross diffusion)", link = "SecondaryGradientOption")
  public EnumeratedOptionInput getSecondaryGradients() {
    return getSecondaryGradientOption().getSelectedInput();
  }

  public void setSecondaryGradients(EnumeratedOptionInput value) {
    getSecondaryGradientOption().setSelectedInput(value);
    firePropertyChange("SecondaryGradients");
  }

  public String journalChild(ClientServerObject child) {
    String j = asJournalSymbol() + ".";
    // Compared by identity, so only the exact object returned by the getter gets the short journal
    // path; any other child is handled by the superclass.
    if (child == getSecondaryGradientOption()) {
      j += "getSecondaryGradientOption()";
    } else {
      // Replaces the prefix built above entirely, so the superclass's string is returned
      // unchanged.
      j = super.journalChild(child);
    }
    return j;
  }
}
