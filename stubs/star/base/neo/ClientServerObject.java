// Stand-in for the host program: an object of the host, with its children made once by name,
// its properties and their change events, its changed observable and its journal expression.
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import star.common.HighOrderTemporalDiscretizationOption;
import star.common.RampCalculatorManager;
import star.common.ScalarPhysicalQuantity;
import star.flow.BoundedCentralParameters;
import star.flow.ConvectiveFluxOption;
import star.flow.MarsSchemeParameters;
import star.metrics.SecondaryGradientOption;

public class ClientServerObject {

  /** The type the host gives each child it keeps by name; other names get a plain object. */
  private static final Map<String, Function<ClientServerObjectKey, ClientServerObject>> TYPES = Map.of(
      "SecondaryGradientOption", SecondaryGradientOption::new,
      "UrfQuantity", ScalarPhysicalQuantity::new,
      "SolidUrfQuantity", ScalarPhysicalQuantity::new,
      "ContinuumTemperature", ScalarPhysicalQuantity::new,
      "SolidRampCalculatorManager", RampCalculatorManager::new,
      "HighOrderTemporalDiscretizationOption", HighOrderTemporalDiscretizationOption::new,
      "ConvectiveFluxOption", ConvectiveFluxOption::new,
      "BoundedCentralParameters", BoundedCentralParameters::new,
      "MarsSchemeParameters", MarsSchemeParameters::new);

  private final ClientServerObjectKey _key;
  private final Map<String, ClientServerObject> _children = new HashMap<>();
  private final Map<String, Boolean> _booleans = new HashMap<>();
  private final PropertyChangeSupport _listeners = new PropertyChangeSupport(this);
  private final NeoSubject _changedObservable = new NeoSubject();
  private ClientServerObject _parent;
  private String _presentationName;
  private boolean _connected = true;

  public ClientServerObject(ClientServerObjectKey key) {
    _key = key;
    _presentationName = key.getSymbol();
  }

  public ClientServerObject getClientServerObject(String name) {
    return getChild(name, TYPES.getOrDefault(name, ClientServerObject::new));
  }

  /** The child kept under name, made with the given type on the first call. */
  protected ClientServerObject getChild(String name, Function<ClientServerObjectKey, ClientServerObject> type) {
    return _children.computeIfAbsent(name, n -> {
      ClientServerObject child = type.apply(new ClientServerObjectKey(n, _key.getSession()));
      child._parent = this;
      return child;
    });
  }

  public String asJournalSymbol() {
    return _key.getSymbol();
  }

  /** The host's generic form for a child that no subclass names. */
  public String journalChild(ClientServerObject child) {
    return journalExpression() + ".getObject(\"" + child.asJournalSymbol() + "\")";
  }

  private String journalExpression() {
    return _parent == null ? asJournalSymbol() : _parent.journalChild(this);
  }

  public void methodToJournal(String method, Object... args) {
    String list = Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", "));
    _key.getSession().getJournal().add(journalExpression() + "." + method + "(" + list + ");");
  }

  public void execute(String command, NeoProperty args) {
    _key.getSession().getCommands().add(Map.entry(command, args));
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    _listeners.addPropertyChangeListener(listener);
  }

  public void firePropertyChange(String name) {
    if (_connected) {
      _listeners.firePropertyChange(name, null, null);
    }
  }

  public boolean getBoolean(String name) {
    return _booleans.getOrDefault(name, false);
  }

  public void set(String name, boolean value) {
    _booleans.put(name, value);
    firePropertyChange(name);
  }

  public NeoSubject getChangedObservable() {
    return _changedObservable;
  }

  /** The host's own children of the object: the stand-in keeps none. */
  public Collection<Object> getChildren() {
    return new ArrayList<>();
  }

  public boolean isEmpty() {
    return getChildren().isEmpty();
  }

  public void disconnect() {
    _connected = false;
  }

  public String getPresentationName() {
    return _presentationName;
  }

  public void setPresentationName(String name) {
    _presentationName = name;
  }
}
