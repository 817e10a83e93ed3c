package tj.somon.somontj.favorite;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets Hilt's worker factory build FavoritesUploadWorker from WorkManager's context and
 * parameters.
 */
public interface FavoritesUploadWorker_AssistedFactory extends WorkerAssistedFactory<FavoritesUploadWorker> {
}
