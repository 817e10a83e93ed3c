/*
 * Holds one shop entry with an optional title and URL, both read through getters. equals treats
 * two nulls as equal and hashCode maps null to 0, so the two stay consistent.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class ShopRemote {

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("url")
    private var url: String? = null

    fun getTitle(): String? {
        return title
    }

    fun getUrl(): String? {
        return url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopRemote) return false

        if (if (title != null) title != other.title else other.title != null) return false
        return if (if (url != null) url != other.url else other.url != null)
            false
        else true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The final character is turned into a string and appended, so an empty instance prints as
        // "ShopRemote(title=null, url=null)".
        return "ShopRemote(title=" + title + ", url=" + url + ')'.toString()
    }
}
