/*
 * Request body of contact details; the properties phone and name are written to JSON as
 * phone_number and full_name.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationUserInfoRequest(
    @SerializedName("phone_number")
    private val phone: String,
    @SerializedName("email")
    private val email: String,
    @SerializedName("full_name")
    private val name: String,
)
