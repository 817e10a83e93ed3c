/*
 * Read-only Gson-mapped pair of a transaction id and a message, compared by value.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * Unlike WaitingTransaction, the JSON keys here are "id" and "name", mapped onto transactionId and
 * textMessage.
 */
class WaitingTransactionPublish(@SerializedName("id") val transactionId: Long? = null,
                                @SerializedName("name") val textMessage: String? = null) {

    override fun toString(): String {
        return "WaitingTransactionPublish(transactionId=$transactionId, textMessage=$textMessage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingTransactionPublish) return false
        if (transactionId != other.transactionId) return false
        if (textMessage != other.textMessage) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id or message contributes 0, so two instances with both values null are equal and
        // hash to 0.
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (textMessage?.hashCode() ?: 0)
        return result
    }
}
