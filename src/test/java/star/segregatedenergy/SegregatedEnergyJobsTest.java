/*
 * Runs each job of the plug-in against a fresh HostSession, with one solver and one fluid energy
 * model made per test, since JUnit builds a new instance for each test method. watch attaches a
 * listener that records property-event names into the shared fired list and an observer whose
 * counter it returns. The assertions then check read-backs, fired names, notification counts,
 * journal lines, server commands and tree-node text.
 */
package star.segregatedenergy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import star.base.neo.*;
import star.common.EnumeratedOptionInput;
import star.common.ScalarPhysicalQuantityInput;
import star.flow.ConvectiveFluxOption;
import star.locale.annotation.StarBean;
import star.segregatedenergy.ui.SegregatedEnergySolverNode;
import star.segregatedenergy.ui.SegregatedFluidEnergyModelNode;

/** One test a job of shared/jobs.md, numbered as there, with the rules and branches it rests on. */
class SegregatedEnergyJobsTest {

  /**
   * Ten constructors taking a key; the first seven must stay SegregatedEnergyModel kinds, because
   * job 2 takes subList(0, 7) and casts each result.
   */
  private static final List<Function<ClientServerObjectKey, ClientServerObject>> KINDS = List.of(
      SegregatedEnergyModel::new, SegregatedFluidEnergyModel::new, SegregatedFluidEnthalpyModel::new,
      SegregatedFluidTemperatureModel::new, SegregatedFluidFilmTemperatureModel::new,
      SegregatedSolidEnergyModel::new, SegregatedSolidShellEnergyModel::new,
      SegregatedFluidIsothermalModel::new, VariableSolidDensityCompensationModel::new,
      SegregatedEnergySolver::new);

  private final HostSession session = new HostSession();
  /**
   * This is the session's live list, so indexes such as get(1) count every line written since the
   * session was made, including any written by the two constructors below.
   */
  private final List<String> journal = session.getJournal();
  private final SegregatedEnergySolver solver = new SegregatedEnergySolver(key("solver"));
  private final SegregatedFluidEnergyModel model = new SegregatedFluidEnergyModel(key("model"));
  /**
   * Shared by every object a test watches, so its order is the order in which events fired across
   * them.
   */
  private final List<String> fired = new ArrayList<>();

  private ClientServerObjectKey key(String symbol) {
    return new ClientServerObjectKey(symbol, session);
  }

  private AtomicInteger watch(ClientServerObject object) {
    object.addPropertyChangeListener(e -> fired.add(e.getPropertyName()));
    AtomicInteger notified = new AtomicInteger();
    object.getChangedObservable().addObserver(new NeoObserver() {
      public void update(NeoSubject subject, Object arg) {
        notified.incrementAndGet();
      }
    });
    return notified;
  }

  private static EnumeratedOptionInput select(int index) {
    return new EnumeratedOptionInput(index);
  }

  @Test
  void job1_eachKindMadeFromAKeyShowsItsBeanName() {
    for (Function<ClientServerObjectKey, ClientServerObject> kind : KINDS) {
      StarBean bean = kind.apply(key("object")).getClass().getAnnotation(StarBean.class);
      // A class without @StarBean makes bean null and fails with NullPointerException rather than
      // an assertion failure.
      assertFalse(bean.display().isEmpty() || bean.hint().isEmpty());
    }
  }

  @Test
  void job2_secondaryGradientsOnEveryEnergyModelKind() {
    for (Function<ClientServerObjectKey, ClientServerObject> kind : KINDS.subList(0, 7)) {
      SegregatedEnergyModel energy = (SegregatedEnergyModel) kind.apply(key("energy"));
      watch(energy);
      energy.setSecondaryGradients(select(1));
      assertEquals(select(1), energy.getSecondaryGradients());
    }
    // All seven kinds feed the one fired list, so seven events mean exactly one per kind.
    assertEquals(7, fired.stream().filter("SecondaryGradients"::equals).count());
    // Index 6 is the seventh line, which is the last kind's own line only if each set writes
    // exactly one line and the constructors write none; every kind shares the symbol "energy".
    assertTrue(journal.get(6).startsWith("energy.getSecondaryGradientOption().setSelectedInput("));
  }

  @Test
  void job3_fluidUnderRelaxation() {
    solver.setFluidUrfInput(new ScalarPhysicalQuantityInput(0.8, "1"));
    assertEquals(new ScalarPhysicalQuantityInput(0.8, "1"), solver.getFluidUrfInput());
    solver.setFluidUrf(0.7);
    assertEquals(0.7, solver.getFluidUrf());
    assertEquals("solver.getFluidUrfQuantity().setValue(0.7);", journal.get(1));
  }

  @Test
  void job4_solidUnderRelaxation() {
    solver.setSolidUrfInput(new ScalarPhysicalQuantityInput(0.9, "1"));
    assertEquals(new ScalarPhysicalQuantityInput(0.9, "1"), solver.getSolidUrfInput());
    solver.setSolidUrf(0.5);
    assertEquals(0.5, solver.getSolidUrf());
    assertEquals("solver.getSolidUrfQuantity().setValue(0.5);", journal.get(1));
  }

