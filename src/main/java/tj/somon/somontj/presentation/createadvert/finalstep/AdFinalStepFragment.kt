/*
 * Runs the last step of creating or editing an advert. The presenter decides which views appear,
 * and the fragment places them in two containers: llEditComponents holds summary rows for fields
 * already filled, and llActiveComponent holds the one field being edited now. Input in those views
 * goes straight to presenter callbacks. The presenter calls back into the View methods to add
 * components, bind data, report validation errors and navigate. Before each
 * presenter.initialize(), screen mode and feature index are read from default shared preferences.
 * VIN documents travel between the Realm draft and the scanner activity through an activity-result
 * launcher.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.cloudinary.android.MediaManager
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.presentation.vin.VinScannerActivity
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs

import io.realm.RealmList

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import net.syverix.jacars.R

import org.json.JSONObject

import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdFeatureBinding
import tj.somon.somontj.extension.getVideoPreview
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.geopoint.GeoPoint
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.AdDeliveryView
import tj.somon.somontj.view.AdDescriptionView
import tj.somon.somontj.view.AdEditComponent
import tj.somon.somontj.view.AdEditMediaContentComponent
import tj.somon.somontj.view.AdEditPhotoComponent
import tj.somon.somontj.view.AdEditVinComponent
import tj.somon.somontj.view.AdGeoFeatureView
import tj.somon.somontj.view.AdListSelectionView
import tj.somon.somontj.view.AdMapContactView
import tj.somon.somontj.view.AdPriceView
import tj.somon.somontj.view.AdReferenceLinkView
import tj.somon.somontj.view.AdTitleDescriptionView
import tj.somon.somontj.view.AdVirtualTourView
import tj.somon.somontj.view.Editable
import tj.somon.somontj.view.OnGeoFeatureListener
import tj.somon.somontj.view.text.StatelyEditText
import tj.somon.somontj.view.util.BaseAdView
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

/**
 * The fragment is the moxy view for AdFinalStepPresenter. It owns no form state of its own: values
 * typed into the views are pushed to the presenter as they change, and the presenter rebuilds the
 * component lists whenever initialize() runs.
 */
class AdFinalStepFragment : Hilt_AdFinalStepFragment(), AdFinalStepContract.View {

    /**
     * Hilt fills this instance. It is never called directly; it only reaches moxy through
     * providePresenter.
     */
    @Inject
    lateinit var ignoredPresenter: AdFinalStepPresenter

    /**
     * Moxy sets this field through the PresentersBinder, using the instance that providePresenter
     * returns. Every call from the fragment goes through this field.
     */
    @InjectPresenter
    lateinit var presenter: AdFinalStepPresenter

    @ProvidePresenter
    fun providePresenter(): AdFinalStepPresenter = ignoredPresenter

    /**
     * Location and geo results from the location step are passed on unchanged to the presenter.
     */
    override fun saveLocation(locationFilter: LocationFilter) {
        presenter.onDistrictsRetrieved(locationFilter)
    }

    override fun nextStepAfterGeoData(title: String?, lngLat: LatLng?) {
        presenter.onGeoDataRetrieved(title, lngLat)
    }

    override fun hasGeoPointFeature(): Boolean = presenter.hasGeoPointFeature()

