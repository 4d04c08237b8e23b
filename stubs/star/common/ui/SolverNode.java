// Stand-in for the host program's SolverNode: a tree node as text.
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ClientServerObject;

public class SolverNode extends ObjectNode {

  public SolverNode(ClientServerObject object, Object bean) throws IntrospectionException {
    super(object, bean);
  }
}
