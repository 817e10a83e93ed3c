/*
 * Builds PushTokenUploadWorker instances by combining a per-call Context and WorkerParameters with
 * a PrefManager and DeviceInteractor taken from providers. get asks both providers on every call
 * and passes everything to newInstance, which calls the worker constructor directly.
 */
package tj.somon.somontj.cloudMessaging;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class PushTokenUploadWorker_Factory {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  public PushTokenUploadWorker_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  /**
   * The providers are queried on each call, so whether workers share dependency instances depends
   * on how those providers are bound.
   */
  public PushTokenUploadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, prefManagerProvider.get(), deviceInteractorProvider.get());
  }

  /**
   * Lets callers that already hold both dependencies build a worker without going through
   * providers.
   */
  public static PushTokenUploadWorker newInstance(Context appContext, WorkerParameters workerParams,
      PrefManager prefManager, DeviceInteractor deviceInteractor) {
    return new PushTokenUploadWorker(appContext, workerParams, prefManager, deviceInteractor);
  }
}
