/*
 * Writes a SystemProvider, an EventTracker and a PrefManager into three separate fields of a
 * DeveloperContactsBottomSheetFragment, with one static setter per field. Each setter only
 * assigns, without null checks, so the calls can run in any order. A field whose setter is never
 * called keeps its default value.
 */
package com.syverix.presentation.newbuilding.bottomsheets;

import com.syverix.core.providers.SystemProvider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class DeveloperContactsBottomSheetFragment_MembersInjector {
  public static void injectSystemProvider(DeveloperContactsBottomSheetFragment instance,
      SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }

  public static void injectEventTracker(DeveloperContactsBottomSheetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(DeveloperContactsBottomSheetFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
