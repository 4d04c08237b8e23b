// Stand-in for the host program's secondary gradient option.
package star.metrics;

import star.base.neo.ClientServerObjectKey;
import star.common.SelectableOption;

public class SecondaryGradientOption extends SelectableOption {

  public SecondaryGradientOption(ClientServerObjectKey key) {
    super(key);
  }
}
