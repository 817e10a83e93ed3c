/*
 * Stores a district in Realm, keyed by id, and Gson fills it from JSON with snake_case keys.
 * Realm's @Required makes name mandatory in storage even though the Kotlin type allows null.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

import java.io.Serializable

@RealmClass
open class District(
        @PrimaryKey var id: Int = 0,
        @Required var name: String? = null,
        var slug: String? = null,
        @SerializedName("post_codes") var postCodes: RealmList<Int> = RealmList(),
        @SerializedName("coordinates") var coordinates: Coordinates? = null,
        var order: Int = 0) : RealmObject(), Serializable {

    /**
     * The companion is empty, so it can serve as a receiver for extension functions.
     */
    companion object
}
