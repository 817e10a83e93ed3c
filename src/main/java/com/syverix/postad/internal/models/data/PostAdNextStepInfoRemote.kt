/*
 * Gson response returned after a step: its status, the next step and its type, an optional draft
 * id, and any validation errors.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.items.remote.ValidationErrorRemote

class PostAdNextStepInfoRemote {

    /**
     * Reading any of these lateinit fields throws if the JSON lacked it.
     */
    @SerializedName("status")
    lateinit var status: String

    @SerializedName("next_step")
    lateinit var step: String

    @SerializedName("next_step_type")
    lateinit var nextStepType: String

    @SerializedName("draft_id")
    var draftId: String? = null

    @SerializedName("errors")
    var errors: List<ValidationErrorRemote>? = null
}
