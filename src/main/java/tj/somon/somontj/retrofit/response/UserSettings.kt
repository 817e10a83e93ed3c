/*
 * Carries a user's profile and notification choices as one Serializable value. Every constructor
 * parameter has a default, so an instance can be built with no arguments, and the var properties
 * can be changed in place.
 */
package tj.somon.somontj.retrofit.response

import java.io.Serializable

data class UserSettings(
        val notificationSettings: NotificationSettings = NotificationSettings(
                emptyList(),
                emptyList(),
                emptyList()
        ),
        private var defaultDistrict: DefaultDistrict? = null,

        var name: String = "",
        var email: String = "",
        var city: Int = 0,
        var districtId: Int = 0,

        val disabledNotifications: List<Int> = emptyList(),
        val advertImagesCount: Int = 0,
        val showPriceChanging: Boolean = false,
        val creditAllowed: Boolean = false,

        private var logo: String = "",
        var companyName: String = "",
        var legalName: String = "",
        var website: String = "",
        private var accountType: String = "",
        var contactPhone: String = "",
        val isEmongoliaAuthorized: Boolean = false,
        val isEmongoliaEnable: Boolean = false

) : Serializable
