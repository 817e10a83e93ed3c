/*
 * Shows the user's profile by loading user settings and the profile together, passing both to
 * UserProfileViewModel, and filling a phone list from that view model's phones LiveData. The
 * activity-scoped ProfileViewModel's loading flag is set while this combined request runs and
 * cleared when it ends. Once settings arrive, a second request loads the city table and turns the
 * settings' city and district into a location label. The options menu's edit item opens the edit
 * screen. The binding lives only between onCreateView and onDestroyView.
 */
package tj.somon.somontj.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentUserProfileBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.City
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.settings.adapter.PhoneAdapter
import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Scoped to the host activity, so its loading flag is shared beyond this fragment, while
     * viewModel belongs to this fragment alone.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no view while it has
     * none.
     */
    private var binding: FragmentUserProfileBinding? = null

    private val phoneAdapter = PhoneAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the edit item never appears.
        setHasOptionsMenu(true)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUserProfileBinding.inflate(inflater).apply {
            // Lets the data-bound layout observe vm's LiveData and stop when the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.phoneList?.adapter = phoneAdapter
        // Observing with viewLifecycleOwner removes this observer with the view, so a recreated
        // view does not get duplicate observers.
        viewModel.phones.observe(viewLifecycleOwner) { list ->
            phoneAdapter.submitList(list)
        }
        loadContent()
    }

    override fun onDestroyView() {
        // The adapter field outlives each view, so it is detached before the binding is dropped.
        binding?.phoneList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun loadContent() {
        // zipWith waits for both requests and emits a Pair of settings first and profile second;
        // if either fails, only onError runs. The loading flag uses postValue because these
        // callbacks can run off the main thread. The error dialog's refresh button calls this
        // method again, and its close button leaves the screen.
        disposeOnDestroy(
            settingsInteractor.userSettings().zipWith(profileInteractor.getProfile(true))
                .doOnSubscribe { profileViewModel.loading.postValue(true) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { profileViewModel.loading.postValue(false) }
                .subscribeBy(
                    onSuccess = {
                        viewModel.processUserSettings(it.first)
                        viewModel.processUserData(it.second)
                        bindCityBlock(it.first)
                    },
                    onError = {
                        errorHandler.processError(
                            context = requireContext(),
                            defaultMsg = getString(R.string.activity_remove_account_error),
                            throwable = it,
                            positiveBtnTitleRes = R.string.refresh,
                            positiveBtnAction = {
                                loadContent()
                            },
                            negativeBtnTitleRes = R.string.close,
                            negativeBtnAction = {
                                requireActivity().onBackPressed()
                            }
                        )
                    }
                )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit) {
            findNavController().navigate(ProfileFragmentDirections.actionEdit())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindCityBlock(setting: UserSettings) {
        // A city of -1 means none is set, so no lookup runs and the location is left unchanged.
        if (setting.city == -1) return
        val cityObs = cityInteractor.getCity(setting.city)
        // If getCity completes empty, this placeholder with id -1 keeps the zip emitting, so a
        // district can still be shown.
        val default = City().apply { id = -1 }
        // The local city table is read once it is loaded (nothing before this screen need fill it).
        disposeOnDestroy(
            cityInteractor.loadCities().andThen(cityObs.switchIfEmpty(Single.just(default))
                .zipWith(cityInteractor.getDistricts(listOf(setting.districtId))))
                .subscribeBy(
                    onSuccess = {
                        val city = it.first
                        val districts = it.second

                        if (districts.isNotEmpty()) {
                            // The district name takes precedence. For example, with city 5 and
                            // district 12, the label is district 12's name if it is found,
                            // otherwise city 5's name. If neither is found, the label is left
                            // unchanged.
                            districts.firstOrNull()?.let { district ->
                                viewModel.location.postValue(district.name)
                            }
                        } else if (city.id != -1) {
                            // postValue is used because this chain sets no observeOn, so the
                            // result may arrive on a background thread.
                            viewModel.location.postValue(city.name)
                        }
                    },
                    onError = {
                        // errors are ignored
                    }
                )
        )
    }
}
