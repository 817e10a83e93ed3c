/*
 * Realm-stored, Java-serializable pending transaction parsed from transaction_id and text_message;
 * default values for both constructor parameters give the no-argument constructor Realm needs, and
 * the getters expose the private fields read-only.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class WaitingTransaction(@SerializedName("transaction_id") private var transactionId: Long? = null,
                              @SerializedName("text_message") private var textMessage: String? = null) : RealmObject(), Serializable {

    fun getTransactionId() = transactionId

    fun getTextMessage() = textMessage

}
