// Stand-in for the host program: one host session, keeping the macro journal and the server
// commands it received.
package star.base.neo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HostSession {

  private final List<String> _journal = new ArrayList<>();
  private final List<Map.Entry<String, NeoProperty>> _commands = new ArrayList<>();

  public List<String> getJournal() {
    return _journal;
  }

  public List<Map.Entry<String, NeoProperty>> getCommands() {
    return _commands;
  }
}
