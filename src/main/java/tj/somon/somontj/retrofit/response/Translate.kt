package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * A language that a text can be translated to: key is the language code sent to the server and
 * value its shown name. An empty key stands for the original text.
 */
data class Translate(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("value")
    val value: String = "",
) {

    val isOrigin: Boolean
        get() = key.isEmpty()
}
