/*
 * Stores a visible attribute's icon, value, unit and splitter, parsed by Gson and persisted by
 * Realm.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

/**
 * Open, with a default for every parameter, giving Realm the subclassable type and no-arg
 * constructor it needs; iconUrl has no JSON key.
 */
@RealmClass
open class AttributeVisible(
    @SerializedName("icon_id") var iconId: Int = 0,
    @SerializedName("measure_unit")
    var measureUnit: String? = null,
    @SerializedName("verbose_name")
    private var verboseName: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("splitter") var splitter: String? = null,
    var iconUrl: String? = null,
) : RealmObject(), Serializable
