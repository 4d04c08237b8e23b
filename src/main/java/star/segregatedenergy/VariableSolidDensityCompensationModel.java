/*
 * Declares the variable solid density compensation physics model, which adds no members beyond its
 * key-based constructor.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.common.PhysicsModel;
import star.locale.annotation.StarBean;

@StarBean(display = "Variable Density Compensation", hint = "Applies a corrective energy source compensating the effect of density changes on the energy solution.")
public class VariableSolidDensityCompensationModel extends PhysicsModel {

  public VariableSolidDensityCompensationModel(ClientServerObjectKey key) {
    super(key);
  }
}
