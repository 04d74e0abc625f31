/*
 * Holds an event name and its data, and delivers both to a listener by casting it to
 * AppEventListener and calling onAppEvent.
 */
package unnamed;

public final class AppEventDispatcher implements Dispatchable {
  public final String eventName;
  public final String eventData;

  public AppEventDispatcher(final String eventName, final String eventData) {
    this.eventName = eventName;
    this.eventData = eventData;
  }

  @Override public final void dispatchTo(final Object listener) {
    ((AppEventListener) listener).onAppEvent(eventName, eventData);
  }
}
