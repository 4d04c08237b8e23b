/*
 * Wraps a SegregatedFluidEnergyModel in a ModelNode.
 */
package star.segregatedenergy.ui;

import star.common.ui.ModelNode;
import star.segregatedenergy.SegregatedFluidEnergyModel;

public class SegregatedFluidEnergyModelNode extends ModelNode
  {
    public SegregatedFluidEnergyModelNode(SegregatedFluidEnergyModel model) throws java.beans.IntrospectionException
    {
      // The same model object fills both ModelNode constructor arguments; construction may throw
      // IntrospectionException.
      super(model, model);
    }
  }
