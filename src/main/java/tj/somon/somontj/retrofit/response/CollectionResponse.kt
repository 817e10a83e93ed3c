/*
 * Generic Gson wrapper with a count, a nullable next value and a results list that defaults to
 * empty.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class CollectionResponse<T>(
        @SerializedName("count")
        private val count: Int = 0,
        @SerializedName("next")
        private val next: String? = null,
        @SerializedName("results")
        val results: List<T> = emptyList()
)
