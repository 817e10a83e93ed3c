/*
 * Drives the price step of ad creation on screen. It sets up the price, salary and currency
 * widgets, forwards user edits and clicks to the presenter, and applies what the presenter sends
 * back through the View methods. Salary range input with fixed/range buttons is wired only when
 * the feature flag is on and the ad type is jobs; otherwise a single price field is used.
 * currentSalaryType, isMultiCurrencyEnabled and priceSectionHiddenForOverlay carry state between
 * bind calls, so later calls can restore or validate the right fields. The presenter attaches in
 * onViewCreated and detaches in onDestroyView.
 */
package tj.somon.somontj.presentation.createadvert.price

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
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
import tj.somon.somontj.PHFeatureFlag
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdPriceBinding
import tj.somon.somontj.extension.getCurrencies
import tj.somon.somontj.extension.getDefaultCurrencyId
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.utils.IntegerDigitsInputFilter
import tj.somon.somontj.view.text.StatelyEditText
import tj.somon.somontj.view.util.AdPriceAttributesListener

@AndroidEntryPoint
class AdPriceFragment : Hilt_AdPriceFragment(), AdPriceContract.View {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through a null-checked
     * call, so presenter callbacks outside that window do nothing.
     */
    private var binding: FragmentAdPriceBinding? = null

    @Inject
    lateinit var router: Router

    private var priceAttributesListener: AdPriceAttributesListener? = null

    @Inject
    lateinit var ignoredPresenter: AdPricePresenter

    @InjectPresenter
    lateinit var presenter: AdPricePresenter

    /**
     * Remembered from bindCurrencies, so disablePrice(false) can restore the currency arrow
     * without the presenter sending the currencies again.
     */
    private var isMultiCurrencyEnabled = false
    /**
     * Set while disablePrice(true) has hidden the price section. While it is set, bindCurrencies
     * keeps the currency views hidden. disablePrice(false) reads it to decide whether to ask the
     * presenter to restore the fields.
     */
    private var priceSectionHiddenForOverlay = false
    /**
     * The salary layout currently showing. checkErrors reads it to pick which fields receive the
     * price error.
     */
    private var currentSalaryType: AdPriceContract.SalaryType = AdPriceContract.SalaryType.FIXED

    /**
     * Reads the feature flag and the inherited type on every access. Its value during
     * onViewCreated decides whether the range inputs and their listeners are wired at all.
     */
    private val isSalaryRangeEnabledForCurrentType: Boolean
        get() = PHFeatureFlag.isSalaryRangeForJobsEnabled() && type?.slug == Slug.JOBS

    @ProvidePresenter
    fun providePresenter(): AdPricePresenter = ignoredPresenter

    override fun getLayoutRes(): Int = R.layout.fragment_ad_price

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitArgumentToPresenter(presenter)
        // The currency name comes from the first currency marked default, or is empty if none is.
        // It is paired with the stored default currency id.
        val currencies = requireContext().getCurrencies()
        presenter.setupCurrencies(currencies)
        val defaultCurrencyName = currencies.find { it.isDefault }?.currencyFullName.orEmpty()
        presenter.onCurrencyChanged(defaultCurrencyName, requireContext().getDefaultCurrencyId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdPriceBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the current fixed price value along with the toggled attribute.
        priceAttributesListener = object : AdPriceAttributesListener {
            override fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean) {
                presenter.priceAttributeChanged(type, isChecked, binding?.adPrice?.getValue())
            }
        }
        presenter.onAttach()

        binding?.apply {
            configureNumericSalaryInput(adPrice)
            // The range fields get their own input setup only when salary range applies; otherwise
            // they keep their layout defaults.
            if (isSalaryRangeEnabledForCurrentType) {
                configureSalaryRangeIntegerInput(adSalaryMin)
                configureSalaryRangeIntegerInput(adSalaryMax)
            }
            rbSalaryFixed.contentDescription = getString(R.string.salary_type_fixed_accessibility)
            rbSalaryRange.contentDescription = getString(R.string.salary_type_range_accessibility)
        }

        if (isSalaryRangeEnabledForCurrentType) {
            attachSalaryTypeClickListeners()
        }

        binding?.adPrice?.setAfterTextChangeListener { text ->
            presenter.priceChanged(text)
        }