  @Test
  void job5_rampsByNameTheFluidOneTheSameObject() {
    assertEquals("Fluid Under-Relaxation Factor Ramp", solver.getFluidRampCalculatorManager().getPresentationName());
    assertSame(solver.getFluidRampCalculatorManager(), solver.getFluidRampCalculatorManager());
    solver.getSolidRampCalculatorManager().setPresentationName("Renamed");
    // The original name is expected after the rename, so a getter that keeps a name set from
    // outside fails here.
    assertEquals("Solid Under-Relaxation Factor Ramp", solver.getSolidRampCalculatorManager().getPresentationName());
  }

  @Test
  void job6_highOrderFlagNotifiesAndListsTheOptionWhileVisible() {
    AtomicInteger notified = watch(solver);
    solver.set("OtherProperty", true);
    // The generic set must not notify, and before the flag the solver lists only its two ramps.
    assertEquals(0, notified.get());
    assertEquals(2, solver.getChildren().size());
    solver.setEnableHighOrderTemporalDiscretization(true);
    assertTrue(solver.getEnableHighOrderTemporalDiscretization());
    assertEquals(1, notified.get());
    assertTrue(solver.getChildren().contains(solver.getHighOrderTemporalDiscretizationOption()));
    solver.getHighOrderTemporalDiscretizationOption().setVisible(false);
    // Hiding the option must drop it from the children even though the flag is still true.
    assertEquals(2, solver.getChildren().size());
  }

  @Test
  void job7_solverChildrenInOrderAndNeverEmpty() {
    solver.setEnableHighOrderTemporalDiscretization(true);
    // Both sides are compared as lists, so the order must be fluid ramp, solid ramp, then the
    // option.
    assertEquals(List.of(solver.getFluidRampCalculatorManager(), solver.getSolidRampCalculatorManager(),
        solver.getHighOrderTemporalDiscretizationOption()), new ArrayList<>(solver.getChildren()));
    assertFalse(solver.isEmpty());
  }

  @Test
  void job8_convectionSchemeSelectedReadBackAndObserved() {
    AtomicInteger notified = watch(model);
    model.setUpwind(select(1));
    assertEquals(select(1), model.getConvectiveFluxOptionInput());
    model.setConvectiveFluxOptionInput(select(2));
    assertEquals(select(2), model.getUpwind());
    // Exactly two events, both named ConvectiveFluxOption, even though the setters use different
    // names.
    assertEquals(List.of("ConvectiveFluxOption", "ConvectiveFluxOption"), fired);
    assertSame(model.getConvectiveFluxOption(), model.getUpwindOption());
    model.getUpwindOption().setSelectedInput(select(3));
    // Three notifications: one per setter plus one for the selection made directly on the option,
    // which must therefore reach the model's observer.
    assertEquals(3, notified.get());
  }

  @Test
  void job9_schemeParametersFollowTheSelection() {
    model.setConvectiveFluxOptionInput(select(7));
    // Selection 7 must leave the bounded-central parameters as the only child, and the MARS
    // ordinal the MARS parameters only.
    assertEquals(List.of(model.getBoundedCentralParameters()), new ArrayList<>(model.getChildren()));
    model.setConvectiveFluxOptionInput(select(ConvectiveFluxOption.Type.MARS.ordinal()));
    assertEquals(List.of(model.getMarsSchemeParameters()), new ArrayList<>(model.getChildren()));
    model.setConvectiveFluxOptionInput(select(1));
    // Selection 1 must clear the children, and isEmpty must agree.
    assertTrue(model.getChildren().isEmpty());
    assertTrue(model.isEmpty());
  }

  @Test
  void job10_flowBoundaryDiffusion() {
    watch(model);
    model.setFlowBoundariesDiffusionEnabled(true);
    assertTrue(model.getFlowBoundariesDiffusionEnabled());
    model.setFlowBoundariesDiffusionEnabled(false);
    assertFalse(model.getFlowBoundariesDiffusionEnabled());
    // Both changes fire, including the return to false.
    assertEquals(List.of("FlowBoundariesDiffusionEnabled", "FlowBoundariesDiffusionEnabled"), fired);
  }

  @Test
  void job11_addMarsOptionRunsTheServerCommandAndIsJournaled() {
    model.addMARSOption();
    assertEquals("AddMARSOptionToSegFluidEnergy", session.getCommands().get(0).getKey());
    // The argument must be the model object itself, not a copy or a symbol.
    assertSame(model, session.getCommands().get(0).getValue().get("SegregatedFluidEnergyModel"));
    // The whole journal must be this one line, so addMARSOption writes once and the model's
    // constructor writes nothing.
    assertEquals(List.of("model.addMARSOption();"), journal);
  }

