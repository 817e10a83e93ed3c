/*
 * Receives a page of recommended adverts with a title and a next-page value; Gson sets the private
 * fields by key, and any key that is absent stays null.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.data.server.response.LiteAdRemote

class UserRecommendationsResponse {
    @SerializedName("adverts")
    private var adverts: List<LiteAdRemote>? = null
    @SerializedName("title")
    private var title: String? = null
    @SerializedName("next_page")
    private var nextPage: String? = null
}
