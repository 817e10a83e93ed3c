/*
 * Implements AuthorViewModel.Factory by passing each create call's Application to
 * AuthorViewModel_Factory.get, which adds the PrefManager.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import android.app.Application;

public final class AuthorViewModel_Factory_Impl implements AuthorViewModel.Factory {
  private final AuthorViewModel_Factory delegateFactory;

  AuthorViewModel_Factory_Impl(AuthorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthorViewModel create(Application application) {
    return delegateFactory.get(application);
  }
}
