/*
 * Holds four ids and a text under the keys customer, seller, advert, scammer and text. All are
 * private with no getters.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class ChatScamRemote(
        @SerializedName("customer") private val customerId: Int,
        @SerializedName("seller") private val sellerId: Int,
        @SerializedName("advert") private val advertId: Int,
        @SerializedName("scammer") private val scammerId: Int,
        @SerializedName("text") private val text: String
)
