package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Marks an advert as opened by the user: a row with the advert's id exists once it was viewed.
 */
open class Viewed : RealmObject() {

    @PrimaryKey
    var id: Int = 0
}
