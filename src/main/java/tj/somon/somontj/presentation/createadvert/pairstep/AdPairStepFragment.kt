/*
 * Drives the ad-creation step for title, price and description, passing each field change and
 * button tap to AdPairStepPresenter and redrawing the form from its callbacks through
 * AdPairStepContract.View. onCreate hands the arguments, currencies and default currency to the
 * presenter before any view exists. onViewCreated then configures the inputs, calls
 * presenter.onAttach and wires the listeners, and onDestroyView unwires them and calls onDetach
 * before it drops the binding. The ad type's slug decides which blocks are shown, which server
 * error keys are checked and where the Cicerone router goes next. While the keyboard is open,
 * scrolling keeps the focused field above the next button.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdPairStepBinding
import tj.somon.somontj.extension.getCurrencies
import tj.somon.somontj.extension.getDefaultCurrencyId
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener
import tj.somon.somontj.view.text.StatelyEditText
import tj.somon.somontj.view.util.AdPriceAttributesListener

@AndroidEntryPoint
class AdPairStepFragment : Hilt_AdPairStepFragment(), AdPairStepContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView. The ?. calls do nothing once the view is
     * gone, while every !! read below needs a live view.
     */
    private var binding: FragmentAdPairStepBinding? = null

    @InjectPresenter
    lateinit var presenter: AdPairStepPresenter

    /**
     * Read only by providePresenter; the rest of the fragment talks to presenter.
     */
    @Inject
    lateinit var ignoredPresenter: AdPairStepPresenter

    @Inject
    lateinit var router: Router

    /**
     * Passes checkbox changes from priceAttributesView to the presenter. It is created in
     * onViewCreated and set to null in onDestroyView.
     */
    private var priceAttributesListener: AdPriceAttributesListener? = null

    @ProvidePresenter
    fun providePresenter(): AdPairStepPresenter {
        return ignoredPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments reach the presenter before any other presenter call in this method.
        transitArgumentToPresenter(presenter)
        val arguments = arguments
        // The flag is read only when the key exists, so a missing key leaves the presenter's value
        // unchanged instead of forcing false.
        if (arguments?.containsKey("tj.somon.somontj.is_from_all_categories") == true) {
            val isFromAllCategories =
                requireArguments().getBoolean("tj.somon.somontj.is_from_all_categories", false)
            presenter.setIsFromAllCategories(isFromAllCategories)
        }
        // type comes from the base class, and !! throws if it is still null at this point.
        val type = this.type!!
        this.sendPostAdStepEvent(
            presenter,
            getStepName(
                type,
                isHaveAutoTitle = false
            )
        )

        val currencies = requireContext().getCurrencies()
        presenter.setupCurrencies(currencies)
        // Display name of the first currency flagged as default, or an empty string when none is
        // flagged. The id sent with it comes from a separate lookup, not from this list.
        val defaultCurrencyFullNameForDisplay = currencies.firstOrNull { it.isDefault }?.currencyFullName.orEmpty()
        presenter.onCurrencyChanged(
            currencyName = defaultCurrencyFullNameForDisplay,
            defaultCurrencyId = requireContext().getDefaultCurrencyId()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdPairStepBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        priceAttributesListener = object : AdPriceAttributesListener {
            override fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean) {
                presenter.priceAttributeChanged(type, isChecked)
            }
        }

        binding?.adTitle?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding?.adTitle?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding?.adTitle?.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding?.adDesc?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding?.adDesc?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // Description is limited to 10000 characters; price below is limited to 16 digits on a
        // single numeric line.
        binding?.adDesc?.setMaxLength(10000)

        binding?.adPrice?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding?.adPrice?.setMaxLength(16)
        binding?.adPrice?.setMaxLines(1)
        binding?.adPrice?.setImeOptions(EditorInfo.IME_ACTION_DONE)

        // Called before initListeners, so values set through bindContent during attach are not
        // reported back through the after-text listeners.
        presenter.onAttach()

        initListeners()
    }

    private fun initListeners() {
        binding?.adPrice?.setAfterTextChangeListener { price ->
            presenter.onPriceChanged(price)
        }

        binding?.adTitle?.setAfterTextChangeListener { title ->
            presenter.onTitleChanged(title)
        }

        binding?.adDesc?.setAfterTextChangeListener { descr ->
            presenter.onDescriptionChanged(descr)
            // Every description edit also scrolls again, so the line with the cursor stays above
            // the next button as the text grows.
            binding?.adDesc?.let { scrollToField(it) }
        }

        // A focus change scrolls only when the keyboard is already open; if the keyboard opens
        // later, the listener added in onResume does the scroll.
        binding?.adPrice?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isKeyboardOpen) {
                scrollToField(binding!!.adPrice)
            }
        }

        binding?.adDesc?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isKeyboardOpen) {
                scrollToField(binding!!.adDesc)
            }
        }

        binding?.adTitle?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isKeyboardOpen) {
                // The title sits at the top, so it scrolls to the scroll view's top offset instead
                // of measuring the cursor.
                binding?.scrollView?.let { it.smoothScrollTo(0, it.top) }
            }
        }

        binding?.btnNextAction?.setOnClickListener { handleNextBtnClick() }
    }

    /**
     * Measures how far the cursor bottom plus the field's bottom padding reaches past the top of
     * the next button, then scrolls to scrollView.top plus that overlap plus a default margin.
     * Example: cursor bottom 900 and padding 20 against a button top of 850 give delta 70; with
     * scrollView.top 0 and a 16 px margin the view scrolls to y 86. A delta of zero or less leaves
     * the scroll position unchanged.
     */
    private fun scrollToField(field: StatelyEditText) {
        val desiredBottom = field.getInputTextBottomPadding() + field.getCursorBottom()
        val delta = desiredBottom - binding!!.btnNextAction.top

        if (delta > 0) {
            val margin = resources.getDimensionPixelOffset(R.dimen.default_vertical_margin)
            binding!!.scrollView.smoothScrollTo(0, binding!!.scrollView.top + delta + margin)
        }
    }

    /**
     * The listener is added on resume and removed on pause, so keyboard callbacks arrive only
     * while the fragment is in the foreground. When the keyboard appears, whichever field has
     * focus gets the same scroll as its focus handler.
     */
    override fun onResume() {
        super.onResume()
        addOnLayoutListener(object : OnKeyboardVisibilityListener {
            override fun keyboardVisible(isVisible: Boolean) {
                if (isVisible) {
                    binding?.adPrice?.let {
                        if (it.isEditTextFocused()) {
                            scrollToField(binding!!.adPrice)
                        }
                    }

                    binding?.adDesc?.let {
                        if (it.isEditTextFocused()) {
                            scrollToField(binding!!.adDesc)
                        }
                    }

                    binding?.adTitle?.let {
                        if (it.isEditTextFocused()) {
                            binding?.scrollView?.smoothScrollTo(0, binding!!.scrollView.top)
                        }
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        removeOnLayoutListener()
    }

    /**
     * The limit and counter are applied to the title before its value. When price is null the
     * price field is not touched. disablePrice runs before the amount is written, so a non-null
     * amount still fills the field after the clear on a free-stuff rubric.
     */
    override fun bindContent(title: String?, titleMaxLength: Int, desc: String?, price: Price?) {
        binding?.adTitle?.apply {
            setMaxLength(titleMaxLength)
            setCounterEnabled(true)
            setValue(title)
        }

        if (price != null) {
            disablePrice(price.isFreeStuffRubric)
            price.price?.let {
                binding?.adPrice?.setValue("$it")
            }
        }
        binding?.adDesc?.setValue(desc)
    }

    /**
     * Disabling also clears the field; enabling leaves its text as it is.
     */
    override fun disablePrice(isDisabled: Boolean) {
        binding?.adPrice?.setDisable(isDisabled)
        if (isDisabled) binding?.adPrice?.clearValue()
    }

    override fun bindTitleVisibility(needShow: Boolean) {
        showTitleBlock(needShow)
    }

    override fun bindScreenTitle(type: AdType, isHaveAutoTitle: Boolean) {
        val stepString = getStepName(type, isHaveAutoTitle)
        setScreenTitle(stepString)
    }

    override fun bindPriceAttributes(types: List<PriceAttributeType>) {
        binding?.priceAttributesView?.bind(types, priceAttributesListener)
    }

    /**
     * A null name keeps the current label. Click listeners are attached only when multi-currency
     * is enabled, and a false value does not remove listeners set earlier.
     */
    override fun bindCurrencies(currencyFullName: String?, isMultiCurrencyEnable: Boolean) {
        val binding = binding ?: return

        if (currencyFullName != null) {
            binding.tvCurrency.text = currencyFullName
        }

        if (isMultiCurrencyEnable) {
            val listener = View.OnClickListener {
                presenter.onCurrenciesClicked()
            }
            binding.tvCurrency.setOnClickListener(listener)
            binding.iconArrowCurrencies.setOnClickListener(listener)
        }
    }

    /**
     * Choosing an entry updates the label at once and reports the chosen name and the default
     * currency id to the presenter. A failure to dismiss is swallowed, so the selection still
     * counts.
     */
    override fun showChooseCurrenciesDialog(currencies: Array<String>) {
        AlertDialogFactory.createListDialog(
            requireActivity(),
            "Выберите валюту",
            currencies
        ) { dialogInstance, which ->
            binding?.tvCurrency?.text = currencies[which]
            presenter.onCurrencyChanged(
                currencyName = currencies[which],
                defaultCurrencyId = requireContext().getDefaultCurrencyId()
            )
            try {
                dialogInstance.dismiss()
            } catch (ignored: Exception) {
                // do nothing
            }
        }
    }

    /**
     * THINGS and REAL_ESTATE get price wording, and AUTO, JOBS and SERVICES get description
     * wording. The variant that also names the title is used when isHaveAutoTitle is false. Any
     * other slug gives an empty string.
     */
    private fun getStepName(type: AdType, isHaveAutoTitle: Boolean): String {

        return when (type.slug) {
            Slug.THINGS, Slug.REAL_ESTATE -> {
                if (isHaveAutoTitle) {
                    getString(R.string.ad_price_screen_title)
                } else {
                    getString(R.string.ad_title_price_screen_title)
                }
            }
            Slug.AUTO, Slug.JOBS, Slug.SERVICES -> {
                if (isHaveAutoTitle) {
                    getString(R.string.ad_desc_screen_title)
                } else {
                    getString(R.string.ad_title_desc_screen_title)
                }
            }
            else -> ""
        }
    }

    private fun showDescriptionBlock(isShow: Boolean) {
        binding?.adDesc?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.tvDescription?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showPriceBlock(isShow: Boolean) {
        val visibility = if (isShow) View.VISIBLE else View.GONE

        binding?.adPrice?.visibility = visibility
        binding?.tvCurrency?.visibility = visibility
        binding?.priceAttributesView?.visibility = visibility
        binding?.iconArrowCurrencies?.visibility = visibility
    }

    private fun showTitleBlock(isShow: Boolean) {
        binding?.adTitle?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.tvTitleLabel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same slug grouping as getStepName; any other slug keeps the visibility from the
     * layout.
     */
    override fun bindScreenBlockByType(type: AdType) {
        when (type.slug) {
            Slug.THINGS, Slug.REAL_ESTATE -> {
                showDescriptionBlock(false)
                showPriceBlock(true)
            }
            Slug.AUTO, Slug.JOBS, Slug.SERVICES -> {
                showDescriptionBlock(true)
                showPriceBlock(false)
            }
            else -> {
            }
        }
    }

    /**
     * Both values only forward to the presenter.
     */
    override fun showLoadingProgress(isNeedShow: Boolean) {
        progressLoader?.visibility = if (isNeedShow) View.VISIBLE else View.GONE
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun checkErrors(jsonObject: JSONObject) {
        presenter.handleErrors(jsonObject)
    }

    /**
     * Checks only the server error keys for the fields each slug edits: title and price for THINGS
     * and REAL_ESTATE, description alone for AUTO, and title and description for JOBS and
     * SERVICES. If every checked field is clean the step advances; otherwise a validation event is
     * sent. Both branches use the step name with isHaveAutoTitle false. An unknown slug checks
     * nothing, so it always advances.
     */
    override fun validateErrors(jsonObject: JSONObject, type: AdType) {
        var hasErrorInTitle = false
        var hasErrorInPrice = false
        var hasErrorInDescription = false

        when (type.slug) {
            Slug.THINGS, Slug.REAL_ESTATE -> {
                hasErrorInTitle = checkOnErrors(jsonObject, "title", binding!!.adTitle)
                hasErrorInPrice = checkOnErrors(jsonObject, "price", binding!!.adPrice)
            }
            Slug.AUTO -> {
                hasErrorInDescription =
                    checkOnErrors(jsonObject, "description", binding!!.adDesc)
            }
            Slug.JOBS, Slug.SERVICES -> {
                hasErrorInTitle = checkOnErrors(jsonObject, "title", binding!!.adTitle)
                hasErrorInDescription =
                    checkOnErrors(jsonObject, "description", binding!!.adDesc)
            }
            else -> {
            }
        }
        if (!hasErrorInTitle && !hasErrorInPrice && !hasErrorInDescription) {
            presenter.goToNextScreen(getStepName(type, false))
        } else {
            presenter.sendPostAdValidationErrorEvent(getStepName(type, false))
        }
    }

    /**
     * From the all-categories entry, JOBS goes to the price screen and SERVICES to the location
     * step; any other slug stays on this screen.
     */
    override fun openNextScreenFromAllCategories(draftItem: AdItem, type: AdType) {
        when (type.slug) {
            Slug.JOBS -> router.navigateTo(
                Screens.AdPriceScreen(draftItem.id, type)
            )
            Slug.SERVICES -> locationStep(draftItem)
            else -> {
            }
        }
    }

    /**
     * Edit mode returns to the finish screen. Otherwise REAL_ESTATE opens the description screen
     * and every other slug goes to the location step.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        if (isEditMode) {
            backToFinishScreen(router, draftItem.id, type)
        } else {
            if (type.slug == Slug.REAL_ESTATE) {
                router.navigateTo(
                    Screens.AdDescriptionScreen(draftItem.id, type)
                )
            } else {
                locationStep(draftItem)
            }
        }
    }

    override fun openCategoryScreen(categoryId: Int, draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdCategoryScreen(categoryId, draftItemId, type))
    }

    override fun openSuggestedScreen(
        draftItemId: Int,
        type: AdType,
        listSuggested: List<Suggested>
    ) {
        router.navigateTo(Screens.AdSuggestScreen(draftItemId, type, listSuggested))
    }

    /**
     * Listeners are removed before clear(), so text changes caused by clearing are not reported to
     * the presenter. onDetach runs before the binding is released.
     */
    override fun onDestroyView() {
        binding?.adPrice?.setAfterTextChangeListener(null)
        binding?.adPrice?.clear()

        binding?.adDesc?.setAfterTextChangeListener(null)
        binding?.adDesc?.clear()

        binding?.adTitle?.setAfterTextChangeListener(null)
        binding?.adTitle?.clear()

        presenter.onDetach()
        priceAttributesListener = null
        binding = null

        super.onDestroyView()
    }

    /**
     * Results from the location flow go to the presenter unchanged; the presenter decides the next
     * step.
     */
    override fun saveLocation(selectedDistricts: LocationFilter) {
        presenter.onDistrictsRetrieved(selectedDistricts)
    }

    override fun nextStepAfterGeoData(title: String?, geoPoint: LatLng?) {
        presenter.onGeoDataRetrieved(title, geoPoint)
    }

    override fun hasGeoPointFeature(): Boolean {
        return presenter.hasGeoPointFeature()
    }

    /**
     * Last navigation of this step, reached after the geo data has been handled.
     */
    override fun afterGeoData(draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.fragment_ad_pair_step
    }

    companion object {

        /**
         * Of these keys, this class reads only is_from_all_categories, in onCreate.
         */
        fun newInstance(
            draftItemId: Int,
            adType: AdType,
            isEditMode: Boolean,
            isFromAllCategories: Boolean,
        ): Fragment {
            return AdPairStepFragment().apply {
                arguments = Bundle().apply {
                    putInt("tj.somon.somontj.draft_item_id", draftItemId)
                    putSerializable("tj.somon.somontj.ad_type", adType)
                    putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                    putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
                }
            }
        }
    }
}
