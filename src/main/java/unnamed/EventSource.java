/*
 * Wraps java.util.Observable so callers can register observers and send one object to all of them
 * at once. fire marks the source as changed before notifying, because notifyObservers does nothing
 * unless that flag is set.
 */
package unnamed;

import java.util.Observable;
import java.util.Observer;

public final class EventSource extends Observable
{
	private String name = "Event";
	
	public EventSource()
	{
	}
	
	public EventSource(String name)
	{
		this.name = name;
	}
	
	public final void subscribe(final Observer observer)
	{
		addObserver(observer);
	}
	
	private void unsubscribe(final Observer observer)
	{
		deleteObserver(observer);
	}
	
	private void fireEmpty()
	{
		this.fire(null);
	}
	
	public final void fire(final Object o)
	{
		setChanged();
		notifyObservers(o);
	}
	
	private String getName()
	{
		return name;
	}
	
	@Override
	public final String toString()
	{
		// Gives the name passed to the constructor, or "Event" when none was given.
		return name;
	}
}
