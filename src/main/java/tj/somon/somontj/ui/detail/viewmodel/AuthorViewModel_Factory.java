/*
 * Builds an AuthorViewModel from an Application that the caller supplies at creation and a
 * PrefManager taken from its provider on each get call.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import android.app.Application;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class AuthorViewModel_Factory {
  private final Provider<PrefManager> prefManagerProvider;

  public AuthorViewModel_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public AuthorViewModel get(Application application) {
    return newInstance(application, prefManagerProvider.get());
  }

  /**
   * Lets a caller pass both values directly, without going through a provider.
   */
  public static AuthorViewModel newInstance(Application application, PrefManager prefManager) {
    return new AuthorViewModel(application, prefManager);
  }
}
