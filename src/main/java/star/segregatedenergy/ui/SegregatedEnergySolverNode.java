/*
 * Wraps a SegregatedEnergySolver in a SolverNode.
 */
package star.segregatedenergy.ui;

import star.common.ui.SolverNode;
import star.segregatedenergy.SegregatedEnergySolver;

public class SegregatedEnergySolverNode extends SolverNode
{
  public SegregatedEnergySolverNode(SegregatedEnergySolver solver) throws java.beans.IntrospectionException
  {
    // The same solver object is passed as both superclass constructor arguments.
    super(solver, solver);
  }
}
