/*
 * Declares the segregated fluid enthalpy model, which keeps all of the fluid energy model's
 * behaviour unchanged.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Segregated Fluid Enthalpy", hint = "Segregated fluid enthalpy model")
public class SegregatedFluidEnthalpyModel extends SegregatedFluidEnergyModel {

  public SegregatedFluidEnthalpyModel(ClientServerObjectKey key) {
    super(key);
  }
}
