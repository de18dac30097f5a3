package com.google.analytics.runtime.editing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is primarily a wrapper around {@link Event}.
 * It holds the input event, the edited output event and the events
 * logged while handling it.
 */
public class EventContext {
  private Event inputEvent;
  private Event outputEvent;
  
  // Events that have already been logged by the Pixie script
  // and thus must be dispatched once this event has completed.
  private List<Event> loggedEvents;
  
  public EventContext() {
    // Placeholder events with an empty name, zero time and null properties keep getEvent and
    // getOutputEvent from returning null.
    this.inputEvent = new Event("", 0l, null);
    this.outputEvent = new Event("", 0l, null);
    this.loggedEvents = new ArrayList<Event>();
  }
  
  public EventContext(Event event) {
    this.inputEvent = event;
    // Edits go to a clone, so the input event keeps its original values.
    this.outputEvent = inputEvent.clone();
    this.loggedEvents = new ArrayList<Event>();
  }
  
  public Event getEvent() {
    return inputEvent;
  }
  
  public void initializeContext(Event event) {
    this.inputEvent = event;
    this.setOutputEvent(inputEvent.clone());
    // Clearing lets one context be reused for the next event without dispatching the previous
    // event's logged events again.
    this.loggedEvents.clear();
  }
  
  public Event getOutputEvent() {
    return outputEvent;
  }
  
  public void setOutputEvent(Event event) {
    this.outputEvent = event;
  }
  
  /**
   * @param name The name of the event (i.e. "hit", or "track ad click").
   * @param time The timestamp for the event.
   * @param properties The key-value pairs of data associated with the event.
   */
  public void logEvent(String name, long time, Map<String, Object> properties) {
    loggedEvents.add(new Event(name, time, properties));
  }
  
  public List<Event> getLoggedEvents() {
    // Returns the live list, so callers' changes affect this context.
    return loggedEvents;
  }

  @Override
  public EventContext clone() {
    // The copy's output event is cloned again from the input event, so edits already made to this
    // context's output event are not carried over.
    EventContext contextCopy = new EventContext(this.inputEvent.clone());
    // Since logged events themselves could be modified, we make copies of them.
    for (Event e : loggedEvents) {
      contextCopy.loggedEvents.add(e.clone());
    }
    return contextCopy;
  }
}
