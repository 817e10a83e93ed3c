/*
 * Realm-stored, Serializable record holding a verified flag with title and description text,
 * defaulting to false and empty strings.
 */
package tj.somon.somontj.model.advert

import io.realm.RealmObject
import java.io.Serializable

open class VinStatus() : RealmObject(), Serializable {
    var isVerified = false
    var title = ""
    var description = ""

    override fun toString(): String {
        return "VinStatus(isVerified='$isVerified', title=$title, description=$description"
    }
}
