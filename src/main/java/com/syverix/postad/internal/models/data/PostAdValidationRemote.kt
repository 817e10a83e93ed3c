/*
 * Gson request body that sends a step's parameter values by name for validation, with optional
 * draft id and step.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class PostAdValidationRemote(

    @SerializedName("draft_id")
    val draftId: String?,

    @SerializedName("step")
    val step: String?,

    @SerializedName("params")
    val params: Map<String, Any?>

)
