/*
 * JSON body carrying one survey answer, given as text, choice IDs or choice text.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

data class SurveyRequest(
    @SerializedName("question_id") private val questionId: Int,
    @SerializedName("answer") private val answer: String = "",
    @SerializedName("answers") private val answers: List<Int> = emptyList(),
    @SerializedName("choice_text") private val choiceText: String = "",
) {
    /**
     * `isValid` is declared outside the constructor, so the data class `equals` and `copy` ignore
     * it.
     */
    val isValid: Boolean

    init {
        // For example, `SurveyRequest(5)` has all defaults and gives false, while
        // `SurveyRequest(5, answers = listOf(2))` gives true.
        isValid = answer.isNotEmpty() || choiceText.isNotEmpty() || answers.isNotEmpty()
    }
}
