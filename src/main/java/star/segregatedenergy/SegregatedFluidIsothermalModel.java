/*
 * Holds a single constant temperature for a continuum whose energy is not solved, exposed as a
 * bean property. The getter and setter go through the "ContinuumTemperature" child quantity, and
 * the setter fires a "ContinuumTemperatureInput" change afterwards. journalChild gives that
 * quantity its own getter path and leaves every other child to the superclass.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Segregated Fluid Isothermal", hint = "Segregated fluid isothermal energy model")
public class SegregatedFluidIsothermalModel extends Model {

  public SegregatedFluidIsothermalModel(ClientServerObjectKey key) {
    super(key);
  }

  public ScalarPhysicalQuantity getContinuumTemperature() {
    return (ScalarPhysicalQuantity) getClientServerObject("ContinuumTemperature");
  }

  @StarBeanProperty(display = "Continuum Temperature", hint = "Constant temperature of the " +
      "continuum")
  public ScalarPhysicalQuantityInput getContinuumTemperatureInput() {
    return getContinuumTemperature().getInput();
  }

  public void setContinuumTemperatureInput(ScalarPhysicalQuantityInput v) {
    getContinuumTemperature().setInput(v);
    // The event is fired after the input is set, so listeners read the new value.
    firePropertyChange("ContinuumTemperatureInput");
  }

  public String journalChild(ClientServerObject child) {
    String j = asJournalSymbol() + ".";
    // Identity comparison: only the quantity returned by getContinuumTemperature gets the short
    // journal path.
    if (child == getContinuumTemperature()) {
      j += "getContinuumTemperature()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
