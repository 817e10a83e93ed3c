/*
 * Carries a single rubric_id from the reply, which reads 0 when absent.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class FindCategoryIdResponse {
    @SerializedName("rubric_id")
    val rubricId: Int = 0
}
