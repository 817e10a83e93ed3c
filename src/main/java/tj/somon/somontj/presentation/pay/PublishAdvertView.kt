/*
 * Declares every command a presenter can send to the advert-publishing payment screen. The
 * commands bind one of four placement layouts, price the publish buttons, report whether the
 * balance covers a tariff, set default tariffs, open price pickers and hide blocks. Calls reach
 * the screen through the view state class, which queues them under the interface's strategy until
 * a view is attached.
 */
package tj.somon.somontj.presentation.pay

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.ui.payment.BasePaymentView

/**
 * With this interface-wide OneExecutionStateStrategy, a command issued while no view is attached
 * is replayed once to the next view that attaches and then dropped. The view state sends both
 * showError overloads with SkipStrategy instead.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface PublishAdvertView : BasePaymentView {

    /**
     * Only the premium and top bindings take a nullable waiting transaction. bindRegularAdvert
     * takes none, and bindFreeAdvert takes neither a transaction nor a publish block.
     */
    fun bindPremiumAdvert(
    advert: MyAdvert,
    waitingTransaction: WaitingTransactionPublish?,
    city: City,
    districts: List<District?>,
    isJobRubric: Boolean,
    block: PublishBlock?
    )

    fun bindTopAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?
    )

    fun bindRegularAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?
    )

    fun bindFreeAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean
    )

    fun bindContinueBlock(advert: MyAdvert)

    fun bindPremiumPublishBtn(toPay: String)

    fun bindTopPublishBtn(toPay: String)

    fun bindBreadcrumbs(breadCrumbs: String)

    fun moneyEnoughToPremium(enough: Boolean)

    fun moneyEnoughToTop(enough: Boolean)

    fun moneyEnoughToPayment(enough: Boolean)

    fun setPremiumDefaultTariff(tariff: TariffEntity)

    fun setTopDefaultTariff(tariff: TariffEntity)

    fun setPaymentDefaultTariff(tariff: TariffEntity)

    fun bindDiscounts(show: Boolean, discounts: List<String?>)

    /**
     * Both the tariff list and the selected tariff are nullable, so the list may hold null entries
     * and there may be no preselected tariff. The same holds for the top and payment dialogs.
     */
    fun showPremiumPriceDialog(premiums: List<TariffEntity?>, selected: TariffEntity?)

    fun showTopPriceDialog(tops: List<TariffEntity?>, topPrice: TariffEntity?)

    fun showPaymentPriceDialog(payments: List<TariffEntity?>, regularPrice: TariffEntity?)

    fun hidePremiumBlock()

    fun hideTopBlock()

    fun hideRegularPrice()

    fun bindRegularPublishBtn(toPay: String)

    /**
     * Sent by PublishAdvertInteractor, which only the redesigned screen uses; the Moxy screen
     * (PublishAdvertPresenter) never sends it, so it does nothing there.
     */
    fun showContentLoadingError() = Unit

    /**
     * Sent by PublishAdvertInteractor when it loads the placement texts; see showContentLoadingError.
     */
    fun bindAdvertPlacement(placement: AdvertSuccessPlacementInfo) = Unit
}
