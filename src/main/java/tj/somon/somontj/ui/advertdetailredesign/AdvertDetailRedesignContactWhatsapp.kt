/*
 * Sends a WhatsApp contact effect with a phone number. It uses the given phone if it is non-null,
 * or else fetches the advert's WhatsApp phone by id before sending.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.model.Phone

internal suspend fun AdvertDetailRedesignViewModel.sendContactWhatsappState(phone: Phone?, adId: Int) {
    if (phone != null) {
        sendStateToUi(
            AdvertDetailRedesignState.Effect.OnContactWhatsapp(phone.phone)
        )
    } else {
        val phoneResponse = advertInteractor.getWhatsAppPhoneAsync(adId)
        sendStateToUi(
            AdvertDetailRedesignState.Effect.OnContactWhatsapp(phoneResponse.phone)
        )
    }
}
