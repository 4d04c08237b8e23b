// The host's part, done by hand: makes the plug-in's classes from keys as the host does, runs each
// job and prints what came back. The host itself is the stand-in in stubs/.
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.HostSession;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.EnumeratedOptionInput;
import star.common.ScalarPhysicalQuantityInput;
import star.flow.ConvectiveFluxOption;
import star.locale.annotation.StarBean;
import star.segregatedenergy.*;
import star.segregatedenergy.ui.SegregatedEnergySolverNode;
import star.segregatedenergy.ui.SegregatedFluidEnergyModelNode;

public class HostExample {

  /**
   * One session is shared by every object made here, so all their journal lines and server
   * commands collect in the same two lists for the whole run.
   */
  private static final HostSession SESSION = new HostSession();

  /** Counts the notifications of the changed observables it observes. */
  private static class Seen extends NeoObserver {
    /**
     * Raised once per update call and never reset, so the difference between two reads is the
     * number of notifications in between.
     */
    int count;

    public void update(NeoSubject subject, Object arg) {
      count++;
    }
  }

  /**
   * Hooks both change signals of the object: property events are printed as they fire, while
   * changed-observable notifications only raise the returned counter. The observer is never
   * finished, so it keeps counting for the rest of the run.
   */
  private static Seen watch(ClientServerObject object) {
    object.addPropertyChangeListener(e -> System.out.println("   fired " + e.getPropertyName()));
    Seen seen = new Seen();
    object.getChangedObservable().addObserver(seen);
    return seen;
  }

  /**
   * The job number comes first, then each value's String.valueOf joined by " | ", e.g. print(3,
   * 0.8, 0.7) gives "3. 0.8 | 0.7". List.of rejects null elements, so passing a null value throws
   * NullPointerException instead of printing "null".
   */
  private static void print(int job, Object... values) {
    System.out.println(job + ". " + List.of(values).stream().map(String::valueOf).collect(Collectors.joining(" | ")));
  }

  /** The journal lines written since the last call. */
  private static List<String> journal() {
    // The copy is needed because the session hands out its live list, and clearing it would
    // otherwise empty the returned lines as well.
    List<String> lines = new ArrayList<>(SESSION.getJournal());
    // After the clear, the next call returns only lines written since this one; the bare journal()
    // calls below rely on this to discard earlier lines before a step.
    SESSION.getJournal().clear();
    return lines;
  }

  private static List<String> names(Collection<Object> children) {
    // Each child is cast to ClientServerObject, so a child of any other type throws
    // ClassCastException.
    return children.stream().map(c -> ((ClientServerObject) c).getPresentationName()).toList();
  }

