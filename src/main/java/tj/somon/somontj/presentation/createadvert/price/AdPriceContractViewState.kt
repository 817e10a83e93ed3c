/*
 * Relays every AdPriceContract.View call from the presenter to the attached views through the Moxy
 * command queue. Each override wraps its arguments in a matching command object, registers it with
 * viewCommands, forwards the call to every attached view, then marks it applied. Every command
 * uses OneExecutionStateStrategy. A call made while no view is attached stays queued and is
 * replayed once on the next attach. A call that reached a view is dropped from the queue. The
 * inner command classes keep the arguments so a replay can repeat the same view call.
 */
package tj.somon.somontj.presentation.createadvert.price

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price

/**
 * Implements the View interface itself, so the presenter calls it as if it were the view. The
 * overrides for showErrorDialog, showNoConnectionError, checkErrors, showLoadingProgress and
 * openNextScreen come in through IBaseAdView.
 */
class AdPriceContractViewState : MvpViewState<AdPriceContract.View>(), AdPriceContract.View{

    override fun bindPriceAttributes(types: List<PriceAttributeType>) {
        val command = BindPriceAttributesCommand(types)
        // beforeApply must run before the view check, because it is what keeps the command queued
        // for replay when no view is attached yet.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and the command stays queued. afterApply is
        // skipped, so the command is not treated as delivered.
        if (hasNotView()) return
        // If several views are attached, each one receives the same attribute list.
        for (view in views){
            view.bindPriceAttributes(types)
        }
        // afterApply runs only after the views have been called. This lets the one-execution
        // strategy remove the command so it is not replayed on the next attach.
        viewCommands.afterApply(command)
    }

