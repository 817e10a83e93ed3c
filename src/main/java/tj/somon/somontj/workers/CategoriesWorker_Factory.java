/*
 * Builds CategoriesWorker instances by pairing the runtime context and WorkerParameters with a
 * CategoryInteractor taken from a Dagger provider.
 */
package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;

public final class CategoriesWorker_Factory {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  public CategoriesWorker_Factory(Provider<CategoryInteractor> categoryInteractorProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  public CategoriesWorker get(Context appContext, WorkerParameters params) {
    // The provider is queried on every call, so each worker receives whatever instance the
    // provider returns at that moment.
    return newInstance(appContext, params, categoryInteractorProvider.get());
  }

  /**
   * Builds the worker directly when the interactor is already at hand, without a provider.
   */
  public static CategoriesWorker newInstance(Context appContext, WorkerParameters params,
      CategoryInteractor categoryInteractor) {
    return new CategoriesWorker(appContext, params, categoryInteractor);
  }
}
