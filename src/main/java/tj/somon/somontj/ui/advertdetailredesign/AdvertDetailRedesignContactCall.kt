/*
 * Sends a contact-call effect with a phone number. It uses the given phone when present, or else
 * fetches the advert's phone by id first.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.model.Phone

internal suspend fun AdvertDetailRedesignViewModel.sendContactCallState(phone: Phone?, adId: Int) {
    if (phone != null) {
        sendStateToUi(
            AdvertDetailRedesignState.Effect.OnContactCall(phone.phone)
        )
    } else {
        val phoneResponse = advertInteractor.getPhoneAsync(adId)
        sendStateToUi(
            AdvertDetailRedesignState.Effect.OnContactCall(phoneResponse.phone)
        )
    }
}
