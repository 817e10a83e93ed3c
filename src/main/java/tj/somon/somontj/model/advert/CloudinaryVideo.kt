/*
 * Realm-stored, Serializable video record whose class is open as Realm requires; progress starts
 * at -1, and toString omits progress.
 */
package tj.somon.somontj.model.advert

import io.realm.RealmObject
import java.io.Serializable

open class CloudinaryVideo : RealmObject(), Serializable {

    var id: String = ""
    var format: String? = null
    var duration: Double = 0.0
    var progress: Int = -1

    override fun toString(): String {
        return "CloudinaryVideo(id='$id', format=$format, duration=$duration"
    }
}
