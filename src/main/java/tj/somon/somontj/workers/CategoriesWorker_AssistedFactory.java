/*
 * Binds Hilt's WorkerAssistedFactory contract to CategoriesWorker so Hilt can create it.
 */
package tj.somon.somontj.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CategoriesWorker_AssistedFactory extends WorkerAssistedFactory<CategoriesWorker> {
}
