/*
 * Carries credit terms: an account flag, prepay and monthly payment as server strings, a term and
 * a commission; fields missing from the JSON keep their defaults of false, null, 0 and 0.0.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class CreditAttributeRemote {

    @SerializedName("alif_account")
    var alifAccount: Boolean = false
        private set

    /**
     * Kept as text, so this class does no numeric parsing or rounding.
     */
    @SerializedName("credit_prepay")
    var prepay: String? = null
        private set

    @SerializedName("credit_monthly_payment")
    var monthlyPayment: String? = null
        private set

    @SerializedName("credit_term")
    var term: Int = 0
        private set

    @SerializedName("credit_commission")
    var commission: Double = 0.0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditAttributeRemote) return false

        if (alifAccount != other.alifAccount) return false
        if (prepay != other.prepay) return false
        if (monthlyPayment != other.monthlyPayment) return false
        if (term != other.term) return false
        // Uses compareTo instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // Double.hashCode below.
        if (commission.compareTo(other.commission) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alifAccount.hashCode()
        // A null string adds 0 to the hash.
        result = 31 * result + (prepay?.hashCode() ?: 0)
        result = 31 * result + (monthlyPayment?.hashCode() ?: 0)
        result = 31 * result + term.hashCode()
        result = 31 * result + commission.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditAttributeRemote(alifAccount=$alifAccount, prepay=$prepay, monthlyPayment=$monthlyPayment, term=$term, commission=$commission)"
    }
}
