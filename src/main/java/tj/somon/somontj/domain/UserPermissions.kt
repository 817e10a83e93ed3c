/*
 * Realm-stored, Gson-readable set of permission strings for a user. Some fields are public
 * properties. Others are private and have only setter methods, so code outside the class can write
 * them but not read them. Implementing Serializable lets the object go through Java serialization.
 */
package tj.somon.somontj.domain

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

/**
 * Realm requires model classes to be open so that it can subclass them for managed proxies.
 */
open class UserPermissions : RealmObject(), Serializable {

    var postAd: String? = null
    private var edit: String? = null
    private var activate: String? = null
    private var update: String? = null
    private var top: String? = null

    @SerializedName("pay")
    private var pay: String? = null

    /**
     * Gson reads this field from the JSON key cancel_remove instead of the field name.
     * deferredRemove below works the same way with deferred_remove.
     */
    @SerializedName("cancel_remove")
    private var cancelRemove: String? = null

    @SerializedName("deferred_remove")
    private var deferredRemove: String? = null

    private var delivery: String? = null
    var phone: String? = null
    var whatsapp: String? = null
    private var email: String? = null

    var cvForm: String? = null
    var chat: String? = null

    var userChat: String? = null

    fun setEdit(edit: String?) {
        this.edit = edit
    }

    fun setActivate(activate: String?) {
        this.activate = activate
    }

    fun setUpdate(update: String?) {
        this.update = update
    }

    fun setTop(top: String?) {
        this.top = top
    }

    fun setPay(pay: String?) {
        this.pay = pay
    }

    fun setCancelRemove(cancelRemove: String?) {
        this.cancelRemove = cancelRemove
    }

    fun setDeferredRemove(deferredRemove: String?) {
        this.deferredRemove = deferredRemove
    }

    fun setDelivery(delivery: String?) {
        this.delivery = delivery
    }

    fun setEmail(email: String?) {
        this.email = email
    }
}
