/*
 * Lists the view modes with their wire strings; Gson maps JSON values through @SerializedName, and
 * fromOrDefault matches the same strings by hand.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

enum class ViewType(private val value: String) {
    @SerializedName("line") LINE("line"),
    @SerializedName("card") CARD("card"),
    @SerializedName("map") MAP("map"),
    UNDEFINED("");

    fun getValue(): String = value

    companion object {
        fun fromOrDefault(input: String?, default: ViewType): ViewType {
            // Exact, case-sensitive match; for example, "card" gives CARD, while "Card" or null
            // gives default.
            return values().firstOrNull { it.getValue() == input } ?: default
        }
    }
}
