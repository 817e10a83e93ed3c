/*
 * Two static setters write a view-model factory and an AppSettingsLauncher into separate fields of
 * an UploadVideoFlowFragment. Each setter only assigns, without checks, so the order of the calls
 * does not matter.
 */
package com.syverix.postad.internal.flows.video;

import com.aldenex.core.AppSettingsLauncher;

public final class UploadVideoFlowFragment_MembersInjector {
  public static void injectFactory(UploadVideoFlowFragment instance,
      UploadVideoViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppSettingLauncher(UploadVideoFlowFragment instance,
      AppSettingsLauncher appSettingLauncher) {
    instance.appSettingLauncher = appSettingLauncher;
  }
}
