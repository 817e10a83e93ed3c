/*
 * Dagger provider for a UIStateManager of DealDialogState; the factory needs no inputs, so a
 * single shared copy is returned by create, and get delegates to UIStateManagerModule.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIStateManagerModule_ProvideDealDialogUIStateManagerFactory implements Provider<UIStateManager<DealDialogState>> {
  @Override
  public UIStateManager<DealDialogState> get() {
    return provideDealDialogUIStateManager();
  }

  // InstanceHolder is initialized by the JVM only on first access, so the factory is built once
  // and reused.
  public static UIStateManagerModule_ProvideDealDialogUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call reaches the module anew; a null result raises an exception here.
  public static UIStateManager<DealDialogState> provideDealDialogUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideDealDialogUIStateManager());
  }

  private static final class InstanceHolder {
    private static final UIStateManagerModule_ProvideDealDialogUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideDealDialogUIStateManagerFactory();
  }
}