    @Inject
    lateinit var router: Router
    /**
     * The binding is nullable, so every view access goes through ?. and becomes a no-op when there
     * is no view.
     */
    private var binding: FragmentAdFeatureBinding? = null
    private val mediaManager = MediaManager.get()
    private val realm = SafeRealm.get().realm()
    /**
     * This marker fills the VIN document id list for a side with no document. getVinDocuments
     * reads it back to tell that the front is missing.
     */
    private val invalidId = -1L
    /**
     * This callback is replaced on each openVinScreen call, so only the latest request receives
     * the scanner result. The default does nothing.
     */
    private var onVinPicked: ((VinDocuments?) -> Unit) = {}
    /**
     * The launcher is registered as a field initializer, so it exists before the fragment is
     * created, which the Activity Result API requires. The documents are read from the extra keyed
     * by the VinDocuments class name. API 33 and above uses the typed getParcelableExtra overload
     * and older versions use the untyped one. The callback runs only when documents came back, so
     * a cancelled scan changes nothing.
     */
    private val vinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val key = VinDocuments::class.java.name
        val documents = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data?.getParcelableExtra(key, VinDocuments::class.java)
        } else {
            data?.getParcelableExtra<VinDocuments>(key)
        }
        documents?.also { onVinPicked.invoke(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are handed over before onAttach so the presenter has the draft id, type and
        // edit flag when it attaches. The matching presenter.onDetach is called from
        // onDestroyView.
        transitArgumentToPresenter(presenter)
        presenter.onAttach()
    }

    override fun getToolbarTitle(): String = getString(R.string.postAd)

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstance: Bundle?): View {
        // The view is inflated without a parent, so the root takes no layout params from the
        // container.
        binding = FragmentAdFeatureBinding.inflate(inflater)
        return binding?.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next button is wired with a 300 argument to setSingleOnClickListener. It is re-wired
        // each time a view is created.
        binding?.btnNextAction?.setSingleOnClickListener(300) {
            handleNextBtnClick()
        }
        // Mode and feature index are restored before the components are cleared and initialize()
        // runs, so the presenter rebuilds the screen for the stored position and not the defaults.
        restoreScreenMode()
        clearComponents()
        presenter.initialize()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard listener is added here and removed in onPause, so it only fires while the
        // fragment is resumed. When the keyboard opens, the view scrolls either to the focused
        // field or to the active component.
        addOnLayoutListener(object : OnKeyboardVisibilityListener {
            override fun keyboardVisible(isOpen: Boolean) {
                if (isOpen) {
                    val adViewComponent = binding?.llActiveComponent?.getChildAt(0)

                    if (adViewComponent is BaseAdView) {
                        var editText: StatelyEditText? = null
                        // This assumes a BaseAdView wraps its fields in one inner ViewGroup at
                        // index 0. The cast throws if that first child is not a ViewGroup.
                        val group = (adViewComponent as ViewGroup).getChildAt(0) as ViewGroup
                        for (i in 0 until group.childCount) {
                            val view = group.getChildAt(i)
                            if (view is StatelyEditText && view.isEditTextFocused()) {
                                editText = view
                                break
                            }
                        }
                        // The contact view always scrolls to the bottom, even when one of its
                        // fields has focus.
                        if (editText != null && adViewComponent !is AdMapContactView) {
                            scrollToField(editText)
                        } else {
                            scrollToBottom()
                        }
                    } else if (adViewComponent is StatelyEditText) {
                        scrollToField(adViewComponent)
                    } else {
                        scrollToBottom()
                    }
                }
            }
        })
    }

    /**
     * The method scrolls only when the input's bottom edge falls below the top of the next button.
     * Example: the container top is 200 and the cursor bottom is 500, so the top is 700. With a
     * bottom padding of 40 the bottom is 740. If the button top is 720, the overlap is 20, and the
     * scroll goes to scrollView.top + 20 + default_vertical_margin. The !! calls throw if the
     * binding or its views are gone.
     */
    private fun scrollToField(view: View) {
        var topInputText: Int = 0
        var bottomInputText: Int = 0
        if (view is StatelyEditText) {
            topInputText = binding?.llActiveComponent?.top!! + view.getCursorBottom()
            bottomInputText = topInputText + view.getInputTextBottomPadding()
        } else {
            topInputText = binding?.llActiveComponent?.top!!
            bottomInputText = topInputText + view.bottom
        }

        val intersect = bottomInputText - binding?.btnNextAction?.top!!
        if (intersect > 0) {
            val padding: Int = resources.getDimensionPixelOffset(R.dimen.default_vertical_margin)
            binding?.scrollView?.let { it.smoothScrollTo(0, it.top + intersect + padding) }
        }
    }

    override fun onPause() {
        super.onPause()
        removeOnLayoutListener()
        // Focus is cleared when paused so no field keeps the cursor or holds the keyboard while
        // another screen is shown.
        clearAllEditableFocus()
    }

    /**
     * The method covers three shapes of active component: a BaseAdView whose first child holds the
     * fields, a bare StatelyEditText, and any other ViewGroup whose direct children are scanned.
     * Only fields that report focus are cleared.
     */
    private fun clearAllEditableFocus() {
        val adViewComponent = binding?.llActiveComponent?.getChildAt(0)

        if (adViewComponent is BaseAdView) {
            val group = (adViewComponent as ViewGroup).getChildAt(0) as ViewGroup
            for (i in 0 until group.childCount) {
                val view = group.getChildAt(i)
                if (view is StatelyEditText) {
                    if (view.isEditTextFocused()) {
                        view.clearFocus()
                    }
                }
            }
        } else if (adViewComponent is StatelyEditText) {
            adViewComponent.clearFocus()
        } else if (adViewComponent is ViewGroup) {
            for (i in 0 until adViewComponent.childCount) {
                val view = adViewComponent.getChildAt(i)
                if (view is StatelyEditText) {
                    if (view.isEditTextFocused()) {
                        view.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * The defaults are FEATURE mode and index 0 when nothing is stored. ScreenMode.valueOf is
     * given the stored int index, not a name.
     */
    private fun restoreScreenMode() {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val screenModeIndex = sp.getInt("tj.somon.somontj.screen_mode", ScreenMode.FEATURE.index)
        val screenMode = ScreenMode.valueOf(screenModeIndex)
        presenter.setScreenMode(screenMode)
        val index = sp.getInt("tj.somon.somontj.feature_index", 0)
        presenter.setFeatureIndex(index)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        // While progress shows, the next button is disabled so a second request cannot start.
        progressLoader?.visibility = if (showProgress) View.VISIBLE else View.GONE
        binding?.btnNextAction?.isEnabled = !showProgress
    }

    override fun showNextActionButton(showBtn: Boolean) {
        binding?.btnNextAction?.visibility = if (showBtn) View.VISIBLE else View.GONE
    }

    /**
     * The string resource overload resolves the title and delegates to the String version.
     */
    override fun addEditComponent(@StringRes title: Int, value: String?, key: FieldKey) =
        addEditComponent(getString(title), value, key)

    override fun addEditComponent(title: String, value: String?, key: FieldKey) {
        val component = AdEditComponent(requireContext())
        component.bind(title, value, key)
        // Only the category row gets the primary text colour. Every other row keeps the colour set
        // by the component.
        if (key == FieldKey.CATEGORY) {
            component.setTitleColor(R.color.text_primary)
        }
        // Clicking edit first hides this row and every row after it, then tells the presenter
        // which field is being edited.
        component.setEditFeatureBtnClickListener(object : OnFeatureEditBtnClickListener {
            override fun onEditBtnClicked(key: FieldKey, attributeKey: String?) {
                handleEditComponentEditClick(key, attributeKey)
                presenter.onEditFieldClicked(key)
            }
        })
        binding?.llEditComponents?.addView(component)
    }

    override fun addEditPhotoComponent(key: FieldKey, images: List<AdEditPhotoItem>) {
        val component = AdEditPhotoComponent(requireContext())
        component.bind(images, key)
        // Photo, VIN, floor plan and video rows share onFeatureEditBtnClickListener. It notifies
        // the presenter only and hides no rows.
        component.editListener = onFeatureEditBtnClickListener
        binding?.llEditComponents?.addView(component)
    }

    override fun addEditVinComponent(key: FieldKey, vins: List<Vin>) {
        binding?.llEditComponents?.let {
            val component = AdEditVinComponent(requireContext())
            component.bind(vins, key)
            component.editListener = onFeatureEditBtnClickListener
            it.addView(component)
        }
    }

    override fun addFloorPlanComponent(key: FieldKey, floorPlan: AdImage?) {
        val component = AdEditMediaContentComponent(requireContext())
        component.bindFloorPlan(key, floorPlan)
        component.editListener = onFeatureEditBtnClickListener
        binding?.llEditComponents?.addView(component)
    }

    override fun addVideoComponent(key: FieldKey, cloudinaryVideo: CloudinaryVideo?) {
        val component = AdEditMediaContentComponent(requireContext())
        // The video row shows a preview built from the Cloudinary video through the media manager.
        // The video may be null.
        component.bindVideoView(key, cloudinaryVideo.getVideoPreview(mediaManager))
        component.editListener = onFeatureEditBtnClickListener
        binding?.llEditComponents?.addView(component)
    }

    /**
     * This listener is created when the fragment is built. It only forwards the field key; the
     * attribute key is dropped.
     */
    private val onFeatureEditBtnClickListener = object : OnFeatureEditBtnClickListener {
        override fun onEditBtnClicked(key: FieldKey, attributeKey: String?) {
            presenter.onEditFieldClicked(key)
        }
    }

    /**
     * YOUTUBE and GEO edits leave the rows visible. For other fields, the first matching
     * AdEditComponent and all views after it are set to GONE. Feature rows that have an attribute
     * key match on that key, and all other rows match on the field key. If nothing matches, the
     * index stays -1: getChildAt(-1) returns null, and every later child is hidden.
     */
    private fun handleEditComponentEditClick(fieldKey: FieldKey, attributeKey: String?) {
        if (fieldKey == FieldKey.YOUTUBE || fieldKey == FieldKey.GEO) {
            return
        }

        var editComponentIndex = -1
        for (i in 0 until (binding?.llEditComponents?.childCount ?: 0)) {
            val child = binding?.llEditComponents?.getChildAt(i)
            if (child is AdEditComponent) {
                val matches = if (child.isFeature && child.attributeKey != null) {
                    child.attributeKey == attributeKey
                } else {
                    child.key === fieldKey
                }
                if (matches) {
                    editComponentIndex = i
                    break
                }
            }
        }

        for (i in editComponentIndex until (binding?.llEditComponents?.childCount ?: 0)) {
            binding?.llEditComponents?.getChildAt(i)?.visibility = View.GONE
        }
    }

    override fun clearComponents() {
        binding?.llActiveComponent?.removeAllViews()
        binding?.llEditComponents?.removeAllViews()
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
    }

    override fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean) {
        router.navigateTo(Screens.AdCategoryScreen(rubricTypeId, draftItemId, type, isEditMode))
    }

    /**
     * Feature rows carry their attribute key, so handleEditComponentEditClick can match them one
     * by one. The presenter receives an empty string when the listener reports no attribute key.
     */
    override fun addFeatureEditComponent(title: String, value: String?, key: FieldKey, attrKey: String) {
        val component = AdEditComponent(requireActivity())
        component.bind(title, value, key)
        component.attributeKey = attrKey
        component.setEditFeatureBtnClickListener(object : OnFeatureEditBtnClickListener {
            override fun onEditBtnClicked(key: FieldKey, attributeKey: String?) {
                handleEditComponentEditClick(key, attributeKey)
                presenter.onEditFeatureFieldClicked(key, attributeKey ?: "", true)
            }
        })
        binding?.llEditComponents?.addView(component)
    }

    /**
     * The edit text is built from the attribute description. When useMultiLine is set it allows
     * several lines without suggestions, and Done closes the keyboard. Each text change pushes the
     * field key and current value to the presenter, then scrolls so the field stays clear of the
     * next button.
     */
    override fun addFeatureActiveComponent(description: AdAttributeDescription, value: String?, useMultiLine: Boolean) {
        val editText = Views.spawnStatelyEditTextView(requireActivity(), description)
        editText.setValue(value)
        if (useMultiLine) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE)
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        val measure = description.measureUnit
        editText.setMeasureLabel(measure)
        val verboseName: String = description.verboseName
        editText.setHint(verboseName)
        editText.setAfterTextChangeListener {
            presenter.onEditTextComponentTextChanged(editText.key, editText.getValue())
            scrollToField(editText)
        }

        addActiveComponent(editText)
    }

    /**
     * The geo view reports a cleared point and geocoder clicks with the city-to-districts map. The
     * presenter later answers through bindGeoData or openGeoCoderScreen.
     */
    override fun addGeoActiveComponent(title: String, geoPoint: GeoPoint?) {
        val context: Context = requireContext()

        val adGeoFeatureView = AdGeoFeatureView(context)
        adGeoFeatureView.bindTitle(title)
        adGeoFeatureView.bindGeoData(geoPoint)
        adGeoFeatureView.callback = object : OnGeoFeatureListener {
            override fun geoPointCleared() {
                presenter.geoPointClearClicked()
            }

            override fun geoCoderClicked(geoPoint: GeoPoint, citiesMap: Map<City, List<District>>) {
                presenter.onGeoCoderClicked(resources, geoPoint, citiesMap)
            }
        }

        addActiveComponent(adGeoFeatureView)
    }

    /**
     * Only one active component exists at a time: the old one is removed before the new one is
     * added. That is why getLastActiveComponentChild returns the current active view.
     */
    private fun addActiveComponent(view: View) {
        binding?.llActiveComponent?.let {
            it.removeAllViews()
            it.addView(view)
        }
        scrollToBottom()
    }

    /**
     * The scroll is posted so it runs after layout and the new component has its final top. It
     * lands 40 px above the container. Nothing happens while the keyboard is open, because the
     * keyboard listener does its own scrolling then.
     */
    private fun scrollToBottom() {

        if (!isKeyboardOpen) {
            binding?.scrollView?.post {
                binding?.let {
                    it.scrollView?.smoothScrollTo(0, it.llActiveComponent?.top!! - 40)
                }
            }
        }
    }

    override fun addReferenceLinkComponent(
        article: String?,
        itemLink: String?,
        showItemLink: Boolean
    ) {
        val view = AdReferenceLinkView(requireActivity())
        view.bind(article, itemLink, showItemLink, object : AdReferenceLinkView.IReferenceLinkListener {
            override fun itemLinkChanged(link: String) {
                presenter.onItemLinkChanged(link)
            }

            override fun referenceNumberChanged(ref: String) {
                presenter.onReferenceNumberChanged(ref)
            }
        })
        addActiveComponent(view)
    }

    override fun addDescriptionComponent(desc: String?) {
        val view = AdDescriptionView(requireActivity())
        view.bind(desc, object : AdDescriptionView.IDescriptionTextChangedListener {
            override fun descriptionChanged(desc: String?) {
                presenter.onDescriptionChanged(desc)
            }
        })
        addActiveComponent(view)
    }

    override fun addVirtualTourComponent(link: String?) {
        val view = AdVirtualTourView(requireActivity())
        view.bind(link, object : AdVirtualTourView.IVirtualTourLinkChangedListener {
            override fun linkChanged(link: String) {
                presenter.onVirtualTourLinkChanged(link)
            }
        })
        addActiveComponent(view)
    }

    override fun addDeliveryComponent(isChecked: Boolean) {
        val view = AdDeliveryView(requireActivity())
        view.bind(isChecked, object : AdDeliveryView.IDeliveryChangedListener {
            override fun deliveryChecked(isChecked: Boolean) {
                presenter.onDeliverySwitcherChanged(isChecked)
            }
        })
        addActiveComponent(view)
    }

    /**
     * This is the same delivery switch, added as a summary row instead of as the active component.
     */
    override fun addEditDeliveryComponent(isChecked: Boolean) {
        val view = AdDeliveryView(requireActivity())
        view.bind(isChecked, object : AdDeliveryView.IDeliveryChangedListener {
            override fun deliveryChecked(isChecked: Boolean) {
                presenter.onDeliverySwitcherChanged(isChecked)
            }
        })
        binding?.llEditComponents?.addView(view)
    }

    override fun addTitleDescriptionComponent(
        title: String?,
        titleMaxLength: Int,
        description: String?,
        isAutoTitle: Boolean
    ) {
        val view = AdTitleDescriptionView(requireActivity())
        // The title field's visibility follows isAutoTitle. Both title and description edits go to
        // the presenter.
        view.setTitleVisibility(isAutoTitle)
        view.bind(
            title,
            titleMaxLength,
            description,
            object : AdTitleDescriptionView.ITitleDescriptionTextChangedListener {
                override fun titleChanged(title: String) {
                    presenter.onTitleChanged(title)
                }

                override fun descriptionChanged(desc: String) {
                    presenter.onDescriptionChanged(desc)
                }
            })
        addActiveComponent(view)
    }

    override fun addPriceComponent(price: Price, types: List<PriceAttributeType>) {
        val view = AdPriceView(requireActivity())
        view.bind(price, types, object : AdPriceView.IPriceTextChangedListener {
            override fun priceChanged(price: String?) {
                presenter.onPriceChanged(price)
            }

            override fun priceAttributesChanged(
                type: PriceAttributeType,
                isChecked: Boolean,
                price: String?
            ) {
                presenter.priceAttributesChanged(type, isChecked, price)
            }
        })
        addActiveComponent(view)
    }


    /**
     * These calls only act when the current active view is the matching type. Otherwise they do
     * nothing.
     */
    override fun disableActivePrice(disable: Boolean) {
        val lastActiveComponentChild = getLastActiveComponentChild()
        if (lastActiveComponentChild is AdPriceView) {
            lastActiveComponentChild.disableActivePrice(disable)
        }
    }

    override fun addMapContactComponent(pageInfo: MapContactPageInfo) {
        val view = AdMapContactView(requireActivity())
        view.bindAuthor(pageInfo.author)
        view.bindSwitcherBlock(pageInfo)
        view.bindWhatsAppBlock(pageInfo)
        view.setCallback(object : AdMapContactView.IMapContactChangeListener {
            override fun nameChanged(name: String) {
                presenter.onUserNameChanged(name)
            }

            override fun emailChanged(email: String) {
                presenter.onEmailChanged(email)
            }

            override fun phoneClicked() {
                presenter.onPhoneClicked()
            }

            override fun whatsAppSelected(isSelected: Boolean) {
                presenter.onWhatsAppSelected(isSelected)
            }

            // Before the final action, the keyboard is hidden and focus is cleared, so pending
            // edits are committed.
            override fun btnFinalActionClicked() {
                hideKeyboard()
                clearAllEditableFocus()
                presenter.onBtnFinalActionClicked()
            }

            override fun onlyEmailSelected() {
                presenter.onlyEmailSelected()
            }

            override fun phoneAndEmailSelected() {
                presenter.phoneAndEmailSelected()
            }

            override fun phoneAndChatSelected() {
                presenter.phoneAndChatSelected()
            }

            override fun onlyPhoneSelected() {
                presenter.onlyPhoneSelected()
            }

            override fun onlyChatSelected() {
                presenter.onlyChatSelected()
            }

        })
        addActiveComponent(view)
    }

    override fun openGeoCoderScreen(draftItem: AdItem, geoPoint: GeoPoint, coordinates: Coordinates) {
        // Both openGeoCoderScreen and openGeo open the same location step with the draft. The geo
        // point and coordinates are not used here.
        locationStep(draftItem)
    }

    override fun showChoosePhonesDialog(phones: Array<String>, phoneType: PhoneType) {
        // The chosen phone is sent to the presenter before the dialog is dismissed. Any exception
        // from dismiss is swallowed, so the selection still counts.
        AlertDialogFactory.createListDialog(requireActivity(), getString(R.string.edit_ad_choose_phone_dialog_title), phones) { dialogInterface, which ->
            presenter.onPhoneSelected(phones[which], phoneType)
            try {
                dialogInterface.dismiss()
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    override fun bindPhone(phone: String, phoneType: PhoneType) {
        val lastActiveComponentChild = getLastActiveComponentChild()
        if (lastActiveComponentChild is AdMapContactView) {
            lastActiveComponentChild.bindPhone(phone, phoneType)
        }
    }

    override fun bindGeoData(geoPoint: GeoPoint) {
        val lastActiveComponentChild = getLastActiveComponentChild()
        if (lastActiveComponentChild is AdGeoFeatureView) {
            lastActiveComponentChild.bindGeoData(geoPoint)
        }
    }

    /**
     * With no children the index is -1, and ViewGroup.getChildAt returns null for out-of-range
     * positions. Callers then skip their type check.
     */
    private fun getLastActiveComponentChild(): View? {
        val adViewComponentLastPosition: Int? = (binding?.llActiveComponent?.childCount ?: 0) - 1
        return binding?.llActiveComponent?.getChildAt(adViewComponentLastPosition ?: 0)
    }

    /**
     * The edit target is picked by advert slug and field key. For example, THINGS with IMEI opens
     * AdImeiScreen, and JOBS with PHOTO gives null, so no navigation happens. AUTO with VIN opens
     * the scanner activity and returns before the router is used.
     */
    override fun openScreenInEditMode(draftItemId: Int, type: AdType, key: FieldKey) {
        val screen = when (type.slug) {
            Slug.REAL_ESTATE -> {
                getRealEstateEditScreen(draftItemId, type, key)
            }
            Slug.SERVICES -> {
                getServicesEditScreen(draftItemId, type, key)
            }
            Slug.AUTO -> {
                if (key == FieldKey.VIN) {
                    openVinScreen(draftItemId)
                    return
                }
                getAutoEditScreen(draftItemId, type, key)
            }
            Slug.JOBS -> {
                getJobEditScreen(draftItemId, type, key)
            }
            Slug.THINGS -> {
                getThingsEditScreen(draftItemId, type, key)
            }
            else -> null
        }
        screen?.let { router.navigateTo(it) }
    }

    private fun getThingsEditScreen(
        draftItemId: Int,
        type: AdType,
        key: FieldKey
    ): Screen? {
        return when (key) {

            FieldKey.TITLE,
            FieldKey.PRICE -> {
                Screens.AdPairStepScreen(draftItemId, type, true)
            }
            FieldKey.DESC -> {
                Screens.AdDescriptionScreen(draftItemId, type, true)
            }
            FieldKey.PHOTO -> {
                Screens.AdAddPhotoScreen(draftItemId, type, true)
            }
            FieldKey.YOUTUBE -> {
                Screens.AdVideoScreen(draftItemId, type, true)
            }
            FieldKey.IMEI -> {
                Screens.AdImeiScreen(draftItemId, type, true)
            }
            else -> null
        }
    }

    private fun getJobEditScreen(draftItemId: Int, type: AdType, key: FieldKey): Screen? {
        return when (key) {
            FieldKey.PRICE -> {
                Screens.AdPriceScreen(draftItemId, type, true)
            }
            FieldKey.DESC,
            FieldKey.TITLE -> {
                Screens.AdPairStepScreen(draftItemId, type, true)
            }
            FieldKey.YOUTUBE -> {
                Screens.AdVideoScreen(draftItemId, type, true)
            }
            else -> null
        }
    }

    private fun getAutoEditScreen(draftItemId: Int, type: AdType, key: FieldKey): Screen? {
        return when (key) {
            FieldKey.PHOTO -> {
                Screens.AdAddPhotoScreen(draftItemId, type, true)
            }
            FieldKey.TITLE,
            FieldKey.DESC -> {
                Screens.AdPairStepScreen(draftItemId, type, true)
            }
            FieldKey.PRICE -> {
                Screens.AdPriceScreen(draftItemId, type, true)
            }
            FieldKey.YOUTUBE -> {
                Screens.AdVideoScreen(draftItemId, type, true)
            }
            else -> null
        }
    }

    /**
     * The callback is set before launching, so the result handler stores the returned documents in
     * the draft. It then rereads the saved mode, clears both containers and reinitializes the
     * presenter, which rebuilds the rows from the updated draft. The scanner receives the current
     * documents and a flag that is true when at least one exists.
     */
    private fun openVinScreen(draftItemId: Int) {
        onVinPicked = { vinDocuments ->
            if (vinDocuments != null) {
                processVinDocuments(draftItemId, vinDocuments)
                restoreScreenMode()
                clearComponents()
                presenter.initialize()
            }
        }

        val vinDocsBackgroundCheck = getVinDocuments(getDraftItem(draftItemId))
        val intent = VinScannerActivity.newInstance(
            requireContext(),
            VinScannerArgs(
                vinDocsBackgroundCheck,
                vinDocsBackgroundCheck.isNotEmpty()
            )
        )
        vinLauncher.launch(intent)
    }

    /**
     * The draft is looked up by id inside a Realm transaction. It returns the managed object, or
     * null when no draft has that id.
     */
    private fun getDraftItem(draftItemId: Int) = this.run {
        var task: AdItem? = null
        realm.executeTransaction{realm->
            task = realm.where(AdItem::class.java).equalTo("id", draftItemId).findFirst()
        }
        task
    }

    /**
     * Documents are copied out of Realm with copyFromRealm, so the VinDocuments handed to the
     * scanner are unmanaged objects. Example: vinDocumentIds [-1, 42] with one stored Vin gives
     * front null and that Vin as back.
     */
    private fun getVinDocuments(draftItem: AdItem?) = this.run {
        val docs  = draftItem?.vinDocuments
        val frontDoc: Vin?
        val backDoc : Vin?
        if(docs.isNullOrEmpty()) {
            backDoc = null
            frontDoc = null
        } else {
            // The first stored VIN is the front. The last is the back, but only when there are at
            // least two, so a single document is never used as both; a single one is the back
            // when vinDocumentIds marks the front missing.
            val loneBack = docs.size == 1 && draftItem?.vinDocumentIds?.firstOrNull() == invalidId
            frontDoc = if (loneBack) null else docs.firstOrNull()
            backDoc = if(docs.size>1 || loneBack) docs.lastOrNull() else null
        }

        VinDocuments(
            frontDoc?.let { realm.copyFromRealm(it) },
            backDoc?.let { realm.copyFromRealm(it) }
        )
    }

    /**
     * Inside one transaction, the returned documents are copied into Realm, the Vin list is
     * replaced with front then back (skipping missing ones), and the id list is set. The id list
     * always has two entries, front first, with invalidId for a missing side. getVinDocuments
     * relies on that order.
     */
    private fun processVinDocuments(draftItemId: Int, documents: VinDocuments) {
        realm.executeTransaction { realm->
            val task: AdItem? = realm.where(AdItem::class.java).equalTo("id", draftItemId).findFirst()

            val front = documents.front?.let { realm.copyToRealm(it) }
            val back = documents.back?.let { realm.copyToRealm(it) }

            val vinCollection = RealmList<Vin>().apply {
                front?.let(this::add)
                back?.let(this::add)
            }

            val backgroundCheckIds = RealmList<Long>().apply {
                add(documents.front?.documentId ?: invalidId)
                add(documents.back?.documentId ?: invalidId)
            }

            task?.apply {
                vinDocuments = vinCollection
                setVinDocumentsIds(backgroundCheckIds)
            }
        }
    }

    private fun getServicesEditScreen(
        draftItemId: Int, type: AdType, key: FieldKey
    ): Screen? = when (key) {
        FieldKey.TITLE, FieldKey.DESC -> {
            Screens.AdPairStepScreen(draftItemId, type, true)
        }
        FieldKey.YOUTUBE -> {
            Screens.AdVideoScreen(draftItemId, type, true)
        }
        FieldKey.PHOTO -> {
            Screens.AdAddPhotoScreen(draftItemId, type, true)
        }
        else -> null
    }

    private fun getRealEstateEditScreen(
        draftItemId: Int, type: AdType, key: FieldKey
    ): Screen? =  when (key) {
        FieldKey.TITLE,
        FieldKey.PRICE ->  {
            Screens.AdPairStepScreen(draftItemId, type, true)
        }
        FieldKey.DESC ->  {
            Screens.AdDescriptionScreen(draftItemId, type, true)
        }
        FieldKey.PHOTO ->  {
            Screens.AdAddPhotoScreen(draftItemId, type, true)
        }
        FieldKey.YOUTUBE ->  {
            Screens.AdVideoScreen(draftItemId, type, true)
        }
        FieldKey.FLOOR_PLAN ->  {
            Screens.AdFloorPlanScreen(draftItemId, type, true)
        }
        else -> null
    }


    /**
     * When an item is picked, the active container is emptied before the presenter is told. This
     * removes the list even if the presenter shows nothing new.
     */
    override fun addActiveSingleChooseList(
        description: AdAttributeDescription,
        items: List<StringValue>
    ) {
        hideKeyboard()
        val view = AdListSelectionView(requireActivity())
        view.bindSingleSelection(description, items) { id, name ->
            binding?.llActiveComponent?.removeAllViews()
            presenter.onSingleChooseItemSelected(id, name)
        }
        addActiveComponent(view)
    }

    override fun fillMultipleChooseList(
        description: AdAttributeDescription,
        items: List<StringValue>
    ) {
        hideKeyboard()
        val view = AdListSelectionView(requireActivity())
        // Each checkbox toggle is reported right away with its checked state. The list stays on
        // screen.
        view.bindMultiSelection(description, items) { id, name, isChecked ->
            presenter.onMultiChooseItemSelected(id, name, isChecked)
        }
        addActiveComponent(view)
    }

    override fun checkErrors(errorJson: JSONObject) {
        presenter.validateErrors(errorJson)
    }

    /**
     * Geo attributes are checked by the active view as a whole. Every other attribute is matched
     * to an Editable in the active container by name, and attributes with no component are
     * skipped. Each field's error is set or cleared. Any error sends the validation error event;
     * otherwise the presenter moves on. keyName!! throws if an attribute has no name.
     */
    override fun validateFeatureErrors(
        errorJson: JSONObject,
        availableAttributes: Map<String, AdAttributeDescription>
    ) {
        var hasErrors = false
        for (description in availableAttributes.values) {
            val keyName = description.name
            if (description.isGeoAttrDescription) {
                val lastActiveComponentChild = getLastActiveComponentChild()
                if (lastActiveComponentChild is BaseAdView) {
                    hasErrors = lastActiveComponentChild.checkErrors(errorJson)
                }
                continue
            }

            val component = findComponent(keyName!!) ?: continue
            val error = Views.getValidateErrorString(keyName, errorJson)
            if (TextUtils.isEmpty(error)) {
                component.setError(null)
            } else {
                component.setError(error)
                hasErrors = true
            }
        }
        if (hasErrors) {
            presenter.sendPostAdValidationErrorEvent("")
        } else {
            presenter.goToNextScreen("")
        }
    }

    override fun validateErrors(errorJson: JSONObject, mode: ScreenMode) {
        val adViewComponent = getLastActiveComponentChild()

        // Only BaseAdView components are validated. Any other active view leaves the call without
        // effect.
        if (adViewComponent is BaseAdView) {
            val hasErrors = adViewComponent.checkErrors(errorJson)

            //EmailBlock
            if (!hasErrors && adViewComponent is AdMapContactView) {
                val errorMessage = Views.getFirstErrorString(errorJson)
                if (errorMessage != null) {
                    if (errorMessage.isNotEmpty()) {
                        // A top-level "error" key shows the dialog whose close button finishes the
                        // activity. Other errors show a plain dialog and leave the screen open.
                        if ("error" in errorJson.keys().asSequence()) {
                            this.showErrorDialogWithCloseFlow(errorMessage)
                        } else {
                            showErrorDialog(errorMessage)
                        }
                    }
                    return
                }
            } else if (hasErrors) {
                presenter.sendPostAdValidationErrorEvent("")
            } else {
                presenter.goToNextScreen("")
            }
        }
    }

    /**
     * Nothing is shown when there is no activity or it is finishing. Closing the dialog dismisses
     * it and finishes the host activity.
     */
    fun showErrorDialogWithCloseFlow(msg: String) {
        activity?.takeUnless { it.isFinishing }?.also {
            AlertDialogFactory.createDialog(
                it,
                msg,
                getString(R.string.close),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    it.finish()
                },
                null,
                null,
                null
            ).show()
        }
    }

    /**
     * The scan covers only direct children of the active container and returns the first Editable
     * whose key equals the name.
     */
    private fun findComponent(keyName: String): Editable? {
        for (i in 0 until (binding?.llActiveComponent?.childCount ?: 0)) {
            val component = binding?.llActiveComponent?.getChildAt(i)
            if (component is Editable) {
                if (component.key == keyName) {
                    return component
                }
            }
        }
        return null
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    /**
     * When paid services are enabled, the publish screen opens; otherwise the personal advert
     * screen opens. In both cases the host activity is finished with RESULT_OK, unless it is
     * already finishing.
     */
    override fun openSuccessScreen(draftItemId: Int) {
        if (AppSettings.isPaidServiceEnabled()) {
            val intent = PublishAdvertActivity.createIntent(
                requireActivity(),
                draftItemId,
                PublishScreenOpenSource.CREATE_NEW_AD
            )
            startActivity(intent)
        } else {
            startActivity(PersonalAdvertActivity.getStartIntent(requireActivity(), draftItemId))
        }
        requireActivity().setResult(Activity.RESULT_OK, Intent())
        if (!requireActivity().isFinishing) {
            requireActivity().finish()
        }
    }

    override fun showEmptyEmailError(error: String) {
        val lastActiveComponentChild = getLastActiveComponentChild()
        if (lastActiveComponentChild is AdMapContactView) {
            lastActiveComponentChild.showEmptyEmailError(error)
        }
    }

    override fun openGeo(draftItem: AdItem) {
        locationStep(draftItem)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun saveCurrentMode(mode: ScreenMode, featureIndex: Int) {
        // For any mode other than FEATURE, the stored feature index is forced to 0. For example, a
        // different mode with index 3 saves 0.
        saveScreenMode(mode, if (mode !== ScreenMode.FEATURE) 0 else featureIndex)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_feature

    companion object {
        /**
         * The keys written here carry the draft id, the serializable advert type and the edit
         * flag, which transitArgumentToPresenter passes on in onCreate.
         */
        fun newInstance(
            draftItemId: Int,
            type: AdType,
            isEditMode: Boolean
        ): Fragment = AdFinalStepFragment().apply {
            arguments = Bundle().apply {
                putInt("tj.somon.somontj.draft_item_id", draftItemId)
                putSerializable("tj.somon.somontj.ad_type", type)
                putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            }
        }
    }
}
