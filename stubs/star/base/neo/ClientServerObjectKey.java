// Stand-in for the host program: a key names one host object (its journal symbol) in one session.
package star.base.neo;

public class ClientServerObjectKey {

  private final String _symbol;
  private final HostSession _session;

  public ClientServerObjectKey(String symbol, HostSession session) {
    _symbol = symbol;
    _session = session;
  }

  public String getSymbol() {
    return _symbol;
  }

  public HostSession getSession() {
    return _session;
  }
}
