package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.AdItem

/**
 * One page of items/my/: the total count, the next and previous page URLs and the adverts.
 */
class MyAdsRemote(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("results")
    val results: List<AdItem>? = null,
)
