package tj.somon.somontj.ui;

import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of MapActivity. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class MapActivity_MembersInjector {
  public static void injectEventTracker(MapActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
