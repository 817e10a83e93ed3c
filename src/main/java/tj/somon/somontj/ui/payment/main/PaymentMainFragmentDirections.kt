/*
 * Builds the navigation directions from the payment main screen to four destinations: terminal,
 * QPay, JCC and Megafon. Callers use only the companion factories, which return NavDirections.
 * Each private data class pairs an action id with an argument Bundle that is rebuilt on every read
 * of arguments. The destination screens must read the same string keys that are written here.
 */
package tj.somon.somontj.ui.payment.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.syverix.jacars.R
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

class PaymentMainFragmentDirections private constructor() {
  private data class ActionQPay(val qpayDataKey: QPayPendingTransactionData) : NavDirections {
    override val actionId: Int = R.id.actionQPay

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java)) {
        result.putParcelable("qpay_data_key", this.qpayDataKey as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(
            QPayPendingTransactionData::class.java
          )
      ) {
        result.putSerializable("qpay_data_key", this.qpayDataKey as Serializable)
      } else {
        // This is reached only when the arguments getter runs, not when the action is constructed.
        throw UnsupportedOperationException(QPayPendingTransactionData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionJcc(val paymentFormKey: String) : NavDirections {
    override val actionId: Int = R.id.actionJcc

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key is "paymentFormKey" and not a snake_case name like "qpay_data_key", so the
      // receiver has to match it exactly.
      result.putString("paymentFormKey", this.paymentFormKey)
      return result
    }
  }

  private data class ActionMegafon(val `data`: PaymentPhoneData) : NavDirections {
    override val actionId: Int = R.id.actionMegafon

    override val arguments: Bundle get() {
      val result = Bundle()
      // This uses the same Parcelable-then-Serializable choice as ActionQPay, here under the key
      // "data".
      if (Parcelable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
        result.putParcelable("data", this.`data` as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
        result.putSerializable("data", this.`data` as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentPhoneData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The terminal destination carries no arguments, so only the action id is sent.
     */
    public fun actionTerminal(): NavDirections = ActionOnlyNavDirections(R.id.actionTerminal)

    public fun actionQPay(qpayDataKey: QPayPendingTransactionData): NavDirections =
        PaymentMainFragmentDirections.ActionQPay(qpayDataKey)

    public fun actionJcc(paymentFormKey: String): NavDirections =
        PaymentMainFragmentDirections.ActionJcc(paymentFormKey)

    public fun actionMegafon(`data`: PaymentPhoneData): NavDirections =
        PaymentMainFragmentDirections.ActionMegafon(`data`)
  }
}
