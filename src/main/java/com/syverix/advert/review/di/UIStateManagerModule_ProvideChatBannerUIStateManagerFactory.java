/*
 * Dagger provider for a UIStateManager of ChatBannerState; it has no dependencies, so one shared
 * factory serves every request, and each get asks UIStateManagerModule for a manager.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIStateManagerModule_ProvideChatBannerUIStateManagerFactory implements Provider<UIStateManager<ChatBannerState>> {
  @Override
  public UIStateManager<ChatBannerState> get() {
    return provideChatBannerUIStateManager();
  }

  // The JVM initializes InstanceHolder once, on its first use, so every call returns the same
  // factory.
  public static UIStateManagerModule_ProvideChatBannerUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls the module on each invocation and rejects a null result with an exception.
  public static UIStateManager<ChatBannerState> provideChatBannerUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideChatBannerUIStateManager());
  }

  private static final class InstanceHolder {
    private static final UIStateManagerModule_ProvideChatBannerUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideChatBannerUIStateManagerFactory();
  }
}
