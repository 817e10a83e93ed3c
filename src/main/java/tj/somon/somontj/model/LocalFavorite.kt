/*
 * Realm-stored favourite record keyed by id, with a deleted flag and a timestamp. The class is
 * open because Realm subclasses its models, and Realm creates instances through the no-arg
 * constructor.
 */
package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LocalFavorite : RealmObject {

    @PrimaryKey
    var id: Int = 0
    var deleted: Boolean = false
    var timestamp: Long = 0L

    constructor() {
        id = 0
        deleted = false
        timestamp = 0
    }

    /**
     * timestamp keeps its 0L initializer here.
     */
    constructor(id: Int, deleted: Boolean) {
        this.id = id
        this.deleted = deleted
    }

    constructor(id: Int, deleted: Boolean, timestamp: Long) {
        this.id = id
        this.deleted = deleted
        this.timestamp = timestamp
    }

    override fun toString(): String {
        return "id: " + this.id + "  isDeleted: " + this.deleted + " timestamp: " + this.timestamp
    }

    companion object
}
