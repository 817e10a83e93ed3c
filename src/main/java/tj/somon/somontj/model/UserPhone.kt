/*
 * Stores one phone number per user in Realm, keyed by userId. The no-arg constructor that Realm
 * needs leaves a new object with userId -1 and an empty phone.
 */
package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class UserPhone() : RealmObject() {
    @PrimaryKey
    private var userId = 0
    private var phone: String = ""

    init {
        // Overrides the 0 initializer, so userId reads -1 until setUserId is called.
        userId = -1
        phone = ""
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    public fun getPhone(): String {
        return phone
    }

    public fun setPhone(phone: String) {
        this.phone = phone
    }

    override fun toString(): String {
        return "userId: $userId  phone: $phone"
    }
}
