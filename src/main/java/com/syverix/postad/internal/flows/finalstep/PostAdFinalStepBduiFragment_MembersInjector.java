/*
 * Two static setters write a view-model factory and an AppSettingsLauncher into separate fields of
 * a PostAdFinalStepBduiFragment. Because neither setter reads the other's field, they can be
 * called in either order.
 */
package com.syverix.postad.internal.flows.finalstep;

import com.aldenex.core.AppSettingsLauncher;

public final class PostAdFinalStepBduiFragment_MembersInjector {
  public static void injectFactory(PostAdFinalStepBduiFragment instance,
      PostAdFinalStepBduiViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppSettingLauncher(PostAdFinalStepBduiFragment instance,
      AppSettingsLauncher appSettingLauncher) {
    instance.appSettingLauncher = appSettingLauncher;
  }
}
