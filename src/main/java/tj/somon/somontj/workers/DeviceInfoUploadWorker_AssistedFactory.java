/*
 * Binds Hilt's WorkerAssistedFactory contract to DeviceInfoUploadWorker so Hilt can create it.
 */
package tj.somon.somontj.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface DeviceInfoUploadWorker_AssistedFactory extends WorkerAssistedFactory<DeviceInfoUploadWorker> {
}
