/*
 * Builds a MainFlowViewModel from a SavedStateHandle that it pulls from the stored provider. get()
 * asks that provider on every call and returns a new view model each time. newInstance lets a
 * caller pass a handle it already has.
 */
package tj.somon.somontj.ui.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

public final class MainFlowViewModel_Factory implements Provider {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  public MainFlowViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainFlowViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static MainFlowViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MainFlowViewModel(savedStateHandle);
  }
}
