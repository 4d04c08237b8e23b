// Stand-in for the host program's BoundedCentralParameters.
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class BoundedCentralParameters extends ClientServerObject {

  public BoundedCentralParameters(ClientServerObjectKey key) {
    super(key);
  }
}
