// Stand-in for the host program's PhysicsModel.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PhysicsModel extends ClientServerObject {

  public PhysicsModel(ClientServerObjectKey key) {
    super(key);
  }
}
