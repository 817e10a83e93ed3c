/*
 * Names the one-shot results the publish screen reacts to. They cover closing the screen and
 * showing an error message. They also open the payment or personal-advert screen with an advert id
 * and an optional tariff and slug. The rest open a tariff picker for the premium, top or regular
 * tier, with its list of options and the current choice, which may be null.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity

/**
 * One-off actions of the publish screen, handled by PublishAdvertRedesignFragment.
 */
sealed interface PublishAdvertEffect {
    data object CloseScreen : PublishAdvertEffect
    data class ShowError(val message: String) : PublishAdvertEffect
    data class OpenPaymentScreen(val advertId: Int, val tariff: TariffEntity?, val slug: String?) : PublishAdvertEffect
    data class OpenPersonalAdvert(val advertId: Int, val tariff: TariffEntity?, val slug: String?) : PublishAdvertEffect
    data class ShowPremiumTariffDialog(val premiums: List<TariffEntity>, val selected: TariffEntity?) : PublishAdvertEffect
    data class ShowTopTariffDialog(val tops: List<TariffEntity>, val selected: TariffEntity?) : PublishAdvertEffect
    data class ShowRegularTariffDialog(val payments: List<TariffEntity>, val selected: TariffEntity?) : PublishAdvertEffect
}
