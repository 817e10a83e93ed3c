/*
 * Reads every stored Viewed record from Realm and returns their ids.
 */
package tj.somon.somontj.model.repository.viewed

import io.realm.Realm
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.realm.SafeRealm
import javax.inject.Inject

class LocalViewedRepositoryImpl @Inject constructor() : LocalViewedRepository {

    override fun getAllViewedIds(): List<Int> {
        // map copies the ids out before use closes the Realm instance.
        SafeRealm.get().realm().use { realm ->
            return realm.where(Viewed::class.java)
                .findAll()
                .map { viewed -> viewed.id }
        }
    }
}
