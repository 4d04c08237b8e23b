/*
 * Declares the energy model for thin solid materials, which inherits the solid model unchanged and
 * shows the same display name.
 */
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Segregated Solid Energy", hint = "Segregated energy model for thin solid materials")
public class SegregatedSolidShellEnergyModel extends SegregatedSolidEnergyModel {

  public SegregatedSolidShellEnergyModel(ClientServerObjectKey key) {
    super(key);
  }
}
