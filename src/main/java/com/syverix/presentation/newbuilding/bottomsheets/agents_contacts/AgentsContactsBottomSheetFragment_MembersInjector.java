/*
 * Sets the fragment's eventTracker field from a static method that takes the fragment and the
 * EventTracker to store.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts;

import tj.somon.somontj.statistic.EventTracker;

public final class AgentsContactsBottomSheetFragment_MembersInjector {
  public static void injectEventTracker(AgentsContactsBottomSheetFragment instance,
      EventTracker eventTracker) {
    // The plain assignment stores whatever is passed, null included, and replaces any earlier
    // value.
    instance.eventTracker = eventTracker;
  }
}
