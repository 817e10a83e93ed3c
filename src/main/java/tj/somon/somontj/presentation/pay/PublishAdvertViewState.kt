package tj.somon.somontj.presentation.pay

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock

/**
 * Stands between the presenter and PublishAdvertView, so calls made while no view is attached are
 * not lost. Every method keeps the same order: build the command, register it, return early if no
 * view is attached, call every attached view, and then let the strategy settle the queue.
 */
class `PublishAdvertView$$State` : MvpViewState<PublishAdvertView>(), PublishAdvertView {

    override fun bindPremiumAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        // The command keeps these same references. If no view is attached now, they are what a
        // later view receives, not fresh values.
        val command = BindPremiumAdvertCommand(
            advert, waitingTransaction, city,
            districts, isJobRubric, block
        )
        // This must run before the early return below. Under OneExecutionStateStrategy it appends
        // the command to the queue, and that is the only way a view attaching later receives the
        // call.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. The command stays queued
        // and is replayed to the next view that attaches.
        if (hasNotView()) return

        // Every attached view gets the call, not only the most recent one.
        views.forEach {
            it.bindPremiumAdvert(advert, waitingTransaction, city, districts, isJobRubric, block)
        }

        // This removes the command from the queue now that the attached views have run it. Without
        // it, the command would replay on every later attach, for example binding the same advert
        // again after the screen is recreated.
        viewCommands.afterApply(command)
    }

    override fun bindTopAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        val command = BindTopAdvertCommand(
            advert, waitingTransaction, city, districts,
            isJobRubric, block
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindTopAdvert(advert, waitingTransaction, city, districts, isJobRubric, block)
        }

        viewCommands.afterApply(command)
    }

    override fun bindRegularAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        val command = BindRegularAdvertCommand(
            advert, city,
            districts, isJobRubric, block
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindRegularAdvert(advert, city, districts, isJobRubric, block)
        }

        viewCommands.afterApply(command)
    }

    override fun bindFreeAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean
    ) {
        // With no waiting transaction and no block, this command stores four fields instead of the
        // six used by the paid variants.
        val command = BindFreeAdvertCommand(
            advert, city, districts, isJobRubric
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindFreeAdvert(advert, city, districts, isJobRubric)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same sequence applies: the command is queued first, so a bind issued before any view is
     * attached still arrives once.
     */
    override fun bindContinueBlock(advert: MyAdvert) {
        val command = BindContinueBlockCommand(advert)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindContinueBlock(advert)
        }

        viewCommands.afterApply(command)
    }

    override fun bindPremiumPublishBtn(toPay: String) {
        val command = BindPremiumPublishBtnCommand(toPay)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindPremiumPublishBtn(toPay)
        }

        viewCommands.afterApply(command)
    }

    override fun bindTopPublishBtn(toPay: String) {
        val command = BindTopPublishBtnCommand(toPay)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindTopPublishBtn(toPay)
        }

        viewCommands.afterApply(command)
    }

    override fun bindBreadcrumbs(breadCrumbs: String) {
        val command = BindBreadcrumbsCommand(breadCrumbs)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindBreadcrumbs(breadCrumbs)
        }

        viewCommands.afterApply(command)
    }

    override fun moneyEnoughToPremium(enough: Boolean) {
        val command = MoneyEnoughToPremiumCommand(enough)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.moneyEnoughToPremium(enough)
        }

        viewCommands.afterApply(command)
    }

    override fun moneyEnoughToTop(enough: Boolean) {
        val command = MoneyEnoughToTopCommand(enough)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.moneyEnoughToTop(enough)
        }

        viewCommands.afterApply(command)
    }

    override fun moneyEnoughToPayment(enough: Boolean) {
        val command = MoneyEnoughToPaymentCommand(enough)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.moneyEnoughToPayment(enough)
        }

        viewCommands.afterApply(command)
    }

    override fun setPremiumDefaultTariff(tariff: TariffEntity) {
        val command = SetPremiumDefaultTariffCommand(tariff)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setPremiumDefaultTariff(tariff)
        }

        viewCommands.afterApply(command)
    }

    override fun setTopDefaultTariff(tariff: TariffEntity) {
        val command = SetTopDefaultTariffCommand(tariff)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setTopDefaultTariff(tariff)
        }

        viewCommands.afterApply(command)
    }

    override fun setPaymentDefaultTariff(tariff: TariffEntity) {
        val command = SetPaymentDefaultTariffCommand(tariff)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setPaymentDefaultTariff(tariff)
        }

        viewCommands.afterApply(command)
    }

    /**
     * show and discounts are stored in one command, so the replay passes the pair exactly as it
     * was given.
     */
    override fun bindDiscounts(show: Boolean, discounts: List<String?>) {
        val command = BindDiscountsCommand(show, discounts)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindDiscounts(show, discounts)
        }

        viewCommands.afterApply(command)
    }

    override fun showPremiumPriceDialog(premiums: List<TariffEntity?>, selected: TariffEntity?) {
        val command = ShowPremiumPriceDialogCommand(premiums, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPremiumPriceDialog(premiums, selected)
        }

        viewCommands.afterApply(command)
    }

    override fun showTopPriceDialog(tops: List<TariffEntity?>, topPrice: TariffEntity?) {
        val command = ShowTopPriceDialogCommand(tops, topPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTopPriceDialog(tops, topPrice)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentPriceDialog(payments: List<TariffEntity?>, regularPrice: TariffEntity?) {
        val command = ShowPaymentPriceDialogCommand(payments, regularPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPaymentPriceDialog(payments, regularPrice)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This has no arguments, so there is nothing to capture. Replaying it only repeats the hide on
     * the attaching view.
     */
    override fun hidePremiumBlock() {
        val command = HidePremiumBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hidePremiumBlock()
        }

        viewCommands.afterApply(command)
    }

    override fun hideTopBlock() {
        val command = HideTopBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideTopBlock()
        }

        viewCommands.afterApply(command)
    }

    override fun hideRegularPrice() {
        val command = HideRegularPriceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideRegularPrice()
        }

        viewCommands.afterApply(command)
    }

    override fun bindRegularPublishBtn(toPay: String) {
        val command = BindRegularPublishBtnCommand(toPay)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindRegularPublishBtn(toPay)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The methods from here on come from BasePaymentView. Every one of them is queued with
     * OneExecutionStateStrategy except the two showError overloads.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because this is queued, navigation still happens once if it is called with no view attached,
     * as soon as a view attaches. advertId is passed through unchanged, and tariff and slug may be
     * null.
     */
    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPaymentScreenCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openPaymentScreen(advertId, tariff, slug)
        }

        viewCommands.afterApply(command)
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPersonalAdvertCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openPersonalAdvert(advertId, tariff, slug)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is queued like the rest, so a view that attaches after the call is closed right away on
     * replay.
     */
    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.closeScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never keeps the command in the queue. An error reported while no view is
     * attached is dropped and is not shown on a later attach.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command holds the arguments exactly as they were passed until it is applied. The tag is
     * the method name, and the strategy matches the interface annotation.
     */
    inner class BindPremiumAdvertCommand(
        val advert: MyAdvert,
        val waitingTransaction: WaitingTransactionPublish?,
        val city: City,
        val districts: List<District?>,
        val isJobRubric: Boolean,
        val block: PublishBlock?
    ) : ViewCommand<PublishAdvertView>("bindPremiumAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindPremiumAdvert(advert, waitingTransaction, city, districts, isJobRubric, block)
        }
    }

    inner class BindTopAdvertCommand(
        val advert: MyAdvert,
        val waitingTransaction: WaitingTransactionPublish?,
        val city: City,
        val districts: List<District?>,
        val isJobRubric: Boolean,
        val block: PublishBlock?
    ) : ViewCommand<PublishAdvertView>("bindTopAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindTopAdvert(advert, waitingTransaction, city, districts, isJobRubric, block)
        }
    }

    inner class BindRegularAdvertCommand(
        val advert: MyAdvert,
        val city: City,
        val districts: List<District?>,
        val isJobRubric: Boolean,
        val block: PublishBlock?
    ) : ViewCommand<PublishAdvertView>("bindRegularAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindRegularAdvert(advert, city, districts, isJobRubric, block)
        }
    }

    inner class BindFreeAdvertCommand(
        val advert: MyAdvert,
        val city: City,
        val districts: List<District?>,
        val isJobRubric: Boolean
    ) : ViewCommand<PublishAdvertView>("bindFreeAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindFreeAdvert(advert, city, districts, isJobRubric)
        }
    }

    inner class BindContinueBlockCommand(
        val advert: MyAdvert
    ) : ViewCommand<PublishAdvertView>("bindContinueBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindContinueBlock(advert)
        }
    }

    inner class BindPremiumPublishBtnCommand(
        val toPay: String
    ) : ViewCommand<PublishAdvertView>("bindPremiumPublishBtn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindPremiumPublishBtn(toPay)
        }
    }

    inner class BindTopPublishBtnCommand(
        val toPay: String
    ) : ViewCommand<PublishAdvertView>("bindTopPublishBtn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindTopPublishBtn(toPay)
        }
    }

    inner class BindBreadcrumbsCommand(
        val breadCrumbs: String
    ) : ViewCommand<PublishAdvertView>("bindBreadcrumbs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindBreadcrumbs(breadCrumbs)
        }
    }

    inner class MoneyEnoughToPremiumCommand(
        val enough: Boolean
    ) : ViewCommand<PublishAdvertView>("moneyEnoughToPremium", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.moneyEnoughToPremium(enough)
        }
    }

    inner class MoneyEnoughToTopCommand(
        val enough: Boolean
    ) : ViewCommand<PublishAdvertView>("moneyEnoughToTop", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.moneyEnoughToTop(enough)
        }
    }

    inner class MoneyEnoughToPaymentCommand(
        val enough: Boolean
    ) : ViewCommand<PublishAdvertView>("moneyEnoughToPayment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.moneyEnoughToPayment(enough)
        }
    }

    inner class SetPremiumDefaultTariffCommand(
        val tariff: TariffEntity
    ) : ViewCommand<PublishAdvertView>("setPremiumDefaultTariff", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.setPremiumDefaultTariff(tariff)
        }
    }

    inner class SetTopDefaultTariffCommand(
        val tariff: TariffEntity
    ) : ViewCommand<PublishAdvertView>("setTopDefaultTariff", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.setTopDefaultTariff(tariff)
        }
    }

    inner class SetPaymentDefaultTariffCommand(
        val tariff: TariffEntity
    ) : ViewCommand<PublishAdvertView>("setPaymentDefaultTariff", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.setPaymentDefaultTariff(tariff)
        }
    }

    inner class BindDiscountsCommand(
        val show: Boolean,
        val discounts: List<String?>
    ) : ViewCommand<PublishAdvertView>("bindDiscounts", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindDiscounts(show, discounts)
        }
    }

    inner class ShowPremiumPriceDialogCommand(
        val premiums: List<TariffEntity?>,
        val selected: TariffEntity?
    ) : ViewCommand<PublishAdvertView>("showPremiumPriceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.showPremiumPriceDialog(premiums, selected)
        }
    }

    inner class ShowTopPriceDialogCommand(
        val tops: List<TariffEntity?>,
        val topPrice: TariffEntity?
    ) : ViewCommand<PublishAdvertView>("showTopPriceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.showTopPriceDialog(tops, topPrice)
        }
    }

    inner class ShowPaymentPriceDialogCommand(
        val payments: List<TariffEntity?>,
        val regularPrice: TariffEntity?
    ) : ViewCommand<PublishAdvertView>("showPaymentPriceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.showPaymentPriceDialog(payments, regularPrice)
        }
    }

    /**
     * Queued commands are not merged. If two hides are issued before a view attaches, both replay,
     * in the order they were issued.
     */
    inner class HidePremiumBlockCommand
        : ViewCommand<PublishAdvertView>("hidePremiumBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.hidePremiumBlock()
        }
    }

    inner class HideTopBlockCommand
        : ViewCommand<PublishAdvertView>("hideTopBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.hideTopBlock()
        }
    }

    inner class HideRegularPriceCommand
        : ViewCommand<PublishAdvertView>("hideRegularPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.hideRegularPrice()
        }
    }

    inner class BindRegularPublishBtnCommand(
        val toPay: String
    ) : ViewCommand<PublishAdvertView>("bindRegularPublishBtn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.bindRegularPublishBtn(toPay)
        }
    }

    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<PublishAdvertView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.showProgress(show)
        }
    }

    inner class OpenPaymentScreenCommand(
        val advertId: Int,
        val tariff: TariffEntity?,
        val slug: String?
    ) : ViewCommand<PublishAdvertView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.openPaymentScreen(advertId, tariff, slug)
        }
    }

    inner class OpenPersonalAdvertCommand(
        val advertId: Int,
        val tariff: TariffEntity?,
        val slug: String?
    ) : ViewCommand<PublishAdvertView>("openPersonalAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.openPersonalAdvert(advertId, tariff, slug)
        }
    }

    inner class CloseScreenCommand
        : ViewCommand<PublishAdvertView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.closeScreen()
        }
    }

    /**
     * Unlike every other command here, this uses SkipStrategy, so beforeApply and afterApply leave
     * the queue untouched.
     */
    inner class ShowErrorCommand(val error: String)
        : ViewCommand<PublishAdvertView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.showError(error)
        }
    }

    /**
     * This has its own class name because the Int overload cannot share one with the String
     * overload. Both classes use the tag "showError", so the tag alone does not tell them apart.
     */
    inner class ShowError1Command(val error: Int)
        : ViewCommand<PublishAdvertView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PublishAdvertView) {
            mvpView.showError(error)
        }
    }
}
