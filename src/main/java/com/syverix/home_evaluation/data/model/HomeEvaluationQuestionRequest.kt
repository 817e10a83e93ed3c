/*
 * Request body that lists question ids, written by Gson under the key question_ids.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationQuestionRequest(
    @SerializedName("question_ids")
    private val questionIds: List<Int>,
)
