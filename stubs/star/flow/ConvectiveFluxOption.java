// Stand-in for the host program's convection scheme option.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.SelectableOption;

public class ConvectiveFluxOption extends SelectableOption {

  /** The convection schemes; the order is the selection index. */
  public enum Type {
    FIRST_ORDER_UPWIND, SECOND_ORDER_UPWIND, CENTRAL, QUICK, HYBRID, LINEAR_UPWIND, MUSCL,
    BOUNDED_CENTRAL, MARS
  }

  public ConvectiveFluxOption(ClientServerObjectKey key) {
    super(key);
  }

  public int getSelected() {
    return getSelectedInput().selected();
  }

  public Type getSelectedElement() {
    return Type.values()[getSelected()];
  }

  public boolean hasSchemeParameters() {
    return getSelectedElement() == Type.BOUNDED_CENTRAL || getSelectedElement() == Type.MARS;
  }
}
