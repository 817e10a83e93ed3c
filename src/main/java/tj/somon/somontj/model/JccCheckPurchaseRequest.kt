/*
 * Gson request body that carries only the platform name, "android" by default.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class JccCheckPurchaseRequest @JvmOverloads constructor(
    @SerializedName("platform") private val platform: String = "android"
)
