/*
 * Implements the assisted factory by passing each create call's context and WorkerParameters on to
 * CategoriesWorker_Factory, which adds the injected interactor.
 */
package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class CategoriesWorker_AssistedFactory_Impl implements CategoriesWorker_AssistedFactory {
  private final CategoriesWorker_Factory delegateFactory;

  CategoriesWorker_AssistedFactory_Impl(CategoriesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CategoriesWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }
}
