/*
 * Records each call a presenter makes on the final-step advert view and passes it on to whichever
 * views are attached, so that calls made while no view is attached are not lost. Each interface
 * method wraps its arguments in an inner command object and hands it to the Moxy command queue
 * through beforeApply. It then calls the same method directly on each attached view and finally
 * calls afterApply. Every command uses OneExecutionStateStrategy, so a command stays queued until
 * it has run once and is then dropped. When a view attaches later, Moxy replays the pending
 * commands through each command's apply method, in the order they were queued.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.FeatureMultipleChooseItem
import tj.somon.somontj.model.advert.FeatureSingleChooseItem
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.ui.geopoint.GeoPoint

/**
 * The presenter calls these methods as if this object were the view, and Moxy attaches and
 * detaches the real views to it. The only state is the inherited viewCommands queue and views set,
 * and every method below follows the same four steps in the same order.
 */
class `AdFinalStepContract$View$$State` : MvpViewState<AdFinalStepContract.View>(), AdFinalStepContract.View {

    override fun showNoConnectionError() {
        // A fresh command object is built on every call, so two identical calls become two
        // separate queue entries rather than one.
        val command = ShowNoConnectionErrorCommand()
        // Queuing comes before the attached-view check, and that order is what lets a call survive
        // screen recreation. If it were moved after the check, calls made while no view is
        // attached would be dropped.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and runs once, through its
        // apply method, when a view next attaches.
        if (hasNotView()) return

        // With several views attached, each one gets the call directly from here, not through the
        // command's apply method.
        views.forEach { view ->
            view.showNoConnectionError()
        }

        // Under the one-execution strategy this removes the command that just ran, so a view
        // attached afterwards is not shown this error a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Each call queues its own entry. For example, show(true) then show(false) with no view
     * attached are both replayed in that order, so the view ends with progress hidden, and each
     * entry is removed once it has run.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoadingProgress(showProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the same JSONObject the caller passed. Any change the
     * caller makes to it before replay is what the view will receive.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.checkErrors(errorJson)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the dialog is shown on the next attach and only once. A later
     * reattach after that does not show it again.
     */
    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorDialog(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation queued while detached fires on the next attach, and because the command is then
     * dropped, a further attach does not navigate a second time.
     */
    override fun openNextScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openNextScreen(draftItemId, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error text is passed through unchanged, and any formatting of the message is left to the
     * view.
     */
    override fun showEmptyEmailError(error: String) {
        val command = ShowEmptyEmailErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showEmptyEmailError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with showLoadingProgress, true and false calls are separate queue entries, and on replay
     * the last one queued decides the final state.
     */
    override fun disableActivePrice(disable: Boolean) {
        val command = DisableActivePriceCommand(disable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.disableActivePrice(disable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes rubricTypeId first and otherwise carries the same draft id, type and edit flag as
     * openNextScreen, in the same order.
     */
    override fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenCategoryScreenCommand(rubricTypeId, draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Since replay keeps queue order, a clear queued before component calls runs first. For
     * example, clear, addPriceComponent, addDescriptionComponent queued while detached leaves the
     * view cleared and then holding those two components.
     */
    override fun clearComponents() {
        val command = ClearComponentsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.clearComponents()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The screen mode and feature index are passed to the view to keep, and this class holds no
     * copy of them once the command is dropped.
     */
    override fun saveCurrentMode(mode: ScreenMode, featureIndex: Int) {
        val command = SaveCurrentModeCommand(mode, featureIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.saveCurrentMode(mode, featureIndex)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other navigation calls, this fires once, either now on attached views or on the
     * next attach.
     */
    override fun openSuccessScreen(draftItemId: Int) {
        val command = OpenSuccessScreenCommand(draftItemId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSuccessScreen(draftItemId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs the error JSON with the screen mode, and the same JSON reference rule as in
     * checkErrors applies here.
     */
    override fun validateErrors(errorJson: JSONObject, mode: ScreenMode) {
        val command = ValidateErrorsCommand(errorJson, mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.validateErrors(errorJson, mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The GeoPoint is non-null here, unlike in addGeoActiveComponent, which accepts null.
     */
    override fun bindGeoData(geoPoint: GeoPoint) {
        val command = BindGeoDataCommand(geoPoint)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.bindGeoData(geoPoint)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The map is stored by reference in the command, so the view receives whatever the map holds
     * at the moment it is delivered.
     */
    override fun bindDistricts(citiesMap: Map<City, List<District>>) {
        val command = BindDistrictsCommand(citiesMap)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.bindDistricts(citiesMap)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sends one phone string with its type, while showChoosePhonesDialog sends a whole array for
     * the user to pick from.
     */
    override fun bindPhone(phone: String, phoneType: PhoneType) {
        val command = BindPhoneCommand(phone, phoneType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.bindPhone(phone, phoneType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kotlin does not copy the array when it is stored in the command, so the dialog shows the
     * array's contents as they stand when the command runs.
     */
    override fun showChoosePhonesDialog(phones: Array<String>, phoneType: PhoneType) {
        val command = ShowChoosePhonesDialogCommand(phones, phoneType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showChoosePhonesDialog(phones, phoneType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries both a GeoPoint and separate Coordinates to the view in one call.
     */
    override fun openGeoCoderScreen(geoPoint: GeoPoint, coordinates: Coordinates) {
        val command = OpenGeoCoderScreenCommand(geoPoint, coordinates)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openGeoCoderScreen(geoPoint, coordinates)
        }

        viewCommands.afterApply(command)
    }

    /**
     * MapContactPageInfo is not imported, so it resolves from this same package.
     */
    override fun addMapContactComponent(pageInfo: MapContactPageInfo) {
        val command = AddMapContactComponentCommand(pageInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addMapContactComponent(pageInfo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The edit and plain delivery variants queue different command classes with different tags, so
     * they never share a queue entry.
     */
    override fun addEditDeliveryComponent(isChecked: Boolean) {
        val command = AddEditDeliveryComponentCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addEditDeliveryComponent(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun addDeliveryComponent(isChecked: Boolean) {
        val command = AddDeliveryComponentCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addDeliveryComponent(isChecked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null link is queued and passed on as null, and this layer checks nothing.
     */
    override fun addVirtualTourComponent(link: String?) {
        val command = AddVirtualTourComponentCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addVirtualTourComponent(link)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null description is also passed through unchanged.
     */
    override fun addDescriptionComponent(desc: String?) {
        val command = AddDescriptionComponentCommand(desc)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addDescriptionComponent(desc)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both link strings may be null, and showItemLink travels with them independently of whether
     * itemLink is null.
     */
    override fun addReferenceLinkComponent(article: String?, itemLink: String?, showItemLink: Boolean) {
        val command = AddReferenceLinkComponentCommand(article, itemLink, showItemLink)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addReferenceLinkComponent(article, itemLink, showItemLink)
        }

        viewCommands.afterApply(command)
    }

    override fun addPriceComponent(price: Price, types: List<PriceAttributeType>) {
        val command = AddPriceComponentCommand(price, types)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addPriceComponent(price, types)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four arguments are kept together in one command, so on replay the title, its max length,
     * the description and the auto-title flag reach the view together.
     */
    override fun addTitleDescriptionComponent(
        title: String?,
        titleMaxLength: Int,
        description: String?,
        isAutoTitle: Boolean,
    ) {
        val command = AddTitleDescriptionComponentCommand(title, titleMaxLength, description, isAutoTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addTitleDescriptionComponent(title, titleMaxLength, description, isAutoTitle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Differs from addEditComponent by the extra attrKey, which is carried through to the view.
     */
    override fun addFeatureEditComponent(title: String, value: String?, key: FieldKey, attrKey: String) {
        val command = AddFeatureEditComponentCommand(title, value, key, attrKey)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addFeatureEditComponent(title, value, key, attrKey)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null geoPoint is queued and delivered as null.
     */
    override fun addGeoActiveComponent(title: String, geoPoint: GeoPoint?) {
        val command = AddGeoActiveComponentCommand(title, geoPoint)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addGeoActiveComponent(title, geoPoint)
        }

        viewCommands.afterApply(command)
    }

    /**
     * useMultiLine is forwarded as given, and the value may be null.
     */
    override fun addFeatureActiveComponent(
        description: AdAttributeDescription,
        value: String?,
        useMultiLine: Boolean,
    ) {
        val command = AddFeatureActiveComponentCommand(description, value, useMultiLine)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addFeatureActiveComponent(description, value, useMultiLine)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Another navigation call that runs once, either now or on the next attach.
     */
    override fun openScreenInEditMode(draftItemId: Int, type: AdType, key: FieldKey) {
        val command = OpenScreenInEditModeCommand(draftItemId, type, key)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openScreenInEditMode(draftItemId, type, key)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null video is forwarded as null, and the key is always required.
     */
    override fun addVideoComponent(key: FieldKey, cloudinaryVideo: CloudinaryVideo?) {
        val command = AddVideoComponentCommand(key, cloudinaryVideo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addVideoComponent(key, cloudinaryVideo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null floor plan is forwarded as null.
     */
    override fun addFloorPlanComponent(key: FieldKey, floorPlan: AdImage?) {
        val command = AddFloorPlanComponentCommand(key, floorPlan)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addFloorPlanComponent(key, floorPlan)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The image list is kept by reference, as with the other collections here.
     */
    override fun addEditPhotoComponent(key: FieldKey, images: List<AdEditPhotoItem>) {
        val command = AddEditPhotoComponentCommand(key, images)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addEditPhotoComponent(key, images)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes the title as a String and queues AddEditComponent1Command. The compiler
     * chooses between this and the Int overload from the argument type at the call site.
     */
    override fun addEditComponent(title: String, value: String?, key: FieldKey) {
        val command = AddEditComponent1Command(title, value, key)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addEditComponent(title, value, key)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes the title as an Int and queues AddEditComponentCommand, so each overload
     * replays through its own matching apply.
     */
    override fun addEditComponent(title: Int, value: String?, key: FieldKey) {
        val command = AddEditComponentCommand(title, value, key)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addEditComponent(title, value, key)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues the description and its item list as one command, delivered together.
     */
    override fun fillMultipleChooseList(description: AdAttributeDescription, items: List<FeatureMultipleChooseItem>) {
        val command = FillMultipleChooseListCommand(description, items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.fillMultipleChooseList(description, items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The single-choice counterpart of fillMultipleChooseList, using a different command class and
     * tag.
     */
    override fun addActiveSingleChooseList(description: AdAttributeDescription, items: List<FeatureSingleChooseItem>) {
        val command = AddActiveSingleChooseListCommand(description, items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.addActiveSingleChooseList(description, items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Separate true and false entries are replayed in order, so the last call queued wins on
     * attach.
     */
    override fun showNextActionButton(showBtn: Boolean) {
        val command = ShowNextActionButtonCommand(showBtn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNextActionButton(showBtn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both the error JSON and the attribute map are kept by reference until the command runs.
     */
    override fun validateFeatureErrors(errorJson: JSONObject, availableAttributes: Map<String, AdAttributeDescription>) {
        val command = ValidateFeatureErrorsCommand(errorJson, availableAttributes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.validateFeatureErrors(errorJson, availableAttributes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command's apply is used only when Moxy replays a queued command onto a newly
     * attached view. Live calls go straight to the views in the methods above.
     */
    inner class ValidateFeatureErrorsCommand(
        val errorJson: JSONObject,
        val availableAttributes: Map<String, AdAttributeDescription>,
    ) : ViewCommand<AdFinalStepContract.View>("validateFeatureErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.validateFeatureErrors(errorJson, availableAttributes)
        }
    }

    /**
     * The tag string passed to ViewCommand matches the view method name, and the strategy class
     * fixes run-once behaviour.
     */
    inner class ShowNextActionButtonCommand(
        val showBtn: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("showNextActionButton", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showNextActionButton(showBtn)
        }
    }

    /**
     * Holds the same two arguments as its method, so replay calls the view exactly as the live
     * call would have.
     */
    inner class AddActiveSingleChooseListCommand(
        val description: AdAttributeDescription,
        val items: List<FeatureSingleChooseItem>,
    ) : ViewCommand<AdFinalStepContract.View>("addActiveSingleChooseList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addActiveSingleChooseList(description, items)
        }
    }

    /**
     * The items list is the caller's own list reference.
     */
    inner class FillMultipleChooseListCommand(
        val description: AdAttributeDescription,
        val items: List<FeatureMultipleChooseItem>,
    ) : ViewCommand<AdFinalStepContract.View>("fillMultipleChooseList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.fillMultipleChooseList(description, items)
        }
    }

    /**
     * Shares the tag "addEditComponent" with AddEditComponent1Command. The one-execution strategy
     * removes the command instance that ran, so the shared tag does not make one overload displace
     * the other.
     */
    inner class AddEditComponentCommand(
        val title: Int,
        val value: String?,
        val key: FieldKey,
    ) : ViewCommand<AdFinalStepContract.View>("addEditComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditComponent(title, value, key)
        }
    }

    /**
     * The String-title twin of AddEditComponentCommand, and the separate class is what lets apply
     * call the String overload.
     */
    inner class AddEditComponent1Command(
        val title: String,
        val value: String?,
        val key: FieldKey,
    ) : ViewCommand<AdFinalStepContract.View>("addEditComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditComponent(title, value, key)
        }
    }

    /**
     * Replays the photo list to the view along with its field key.
     */
    inner class AddEditPhotoComponentCommand(
        val key: FieldKey,
        val images: List<AdEditPhotoItem>,
    ) : ViewCommand<AdFinalStepContract.View>("addEditPhotoComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditPhotoComponent(key, images)
        }
    }

    /**
     * floorPlan may be null and is replayed as null.
     */
    inner class AddFloorPlanComponentCommand(
        val key: FieldKey,
        val floorPlan: AdImage?,
    ) : ViewCommand<AdFinalStepContract.View>("addFloorPlanComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFloorPlanComponent(key, floorPlan)
        }
    }

    /**
     * cloudinaryVideo may be null and is replayed as null.
     */
    inner class AddVideoComponentCommand(
        val key: FieldKey,
        val cloudinaryVideo: CloudinaryVideo?
    ) : ViewCommand<AdFinalStepContract.View>("addVideoComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addVideoComponent(key, cloudinaryVideo)
        }
    }

    /**
     * Replays navigation into edit mode for the given key once, when a view attaches.
     */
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
     * Keeps the nullable value and the multi-line flag alongside the attribute description.
     */
    inner class AddFeatureActiveComponentCommand(
        val description: AdAttributeDescription,
        val value: String?,
        val useMultiLine: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("addFeatureActiveComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFeatureActiveComponent(description, value, useMultiLine)
        }
    }

    /**
     * geoPoint is nullable here, unlike in BindGeoDataCommand.
     */
    inner class AddGeoActiveComponentCommand(
        val title: String,
        val geoPoint: GeoPoint?,
    ) : ViewCommand<AdFinalStepContract.View>("addGeoActiveComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addGeoActiveComponent(title, geoPoint)
        }
    }

    /**
     * Carries all four fields, including attrKey, which AddEditComponent1Command does not have.
     */
    inner class AddFeatureEditComponentCommand(
        val title: String,
        val value: String?,
        val key: FieldKey,
        val attrKey: String,
    ) : ViewCommand<AdFinalStepContract.View>("addFeatureEditComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFeatureEditComponent(title, value, key, attrKey)
        }
    }

    /**
     * The tag and strategy are split over two lines, but it behaves the same as the other
     * commands.
     */
    inner class AddTitleDescriptionComponentCommand(
        val title: String?,
        val titleMaxLength: Int,
        val description: String?,
        val isAutoTitle: Boolean
    ) : ViewCommand<AdFinalStepContract.View>(
        "addTitleDescriptionComponent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addTitleDescriptionComponent(title, titleMaxLength, description, isAutoTitle)
        }
    }

    /**
     * Replays the price together with its list of attribute types.
     */
    inner class AddPriceComponentCommand(
        val price: Price,
        val types: List<PriceAttributeType>,
    ) : ViewCommand<AdFinalStepContract.View>("addPriceComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addPriceComponent(price, types)
        }
    }

    /**
     * Both link strings may be null when replayed.
     */
    inner class AddReferenceLinkComponentCommand(
        val article: String?,
        val itemLink: String?,
        val showItemLink: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("addReferenceLinkComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addReferenceLinkComponent(article, itemLink, showItemLink)
        }
    }

    /**
     * desc may be null and is passed on unchanged.
     */
    inner class AddDescriptionComponentCommand(
        val desc: String?,
    ) : ViewCommand<AdFinalStepContract.View>("addDescriptionComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addDescriptionComponent(desc)
        }
    }

    /**
     * link may be null and is passed on unchanged.
     */
    inner class AddVirtualTourComponentCommand(
        val link: String?,
    ) : ViewCommand<AdFinalStepContract.View>("addVirtualTourComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addVirtualTourComponent(link)
        }
    }

    /**
     * Tag "addDeliveryComponent" is distinct from the edit variant's tag below.
     */
    inner class AddDeliveryComponentCommand(
        val isChecked: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("addDeliveryComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addDeliveryComponent(isChecked)
        }
    }

    /**
     * The edit-mode delivery command with its own tag and class.
     */
    inner class AddEditDeliveryComponentCommand(
        val isChecked: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("addEditDeliveryComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditDeliveryComponent(isChecked)
        }
    }

    /**
     * Replays the page info object as given.
     */
    inner class AddMapContactComponentCommand(
        val pageInfo: MapContactPageInfo,
    ) : ViewCommand<AdFinalStepContract.View>("addMapContactComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addMapContactComponent(pageInfo)
        }
    }

    /**
     * Replays both location values together.
     */
    inner class OpenGeoCoderScreenCommand(
        val geoPoint: GeoPoint,
        val coordinates: Coordinates,
    ) : ViewCommand<AdFinalStepContract.View>("openGeoCoderScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openGeoCoderScreen(geoPoint, coordinates)
        }
    }

    /**
     * The stored array is the same instance the caller passed in.
     */
    inner class ShowChoosePhonesDialogCommand(
        val phones: Array<String>,
        val phoneType: PhoneType,
    ) : ViewCommand<AdFinalStepContract.View>("showChoosePhonesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showChoosePhonesDialog(phones, phoneType)
        }
    }

    /**
     * Replays the single phone and its type.
     */
    inner class BindPhoneCommand(
        val phone: String,
        val phoneType: PhoneType,
    ) : ViewCommand<AdFinalStepContract.View>("bindPhone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.bindPhone(phone, phoneType)
        }
    }

    /**
     * Replays the city-to-district map by reference.
     */
    inner class BindDistrictsCommand(
        val citiesMap: Map<City, List<District>>,
    ) : ViewCommand<AdFinalStepContract.View>("bindDistricts", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.bindDistricts(citiesMap)
        }
    }

    /**
     * Replays a non-null GeoPoint.
     */
    inner class BindGeoDataCommand(
        val geoPoint: GeoPoint,
    ) : ViewCommand<AdFinalStepContract.View>("bindGeoData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.bindGeoData(geoPoint)
        }
    }

    /**
     * Replays the error JSON with the screen mode it was validated for.
     */
    inner class ValidateErrorsCommand(
        val errorJson: JSONObject,
        val mode: ScreenMode,
    ) : ViewCommand<AdFinalStepContract.View>("validateErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.validateErrors(errorJson, mode)
        }
    }

    /**
     * Replays success navigation once for the given draft id.
     */
    inner class OpenSuccessScreenCommand(
        val draftItemId: Int,
    ) : ViewCommand<AdFinalStepContract.View>("openSuccessScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openSuccessScreen(draftItemId)
        }
    }

    /**
     * Replays the mode and feature index to the view.
     */
    inner class SaveCurrentModeCommand(
        val mode: ScreenMode,
        val featureIndex: Int,
    ) : ViewCommand<AdFinalStepContract.View>("saveCurrentMode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.saveCurrentMode(mode, featureIndex)
        }
    }

    /**
     * Has no fields, but each clearComponents call still makes a new instance, so repeated clears
     * are separate entries.
     */
    inner class ClearComponentsCommand : ViewCommand<AdFinalStepContract.View>(
        "clearComponents",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.clearComponents()
        }
    }

    /**
     * Field order matches the view method's parameter order, with rubricTypeId first.
     */
    inner class OpenCategoryScreenCommand(
        val rubricTypeId: Int,
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
    }

    /**
     * Replays the disable flag, and its position in the queue decides the final state.
     */
    inner class DisableActivePriceCommand(val disable: Boolean)
        : ViewCommand<AdFinalStepContract.View>("disableActivePrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.disableActivePrice(disable)
        }
    }

    /**
     * Replays the error text unchanged.
     */
    inner class ShowEmptyEmailErrorCommand(
        val error: String
    ) : ViewCommand<AdFinalStepContract.View>("showEmptyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showEmptyEmailError(error)
        }
    }

    /**
     * Replays navigation to the next step once.
     */
    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdFinalStepContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openNextScreen(draftItemId, type, isEditMode)
        }
    }

    /**
     * Replays the dialog message once.
     */
    inner class ShowErrorDialogCommand(
        val msg: String,
    ) : ViewCommand<AdFinalStepContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * Replays the same JSONObject reference that was passed to checkErrors.
     */
    inner class CheckErrorsCommand(
        val errorJson: JSONObject
    ) : ViewCommand<AdFinalStepContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * One entry per call, so progress changes replay in the order they were made.
     */
    inner class ShowLoadingProgressCommand(val showProgress: Boolean)
        : ViewCommand<AdFinalStepContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * The empty constructor still creates a distinct queue entry for every call.
     */
    inner class ShowNoConnectionErrorCommand()
        : ViewCommand<AdFinalStepContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
