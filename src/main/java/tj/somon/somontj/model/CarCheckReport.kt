/*
 * Car check report parsed by Gson and persisted by Realm.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CarCheckReport : RealmObject() {
    /**
     * Realm keys records by this id, so two stored reports cannot share one id.
     */
    @PrimaryKey
    @SerializedName("id")
    var reportId: String? = null

    var price: String? = null

    var purchased = false

    var url: String? = null

    @SerializedName("report_date")
    var reportDate: Date? = null
}
