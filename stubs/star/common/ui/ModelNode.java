// Stand-in for the host program's ModelNode: a tree node as text.
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ClientServerObject;

public class ModelNode extends ObjectNode {

  public ModelNode(ClientServerObject object, Object bean) throws IntrospectionException {
    super(object, bean);
  }
}