    override fun bindCurrencies(currency: String?, isMultiCurrencyEnable: Boolean) {
        val command = BindCurrenciesCommand(currency, isMultiCurrencyEnable)
        // Same order as bindPriceAttributes: queue, check for a view, forward, confirm. Every
        // override below repeats it unchanged.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.bindCurrencies(currency, isMultiCurrencyEnable)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.showErrorDialog(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.showNoConnectionError()
        }
        viewCommands.afterApply(command)
    }

    override fun disablePrice(disable: Boolean) {
        val command = DisablePriceCommand(disable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.disablePrice(disable)
        }
        viewCommands.afterApply(command)
    }

    override fun setFixedSalaryError(error: String?) {
        val command = SetFixedSalaryErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.setFixedSalaryError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun setSalaryMaxError(error: String?) {
        val command = SetSalaryMaxErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.setSalaryMaxError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun setSalaryMinError(error: String?) {
        val command = SetSalaryMinErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.setSalaryMinError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun bindHint(hint: Int) {
        val command = BindHintCommand(hint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.bindHint(hint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four salary arguments travel together in one command, so a replay restores the mode and
     * the three field values as a single unit.
     */
    override fun bindSalaryMode(type: AdPriceContract.SalaryType, fixedValue: String?, rangeMinValue: String?, rangeMaxValue: String?) {
        val command = BindSalaryModeCommand(type, fixedValue, rangeMinValue, rangeMaxValue)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.bindSalaryMode(type, fixedValue, rangeMinValue, rangeMaxValue)
        }
        viewCommands.afterApply(command)
    }

    override fun bindPrice(price: Price) {
        val command = BindPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.bindPrice(price)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries only the draft id and ad type; the view uses them to navigate.
     */
    override fun afterGeoData(draftItemId: Int, type: AdType) {
        val command = AfterGeoDataCommand(draftItemId, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.afterGeoData(draftItemId, type)
        }
        viewCommands.afterApply(command)
    }

    override fun showChooseCurrenciesDialog(currencies: Array<String>) {
        val command = ShowChooseCurrenciesDialogCommand(currencies)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.showChooseCurrenciesDialog(currencies)
        }
        viewCommands.afterApply(command)
    }

    override fun bindScreenTitle(title: Int) {
        val command = BindScreenTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.bindScreenTitle(title)
        }
        viewCommands.afterApply(command)
    }
    /**
     * checkErrors goes through the queue like the bind calls. A validation response that arrives
     * while detached is still checked when a view reattaches.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.checkErrors(errorJson)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.showLoadingProgress(showProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation is also one-execution. It fires once on the attached view, or once on the next
     * attach if no view was attached when requested.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views){
            view.openNextScreen(draftItem, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command stores the call arguments as properties. The string passed to ViewCommand is
     * the tag naming the command in the queue. apply repeats the original view call with the
     * stored arguments.
     */
    inner class BindPriceAttributesCommand(val types: List<PriceAttributeType>)
        : ViewCommand<AdPriceContract.View>("bindPriceAttributes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.bindPriceAttributes(types)
        }
    }
    inner class BindCurrenciesCommand(val currency: String?, val isMultiCurrencyEnable: Boolean)
        : ViewCommand<AdPriceContract.View>("bindCurrencies", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {

            view.bindCurrencies(currency, isMultiCurrencyEnable)
        }
    }

    /**
     * Queued show and hide requests replay in the order they were issued, so the last one decides
     * whether the loader ends up visible.
     */
    inner class ShowLoadingProgressCommand(val showProgress: Boolean)
        : ViewCommand<AdPriceContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.showLoadingProgress(showProgress)
        }
    }

    inner class CheckErrorsCommand(val errorJson: JSONObject)
        : ViewCommand<AdPriceContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.checkErrors(errorJson)
        }
    }

    inner class BindScreenTitleCommand(val title: Int)
        : ViewCommand<AdPriceContract.View>("bindScreenTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.bindScreenTitle(title)
        }
    }

    /**
     * Keeps the Price object the presenter passed, and binds that same object on replay.
     */
    inner class BindPriceCommand(val price: Price)
        : ViewCommand<AdPriceContract.View>("bindPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.bindPrice(price)
        }
    }

    inner class ShowChooseCurrenciesDialogCommand(val currencies: Array<String>)
        : ViewCommand<AdPriceContract.View>("showChooseCurrenciesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.showChooseCurrenciesDialog(currencies)
        }
    }

    /**
     * Keeps the whole draft item plus the type and edit flag, since the view branches on all
     * three.
     */
    inner class OpenNextScreenCommand(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean)
        : ViewCommand<AdPriceContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class BindHintCommand(val hint: Int)
        : ViewCommand<AdPriceContract.View>("bindHint", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.bindHint(hint)
        }
    }
    inner class AfterGeoDataCommand(val draftItemId: Int, val type: AdType)
        : ViewCommand<AdPriceContract.View>("afterGeoData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.afterGeoData(draftItemId, type)
        }
    }

    /**
     * Takes no arguments. Each call still creates and queues its own command.
     */
    inner class ShowNoConnectionErrorCommand
        : ViewCommand<AdPriceContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.showNoConnectionError()
        }
    }

    inner class ShowErrorDialogCommand(val msg: String)
        : ViewCommand<AdPriceContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.showErrorDialog(msg)
        }
    }

    inner class DisablePriceCommand(val disable: Boolean)
        : ViewCommand<AdPriceContract.View>("disablePrice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.disablePrice(disable)
        }
    }

    /**
     * Holds the salary mode and the three raw field strings. Any of the strings may be null, and
     * apply passes them on as they are.
     */
    inner class BindSalaryModeCommand(val type: AdPriceContract.SalaryType, val fixedValue: String?, val rangeMinValue: String?, val rangeMaxValue: String?)
        : ViewCommand<AdPriceContract.View>("bindSalaryMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.bindSalaryMode(type, fixedValue, rangeMinValue, rangeMaxValue)
        }
    }
    /**
     * The three error commands accept null and queue it like a message. The fragment sends null
     * when it resets the salary fields.
     */
    inner class SetSalaryMinErrorCommand(val error: String?)
        : ViewCommand<AdPriceContract.View>("setSalaryMinError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.setSalaryMinError(error)
        }
    }
    inner class SetSalaryMaxErrorCommand(val error: String?)
        : ViewCommand<AdPriceContract.View>("setSalaryMaxError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.setSalaryMaxError(error)
        }
    }
    inner class SetFixedSalaryErrorCommand(val error: String?)
        : ViewCommand<AdPriceContract.View>("setFixedSalaryError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdPriceContract.View) {
            view.setFixedSalaryError(error)
        }
    }
    
}
