/*
 * Buffers and forwards every call on the final-step view, so a presenter can make view calls
 * whether or not a screen is attached. Each override wraps its arguments in a command object and
 * registers it with viewCommands. If any view is attached, it makes the call on each attached view
 * and then unregisters the command. Under the one-execution strategy a command stays queued only
 * while no view is present; Moxy applies queued commands when a view later attaches and drops each
 * one after its single delivery. The inner command classes hold a call's arguments and a tag, and
 * their apply methods repeat the same view call during that replay.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.json.JSONObject

import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.ui.geopoint.GeoPoint

/**
 * The presenter calls this object in place of a real view. The MvpViewState base supplies views
 * (the set of attached screens), viewCommands (the command queue) and hasNotView, which is true
 * when that set is empty.
 */
class AdFinalStepContractViewState :
    MvpViewState<AdFinalStepContract.View>(),
    AdFinalStepContract.View {

    /**
     * Every override follows this order. beforeApply runs first so the command is queued even when
     * no screen is attached, and the early return then skips afterApply, leaving it queued for the
     * next attach. When a view is attached, the call reaches it here and afterApply removes the
     * command, so reattaching later does not open the geo screen a second time.
     */
    override fun openGeo(draftItem: AdItem) {
        val command = OpenGeoCommand(draftItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // All attached views get the same call with the same draftItem. If one view's method
        // throws, the loop ends and afterApply never runs, so the command stays queued.
        for (view in views) {
            view.openGeo(draftItem)
        }
        // Removing the command here is what makes delivery one-time; without it the command would
        // stay queued and run again on every attach.
        viewCommands.afterApply(command)
    }

    /**
     * With no arguments, a new command is still built for each call. Under the one-execution
     * strategy each instance is queued on its own, so two calls made while detached both replay,
     * in order.
     */
    override fun clearComponents() {
        val command = ClearComponentsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.clearComponents()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int-title overload builds AddEditComponentCommand and the String overload below builds
     * AddEditComponent1Command, so a queued call replays through the same overload the presenter
     * used.
     */
    override fun addEditComponent(title: Int, value: String?, key: FieldKey) {
        val command = AddEditComponentCommand(title, value, key)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addEditComponent(title, value, key)
        }
        viewCommands.afterApply(command)
    }

    override fun addEditComponent(title: String, value: String?, key: FieldKey) {
        val command = AddEditComponent1Command(title, value, key)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addEditComponent(title, value, key)
        }
        viewCommands.afterApply(command)
    }

    /**
     * cloudinaryVideo may be null; the command and the views receive the null as given, with no
     * default filled in.
     */
    override fun addVideoComponent(key: FieldKey, cloudinaryVideo: CloudinaryVideo?) {
        val command = AddVideoComponentCommand(key, cloudinaryVideo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addVideoComponent(key, cloudinaryVideo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls rely on the one-time rule: an openSuccessScreen made while detached fires
     * once when a screen attaches, and a later attach does not open the success screen again.
     */
    override fun openSuccessScreen(draftItemId: Int) {
        val command = OpenSuccessScreenCommand(draftItemId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSuccessScreen(draftItemId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overrides a base view method. Each call is its own queued command, so
     * showLoadingProgress(true) then showLoadingProgress(false), both sent while detached, replay
     * in that order and leave the last value false.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingProgress(showProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun addReferenceLinkComponent(article: String?, itemLink: String?, showItemLink: Boolean) {
        val command = AddReferenceLinkComponentCommand(article, itemLink, showItemLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addReferenceLinkComponent(article, itemLink, showItemLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * desc may be null and is passed through as it is.
     */
    override fun addDescriptionComponent(desc: String?) {
        val command = AddDescriptionComponentCommand(desc)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addDescriptionComponent(desc)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also from the base view. The command keeps the JSONObject reference it is given, so if that
     * object changes before a queued command is replayed, the view sees the changed content.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.checkErrors(errorJson)
        }
        viewCommands.afterApply(command)
    }

    override fun addVirtualTourComponent(link: String?) {
        val command = AddVirtualTourComponentCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addVirtualTourComponent(link)
        }
        viewCommands.afterApply(command)
    }

    /**
     * useMultiLine is carried with the description and value, so a replay keeps the same single-
     * or multi-line choice.
     */
    override fun addFeatureActiveComponent(description: AdAttributeDescription, value: String?, useMultiLine: Boolean) {
        val command = AddFeatureActiveComponentCommand(description, value, useMultiLine)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addFeatureActiveComponent(description, value, useMultiLine)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The error text comes from the caller; this class builds no message of its own.
     */
    override fun showEmptyEmailError(error: String) {
        val command = ShowEmptyEmailErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyEmailError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are non-null here, and a queued command keeps the references to the
     * draft, point and coordinates that were passed at call time.
     */
    override fun openGeoCoderScreen(draftItem: AdItem, geoPoint: GeoPoint, coordinates: Coordinates) {
        val command = OpenGeoCoderScreenCommand(draftItem, geoPoint, coordinates)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openGeoCoderScreen(draftItem, geoPoint, coordinates)
        }
        viewCommands.afterApply(command)
    }

    /**
     * isEditMode travels with the ids and type unchanged; the view state passes it through and
     * applies no rule of its own.
     */
    override fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenCategoryScreenCommand(rubricTypeId, draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once: a validation result queued while detached is shown on the next attach and
     * then dropped, so a second attach does not show the same errors again.
     */
    override fun validateErrors(errorJson: JSONObject, mode: ScreenMode) {
        val command = ValidateErrorsCommand(errorJson, mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.validateErrors(errorJson, mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The images list is stored by reference in the command, so if the list is changed before
     * replay, the view sees its content at replay time.
     */
    override fun addEditPhotoComponent(key: FieldKey, images: List<AdEditPhotoItem>) {
        val command = AddEditPhotoComponentCommand(key, images)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addEditPhotoComponent(key, images)
        }
        viewCommands.afterApply(command)
    }

    /**
     * geoPoint may be null here, whereas bindGeoData and openGeoCoderScreen require a non-null
     * point.
     */
    override fun addGeoActiveComponent(title: String, geoPoint: GeoPoint?) {
        val command = AddGeoActiveComponentCommand(title, geoPoint)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addGeoActiveComponent(title, geoPoint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An empty vins list is queued and forwarded like any other; nothing here skips it.
     */
    override fun addEditVinComponent(key: FieldKey, vins: List<Vin>) {
        val command = AddEditVinComponentCommand(key, vins)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addEditVinComponent(key, vins)
        }
        viewCommands.afterApply(command)
    }

    /**
     * addEditDeliveryComponent and addDeliveryComponent are separate calls with separate commands
     * and tags, though both carry only an isChecked flag.
     */
    override fun addEditDeliveryComponent(isChecked: Boolean) {
        val command = AddEditDeliveryComponentCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addEditDeliveryComponent(isChecked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Forwards the phone string and its type without checking either.
     */
    override fun bindPhone(phone: String, phoneType: PhoneType) {
        val command = BindPhoneCommand(phone, phoneType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.bindPhone(phone, phoneType)
        }
        viewCommands.afterApply(command)
    }

    override fun bindGeoData(geoPoint: GeoPoint) {
        val command = BindGeoDataCommand(geoPoint)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.bindGeoData(geoPoint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * attrKey travels alongside the FieldKey, and both reach the view unchanged.
     */
    override fun addFeatureEditComponent(title: String, value: String?, key: FieldKey, attrKey: String) {
        val command = AddFeatureEditComponentCommand(title, value, key, attrKey)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addFeatureEditComponent(title, value, key, attrKey)
        }
        viewCommands.afterApply(command)
    }

    /**
     * MapContactPageInfo is not imported, so it resolves from this package.
     */
    override fun addMapContactComponent(pageInfo: MapContactPageInfo) {
        val command = AddMapContactComponentCommand(pageInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addMapContactComponent(pageInfo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each disable value is its own command, so true then false queued while detached replay in
     * that order and end on false.
     */
    override fun disableActivePrice(disable: Boolean) {
        val command = DisableActivePriceCommand(disable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.disableActivePrice(disable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * mode and featureIndex go to the view together in one call, so a replay restores both in a
     * single step.
     */
    override fun saveCurrentMode(mode: ScreenMode, featureIndex: Int) {
        val command = SaveCurrentModeCommand(mode, featureIndex)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.saveCurrentMode(mode, featureIndex)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The phones array is handed as-is to the command and the views, so the dialog receives the
     * entries in the caller's order.
     */
    override fun showChoosePhonesDialog(phones: Array<String>, phoneType: PhoneType) {
        val command = ShowChoosePhonesDialogCommand(phones, phoneType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChoosePhonesDialog(phones, phoneType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * titleMaxLength is forwarded untouched; this class does not trim or check the title against
     * it.
     */
    override fun addTitleDescriptionComponent(title: String?, titleMaxLength: Int, description: String?, isAutoTitle: Boolean) {
        val command = AddTitleDescriptionComponentCommand(title, titleMaxLength, description, isAutoTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addTitleDescriptionComponent(title, titleMaxLength, description, isAutoTitle)
        }
        viewCommands.afterApply(command)
    }

    override fun openScreenInEditMode(draftItemId: Int, type: AdType, key: FieldKey) {
        val command = OpenScreenInEditModeCommand(draftItemId, type, key)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openScreenInEditMode(draftItemId, type, key)
        }
        viewCommands.afterApply(command)
    }

    override fun addFloorPlanComponent(key: FieldKey, floorPlan: AdImage?) {
        val command = AddFloorPlanComponentCommand(key, floorPlan)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addFloorPlanComponent(key, floorPlan)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A hide and a later show of the button, both sent while detached, replay in order, so the
     * last call decides.
     */
    override fun showNextActionButton(showBtn: Boolean) {
        val command = ShowNextActionButtonCommand(showBtn)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNextActionButton(showBtn)
        }
        viewCommands.afterApply(command)
    }

    override fun addDeliveryComponent(isChecked: Boolean) {
        val command = AddDeliveryComponentCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addDeliveryComponent(isChecked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each list call carries its AdAttributeDescription with the items, so a replay after attach
     * needs no other state to rebuild the list.
     */
    override fun addActiveSingleChooseList(description: AdAttributeDescription, items: List<StringValue>) {
        val command = AddActiveSingleChooseListCommand(description, items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addActiveSingleChooseList(description, items)
        }
        viewCommands.afterApply(command)
    }

    override fun fillMultipleChooseList(description: AdAttributeDescription, items: List<StringValue>) {
        val command = FillMultipleChooseListCommand(description, items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.fillMultipleChooseList(description, items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Price and the list of types are passed together in one command, so a replay cannot show a
     * price without its types.
     */
    override fun addPriceComponent(price: Price, types: List<PriceAttributeType>) {
        val command = AddPriceComponentCommand(price, types)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addPriceComponent(price, types)
        }
        viewCommands.afterApply(command)
    }

    /**
     * availableAttributes is the caller's map keyed by string; the command keeps that same map for
     * replay.
     */
    override fun validateFeatureErrors(errorJson: JSONObject, availableAttributes: Map<String, AdAttributeDescription>) {
        val command = ValidateFeatureErrorsCommand(errorJson, availableAttributes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.validateFeatureErrors(errorJson, availableAttributes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation from the base view; like the other screen openers, a call queued while detached
     * leads to exactly one navigation on the next attach.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openNextScreen(draftItem, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An error dialog queued while detached appears once on attach and is not shown again on later
     * attaches.
     */
    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorDialog(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free like clearComponents, so repeated calls while detached each queue a separate
     * command and each one replays.
     */
    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command captures its call's arguments as vals when it is created. The first ViewCommand
     * argument is the tag, the method name. The second selects OneExecutionStateStrategy, which
     * adds the command to the queue in beforeApply and removes it in afterApply.
     */
    inner class OpenGeoCommand(val draftItem: AdItem) :
        ViewCommand<AdFinalStepContract.View>("openGeo", OneExecutionStateStrategy::class.java) {
        /**
         * Moxy calls apply when it replays a queued command on an attached view. It must make the
         * same view call as the matching override, or replayed calls and live calls would differ.
         */
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.openGeo(draftItem)
    }

    inner class ClearComponentsCommand :
        ViewCommand<AdFinalStepContract.View>("clearComponents", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.clearComponents()
    }

    /**
     * Shares the tag addEditComponent with AddEditComponent1Command. The one-execution strategy
     * adds and removes commands as instances, so the shared tag does not make one replace the
     * other.
     */
    inner class AddEditComponentCommand(val title: Int, val value: String?, val key: FieldKey) :
        ViewCommand<AdFinalStepContract.View>("addEditComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditComponent(title, value, key)
        }
    }

    /**
     * The String overload's command; its class, not its tag, decides that apply calls the String
     * overload.
     */
    inner class AddEditComponent1Command(val title: String, val value: String?, val key: FieldKey) :
        ViewCommand<AdFinalStepContract.View>("addEditComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditComponent(title, value, key)
        }
    }

    inner class AddVideoComponentCommand(val key: FieldKey, val cloudinaryVideo: CloudinaryVideo?) :
        ViewCommand<AdFinalStepContract.View>("addVideoComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addVideoComponent(key, cloudinaryVideo)
        }
    }

    /**
     * Carries only the draft id; the view gets no AdItem from this command.
     */
    inner class OpenSuccessScreenCommand(val draftItemId: Int) :
        ViewCommand<AdFinalStepContract.View>("openSuccessScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.openSuccessScreen(draftItemId)
    }

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdFinalStepContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.showLoadingProgress(showProgress)
    }

    /**
     * Both link arguments are nullable and showItemLink is a separate flag, so the view gets all
     * three even when a link is null.
     */
    inner class AddReferenceLinkComponentCommand(val article: String?, val itemLink: String?, val showItemLink: Boolean) :
        ViewCommand<AdFinalStepContract.View>("addReferenceLinkComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addReferenceLinkComponent(article, itemLink, showItemLink)
        }
    }

    inner class AddDescriptionComponentCommand(val desc: String?) :
        ViewCommand<AdFinalStepContract.View>("addDescriptionComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.addDescriptionComponent(desc)
    }

    /**
     * Holds the raw error JSON; reading it is left to the view's checkErrors.
     */
    inner class CheckErrorsCommand(val errorJson: JSONObject) :
        ViewCommand<AdFinalStepContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.checkErrors(errorJson)
    }

    inner class AddVirtualTourComponentCommand(val link: String?) :
        ViewCommand<AdFinalStepContract.View>("addVirtualTourComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.addVirtualTourComponent(link)
    }

    inner class AddFeatureActiveComponentCommand(val description: AdAttributeDescription, val value: String?, val useMultiLine: Boolean) :
        ViewCommand<AdFinalStepContract.View>("addFeatureActiveComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFeatureActiveComponent(description, value, useMultiLine)
        }
    }

    inner class ShowEmptyEmailErrorCommand(val error: String) :
        ViewCommand<AdFinalStepContract.View>("showEmptyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) = mvpView.showEmptyEmailError(error)
    }

    inner class OpenGeoCoderScreenCommand(
        val draftItem: AdItem,
        val geoPoint: GeoPoint,
        val coordinates: Coordinates
    ) : ViewCommand<AdFinalStepContract.View>("openGeoCoderScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openGeoCoderScreen(draftItem, geoPoint, coordinates)
        }
    }

    /**
     * Argument order here must match openCategoryScreen, with rubricTypeId before draftItemId.
     * Both are Int, so swapping them would still compile but would send the ids to the wrong
     * parameters.
     */
    inner class OpenCategoryScreenCommand(val rubricTypeId: Int, val draftItemId: Int, val type: AdType, val isEditMode: Boolean) :
        ViewCommand<AdFinalStepContract.View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
    }

    inner class ValidateErrorsCommand(val errorJson: JSONObject, val mode: ScreenMode) :
        ViewCommand<AdFinalStepContract.View>("validateErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.validateErrors(errorJson, mode)
        }
    }

    inner class AddEditPhotoComponentCommand(val key: FieldKey, val images: List<AdEditPhotoItem>) :
        ViewCommand<AdFinalStepContract.View>("addEditPhotoComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditPhotoComponent(key, images)
        }
    }

    inner class AddGeoActiveComponentCommand(val title: String, val geoPoint: GeoPoint?) :
        ViewCommand<AdFinalStepContract.View>("addGeoActiveComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addGeoActiveComponent(title, geoPoint)
        }
    }

    inner class AddEditVinComponentCommand(val key: FieldKey, val vins: List<Vin>) :
        ViewCommand<AdFinalStepContract.View>("addEditVinComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditVinComponent(key, vins)
        }
    }

    inner class AddEditDeliveryComponentCommand(val isChecked: Boolean) :
        ViewCommand<AdFinalStepContract.View>("addEditDeliveryComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditDeliveryComponent(isChecked)
        }
    }

    inner class BindPhoneCommand(val phone: String, val phoneType: PhoneType) :
        ViewCommand<AdFinalStepContract.View>("bindPhone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.bindPhone(phone, phoneType)
        }
    }

    /**
     * Requires a non-null GeoPoint, unlike AddGeoActiveComponentCommand.
     */
    inner class BindGeoDataCommand(val geoPoint: GeoPoint) :
        ViewCommand<AdFinalStepContract.View>("bindGeoData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.bindGeoData(geoPoint)
        }
    }

    inner class AddFeatureEditComponentCommand(val title: String, val value: String?, val key: FieldKey, val attrKey: String) :
        ViewCommand<AdFinalStepContract.View>("addFeatureEditComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFeatureEditComponent(title, value, key, attrKey)
        }
    }

    inner class AddMapContactComponentCommand(val pageInfo: MapContactPageInfo) :
        ViewCommand<AdFinalStepContract.View>("addMapContactComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addMapContactComponent(pageInfo)
        }
    }

    inner class DisableActivePriceCommand(val disable: Boolean) :
        ViewCommand<AdFinalStepContract.View>("disableActivePrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.disableActivePrice(disable)
        }
    }

    /**
     * featureIndex is replayed as captured; the command does not check it against any list.
     */
    inner class SaveCurrentModeCommand(val mode: ScreenMode, val featureIndex: Int) :
        ViewCommand<AdFinalStepContract.View>("saveCurrentMode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.saveCurrentMode(mode, featureIndex)
        }
    }

    /**
     * Keeps the same Array instance the override received.
     */
    inner class ShowChoosePhonesDialogCommand(val phones: Array<String>, val phoneType: PhoneType) :
        ViewCommand<AdFinalStepContract.View>("showChoosePhonesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showChoosePhonesDialog(phones, phoneType)
        }
    }

    /**
     * titleMaxLength sits between two nullable strings, and apply passes the four values in
     * declaration order.
     */
    inner class AddTitleDescriptionComponentCommand(
        val title: String?,
        val titleMaxLength: Int,
        val description: String?,
        val isAutoTitle: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("addTitleDescriptionComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addTitleDescriptionComponent(title, titleMaxLength, description, isAutoTitle)
        }
    }

    inner class OpenScreenInEditModeCommand(
        val draftItemId: Int,
        val type: AdType,
        val key: FieldKey
    ) : ViewCommand<AdFinalStepContract.View>("openScreenInEditMode", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openScreenInEditMode(draftItemId, type, key)
        }
    }

    /**
     * floorPlan may be null, and the command passes the null through unchanged.
     */
    inner class AddFloorPlanComponentCommand(
        val key: FieldKey,
        val floorPlan: AdImage?
    ) : ViewCommand<AdFinalStepContract.View>("addFloorPlanComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFloorPlanComponent(key, floorPlan)
        }
    }

    inner class ShowNextActionButtonCommand(
        val showBtn: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("showNextActionButton", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showNextActionButton(showBtn)
        }
    }

    inner class AddDeliveryComponentCommand(
        val isChecked: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("addDeliveryComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addDeliveryComponent(isChecked)
        }
    }

    inner class AddActiveSingleChooseListCommand(
        val description: AdAttributeDescription,
        val items: List<StringValue>
    ) : ViewCommand<AdFinalStepContract.View>("addActiveSingleChooseList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addActiveSingleChooseList(description, items)
        }
    }

    inner class FillMultipleChooseListCommand(
        val description: AdAttributeDescription,
        val items: List<StringValue>
    ) : ViewCommand<AdFinalStepContract.View>("fillMultipleChooseList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.fillMultipleChooseList(description, items)
        }
    }

    inner class AddPriceComponentCommand(
        val price: Price,
        val types: List<PriceAttributeType>
    ) : ViewCommand<AdFinalStepContract.View>("addPriceComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addPriceComponent(price, types)
        }
    }

    /**
     * Captures both the error JSON and the attribute map, so a replay needs nothing from the
     * presenter.
     */
    inner class ValidateFeatureErrorsCommand(
        val errorJson: JSONObject,
        val availableAttributes: Map<String, AdAttributeDescription>
    ) : ViewCommand<AdFinalStepContract.View>("validateFeatureErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.validateFeatureErrors(errorJson, availableAttributes)
        }
    }

    /**
     * Holds the whole draft AdItem, whereas OpenSuccessScreenCommand and
     * OpenScreenInEditModeCommand carry only an Int id.
     */
    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    /**
     * msg is the finished text, and apply only hands it over.
     */
    inner class ShowErrorDialogCommand(
        val msg: String
    ) : ViewCommand<AdFinalStepContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * Has no fields; instances differ only by identity, which is what the strategy uses to remove
     * each one after delivery.
     */
    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdFinalStepContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
