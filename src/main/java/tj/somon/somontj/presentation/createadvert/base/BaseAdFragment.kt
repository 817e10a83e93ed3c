/*
 * Base fragment for the create-or-edit-ad steps. It inflates the layout a subclass names, passes
 * the draft id, ad type and edit mode from its arguments to a presenter, and sets the host
 * activity's title and toolbar. It also shows error dialogs, opens the image picker and starts
 * location selection. Subscriptions go into one of two composites, cleared in onStop and
 * onDestroy. Subclasses call transitArgumentToPresenter before anything that reads type, and pair
 * addOnLayoutListener with removeOnLayoutListener.
 */
package tj.somon.somontj.presentation.createadvert.base

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.github.terrakok.cicerone.Router
import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import net.syverix.jacars.R
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.PlaceHandler
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.geoLauncher
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.placeLauncher
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.city.SelectLocationActivity
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.text.StatelyEditText

abstract class BaseAdFragment : MvpAppCompatFragment(), IBaseAdView, PlaceHandler {
    /**
     * Holds the listener registered by addOnLayoutListener so that removeOnLayoutListener can
     * detach that same instance.
     */
    private var layoutListener: OnGlobalLayoutListener? = null

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Set only by the layout listener, so it stays false until addOnLayoutListener has run and a
     * layout pass has happened.
     */
    var isKeyboardOpen = false
        private set
    protected var progressLoader: View? = null
        private set
    /**
     * Filled by transitArgumentToPresenter from the arguments; null before that call or when the
     * argument is absent.
     */
    var type: AdType? = null
        private set

    /**
     * Cleared in onStop; clear() disposes the subscriptions but leaves the composite usable, so
     * work added after a restart is tracked again.
     */
    private val disposablesClearOnStop = CompositeDisposable()
    private val disposablesClearOnDestroy = CompositeDisposable()
    private val isToolbarVisible: Boolean = true

    /**
     * The place launcher receives a context lambda because requireContext would throw during field
     * initialization, before the fragment is attached.
     */
    private val geoLauncher: ActivityResultLauncher<Intent> = geoLauncher()
    private val placeLauncher = placeLauncher({ requireContext() }, geoLauncher)

    @LayoutRes
    protected abstract fun getLayoutRes(): Int
    protected abstract fun onNextActionClick()

    /**
     * The draft id is passed only when its key exists, because getInt would return 0 for a missing
     * key. A missing edit-mode flag reads as false. With null arguments nothing is sent and type
     * stays null.
     */
    protected fun transitArgumentToPresenter(presenter: IAdBasePresenter) {
        arguments?.let {
            if (it.containsKey("tj.somon.somontj.draft_item_id")) {
                presenter.setDraftId(it.getInt("tj.somon.somontj.draft_item_id"))
            }
            type = it.getSerializable("tj.somon.somontj.ad_type") as AdType?
            presenter.setAdType(type)
            presenter.setEditMode(it.getBoolean("tj.somon.somontj.is_edit_mode"))
        }
    }

    /**
     * Uses the type captured from the arguments, so the event carries null if
     * transitArgumentToPresenter has not run yet.
     */
    protected fun sendPostAdStepEvent(presenter: IAdBasePresenter, stepName: String?) {
        presenter.sendPostAdStepEvent(type, stepName)
    }

    /**
     * Title and toolbar are set on the host before super; the loader lookup runs after, against
     * the inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScreenTitle(getToolbarTitle())
        showToolbar(isToolbarVisible())
        super.onViewCreated(view, savedInstanceState)
        initWidget(view)
    }

    private fun initWidget(view: View) {
        // Stays null when the layout has no view with this id.
        progressLoader = view.findViewById(R.id.loader)
    }

    protected open fun getToolbarTitle(): String = ""

    /**
     * Does nothing unless the host is CreateNewAdActivity.
     */
    protected fun setScreenTitle(title: String) {
        if (activity is CreateNewAdActivity) {
            (activity as CreateNewAdActivity).setScreenTitle(title)
        }
    }

    protected open fun isToolbarVisible(): Boolean = isToolbarVisible

