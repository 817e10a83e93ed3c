/*
 * Records every call on AdPairStepContract.View as a command object and forwards it to whichever
 * views are attached, so the presenter can issue calls while the screen is detached. Each override
 * builds a command and passes it to viewCommands.beforeApply, then stops if no view is attached.
 * Otherwise it calls the same method on every attached view and passes the command to afterApply.
 * All commands use OneExecutionStateStrategy, so a directly delivered command is dropped again,
 * while one issued with no view stays queued for the next attach. The inner command classes hold
 * the arguments and replay the call in apply.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price

/**
 * Implements the view interface itself, so the presenter can hold this object in place of a real
 * view; the inherited views collection holds the currently attached ones.
 */
class `AdPairStepContract$View$$State` : MvpViewState<AdPairStepContract.View>(), AdPairStepContract.View {

    /**
     * The array reference is stored in the command, so changing its contents after this call
     * changes what a view receives if the command is applied later.
     */
    override fun showChooseCurrenciesDialog(currencies: Array<String>) {
        val command = ShowChooseCurrenciesDialogCommand(currencies)
        // Runs before the attachment check: the one-execution strategy queues the command here,
        // which is what lets a call made while detached reach a view later.
        viewCommands.beforeApply(command)

        // With no attached view the method returns here and skips afterApply, so the command stays
        // queued.
        if (hasNotView()) return

        // Each attached view receives the call, so with two views attached the dialog is requested
        // twice, once per view.
        for (view in views) {
            view.showChooseCurrenciesDialog(currencies)
        }

        // After direct delivery the strategy removes the command from the queue, so it is not
        // replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * type and isHaveAutoTitle are captured in the command, so a view attaching later gets the
     * values from the moment of the call, not recomputed ones.
     */
    override fun bindScreenTitle(type: AdType, isHaveAutoTitle: Boolean) {
        val command = BindScreenTitleCommand(type, isHaveAutoTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bindScreenTitle(type, isHaveAutoTitle)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries only the draft id and ad type. If issued while detached, the view acts on these same
     * values when it next attaches.
     */
    override fun afterGeoData(draftItemId: Int, type: AdType) {
        val command = AfterGeoDataCommand(draftItemId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.afterGeoData(draftItemId, type)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The types list is forwarded as given; nothing here filters it or rejects an empty list.
     */
    override fun bindPriceAttributes(types: List<PriceAttributeType>) {
        val command = BindPriceAttributesCommand(types)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bindPriceAttributes(types)
        }

        viewCommands.afterApply(command)
    }


    /**
     * currency may be null and is forwarded unchanged together with the multi-currency flag.
     */
    override fun bindCurrencies(currency: String?, isMultiCurrencyEnable: Boolean) {
        val command = BindCurrenciesCommand(currency, isMultiCurrencyEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bindCurrencies(currency, isMultiCurrencyEnable)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Navigation also goes through the one-shot queue: a call issued while detached navigates on
     * the next attach, and a delivered one does not navigate again when a view reattaches.
     */
    override fun openCategoryScreen(categoryId: Int, draftItemId: Int, type: AdType) {
        val command = OpenCategoryScreenCommand(categoryId, draftItemId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCategoryScreen(categoryId, draftItemId, type)
        }

        viewCommands.afterApply(command)
    }


    /**
     * openNextScreen, checkErrors, showErrorDialog, showLoadingProgress and showNoConnectionError
     * are not declared in AdPairStepContract.View, so they are inherited from IBaseAdView. They
     * still pass through the same command queue as the screen-specific methods.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openNextScreen(draftItem, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The suggested list is held by reference inside the command until it is delivered.
     */
    override fun openSuggestedScreen(draftItemId: Int, type: AdType, suggested: List<Suggested>) {
        val command = OpenSuggestedScreenCommand(draftItemId, type, suggested)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSuggestedScreen(draftItemId, type, suggested)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike openNextScreen, this variant carries no edit-mode flag, only the draft item and the
     * type.
     */
    override fun openNextScreenFromAllCategories(draftItem: AdItem, type: AdType) {
        val command = OpenNextScreenFromAllCategoriesCommand(draftItem, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openNextScreenFromAllCategories(draftItem, type)
        }

        viewCommands.afterApply(command)
    }


    /**
     * title, description and price may each be null and are passed on as they are; titleMaxLength
     * is not checked here.
     */
    override fun bindContent(title: String?, titleMaxLength: Int, description: String?, price: Price?) {
        val command = BindContentCommand(title, titleMaxLength, description, price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bindContent(title, titleMaxLength, description, price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each visibility change is a separate one-shot command. Two calls made while detached are
     * both queued and applied in order, so the last one decides the result.
     */
    override fun bindTitleVisibility(needShow: Boolean) {
        val command = BindTitleVisibilityCommand(needShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bindTitleVisibility(needShow)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The view receives only the AdType; choosing which blocks to show for it happens on the view
     * side.
     */
    override fun bindScreenBlockByType(type: AdType) {
        val command = BindScreenBlockByTypeCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bindScreenBlockByType(type)
        }

        viewCommands.afterApply(command)
    }


    /**
     * checkErrors takes only the JSON, while validateErrors below also takes the ad type. Both
     * pass the same JSONObject instance to every attached view.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.checkErrors(errorJson)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A message sent while detached is shown once the view attaches, then dropped, so the dialog
     * does not reappear after that.
     */
    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorDialog(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun validateErrors(errorJson: JSONObject, type: AdType) {
        val command = ValidateErrorsCommand(errorJson, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.validateErrors(errorJson, type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Turning progress on and off are separate queued commands. If both happen while detached,
     * both are applied in call order on attach and the progress ends hidden.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(showProgress)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Takes no arguments, yet each call still creates a new command instance that goes through the
     * queue.
     */
    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The disable flag is forwarded as is; true and false are separate commands and are never
     * merged.
     */
    override fun disablePrice(disable: Boolean) {
        val command = DisablePriceCommand(disable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.disablePrice(disable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class passes a tag equal to its method name and the strategy class to
     * ViewCommand. The strategy uses them to decide how viewCommands queues or drops the command.
     */
    inner class BindContentCommand(val title: String?, val titleMaxLength: Int, val description: String?, val price: Price?) :
        ViewCommand<AdPairStepContract.View>("bindContent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.bindContent(title, titleMaxLength, description, price)
        }
    }

    inner class BindTitleVisibilityCommand(val needShow: Boolean) :
        ViewCommand<AdPairStepContract.View>("bindTitleVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.bindTitleVisibility(needShow)
        }
    }

    inner class BindScreenBlockByTypeCommand(val type: AdType) :
        ViewCommand<AdPairStepContract.View>("bindScreenBlockByType", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.bindScreenBlockByType(type)
        }
    }

    /**
     * Holds both the error JSON and the type, so a replayed validation uses the type from the
     * original call.
     */
    inner class ValidateErrorsCommand(val errorJson: JSONObject, val type: AdType) :
        ViewCommand<AdPairStepContract.View>("validateErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.validateErrors(errorJson, type)
        }
    }

    inner class DisablePriceCommand(val disable: Boolean) :
        ViewCommand<AdPairStepContract.View>("disablePrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.disablePrice(disable)
        }
    }

    inner class OpenCategoryScreenCommand(val categoryId: Int, val draftItemId: Int, val type: AdType) :
        ViewCommand<AdPairStepContract.View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.openCategoryScreen(categoryId, draftItemId, type)
        }
    }

    /**
     * Keeps the draft id, the type and the suggestion list together, so a later replay opens the
     * same suggestions.
     */
    inner class OpenSuggestedScreenCommand(val draftItemId: Int, val type: AdType, val suggested: List<Suggested>) :
        ViewCommand<AdPairStepContract.View>("openSuggestedScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.openSuggestedScreen(draftItemId, type, suggested)
        }
    }

    inner class OpenNextScreenFromAllCategoriesCommand(val draftItem: AdItem, val type: AdType) :
        ViewCommand<AdPairStepContract.View>("openNextScreenFromAllCategories", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.openNextScreenFromAllCategories(draftItem, type)
        }
    }

    inner class BindScreenTitleCommand(val type: AdType, val isHaveAutoTitle: Boolean) :
        ViewCommand<AdPairStepContract.View>("bindScreenTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.bindScreenTitle(type, isHaveAutoTitle)
        }
    }

    inner class BindPriceAttributesCommand(val types: List<PriceAttributeType>) :
        ViewCommand<AdPairStepContract.View>("bindPriceAttributes", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.bindPriceAttributes(types)
        }
    }

    inner class BindCurrenciesCommand(val currency: String?, val isMultiCurrencyEnable: Boolean) :
        ViewCommand<AdPairStepContract.View>("bindCurrencies", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.bindCurrencies(currency, isMultiCurrencyEnable)
        }
    }

    /**
     * apply replays the call on a single view when a queued command is delivered. Direct delivery
     * in the overrides above calls the views without going through apply.
     */
    inner class ShowChooseCurrenciesDialogCommand(val currencies: Array<String>) :
        ViewCommand<AdPairStepContract.View>("showChooseCurrenciesDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.showChooseCurrenciesDialog(currencies)
        }
    }

    inner class AfterGeoDataCommand(val draftItemId: Int, val type: AdType) :
        ViewCommand<AdPairStepContract.View>("afterGeoData", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.afterGeoData(draftItemId, type)
        }
    }

    /**
     * Keeps isEditMode, so a replayed navigation uses the mode from the original call.
     */
    inner class OpenNextScreenCommand(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean) :
        ViewCommand<AdPairStepContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(val msg: String) :
        ViewCommand<AdPairStepContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * The stored JSONObject is the same instance given to checkErrors. Changing it before a
     * delayed apply changes what the view receives.
     */
    inner class CheckErrorsCommand(val errorJson: JSONObject) :
        ViewCommand<AdPairStepContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdPairStepContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * The only command without constructor parameters; apply just repeats the no-argument call.
     */
    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdPairStepContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdPairStepContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
