/*
 * Groups setting items by channel, and is Serializable so it can travel inside UserSettings.
 */
package tj.somon.somontj.retrofit.response

import java.io.Serializable

data class NotificationSettings(
        val push: List<SettingItem>,
        val mail: List<SettingItem>,
        val messenger: List<SettingItem>
): Serializable
