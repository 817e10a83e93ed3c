/*
 * A Realm-stored, Gson-mapped placement made of place, group and color strings, each empty by
 * default. The setters are private, so values come from the second constructor or from
 * deserialization.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class Placement : RealmObject, Serializable {

    @SerializedName("place")
    var place = ""
        private set

    @SerializedName("in_group")
    var inGroup = ""
        private set

    @SerializedName("color")
    var color = ""
        private set

    /**
     * Realm needs a public no-argument constructor to create its instances.
     */
    constructor()

    constructor(place: String = "", inGroup: String = "", color: String = "") {
        this.place = place
        this.inGroup = inGroup
        this.color = color
    }
}
