package tj.somon.somontj.favorite

import tj.somon.somontj.model.Favorite
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.realm.SafeRealm

/**
 * Favourite state read straight from Realm: local favourites not marked deleted and the
 * favourites synced from the server.
 */
object Favorites {

    @JvmStatic
    fun isFavorite(adId: Int): Boolean = SafeRealm.get().realm().use { realm ->
        realm.where(LocalFavorite::class.java)
            .equalTo("id", adId)
            .and().equalTo("deleted", false)
            .findFirst() != null ||
            realm.where(Favorite::class.java)
                .equalTo("id", adId)
                .findFirst() != null
    }

    /**
     * Forgets every favourite on sign-out and clears the flag on the cached adverts.
     */
    @JvmStatic
    fun clear() {
        SafeRealm.get().realm().use { realm ->
            realm.executeTransaction { r ->
                r.delete(LocalFavorite::class.java)
                r.delete(Favorite::class.java)
                r.where(LiteAd::class.java).equalTo("favorite", true).findAll()
                    .forEach { it.isFavorite = false }
            }
        }
    }
}