    /**
     * The listener fires on every global layout, even when the state is unchanged. Example: root
     * height 2000 and visible bottom 1400 give 600, above the 300 threshold, so the keyboard
     * counts as open; bottom 1900 gives 100, so closed. Nothing is registered while the view is
     * null.
     */
    protected fun addOnLayoutListener(callback: OnKeyboardVisibilityListener) {
        view?.let { v ->
            layoutListener =
                OnGlobalLayoutListener {
                    val r = Rect()
                    v.getWindowVisibleDisplayFrame(r)
                    val screenHeight = v.rootView.height
                    val keypadHeight = screenHeight - r.bottom
                    // Keyboard is considered open when it covers more than 15% of the screen
                    if (keypadHeight > screenHeight * 0.15) {
                        callback.keyboardVisible(true)
                        isKeyboardOpen = true
                    } else {
                        callback.keyboardVisible(false)
                        isKeyboardOpen = false
                    }
                }

            v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Detaches only when both the view and a stored listener exist.
     */
    protected fun removeOnLayoutListener() {
        view?.let { v ->
            layoutListener?.let {
                v.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflated without attaching; the container only supplies layout params.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(getLayoutRes(), container, false)

    /**
     * Pops the router stack back to the final-step screen; a null type makes the !! throw.
     */
    protected fun backToFinishScreen(router: Router, draftItemId: Int, type: AdType?) {
        router.backTo(Screens.AdFinalStepScreen(draftItemId, type!!))
    }

    override fun geoCanceled() {
        // when geo find is canceled
    }

    /**
     * The keyboard is hidden before the subclass action so it does not stay open over the next
     * step.
     */
    protected fun handleNextBtnClick() {
        hideKeyboard()
        onNextActionClick()
    }

    /**
     * The dialog is skipped when the fragment is detached or the activity is finishing, so none is
     * shown on a window that is going away.
     */
    override fun showErrorDialog(msg: String) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            val dialog =
                AlertDialogFactory.createDialog(
                    activity,
                    msg,
                    getString(R.string.alertOKButton),
                    null,
                )
            dialog.show()
        }
    }

    override fun showNoConnectionError() {
        activity?.let { activity ->
            if (!activity.isFinishing) {
                val dialog =
                    AlertDialogFactory.createDialog(
                        activity,
                        getString(R.string.error_message_socket_timeout),
                        getString(R.string.alertOKButton),
                        null,
                    )
                dialog.show()
            }
        }
    }

    /**
     * The error text is applied to the field even when empty. The result is true only for
     * non-empty text, because TextUtils.isEmpty counts null as empty.
     */
    protected fun checkOnErrors(
        errorJsonObject: JSONObject?,
        errorKey: String?,
        component: StatelyEditText,
    ): Boolean {
        val errorText = Views.getValidateErrorString(errorKey, errorJsonObject)
        component.setError(errorText)
        return !TextUtils.isEmpty(errorText)
    }

    override fun onStop() {
        disposablesClearOnStop.clear()
        super.onStop()
        hideKeyboard()
    }

    override fun onDestroy() {
        // Disposes the subscriptions registered through disposeOnDestroy when the fragment is
        // destroyed.
        disposablesClearOnDestroy.clear()
        super.onDestroy()
    }

    protected fun saveScreenMode(
        mode: ScreenMode,
        featureIndex: Int,
    ) {
        // Both puts share one editor. Each apply writes its pending changes asynchronously, so
        // after the second apply both keys are stored.
        val preference = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
        preference.putInt("tj.somon.somontj.screen_mode", mode.index).apply()
        preference.putInt("tj.somon.somontj.feature_index", featureIndex).apply()
    }

    protected fun openCustomGallery(
        maxCount: Int,
        selected: Int,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        val context = requireContext()
        // The picker allows only the remaining slots: maxCount 10 with 3 selected gives 7. It
        // closes itself once that limit is reached.
        FishBun
            .with(this)
            .setImageAdapter(GlideAdapter())
            .setIsUseDetailView(false)
            .setMaxCount(maxCount - selected)
            .setMinCount(1)
            .setPickerSpanCount(4)
            .setActionBarColor(context.color(R.color.greyscale_0), context.color(R.color.greyscale_0), false)
            .setDoneButtonDrawable(context.drawable(R.drawable.ic_check))
            .setActionBarTitleColor(context.color(R.color.greyscale_800))
            .setAlbumSpanCount(2, 4)
            .setButtonInAlbumActivity(false)
            .setReachLimitAutomaticClose(true)
            .setHomeAsUpIndicatorDrawable(context.drawable(R.drawable.ic_arrow_back_short))
            .setActionBarTitle(getString(R.string.ad_gallery_choose_title))
            .setAllViewTitle(getString(R.string.ad_gallery_choose_title))
            .setSelectCircleStrokeColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setIsShowCount(true)
            .startAlbumWithActivityResultCallback(resultLauncher)
    }

    protected fun showToolbar(show: Boolean) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showToolbar(show)
        }
    }

    protected fun hideKeyboard() {
        // The window token comes from the activity's focused view, so nothing happens when no view
        // has focus.
        val manager = Application.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (manager != null && activity != null && activity!!.currentFocus != null) {
            manager.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Open so subclasses can route subscriptions elsewhere; the default ties them to onStop.
     */
    protected open fun disposeOnStop(aDisposable: Disposable) {
        disposablesClearOnStop.add(aDisposable)
    }

    protected open fun disposeOnDestroy(aDisposable: Disposable) {
        disposablesClearOnDestroy.add(aDisposable)
    }

    override fun hasGeoPointFeature(): Boolean = TODO()

    override fun saveLocation(locationFilter: LocationFilter) {
    }

    override fun nextStepAfterGeoData(
        title: String?,
        lngLat: LatLng?,
    ) {
        // when geo data will be got
    }

    /**
     * Loads the user settings first and launches location selection for the draft's category only
     * on success. Errors are ignored, and if the fragment stops before the result, disposal means
     * no launch.
     */
    protected fun locationStep(draftItem: AdItem) {
        disposeOnStop(
            settingsInteractor.userSettings().subscribeBy(
                onError = {
                },
                onSuccess = {
                    placeLauncher.launch(SelectLocationActivity.getStartIntent(requireContext(), draftItem.category))
                },
            ),
        )
    }

    /**
     * The defaults are camera-rationale strings resolved through getString when the method is
     * called. The dialog's intent is handed to the caller's launcher, and nothing is shown when
     * the fragment has no activity.
     */
    protected fun openAppSettingsRationaleDialog(
        title: String? = getString(R.string.camera_rationale_dialog_title),
        message: String = getString(R.string.camera_rationale_dialog_desc),
        positiveBtn: String = getString(R.string.gallery_permission_rational_btn_text),
        launcher: (Intent) -> Unit,
    ) {
        activity?.let {
            it.showPermissionRationalDialog(title, message, positiveBtn) { intent ->
                launcher.invoke(intent)
            }
        }
    }
}
