/*
 * Request body that carries only a nullable postal code under the key postal_code.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationStartRequest(
    @SerializedName("postal_code")
    private val postalCode: String?,
)
