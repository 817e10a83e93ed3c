/*
 * Builds DeviceInfoUploadWorker instances by pairing the runtime context and WorkerParameters with
 * a DeviceInteractor taken from a Dagger provider.
 */
package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;

public final class DeviceInfoUploadWorker_Factory {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  public DeviceInfoUploadWorker_Factory(Provider<DeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  public DeviceInfoUploadWorker get(Context appContext, WorkerParameters params) {
    // The provider is queried on every call, so each worker receives whatever instance the
    // provider returns at that moment.
    return newInstance(appContext, params, deviceInteractorProvider.get());
  }

  /**
   * Builds the worker directly when the interactor is already at hand, without a provider.
   */
  public static DeviceInfoUploadWorker newInstance(Context appContext, WorkerParameters params,
      DeviceInteractor deviceInteractor) {
    return new DeviceInfoUploadWorker(appContext, params, deviceInteractor);
  }
}
