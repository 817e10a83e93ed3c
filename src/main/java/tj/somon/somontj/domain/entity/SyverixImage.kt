/*
 * Realm-stored, Serializable image record with two optional URL strings and a floor-plan flag; id
 * stays -1 until set.
 */
package tj.somon.somontj.domain.entity

import io.realm.RealmObject
import java.io.Serializable

open class SyverixImage : RealmObject(), Serializable {

    var id : Int = -1

    var url: String? = null

    var orig : String? = null

    var isFloorPlan : Boolean = false


}
