/*
 * Holds one setting option, such as those listed per channel in NotificationSettingsRemote, with
 * an id, a title and a disabled flag, all read through getters.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class SettingItemRemote {

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("title")
    private lateinit var title: String

    /**
     * The JSON key "disabled" fills isDisabled, and when the key is absent the field keeps the
     * false set by its initializer.
     */
    @SerializedName("disabled")
    private var isDisabled: Boolean = false

    fun getId(): Int {
        return id
    }

    /**
     * Throws if the JSON had no "title" key, because the field is lateinit, and equals, hashCode
     * and toString read it too.
     */
    fun getTitle(): String {
        return title
    }

    fun isDisabled(): Boolean {
        return isDisabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingItemRemote) return false

        if (id != other.id) return false
        if (title != other.title) return false
        return if (isDisabled != other.isDisabled) false else true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + isDisabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingItemRemote(id=$id, title=$title, isDisabled=$isDisabled)"
    }
}
