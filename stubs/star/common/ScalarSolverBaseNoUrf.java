// Stand-in for the host program's base of scalar solvers.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarSolverBaseNoUrf extends ClientServerObject {

  public ScalarSolverBaseNoUrf(ClientServerObjectKey key) {
    super(key);
  }

  /** The ramp kept under its presentation name, made on the first call. */
  public RampCalculatorManager getNamedRampCalculatorManager(String name) {
    return (RampCalculatorManager) getChild(name, RampCalculatorManager::new);
  }
}
