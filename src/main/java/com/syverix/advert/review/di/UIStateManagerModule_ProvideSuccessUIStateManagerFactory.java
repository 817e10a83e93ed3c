/*
 * Dagger provider for a UIStateManager of SuccessState; because it has no dependencies, create
 * returns one shared factory, and get asks UIStateManagerModule for a manager.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.success.SuccessState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIStateManagerModule_ProvideSuccessUIStateManagerFactory implements Provider<UIStateManager<SuccessState>> {
  @Override
  public UIStateManager<SuccessState> get() {
    return provideSuccessUIStateManager();
  }

  // The factory is built lazily, when InstanceHolder is first initialized, and the same object is
  // returned afterwards.
  public static UIStateManagerModule_ProvideSuccessUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call goes to the module again, and a null result is rejected with an exception.
  public static UIStateManager<SuccessState> provideSuccessUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideSuccessUIStateManager());
  }

  private static final class InstanceHolder {
    private static final UIStateManagerModule_ProvideSuccessUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideSuccessUIStateManagerFactory();
  }
}
