/*
 * Supplies a ViewModelFactory backed by a map from each ViewModel class to the javax.inject
 * provider that creates it. On every get call the map is read from its own provider and passed
 * whole to the ViewModelFactory constructor.
 */
package tj.somon.somontj.presentation.common;

import androidx.lifecycle.ViewModel;

import dagger.internal.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Provider {
  private Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels) {
    return new ViewModelFactory(viewModels);
  }
}
