/*
 * Holds credit terms (commission, term, prepayment and monthly payment) plus an account flag. It
 * is stored by Realm, is Serializable, and Gson fills it from the credit_* and alif_account JSON
 * keys.
 */
package tj.somon.somontj.domain.entity

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class CreditAttribute : RealmObject(), Serializable {

    @SerializedName("credit_commission")
    var commission = 0.0


    @SerializedName("credit_term")
    var term = 0

    @SerializedName("credit_prepay")
    var prepay: String = ""

    @SerializedName("credit_monthly_payment")
    var monthlyPayment = ""


    @SerializedName("alif_account")
    var alifAccount = false


}