        // Min and max edits reach the presenter only when range mode is enabled. The fixed field
        // always reports through priceChanged.
        if (isSalaryRangeEnabledForCurrentType) {
            binding?.adSalaryMin?.setAfterTextChangeListener { text ->
                presenter.onSalaryMinChanged(text)
            }
            binding?.adSalaryMax?.setAfterTextChangeListener { text ->
                presenter.onSalaryMaxChanged(text)
            }
        }

        binding?.btnNextAction?.setOnClickListener {
            handleNextBtnClick()
        }
    }

    /**
     * The fixed price field accepts numbers only, on one line, with a Done action and a maximum
     * length of 16.
     */
    private fun configureNumericSalaryInput(field: tj.somon.somontj.view.text.StatelyEditText) {
        field.apply {
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            setMaxLength(16)
            setMaxLines(1)
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            applyDigitsOnlyFilter(this)
        }
    }

    /**
     * Range fields use IntegerDigitsInputFilter(9) as their only filter, with the same number
     * keyboard and Done action.
     */
    private fun configureSalaryRangeIntegerInput(field: tj.somon.somontj.view.text.StatelyEditText) {
        field.apply {
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            setFilters(arrayOf(IntegerDigitsInputFilter(9)))
            setMaxLines(1)
            setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    /**
     * Each button checks itself and unchecks the other by hand, so exactly one is checked before
     * the presenter learns of the switch.
     */
    private fun attachSalaryTypeClickListeners() {
        binding?.rbSalaryFixed?.setOnClickListener {
            binding?.rbSalaryFixed?.isChecked = true
            binding?.rbSalaryRange?.isChecked = false
            presenter.onSalaryTypeChanged(AdPriceContract.SalaryType.FIXED)
        }
        binding?.rbSalaryRange?.setOnClickListener {
            binding?.rbSalaryRange?.isChecked = true
            binding?.rbSalaryFixed?.isChecked = false
            presenter.onSalaryTypeChanged(AdPriceContract.SalaryType.RANGE)
        }
    }

    private fun applyDigitsOnlyFilter(field: tj.somon.somontj.view.text.StatelyEditText) {
        // Rejects the whole inserted chunk if any character in it is not a digit. Returning null
        // keeps the input as typed. For example, pasting 12a3 inserts nothing, while pasting 123
        // is kept.
        field.setFilters(arrayOf(InputFilter { source: CharSequence, start: Int, end: Int, _, _, _ ->
            for (i in start until end) {
                if (!source[i].isDigit()) return@InputFilter ""
            }
            null
        }))
    }

    override fun bindScreenTitle(@StringRes titleId: Int) {
        with(getString(titleId)) {
            setScreenTitle(this)
            sendPostAdStepEvent(presenter, getString(titleId))
        }
    }

    /**
     * Binding a plain price always forces the fixed layout and hides the salary type switch. A
     * null price sets the field to null.
     */
    override fun bindPrice(price: Price) {
        currentSalaryType = AdPriceContract.SalaryType.FIXED
        binding?.llSalaryType?.visibility = View.GONE
        binding?.adPrice?.visibility = View.VISIBLE
        binding?.adSalaryMin?.visibility = View.GONE
        binding?.adSalaryMax?.visibility = View.GONE
        binding?.adPrice?.setValue(price.price?.toString())
    }

    override fun bindCurrencies(defaultCurrencyName: String?, isMultiCurrencyEnable: Boolean) {
        isMultiCurrencyEnabled = isMultiCurrencyEnable
        binding?.apply {
            // The arrow shows only when multi-currency is on and the overlay is not hiding the
            // section. The currency label is hidden only by the overlay.
            val arrowVisible = !priceSectionHiddenForOverlay && isMultiCurrencyEnable
            iconArrowCurrencies.visibility = if (arrowVisible) View.VISIBLE else View.GONE
            tvCurrency.visibility = if (priceSectionHiddenForOverlay) View.GONE else View.VISIBLE
            defaultCurrencyName?.let {
                tvCurrency.text = it
            }
            // Click handlers are attached only for multi-currency. Both the label and the arrow
            // open the presenter's currency chooser.
            if (isMultiCurrencyEnable) {
                val action = {
                    presenter.onCurrenciesClicked()
                }
                tvCurrency.setOnClickListener {
                    action()
                }
                iconArrowCurrencies.setOnClickListener {
                    action()
                }
            }
        }
    }

    override fun bindPriceAttributes(types: List<PriceAttributeType>) {
        binding?.priceAttributesView?.bind(types, priceAttributesListener)
    }

    override fun showChooseCurrenciesDialog(currencies: Array<String>) {
        // Picking an item shows its name immediately. The name is reported to the presenter
        // together with the default currency id from the context.
        AlertDialogFactory.createListDialog(requireActivity(), getString(R.string.choose_currency), currencies) { dialogInterface, i ->
            binding?.tvCurrency?.text = currencies[i]
            presenter.onCurrencyChanged(currencies[i], requireContext().getDefaultCurrencyId())
            try {
                dialogInterface.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    override fun disablePrice(disable: Boolean) {
        binding?.adPrice?.setDisable(disable)
        binding?.adSalaryMin?.setDisable(disable)
        binding?.adSalaryMax?.setDisable(disable)
        // Disabling hides and empties every price input and clears all three errors, so no stale
        // value or message remains while the price is off.
        if (disable) {
            priceSectionHiddenForOverlay = true
            binding?.llSalaryType?.visibility = View.GONE
            binding?.adPrice?.visibility = View.GONE
            binding?.adSalaryMin?.visibility = View.GONE
            binding?.adSalaryMax?.visibility = View.GONE
            binding?.tvCurrency?.visibility = View.GONE
            binding?.iconArrowCurrencies?.visibility = View.GONE
            binding?.adPrice?.clearValue()
            binding?.adSalaryMin?.clearValue()
            binding?.adSalaryMax?.clearValue()
            // These error setters are called directly on this fragment, not through the view
            // state, so they act only on the current binding.
            setSalaryMinError(null)
            setSalaryMaxError(null)
            setFixedSalaryError(null)
        } else {
            // The restore request fires only when moving from hidden to shown. Calling
            // disablePrice(false) when nothing was hidden only resets the currency views.
            val wasHiddenBecauseOverlay = priceSectionHiddenForOverlay
            priceSectionHiddenForOverlay = false
            binding?.tvCurrency?.visibility = View.VISIBLE
            binding?.iconArrowCurrencies?.visibility = if (isMultiCurrencyEnabled) View.VISIBLE else View.GONE
            if (wasHiddenBecauseOverlay) {
                presenter.restorePriceFieldsUiAfterNegotiableOrFree()
            }
        }
    }

    override fun bindHint(@StringRes hintId: Int) {
        binding?.adPrice?.setHint(getString(hintId))
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        if (isEditMode) {
            backToFinishScreen(router, draftItem.id, type)
        } else {
            // Outside edit mode, services and real estate ads skip the location step and go
            // straight to photos. Every other slug goes to the location step first.
            val nextStepNeeded = type.slug !in arrayOf(Slug.SERVICES, Slug.REAL_ESTATE)
            if (nextStepNeeded) {
                locationStep(draftItem)
            } else {
                router.navigateTo(Screens.AdAddPhotoScreen(draftItem.id, type))
            }
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
        // In range mode the price error is checked on the min field first. Because of the
        // short-circuit or, it is checked on max only if min had none. Without a binding the
        // method returns and neither presenter call runs.
        val hasPriceError = binding?.let { b ->
            if (isSalaryRangeEnabledForCurrentType && currentSalaryType == AdPriceContract.SalaryType.RANGE) {
                checkOnErrors(errorJson, "price", b.adSalaryMin) || checkOnErrors(errorJson, "price", b.adSalaryMax)
            } else {
                checkOnErrors(errorJson, "price", b.adPrice)
            }
        } ?: return
        // Exactly one of the two presenter calls runs per response: a validation event when the
        // price has an error, otherwise moving to the next screen.
        if (hasPriceError) {
            presenter.sendPostAdValidationErrorEvent(getToolbarTitle())
        } else {
            presenter.goToNextScreen(getToolbarTitle())
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        progressLoader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        binding?.adPrice?.clearFocus()
        binding?.adSalaryMin?.clearFocus()
        binding?.adSalaryMax?.clearFocus()
    }

    /**
     * Listeners are removed while the binding still exists. Then the presenter detaches, and the
     * binding is dropped last, before the superclass call.
     */
    override fun onDestroyView() {
        binding?.adPrice?.setAfterTextChangeListener(null)
        binding?.adSalaryMin?.setAfterTextChangeListener(null)
        binding?.adSalaryMax?.setAfterTextChangeListener(null)
        binding?.rbSalaryFixed?.setOnClickListener(null)
        binding?.rbSalaryRange?.setOnClickListener(null)
        presenter.onDetach()
        priceAttributesListener = null
        binding = null
        super.onDestroyView()
    }

    override fun bindSalaryMode(
        type: AdPriceContract.SalaryType,
        fixedValue: String?,
        rangeMinValue: String?,
        rangeMaxValue: String?
    ) {
        if (!isSalaryRangeEnabledForCurrentType) {
            currentSalaryType = AdPriceContract.SalaryType.FIXED
            binding?.llSalaryType?.visibility = View.GONE
            binding?.adPrice?.visibility = View.VISIBLE
            binding?.adSalaryMin?.visibility = View.GONE
            binding?.adSalaryMax?.visibility = View.GONE
            // When range mode does not apply, a blank fixed value falls back to the range minimum.
            // For example, fixed "" with min "5000" shows 5000; if both are blank, the field gets
            // null.
            val fixedForEditMode = fixedValue?.takeIf { it.isNotBlank() } ?: rangeMinValue?.takeIf { it.isNotBlank() }
            binding?.adPrice?.setValue(fixedForEditMode)
            setSalaryMinError(null)
            setSalaryMaxError(null)
            setFixedSalaryError(null)
            return
        }
        currentSalaryType = type
        binding?.llSalaryType?.visibility = View.VISIBLE
        // The fixed field's error is cleared on any mode switch. The range errors are cleared
        // inside each branch.
        setFixedSalaryError(null)

        when (type) {
            AdPriceContract.SalaryType.FIXED -> {
                binding?.rbSalaryFixed?.isChecked = true
                binding?.rbSalaryRange?.isChecked = false

                binding?.adPrice?.visibility = View.VISIBLE
                binding?.adSalaryMin?.visibility = View.GONE
                binding?.adSalaryMax?.visibility = View.GONE

                binding?.adPrice?.setValue(fixedValue)
                setSalaryMinError(null)
                setSalaryMaxError(null)
            }
            AdPriceContract.SalaryType.RANGE -> {
                binding?.rbSalaryRange?.isChecked = true
                binding?.rbSalaryFixed?.isChecked = false

                binding?.adPrice?.visibility = View.GONE
                // Switching to range empties the hidden fixed field so its old value does not
                // linger.
                binding?.adPrice?.clearValue()
                binding?.adSalaryMin?.visibility = View.VISIBLE
                binding?.adSalaryMax?.visibility = View.VISIBLE

                binding?.adSalaryMin?.setValue(rangeMinValue)
                binding?.adSalaryMax?.setValue(rangeMaxValue)
                setSalaryMinError(null)
                setSalaryMaxError(null)
            }
        }
    }

    override fun setSalaryMinError(error: String?) {
        binding?.adSalaryMin?.setError(error)
    }

    override fun setSalaryMaxError(error: String?) {
        binding?.adSalaryMax?.setError(error)
    }

    override fun setFixedSalaryError(error: String?) {
        binding?.adPrice?.setError(error)
    }

    /**
     * Location results are handed straight to the presenter.
     */
    override fun saveLocation(locationFilter: LocationFilter) {
        presenter.onDistrictsRetrieved(locationFilter)
    }

    override fun nextStepAfterGeoData(regionTitle: String?, pointFirst: LatLng?) {
        presenter.onGeoDataRetrieved(regionTitle, pointFirst)
    }

    override fun hasGeoPointFeature(): Boolean {
        return presenter.hasGeoPointFeature()
    }

    /**
     * After geo data, navigation always goes to the final step screen.
     */
    override fun afterGeoData(draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
    }

    companion object {
        /**
         * Packs the draft id, a possibly null ad type and the edit flag into the arguments bundle
         * under fixed keys.
         */
        fun newInstance(draftItemId: Int, adType: AdType?, isEditMode: Boolean): Fragment {
            val bundle = Bundle()
            bundle.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            bundle.putSerializable("tj.somon.somontj.ad_type", adType)
            bundle.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            val fragment = AdPriceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
