/*
 * Gson maps the JSON values "debit" and "credit" onto these constants.
 */
package com.syverix.presentation.payments.state

import com.google.gson.annotations.SerializedName

enum class TransferType{
    @SerializedName("debit")    DEBIT, //списание(расход)
    @SerializedName("credit")   CREDIT,//начисление(доход)
}
