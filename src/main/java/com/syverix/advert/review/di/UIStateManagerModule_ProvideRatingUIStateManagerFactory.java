/*
 * Dagger provider for a UIStateManager of RatingState; it takes no inputs, so create returns a
 * single shared factory, and get delegates to UIStateManagerModule.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.rating.RatingState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIStateManagerModule_ProvideRatingUIStateManagerFactory implements Provider<UIStateManager<RatingState>> {
  @Override
  public UIStateManager<RatingState> get() {
    return provideRatingUIStateManager();
  }

  // The JVM initializes InstanceHolder once, when first touched, so all callers share one factory.
  public static UIStateManagerModule_ProvideRatingUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Asks the module each time and turns a null result into an exception.
  public static UIStateManager<RatingState> provideRatingUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideRatingUIStateManager());
  }

  private static final class InstanceHolder {
    private static final UIStateManagerModule_ProvideRatingUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideRatingUIStateManagerFactory();
  }
}
