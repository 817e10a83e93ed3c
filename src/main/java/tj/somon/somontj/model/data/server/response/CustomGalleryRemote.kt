/*
 * Groups a link, an optional title and a list of lite adverts into one gallery from the server.
 * galleryUrl and adverts are lateinit, so reading either, even through equals or hashCode, throws
 * if the JSON lacked it.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class CustomGalleryRemote {

    @SerializedName("url")
    lateinit var galleryUrl: String
        private set

    @SerializedName("name")
    var title: String? = null
        private set

    @SerializedName("adverts")
    lateinit var adverts: List<LiteAdRemote>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomGalleryRemote) return false

        if (galleryUrl != other.galleryUrl) return false
        if (title != other.title) return false
        // List equality, so the result also depends on LiteAdRemote.equals and on the order of the
        // adverts.
        if (adverts != other.adverts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = galleryUrl.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + adverts.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomGalleryRemote(galleryUrl=$galleryUrl, title=$title, adverts=$adverts)"
    }
}
