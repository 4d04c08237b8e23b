/*
 * Configures the segregated energy solver: separate fluid and solid under-relaxation quantities
 * with their ramp managers, a high-order temporal discretization switch, and the solver's child
 * list and journal names. Each accessor fetches a named child object from the base class. An
 * internal listener and notifyChildrenChanged both fire the changed observable, so observers
 * re-query getChildren after a structural change. getChildren and journalChild must recognise the
 * same child objects.
 */
package star.segregatedenergy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.common.HighOrderTemporalDiscretizationOption;
import star.common.RampCalculatorManager;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.ScalarSolverBaseNoUrf;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "Segregated Energy", hint = "Segregated energy solver")
public class SegregatedEnergySolver extends ScalarSolverBaseNoUrf {

  /**
   * Key of the solid under-relaxation child object, also used by getSolidUrfQuantity.
   */
  public static final String SOLID_URF_PROP = "SolidUrfQuantity";
  /**
   * Property key shared by the boolean getter, the setter and the listener's name check, so all
   * three must stay in step.
   */
  public static final String ENABLE_HIGH_ORDER_TEMPORAL = "EnableHighOrderTemporalDiscretization";
  private HOTemporalListener _hoTemporalListener;

  /**
   * The listener is created and registered here, so every solver instance reacts to the enable
   * flag from the start.
   */
  public SegregatedEnergySolver(ClientServerObjectKey key) {
    super(key);
    _hoTemporalListener = new HOTemporalListener();
    addPropertyChangeListener(_hoTemporalListener);
  }

  public ScalarPhysicalQuantity getFluidUrfQuantity() {
    return (ScalarPhysicalQuantity) getClientServerObject("UrfQuantity");
  }

  @StarBeanProperty(display = "Fluid Under-Relaxation Factor", hint = "Implicit under-relaxation: Improves stability and convergence of the " +
      "linear system in the fluid continua region.")
  public ScalarPhysicalQuantityInput getFluidUrfInput() {
    return getFluidUrfQuantity().getInput();
  }

  public void setFluidUrfInput(ScalarPhysicalQuantityInput v) {
    getFluidUrfQuantity().setInput(v);
  }

  @Deprecated
  public double getFluidUrf() {
    // Returns the raw stored value, while the paired setter writes through setValue; both bypass
    // the input object used by the non-deprecated accessors.
    return getFluidUrfQuantity().getRawValue();
  }

  @Deprecated
  public void setFluidUrf(double newValue) {
    getFluidUrfQuantity().setValue(newValue);
  }

  @StarField("Fluid Under-Relaxation Factor Ramp")
  private static final String FLUID_RAMP_TAG = Localizer.getField("FLUID_RAMP_TAG");

  /**
   * Returns the ramp calculator used in fluid region.
   *
   * @return ramp calculator used in the fluid region
   */
  public RampCalculatorManager getFluidRampCalculatorManager() {
    // The fluid ramp manager is looked up by its localized tag, whereas the solid one is fetched
    // by a fixed key and renamed afterwards.
    return getNamedRampCalculatorManager(FLUID_RAMP_TAG);
  }

  public ScalarPhysicalQuantity getSolidUrfQuantity() {
    return (ScalarPhysicalQuantity) getClientServerObject(SOLID_URF_PROP);
  }

  @StarBeanProperty(display = "Solid Under-Relaxation Factor", hint = "Implicit under-relaxation: Improves stability and convergence of the " +
      "linear system in the solid continua region.")
  public ScalarPhysicalQuantityInput getSolidUrfInput() {
    return getSolidUrfQuantity().getInput();
  }

  public void setSolidUrfInput(ScalarPhysicalQuantityInput v) {
    getSolidUrfQuantity().setInput(v);
  }

  @Deprecated
  public double getSolidUrf() {
    return getSolidUrfQuantity().getRawValue();
  }

  @Deprecated
  public void setSolidUrf(double newValue) {
    getSolidUrfQuantity().setValue(newValue);
  }

  @StarField("Solid Under-Relaxation Factor Ramp")
  private static final String SOLID_RAMP_TAG = Localizer.getField("SOLID_RAMP_TAG");

  /**
   * Returns the ramp calculator used in solid region.
   *
   * @return ramp calculator used in the solid region
   */
  public RampCalculatorManager getSolidRampCalculatorManager() {
    RampCalculatorManager rcm = (RampCalculatorManager) getClientServerObject("SolidRampCalculatorManager");
    // The presentation name is reset on each call, so the solid ramp manager always shows the
    // localized tag.
    rcm.setPresentationName(SOLID_RAMP_TAG);
    return rcm;
  }

  @StarBeanProperty(display = "Enable High-Accuracy Temporal Discretization", hint = "Use to enable and display solver node with high-accuracy temporal discretization options", expert = true)
  public boolean getEnableHighOrderTemporalDiscretization() {
    return getBoolean(ENABLE_HIGH_ORDER_TEMPORAL);
  }

  public void setEnableHighOrderTemporalDiscretization(boolean newValue) {
    set(ENABLE_HIGH_ORDER_TEMPORAL, newValue);
  }

  public HighOrderTemporalDiscretizationOption getHighOrderTemporalDiscretizationOption() {
    return (HighOrderTemporalDiscretizationOption) getClientServerObject("HighOrderTemporalDiscretizationOption");
  }

  private class HOTemporalListener implements PropertyChangeListener {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Only the enable flag triggers a notification; changes to any other property are ignored
      // here.
      if (evt.getPropertyName().equals(ENABLE_HIGH_ORDER_TEMPORAL)) {
        getChangedObservable().notifyObservers();
      }
    }
  }

  /**
   * Any child change is forwarded to observers without examining the arguments.
   */
  public void notifyChildrenChanged(NeoProperty args) {
    getChangedObservable().notifyObservers();
  }

  public boolean isEmpty() {
    // The solver always reports content, since it always has at least the two ramp managers as
    // children.
    return false;
  }

  @Override
  public Collection<Object> getChildren() {
    // Order is fixed: fluid ramp, then solid ramp, then the superclass's children, with the
    // temporal option last.
    Vector<Object> keys = new Vector<Object>();

    keys.add(getFluidRampCalculatorManager());
    keys.add(getSolidRampCalculatorManager());

    keys.addAll(super.getChildren());

    // The temporal option appears only when the flag is set and the option reports itself visible;
    // if either is false it is left out of the list.
    if (getEnableHighOrderTemporalDiscretization() && getHighOrderTemporalDiscretizationOption().isVisible()) {
      keys.add(getHighOrderTemporalDiscretizationOption());
    }
    return keys;
  }

  @Override
  public String journalChild(ClientServerObject child) {
    String j = asJournalSymbol() + ".";
    // Each branch compares against the object that the matching getter returns now, so a child
    // gets its short getter path only when it is that same instance.
    if (child == getFluidUrfQuantity()) {
      j += "getFluidUrfQuantity()";
    } else if (child == getSolidUrfQuantity()) {
      j += "getSolidUrfQuantity()";
    } else if (child == getFluidRampCalculatorManager()) {
      j += "getFluidRampCalculatorManager()";
    } else if (child == getSolidRampCalculatorManager()) {
      j += "getSolidRampCalculatorManager()";
    } else if (child == getHighOrderTemporalDiscretizationOption()) {
      j += "getHighOrderTemporalDiscretizationOption()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
