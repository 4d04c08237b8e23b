// Stand-in for the host program: an observer that finish() takes off every subject it observes.
package star.base.neo;

import java.util.ArrayList;
import java.util.List;

public abstract class NeoObserver {

  private final List<NeoSubject> _subjects = new ArrayList<>();

  public abstract void update(NeoSubject subject, Object arg);

  void observe(NeoSubject subject) {
    _subjects.add(subject);
  }

  public void finish() {
    for (NeoSubject subject : _subjects) {
      subject.removeObserver(this);
    }
    _subjects.clear();
  }
}
