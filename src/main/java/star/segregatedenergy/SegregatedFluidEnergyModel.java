/*
 * Extends the segregated energy model with the convection scheme choice, flow-boundary diffusion
 * and scheme-specific parameter children. The convective flux option is fetched lazily, and the
 * first fetch registers an observer that forwards the option's changes to this model's own
 * observers. getChildren uses the current selection to decide which parameter objects to list, and
 * journalChild names the same objects. disconnect releases the observer if one was created.
 */
package star.segregatedenergy;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSubject;
import star.common.EnumeratedOptionInput;
import star.flow.BoundedCentralParameters;
import star.flow.ConvectiveFluxOption;
import star.flow.MarsSchemeParameters;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Segregated Fluid Energy", hint = "Segregated fluid energy model")
public class SegregatedFluidEnergyModel extends SegregatedEnergyModel {

  /**
   * Stays null until getConvectiveFluxOption is first called, because creation and registration
   * happen there.
   */
  private NeoObserver _boundedDifferencingOptionObserver = null;

  public SegregatedFluidEnergyModel(ClientServerObjectKey key) {
    super(key);
  }

  // Observer class for bounded differencing option
  private class BoundedDifferencingOptionObserver extends NeoObserver {
    /**
     * Re-fires this model's changed observable, so a new convection choice refreshes the listed
     * children.
     */
    public void update(NeoSubject subject, Object arg) {
      getChangedObservable().notifyObservers();
    }
  }

  @Override
  public void disconnect() {
    // The check is needed because the observer exists only after the convection option has been
    // fetched at least once.
    if (_boundedDifferencingOptionObserver != null) {
      _boundedDifferencingOptionObserver.finish();
    }
    super.disconnect();
  }

  /**
   * Forwards any child change to observers, ignoring the argument.
   */
  public void ChildrenChanged(NeoProperty arg) {
    getChangedObservable().notifyObservers();
  }

  @Deprecated
  public ConvectiveFluxOption getUpwindOption() {
    return getConvectiveFluxOption();
  }

  public ConvectiveFluxOption getConvectiveFluxOption() {
    ConvectiveFluxOption option = (ConvectiveFluxOption) getClientServerObject("ConvectiveFluxOption");
    // Registers the observer only once, on the option fetched by the first call; later calls
    // return the option without registering again.
    if (_boundedDifferencingOptionObserver == null) {
      // Register observer for changes of the convection option
      _boundedDifferencingOptionObserver = new BoundedDifferencingOptionObserver();
      option.getChangedObservable().addObserver(_boundedDifferencingOptionObserver);
    }
    return option;
  }

  @StarBeanProperty(display = "Convection", hint = "Convection scheme", link = "ConvectiveFluxOption")
  public EnumeratedOptionInput getUpwind() {
    return getConvectiveFluxOptionInput();
  }

  public void setUpwind(EnumeratedOptionInput value) {
    // Fires the same property name as setConvectiveFluxOptionInput, so both setters look identical
    // to listeners.
    getConvectiveFluxOption().setSelectedInput(value);
    firePropertyChange("ConvectiveFluxOption");
  }

  public EnumeratedOptionInput getConvectiveFluxOptionInput() {
    return getConvectiveFluxOption().getSelectedInput();
  }

  public void setConvectiveFluxOptionInput(EnumeratedOptionInput value) {
    getConvectiveFluxOption().setSelectedInput(value);
    firePropertyChange("ConvectiveFluxOption");
  }

  @StarBeanProperty(expert = true, display = "Flow Boundary Diffusion", hint = "Enable/disable diffusion at fluid flow boundaries")
  public boolean getFlowBoundariesDiffusionEnabled() {
    return getBoolean("FlowBoundariesDiffusionEnabled");
  }

  public void setFlowBoundariesDiffusionEnabled(boolean newValue) {
    set("FlowBoundariesDiffusionEnabled", newValue);
  }

  public boolean isEmpty() {
    // The model counts as empty when the selected scheme has no parameters; getChildren then adds
    // nothing beyond the superclass's list.
    return !getConvectiveFluxOption().hasSchemeParameters();
  }


  public BoundedCentralParameters getBoundedCentralParameters() {
    return (BoundedCentralParameters) getClientServerObject("BoundedCentralParameters");
  }

  public MarsSchemeParameters getMarsSchemeParameters() {
    return (MarsSchemeParameters) getClientServerObject("MarsSchemeParameters");
  }

  public Collection<Object> getChildren() {
    // Starts from a copy of the superclass's children so the extra entries can be appended.
    Vector<Object> keys = new Vector<Object>(super.getChildren());
    if (!isEmpty()) {
      ConvectiveFluxOption convectiveFluxOption = getConvectiveFluxOption();
      // Checks the selection by its raw index here but by enum element for MARS below; the two
      // checks are independent, so each can add its own entry.
      if (convectiveFluxOption.getSelected() == 7) {
        keys.add(getBoundedCentralParameters());
      }

      if (convectiveFluxOption.getSelectedElement() == ConvectiveFluxOption.Type.MARS) {
        keys.add(getMarsSchemeParameters());
      }
    }
    return keys;
  }

  public void addMARSOption() {
    // The model is passed to the server command under its class name as the argument key.
    NeoProperty args = new NeoProperty();
    args.put("SegregatedFluidEnergyModel", this);
    execute("AddMARSOptionToSegFluidEnergy", args);
    // The call is journaled only after the command has run.
    methodToJournal("addMARSOption");
  }

  public String journalChild(ClientServerObject child) {
    // Matches the convection option and both parameter objects by identity; anything else goes to
    // the superclass.
    String j = asJournalSymbol() + ".";
    if (child == getConvectiveFluxOption()) {
      j += "getConvectiveFluxOption()";
    } else if (child == getBoundedCentralParameters()) {
      j += "getBoundedCentralParameters()";
    } else if (child == getMarsSchemeParameters()) {
      j += "getMarsSchemeParameters()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