  public static void main(String[] args) throws Exception {
    List<ClientServerObject> made = new ArrayList<>();
    // Ten classes are made by reflection through a public constructor taking a key whose symbol is
    // the class's simple name; a class without that constructor makes main throw
    // NoSuchMethodException.
    for (Class<?> kind : List.of(SegregatedEnergyModel.class, SegregatedFluidEnergyModel.class,
        SegregatedFluidEnthalpyModel.class, SegregatedFluidTemperatureModel.class,
        SegregatedFluidFilmTemperatureModel.class, SegregatedSolidEnergyModel.class,
        SegregatedSolidShellEnergyModel.class, SegregatedFluidIsothermalModel.class,
        VariableSolidDensityCompensationModel.class, SegregatedEnergySolver.class)) {
      made.add((ClientServerObject) kind.getConstructor(ClientServerObjectKey.class)
          .newInstance(new ClientServerObjectKey(kind.getSimpleName(), SESSION)));
      // getAnnotation gives null for a class without @StarBean, and the print below would then
      // throw NullPointerException.
      StarBean bean = kind.getAnnotation(StarBean.class);
      print(1, kind.getSimpleName(), bean.display(), bean.hint());
    }

    for (ClientServerObject object : made) {
      // Only objects that are SegregatedEnergyModel instances, subclasses included, get the
      // secondary-gradient round trip; the rest are skipped.
      if (object instanceof SegregatedEnergyModel model) {
        watch(model);
        // Selection 1 is set and read back before 0 is set, so the print shows the value in
        // between and the value after; journal() is evaluated last and shows this model's lines
        // since the previous drain.
        model.setSecondaryGradients(new EnumeratedOptionInput(1));
        EnumeratedOptionInput first = model.getSecondaryGradients();
        model.setSecondaryGradients(new EnumeratedOptionInput(0));
        print(2, model.asJournalSymbol(), first, model.getSecondaryGradients(), journal());
      }
    }

    SegregatedEnergySolver solver = new SegregatedEnergySolver(new ClientServerObjectKey("solver", SESSION));
    Seen solverSeen = watch(solver);
    // The fluid factor is set first as an input with units, then as a bare number, printing both
    // getters each time; only the second print drains the journal, so it shows the lines of both
    // setters.
    solver.setFluidUrfInput(new ScalarPhysicalQuantityInput(0.8, "1"));
    print(3, solver.getFluidUrfInput(), solver.getFluidUrf());
    solver.setFluidUrf(0.7);
    print(3, solver.getFluidUrfInput(), solver.getFluidUrf(), journal());
    solver.setSolidUrfInput(new ScalarPhysicalQuantityInput(0.95, "1"));
    print(4, solver.getSolidUrfInput(), solver.getSolidUrf());
    solver.setSolidUrf(0.5);
    print(4, solver.getSolidUrfInput(), solver.getSolidUrf(), journal());

    // The == comparison prints true only if two calls return the very same manager instance.
    print(5, solver.getFluidRampCalculatorManager().getPresentationName(),
        solver.getFluidRampCalculatorManager() == solver.getFluidRampCalculatorManager());
    // The name read back shows whether the getter keeps a name set from outside.
    solver.getSolidRampCalculatorManager().setPresentationName("Renamed");
    print(5, solver.getSolidRampCalculatorManager().getPresentationName());

    solver.setEnableHighOrderTemporalDiscretization(true);
    print(6, solver.getEnableHighOrderTemporalDiscretization(), "notified " + solverSeen.count);
    // set is the generic boolean setter of ClientServerObject: it fires a property event but never
    // touches the changed observable, so the count printed next should not move.
    solver.set("OtherProperty", true);
    print(6, "notified " + solverSeen.count, names(solver.getChildren()));
    // Hiding the option shows whether the children list leaves out an option that is not visible.
    solver.getHighOrderTemporalDiscretizationOption().setVisible(false);
    print(6, "hidden", names(solver.getChildren()));
    solver.setEnableHighOrderTemporalDiscretization(false);
    print(7, names(solver.getChildren()), "empty " + solver.isEmpty());

    SegregatedFluidEnergyModel model = new SegregatedFluidEnergyModel(new ClientServerObjectKey("model", SESSION));
    Seen modelSeen = watch(model);
    // The scheme is set under one name and read under the other, then the reverse, showing whether
    // both names reach one setting.
    model.setUpwind(new EnumeratedOptionInput(1));
    print(8, model.getUpwind(), model.getConvectiveFluxOptionInput());
    model.setConvectiveFluxOptionInput(new EnumeratedOptionInput(2));
    print(8, model.getUpwind(), model.getUpwindOption().getSelectedElement(), "notified " + modelSeen.count);
    // A selection made directly on the option, bypassing the model's setters, shows whether the
    // model's observer still hears of it.
    model.getConvectiveFluxOption().setSelectedInput(new EnumeratedOptionInput(3));
    print(8, "notified " + modelSeen.count);

    // Selections 7, the MARS ordinal and 0 are tried in turn, printing the selected element and
    // the children after each, so children that come and go with the scheme show up.
    for (int selected : new int[] {7, ConvectiveFluxOption.Type.MARS.ordinal(), 0}) {
      model.setConvectiveFluxOptionInput(new EnumeratedOptionInput(selected));
      print(9, model.getConvectiveFluxOption().getSelectedElement(), names(model.getChildren()), "empty " + model.isEmpty());
    }

    model.setFlowBoundariesDiffusionEnabled(true);
    print(10, model.getFlowBoundariesDiffusionEnabled());
    model.setFlowBoundariesDiffusionEnabled(false);
    print(10, model.getFlowBoundariesDiffusionEnabled());

    // The journal is drained so the print below shows only what addMARSOption writes.
    journal();
    model.addMARSOption();
    // Entry 0 is the first command the session ever received, so this reads the right one only
    // while nothing executed a command earlier in the run; a missing "SegregatedFluidEnergyModel"
    // argument gives null and the asJournalSymbol call throws.
    ClientServerObject argument = (ClientServerObject) SESSION.getCommands().get(0).getValue().get("SegregatedFluidEnergyModel");
    print(11, SESSION.getCommands().get(0).getKey(), argument.asJournalSymbol(), journal());

    SegregatedFluidIsothermalModel isothermal = new SegregatedFluidIsothermalModel(new ClientServerObjectKey("isothermal", SESSION));
    // The last call asks for a child named "Other", which no class names, to show the generic
    // getObject form.
    print(12, solver.journalChild(solver.getSolidRampCalculatorManager()), model.journalChild(model.getMarsSchemeParameters()),
        isothermal.journalChild(isothermal.getContinuumTemperature()), solver.journalChild(solver.getClientServerObject("Other")));

    // In ClientServerObject, disconnect only silences firePropertyChange; notifyObservers has no
    // such check, so the printed difference shows what still notifies. This model's option was
    // read before disconnecting, while unread's never is, covering both orders.
    model.disconnect();
    int before = modelSeen.count;
    model.getConvectiveFluxOption().setSelectedInput(new EnumeratedOptionInput(1));
    SegregatedFluidEnergyModel unread = new SegregatedFluidEnergyModel(new ClientServerObjectKey("unread", SESSION));
    watch(unread);
    unread.disconnect();
    unread.setFlowBoundariesDiffusionEnabled(true);
    print(13, "notified after disconnect " + (modelSeen.count - before), unread.getFlowBoundariesDiffusionEnabled());

    journal();
    // Both counters are summed before and after, so the print gives the notifications the two
    // calls made together.
    before = solverSeen.count + modelSeen.count;
    solver.notifyChildrenChanged(null);
    model.ChildrenChanged(null);
    print(14, "notified " + (solverSeen.count + modelSeen.count - before));

    watch(isothermal);
    // The temperature is set in kelvin, then in Celsius; the second print drains the journal,
    // showing the lines of both setters.
    isothermal.setContinuumTemperatureInput(new ScalarPhysicalQuantityInput(300, "K"));
    print(15, isothermal.getContinuumTemperatureInput());
    isothermal.setContinuumTemperatureInput(new ScalarPhysicalQuantityInput(20, "C"));
    print(15, isothermal.getContinuumTemperatureInput(), journal());

    SegregatedEnergySolver nodeSolver = new SegregatedEnergySolver(new ClientServerObjectKey("nodeSolver", SESSION));
    // An ObjectNode reads property values anew in each toString, but refreshes its children only
    // when the object's changed observable notifies, so the second print of each node shows
    // whether the change notified.
    SegregatedEnergySolverNode solverNode = new SegregatedEnergySolverNode(nodeSolver);
    print(16, solverNode);
    nodeSolver.setEnableHighOrderTemporalDiscretization(true);
    print(16, solverNode);
    SegregatedFluidEnergyModel nodeModel = new SegregatedFluidEnergyModel(new ClientServerObjectKey("nodeModel", SESSION));
    SegregatedFluidEnergyModelNode modelNode = new SegregatedFluidEnergyModelNode(nodeModel);
    print(16, modelNode);
    nodeModel.setConvectiveFluxOptionInput(new EnumeratedOptionInput(ConvectiveFluxOption.Type.MARS.ordinal()));
    print(16, modelNode);
  }
}
