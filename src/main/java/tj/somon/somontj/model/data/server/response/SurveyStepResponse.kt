package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to a saved survey step: the path of the next step, empty after the last one.
 */
data class SurveyStepResponse(
    @SerializedName("next_step")
    val nextStep: String = "",
)
