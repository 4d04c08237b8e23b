/*
 * Declares the segregated energy model for solid materials, which keeps the base model's behaviour
 * unchanged.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Segregated Solid Energy", hint = "Segregated energy model for solid materials")
public class SegregatedSolidEnergyModel extends SegregatedEnergyModel {

  public SegregatedSolidEnergyModel(ClientServerObjectKey key) {
    super(key);
  }
}
