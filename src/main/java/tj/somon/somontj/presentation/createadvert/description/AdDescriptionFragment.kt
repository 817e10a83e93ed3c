/*
 * Shows the ad description step of ad creation, saves each text change through the presenter, and
 * decides which screen follows. Hilt injects a presenter into `ignoredPresenter`. Moxy obtains its
 * own `presenter` field through `providePresenter`, which returns that instance. The view binding
 * lives only between `onCreateView` and `onDestroyView`. The presenter is attached in
 * `onViewCreated` and detached in `onDestroyView`. On "next", validation errors come back through
 * `checkErrors`, and `openNextScreen` then picks the edit-mode return, the location step or the
 * final step.
 */
package tj.somon.somontj.presentation.createadvert.description

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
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
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdDescBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener

@AndroidEntryPoint
class AdDescriptionFragment :
	Hilt_AdDescriptionFragment(),
	AdDescriptionContract.View {

	@Inject
	lateinit var router: Router

	/**
	 * Only serves as the source for `providePresenter`. The screen itself always talks to
	 * `presenter`.
	 */
	@Inject
	lateinit var ignoredPresenter: AdDescriptionPresenter

	@InjectPresenter
	lateinit var presenter: AdDescriptionPresenter

	@ProvidePresenter
	fun providePresenter(): AdDescriptionPresenter = ignoredPresenter

	private var binding: FragmentAdDescBinding? = null

	companion object {
		/**
		 * `type` may be null. It is stored as a `Serializable` under the same bundle that
		 * `onCreate` passes on to the presenter.
		 */
		fun newInstance(draftItemId: Int, type: AdType?, isEditMode: Boolean): Fragment {
			val fragment = AdDescriptionFragment()
			val bundle = Bundle()
			bundle.putInt("tj.somon.somontj.draft_item_id", draftItemId)
			bundle.putSerializable("tj.somon.somontj.ad_type", type)
			bundle.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// применяем переданные аргументы
		transitArgumentToPresenter(presenter)
		sendPostAdStepEvent(presenter, getToolbarTitle())
	}

	override fun getToolbarTitle(): String {
		return getString(R.string.ad_desc_screen_title)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentAdDescBinding.inflate(inflater)
		// The binding is assigned on the line above, so the non-null assertion cannot fail here.
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.btnNextAction?.setSingleOnClickListener { handleNextBtnClick() }
		// Attaching after the click listener is set but before the text listener is installed.
		// `bindDescription` from `onAttach` fills the field without that listener saving the text
		// back.
		presenter.onAttach()

		binding?.adDesc?.apply {
			setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
			setAfterTextChangeListener {
				// A null text is stored as an empty string, so the draft's description is never
				// reset to null by typing.
				presenter.descriptionChanged(it ?: "")
				scrollToDescBottom()
			}
			// Scrolls only while the keyboard is open. Focus changes with the keyboard hidden do
			// nothing.
			onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
				if (isKeyboardOpen) scrollToDescBottom() else return@OnFocusChangeListener
			}
			setImeOptions(EditorInfo.IME_ACTION_DONE)
		}
	}

	override fun onResume() {
		super.onResume()
		// Registered in `onResume` and removed in `onPause`, so the listener exists only while the
		// screen is in the foreground.
		addOnLayoutListener(object : OnKeyboardVisibilityListener {
			override fun keyboardVisible(show: Boolean) {
				if (show && binding?.adDesc?.isEditTextFocused() == true) {
					scrollToDescBottom()
				}
			}
		})
	}

	private fun scrollToDescBottom() {
		val descView = binding?.adDesc ?: return
		val nextBtn = binding?.btnNextAction ?: return
		val scrollView = binding?.scrollView ?: return

		// Measures how far the cursor line reaches past the top of the next button. For example,
		// cursor bottom 900 plus padding 20 gives 920. With the button at top 800, `bottom` is
		// 120, and with a margin of 16 the scroll target is `scrollView.top` plus 136.
		val last = descView.getCursorBottom() + descView.getInputTextBottomPadding()
		val bottom = last - nextBtn.top

		// When the cursor is already above the button, `bottom` is zero or negative and nothing
		// scrolls.
		if (bottom > 0) {
			val margin = resources.getDimensionPixelOffset(R.dimen.default_vertical_margin)
			scrollView.smoothScrollTo(0, scrollView.top + bottom + margin)
		}
	}

	override fun onPause() {
		super.onPause()
		removeOnLayoutListener()
	}

	override fun bindDescription(description: String?) {
		binding?.adDesc?.setValue(description)
	}

	override fun onNextActionClick() {
		presenter.onNextActionClicked()
	}

	override fun checkErrors(errorJson: JSONObject) {
		val errors = binding?.adDesc

		// With no binding, the check counts as passing, so the flow proceeds to the next screen.
		val hasErrors = if (binding != null && errors != null) {
			checkOnErrors(errorJson, "description", errors)
		} else {
			false
		}

		// A description error keeps the user on this step and only reports the validation event.
		if (hasErrors) {
			presenter.sendPostAdValidationErrorEvent(getToolbarTitle())
			return
		}
		presenter.goToNextScreen(getToolbarTitle())
	}

	override fun showLoadingProgress(showProgress: Boolean) {
		progressLoader?.isVisible = showProgress
	}

	override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
		val draftId = draftItem.id
		// Edit mode wins over category. Real estate and services ads go to the location step, and
		// every other type goes straight to the final step.
		when {
			isEditMode -> backToFinishScreen(router, draftId, type)
			listOf(Slug.REAL_ESTATE, Slug.SERVICES).contains(type.slug) -> {
				locationStep(draftItem)
			}
			else -> router.navigateTo(Screens.AdFinalStepScreen(draftId, type))
		}
	}

	override fun saveLocation(locationFilter: LocationFilter) {
		presenter.onDistrictsRetrieved(locationFilter)
	}

	override fun nextStepAfterGeoData(title: String?, latLng: LatLng?) {
		presenter.onGeoDataRetrieved(title, latLng)
	}

	override fun hasGeoPointFeature(): Boolean {
		return presenter.hasGeoPointFeature()
	}

	/**
	 * Reached after location data has been saved, so geo ads end on the same final step as the
	 * others.
	 */
	override fun afterGeoData(draftItemId: Int, type: AdType) {
		router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
	}

	override fun onDestroyView() {
		// The presenter is detached while the binding still exists, and only afterwards is the
		// binding cleared.
		presenter.onDetach()
		super.onDestroyView()
		binding = null
	}

	override fun getLayoutRes() = R.layout.fragment_ad_desc
}
