// Stand-in for Google Play services' analytics HitBuilders: build the parameter maps of hits
// (Measurement Protocol parameter names) that Tracker.send takes.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of screen-view, event and timing hits.
 */
public class HitBuilders {

  /** Holds the parameters common to every hit type. */
  public static class HitBuilder<T extends HitBuilder<T>> {
    private final Map<String, String> params = new HashMap<>();

    protected HitBuilder(String hitType) {
      set("&t", hitType);
    }

    /** Sets {@code name} to {@code value}; a null value removes it. */
    protected final T set(String name, String value) {
      if (value == null) {
        params.remove(name);
      } else {
        params.put(name, value);
      }
      return self();
    }

    /** Custom dimension {@code index}, counted from 1. */
    public T setCustomDimension(int index, String dimension) {
      return set("&cd" + index, dimension);
    }

    /** Custom metric {@code index}, counted from 1. */
    public T setCustomMetric(int index, float metric) {
      return set("&cm" + index, Float.toString(metric));
    }

    /** A copy of the parameters, for {@link Tracker#send}. */
    public Map<String, String> build() {
      return new HashMap<>(params);
    }

    @SuppressWarnings("unchecked")
    private T self() {
      return (T) this;
    }
  }

  /** A screen view; the screen is the tracker's screen name. */
  public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    public ScreenViewBuilder() {
      super("screenview");
    }
  }

  /** An event: category, action, optional label and value. */
  public static class EventBuilder extends HitBuilder<EventBuilder> {
    public EventBuilder() {
      super("event");
    }

    public EventBuilder setCategory(String category) {
      return set("&ec", category);
    }

    public EventBuilder setAction(String action) {
      return set("&ea", action);
    }

    public EventBuilder setLabel(String label) {
      return set("&el", label);
    }

    public EventBuilder setValue(long value) {
      return set("&ev", Long.toString(value));
    }
  }

  /** A timing: category, variable, label and the time in milliseconds. */
  public static class TimingBuilder extends HitBuilder<TimingBuilder> {
    public TimingBuilder() {
      super("timing");
    }

    public TimingBuilder setCategory(String category) {
      return set("&utc", category);
    }

    public TimingBuilder setValue(long value) {
      return set("&utt", Long.toString(value));
    }

    public TimingBuilder setVariable(String variable) {
      return set("&utv", variable);
    }

    public TimingBuilder setLabel(String label) {
      return set("&utl", label);
    }
  }
}
