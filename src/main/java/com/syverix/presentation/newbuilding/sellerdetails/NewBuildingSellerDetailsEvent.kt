package com.syverix.presentation.newbuilding.sellerdetails

/**
 * What the seller details screen sends to its view model; a contact row carries the event of its
 * own channel.
 */
sealed class NewBuildingSellerDetailsEvent {
    data class PhoneCallActionClicked(val phone: String) : NewBuildingSellerDetailsEvent()
    data class EmailUsActionClicked(val email: String) : NewBuildingSellerDetailsEvent()
    data class WhatsAppActionClicked(val whatsapp: String) : NewBuildingSellerDetailsEvent()
    data class AddressClicked(val latitude: Double, val longitude: Double) : NewBuildingSellerDetailsEvent()
    data class WebsiteClicked(val url: String) : NewBuildingSellerDetailsEvent()
    data object BackClicked : NewBuildingSellerDetailsEvent()
}
