/*
 * Two static setters write a view-model factory and an AppSettingsLauncher into separate fields of
 * an ImeiFlowFragment. Each setter only assigns, without checks, so either can run first.
 */
package com.syverix.postad.internal.flows.imei;

import com.aldenex.core.AppSettingsLauncher;

public final class ImeiFlowFragment_MembersInjector {
  public static void injectFactory(ImeiFlowFragment instance, ImeiFlowViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppSettingLauncher(ImeiFlowFragment instance,
      AppSettingsLauncher appSettingLauncher) {
    instance.appSettingLauncher = appSettingLauncher;
  }
}
