package tj.somon.somontj.favorite;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets Hilt's worker factory build SavedSearchWorker from WorkManager's context and parameters.
 */
public interface SavedSearchWorker_AssistedFactory extends WorkerAssistedFactory<SavedSearchWorker> {
}
