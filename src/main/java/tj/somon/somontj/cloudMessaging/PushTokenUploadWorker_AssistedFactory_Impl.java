/*
 * Implements the worker factory by handing the runtime Context and WorkerParameters to
 * PushTokenUploadWorker_Factory, which supplies the remaining dependencies.
 */
package tj.somon.somontj.cloudMessaging;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class PushTokenUploadWorker_AssistedFactory_Impl implements PushTokenUploadWorker_AssistedFactory {
  private final PushTokenUploadWorker_Factory delegateFactory;

  PushTokenUploadWorker_AssistedFactory_Impl(PushTokenUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PushTokenUploadWorker create(Context appContext,
      WorkerParameters workerParams) {
    // Each call produces a new worker through the delegate's get.
    return delegateFactory.get(appContext, workerParams);
  }
}
