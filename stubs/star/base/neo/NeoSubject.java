// Stand-in for the host program: an observable that calls update on each of its observers.
package star.base.neo;

import java.util.ArrayList;
import java.util.List;

public class NeoSubject {

  private final List<NeoObserver> _observers = new ArrayList<>();

  public void addObserver(NeoObserver observer) {
    _observers.add(observer);
    observer.observe(this);
  }

  void removeObserver(NeoObserver observer) {
    _observers.remove(observer);
  }

  public void notifyObservers() {
    for (NeoObserver observer : new ArrayList<>(_observers)) {
      observer.update(this, null);
    }
  }
}
