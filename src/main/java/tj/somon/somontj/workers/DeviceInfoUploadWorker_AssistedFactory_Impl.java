/*
 * Implements the assisted factory by passing each create call's context and WorkerParameters on to
 * DeviceInfoUploadWorker_Factory, which adds the injected device interactor.
 */
package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class DeviceInfoUploadWorker_AssistedFactory_Impl implements DeviceInfoUploadWorker_AssistedFactory {
  private final DeviceInfoUploadWorker_Factory delegateFactory;

  DeviceInfoUploadWorker_AssistedFactory_Impl(DeviceInfoUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeviceInfoUploadWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }
}
