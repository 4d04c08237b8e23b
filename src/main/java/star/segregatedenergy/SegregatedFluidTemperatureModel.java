/*
 * Declares the segregated fluid temperature model, which keeps all of the fluid energy model's
 * behaviour unchanged.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Segregated Fluid Temperature", hint = "Segregated fluid temperature model")
public class SegregatedFluidTemperatureModel extends SegregatedFluidEnergyModel {

  public SegregatedFluidTemperatureModel(ClientServerObjectKey key) {
    super(key);
  }
}
