/*
 * Observable whose publish marks it changed, then passes the given object to registered observers.
 */
package unnamed;

import java.util.Observable;

public final class ChangeNotifier extends Observable
{

  private void notifyChanged()
  {
    notifyObservers(null);
  }

  public final void publish(Object obj)
  {
    setChanged();
    super.notifyObservers(obj);
  }
}
