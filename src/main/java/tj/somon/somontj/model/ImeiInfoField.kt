/*
 * Holds a Realm-stored name/value pair from JSON, and isImeiField matches the name IMEI ignoring
 * case.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ImeiInfoField : RealmObject() {

    @SerializedName("name") var name = ""
    @SerializedName("value") var value = ""

    fun isImeiField(): Boolean =
            name.equals("IMEI", true)
}
