/*
 * Declares the fluid film temperature model, which inherits everything from the segregated fluid
 * temperature model without changes.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Segregated Fluid Film Temperature", hint = "Segregated fluid film temperature model")
public class SegregatedFluidFilmTemperatureModel extends SegregatedFluidTemperatureModel {

  public SegregatedFluidFilmTemperatureModel(ClientServerObjectKey key) {
    super(key);
  }
}
