/*
 * Groups six PermissionType values for an advert; email and delivery are private, so only phone,
 * whatsapp, cvForm and chat can be read from outside.
 */
package com.syverix.advertdetails.domain.model.advert

data class AdvertPermissions(
    val phone: PermissionType,
    val whatsapp: PermissionType,
    private val email: PermissionType,
    val cvForm: PermissionType,
    val chat: PermissionType,
    private val delivery: PermissionType
) {

    companion object {
        /**
         * Builds an instance with PermissionType.NONE passed to all six parameters.
         */
        fun default() =
            PermissionType.NONE.let {
                AdvertPermissions(it, it, it, it, it, it)
            }
    }

}