  @Test
  void job12_journalChildNamesOwnChildrenAndHandsOnTheRest() {
    SegregatedFluidIsothermalModel isothermal = new SegregatedFluidIsothermalModel(key("isothermal"));
    assertEquals(List.of("solver.getFluidUrfQuantity()", "solver.getSolidUrfQuantity()",
        "solver.getFluidRampCalculatorManager()", "solver.getSolidRampCalculatorManager()",
        "solver.getHighOrderTemporalDiscretizationOption()"), Stream.of(solver.getFluidUrfQuantity(),
        solver.getSolidUrfQuantity(), solver.getFluidRampCalculatorManager(), solver.getSolidRampCalculatorManager(),
        solver.getHighOrderTemporalDiscretizationOption()).map(solver::journalChild).toList());
    assertEquals(List.of("model.getConvectiveFluxOption()", "model.getBoundedCentralParameters()",
        "model.getMarsSchemeParameters()", "model.getSecondaryGradientOption()"), Stream.of(model.getConvectiveFluxOption(),
        model.getBoundedCentralParameters(), model.getMarsSchemeParameters(), model.getSecondaryGradientOption())
        .map(model::journalChild).toList());
    assertEquals("isothermal.getContinuumTemperature()", isothermal.journalChild(isothermal.getContinuumTemperature()));
    for (ClientServerObject parent : List.of(solver, model, isothermal)) {
      // getClientServerObject("Other") makes a plain child with symbol Other; each parent must
      // fall back to the generic form, e.g. solver.getObject("Other").
      assertEquals(parent.asJournalSymbol() + ".getObject(\"Other\")", parent.journalChild(parent.getClientServerObject("Other")));
    }
  }

  @Test
  void job13_disconnectBeforeAndAfterTheOptionWasRead() {
    AtomicInteger notified = watch(model);
    // The option is read before disconnecting, so the selection below goes to an existing child
    // that must then stay silent.
    model.getConvectiveFluxOption();
    model.disconnect();
    model.getConvectiveFluxOption().setSelectedInput(select(2));
    assertEquals(0, notified.get());
    SegregatedFluidEnergyModel unread = new SegregatedFluidEnergyModel(key("unread"));
    unread.disconnect();
    unread.setFlowBoundariesDiffusionEnabled(true);
    // unread is disconnected before any child is read, and its property event still must not fire.
    assertTrue(fired.isEmpty());
  }

  @Test
  void job14_childrenReportedByTheServerNotify() {
    AtomicInteger notified = watch(solver);
    AtomicInteger modelNotified = watch(model);
    // A null argument is enough; each call must notify its own object's observer exactly once.
    solver.notifyChildrenChanged(null);
    model.ChildrenChanged(null);
    assertEquals(1, notified.get());
    assertEquals(1, modelNotified.get());
  }

  @Test
  void job15_isothermalContinuumTemperature() {
    SegregatedFluidIsothermalModel isothermal = new SegregatedFluidIsothermalModel(key("isothermal"));
    watch(isothermal);
    isothermal.setContinuumTemperatureInput(new ScalarPhysicalQuantityInput(300, "K"));
    assertEquals(new ScalarPhysicalQuantityInput(300, "K"), isothermal.getContinuumTemperatureInput());
    assertEquals(List.of("ContinuumTemperatureInput"), fired);
    // The line is built from the isothermal model's symbol through getContinuumTemperature,
    // followed by the record's toString as the argument.
    assertTrue(journal.get(0).startsWith("isothermal.getContinuumTemperature().setInput("));
  }

  @Test
  void job16_treeNodesShowPropertiesAndNewChildren() throws Exception {
    SegregatedEnergySolverNode solverNode = new SegregatedEnergySolverNode(solver);
    solver.setFluidUrf(0.7);
    assertTrue(solverNode.toString().startsWith("Segregated Energy\n  Enable High-Accuracy Temporal "
        + "Discretization (expert): false\n  Fluid Under-Relaxation Factor: ScalarPhysicalQuantityInput[value=0.7"));
    solver.setEnableHighOrderTemporalDiscretization(true);
    // The option child appears only after the flag notifies the solver's observable, because the
    // node refreshes its children only then.
    assertTrue(solverNode.toString().endsWith("Ramp\n  + Solid Under-Relaxation Factor Ramp\n  + HighOrderTemporalDiscretizationOption"));
    SegregatedFluidEnergyModelNode modelNode = new SegregatedFluidEnergyModelNode(model);
    assertTrue(modelNode.toString().startsWith("Segregated Fluid Energy\n  Flow Boundary Diffusion (expert): false\n"
        + "  Secondary Gradients (expert): EnumeratedOptionInput[selected=0]\n  Convection: "));
    // No "+" means that with the default selection the model lists no children.
    assertFalse(modelNode.toString().contains("+"));
    model.setConvectiveFluxOptionInput(select(ConvectiveFluxOption.Type.MARS.ordinal()));
    // This ending holds only while MARS is ordinal 8 in ConvectiveFluxOption.Type, since the
    // expected text is written as selected=8.
    assertTrue(modelNode.toString().endsWith("[selected=8]\n  + MarsSchemeParameters"));
  }
}
