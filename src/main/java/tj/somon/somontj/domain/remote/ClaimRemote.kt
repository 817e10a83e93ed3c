/*
 * Holds a claim's slug and reason; Gson fills them and outside code can only read them.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class ClaimRemote {
    @SerializedName("slug")
    lateinit var slug: String
        private set

    @SerializedName("reason")
    lateinit var reason: String
        private set
}
