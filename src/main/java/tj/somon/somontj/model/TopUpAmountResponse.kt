/*
 * Parses a top-up reply; transaction_id fills transaction, which other code can read but not set.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class TopUpAmountResponse : BaseServerModel() {
    @SerializedName("transaction_id") var transaction: String? = null
        private set
}
