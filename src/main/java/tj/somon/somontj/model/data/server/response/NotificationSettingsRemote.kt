/*
 * Groups setting items by channel, with one optional list each for the "Push", "Mail" and
 * "Messenger" keys. Equality compares the three lists element by element. hashCode folds them with
 * the usual multiply-by-31 scheme, so equal objects hash the same.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a channel absent from the JSON stays null rather than
 * becoming an empty list.
 */
class NotificationSettingsRemote(
        @field:SerializedName("Push")

        val push: List<SettingItemRemote>? = null,
        @field:SerializedName("Mail")

        val mail: List<SettingItemRemote>? = null,
        @field:SerializedName("Messenger")

        val messenger: List<SettingItemRemote>? = null,
        ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettingsRemote) return false

        if (push != other.push) return false
        if (mail != other.mail) return false
        return if (messenger != other.messenger) false else true
    }

    override fun hashCode(): Int {
        var result = push?.hashCode() ?: 0
        result = 31 * result + (mail?.hashCode() ?: 0)
        result = 31 * result + (messenger?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationSettingsRemote(push=$push, mail=$mail, messenger=$messenger)"
    }
}
