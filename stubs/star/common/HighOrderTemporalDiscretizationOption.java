// Stand-in for the host program's high-order temporal option: visible unless the host hides it.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class HighOrderTemporalDiscretizationOption extends ClientServerObject {

  private boolean _visible = true;

  public HighOrderTemporalDiscretizationOption(ClientServerObjectKey key) {
    super(key);
  }

  public boolean isVisible() {
    return _visible;
  }

  public void setVisible(boolean visible) {
    _visible = visible;
  }
}
