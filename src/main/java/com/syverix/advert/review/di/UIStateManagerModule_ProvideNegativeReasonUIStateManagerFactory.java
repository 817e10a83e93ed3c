/*
 * Dagger provider for a UIStateManager of NegativeReasonState; with no dependencies, create
 * returns one shared factory, and get obtains a manager from UIStateManagerModule.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory implements Provider<UIStateManager<NegativeReasonState>> {
  @Override
  public UIStateManager<NegativeReasonState> get() {
    return provideNegativeReasonUIStateManager();
  }

  // The nested holder defers building the factory until first use, and the JVM runs that
  // initialization once.
  public static UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The module is called on each invocation, and a null result is rejected with an exception
  // before it is returned.
  public static UIStateManager<NegativeReasonState> provideNegativeReasonUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideNegativeReasonUIStateManager());
  }

  private static final class InstanceHolder {
    private static final UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory();
  }
}
