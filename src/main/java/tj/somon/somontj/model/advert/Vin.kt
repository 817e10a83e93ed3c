/*
 * Realm-stored, serializable record of a document id with preview and large image strings, all of
 * which toString prints.
 */
package tj.somon.somontj.model.advert

import io.realm.RealmObject
import java.io.Serializable

open class Vin : RealmObject(), Serializable {

    var documentId: Long = 0
    var previewImage: String = ""
    var largeImage: String = ""


    override fun toString(): String = "Vin(documentId='$documentId', largeImage=$largeImage, " +
        "previewImage=$previewImage"

}
