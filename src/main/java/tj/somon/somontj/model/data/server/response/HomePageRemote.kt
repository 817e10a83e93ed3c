/*
 * Home page response: an optional advert count and its label, both kept as strings, plus the
 * blocks, each one a HomeItemRemote variant.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class HomePageRemote(
    @SerializedName("adverts_count")
    val advertsCount: String?,
    @SerializedName("adverts_count_label")
    val advertsCountLabel: String?,
    @SerializedName("items")
    val items: List<HomeItemRemote>
)
