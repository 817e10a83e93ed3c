/*
 * Payment states; Gson maps the lowercase JSON strings to these constants through SerializedName.
 */
package com.syverix.presentation.payments.state

import com.google.gson.annotations.SerializedName

enum class PaymentStatus{
    @SerializedName("completed") COMPLETED,
    @SerializedName("wait") WAIT,
    @SerializedName("rejected") REJECTED
}
