package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * The free-text complaint that the legacy report screen sends.
 */
class Claim(
    @SerializedName("claim") private val claim: String
)
