/*
 * Lets the user edit their profile and account settings, with a phone list and a location.
 * Settings and profile are loaded together when the fragment is created and handed to
 * UserProfileViewModel; the layout binds to that view model. Phones live in the view model's
 * phones LiveData and are shown through PhoneEditAdapter, and each delete goes through a
 * confirmation dialog and a repository call. A location picked on another screen returns through
 * the back stack's saved state handle as a city-to-districts multimap, which is stored in the view
 * model and turned into a display name. Before saving, typed text is copied into the view model,
 * and server field errors are mapped back onto the matching inputs; the shared loading flag lives
 * in the activity-scoped ProfileViewModel.
 */
package tj.somon.somontj.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.HashMultimap
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import net.syverix.jacars.R

import retrofit2.HttpException

import tj.somon.somontj.databinding.FragmentUserProfileEditBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.City
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.settings.adapter.EditPhoneItem
import tj.somon.somontj.ui.settings.adapter.PhoneEditAdapter
import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel

@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment() {
    /**
     * Activity-scoped, so the loading flag it holds is shared with other screens of the same
     * activity.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    private val viewModel by viewModels<UserProfileViewModel>()
    /**
     * Nullable because the view can be destroyed while the fragment instance lives on in the back
     * stack; onDestroyView clears it.
     */
    private var binding: FragmentUserProfileEditBinding? = null

    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var schedulers: SchedulersProvider
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var cityInteractor: CityInteractor
    @Inject lateinit var settingsInteractor: SettingsInteractor
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var settingsRepository: SettingsRepository

    /**
     * Created once per fragment instance rather than per view, so the list survives view
     * recreation; onViewCreated reattaches it to the new RecyclerView.
     */
    private val phoneAdapter = PhoneEditAdapter(::showDeletePhoneDialog)

    /**
     * Loading here rather than in onViewCreated means it runs once per fragment instance, not
     * again when the view is rebuilt after returning from the location or phone screens.
     */
    override fun onCreate(aSavedInstanceState: Bundle?) {
        super.onCreate(aSavedInstanceState)
        setHasOptionsMenu(true)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        loadContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentUserProfileEditBinding.inflate(inflater).also {
        binding = it
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        it.lifecycleOwner = viewLifecycleOwner
        it.vm = viewModel
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.listPhones?.adapter = phoneAdapter
        binding?.layoutLocation?.setSingleOnClickListener {findNavController().navigate(ProfileEditFragmentDirections.actionChooseLocation())}
        binding?.addPhone?.setSingleOnClickListener { findNavController().navigate(ProfileEditFragmentDirections.actionAddNewPhone()) }

        viewModel.phones.observe(viewLifecycleOwner) { list ->
            updatePhoneList(list)
        }

        // The location picker writes its result under this key into this entry's saved state
        // handle; the LiveData delivers it once this fragment is back on top.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<HashMultimap<Int, Int>>("result.selected.places")
            ?.observe(viewLifecycleOwner, ::bindDistricts)
    }

    override fun onPause() {
        super.onPause()
        // Saving typed text on pause keeps it in the view model while another screen is open,
        // since the rebuilt view binds from the view model.
        takeDataShot()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_settings_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val consumed: Boolean
        when (item.itemId) {
            R.id.save -> {
                onSaveClicked()
                consumed = true
            }
            else -> {
                consumed = super.onOptionsItemSelected(item)
            }
        }
        return consumed
    }

    /**
     * The delete button shows only when there is more than one phone, so the last one cannot be
     * removed; for example ["a", "b"] shows both buttons and ["a"] shows none. The id is the
     * position in the list.
     */
    private fun updatePhoneList(list: List<String>) {
        phoneAdapter.submitList(list.mapIndexed { index, phone ->
            EditPhoneItem(
                showDelete = list.size > 1,
                id = index,
                hint = getString(R.string.phone),
                phone = phone
            )
        })
    }

    /**
     * zipWith emits only when both requests succeed. On error the dialog offers a retry, which
     * calls this method again, or leaves the screen. The stored city is bound only when no
     * location has been picked yet, so a picker result is not overwritten.
     */
    private fun loadContent() {
        disposeOnDestroy(
            settingsInteractor.userSettings()
                .zipWith(profileInteractor.getProfile(true))
                .doOnSubscribe { profileViewModel.loading.postValue(true) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { profileViewModel.loading.postValue(false) }
                .subscribeBy(
                    onError = {
                        errorHandler.processError(
                            requireContext(),
                            getString(R.string.activity_remove_account_error),
                            it,
                            positiveBtnTitleRes = R.string.refresh,
                            positiveBtnAction = { loadContent() },
                            negativeBtnTitleRes = R.string.close,
                            negativeBtnAction = { requireActivity().onBackPressed() }
                        )
                    },
                    onSuccess = {
                        viewModel.processUserSettings(it.first)
                        viewModel.processUserData(it.second)
                        if (viewModel.citiWithDistricts.isEmpty()) bindCityBlock(it.first)
                    }
                )
        )
    }

    private fun onSaveClicked() {
        eventTracker.logEvent(Event.SettingsChangeRequest, AnalyticsType.DEFAULT)
        // Copy the fields into the view model first so the settings built below contain what the
        // user typed.
        takeDataShot()
        // делаем текущей выбранную локацию
        // заполняем данные об этом
        val settings = viewModel.userSettings()
        // Only the first city in the multimap's iteration order is saved, with its first district,
        // or -1 when that city has no districts.
        if (!viewModel.citiWithDistricts.isEmpty) {
            viewModel.citiWithDistricts.asMap().entries.firstOrNull()?.let {
                settings.city = it.key
                settings.districtId = it.value?.firstOrNull() ?:-1
            }
        }
        // Tied to onStop, so the request is disposed if the fragment stops before it completes.
        disposeOnStop(
            settingsInteractor.saveSettings(settings, null)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { profileViewModel.loading.postValue(true) }
                .doFinally { profileViewModel.loading.postValue(false) }
                .subscribeBy(
                    onError = ::handleSaveSettingError,
                    onSuccess = {
                        eventTracker.logEvent(Event.SettingsChangeSuccess, AnalyticsType.DEFAULT)
                        showSuccessUpdateMessage()
                        findNavController().navigate(ProfileEditFragmentDirections.actionSaved())
                    }
                )
        )
    }

    private fun handleSaveSettingError(aError: Throwable) {
        eventTracker.logEvent(Event.SettingsChangeFail, AnalyticsType.DEFAULT)
        // Only an HTTP error with a body is parsed as a JSON map from field name to messages; a
        // missing body, any other error type, or a parse or cast failure ends in a generic toast.
        if (aError is HttpException) {
            val errorBody = aError.response()?.errorBody()
            if (errorBody != null) {
                val errorInString = errorBody.string()
                try {
                    val errorHashmap = Gson().fromJson(errorInString, HashMap::class.java)
                    checkErrors(errorHashmap as Map<String, List<String>>)
                } catch (e: Exception) {
                    showUpdateErrorMessage()
                }
            } else {
                showUpdateErrorMessage()
            }
        } else {
            showUpdateErrorMessage()
        }
    }

    //FIXME: simplify
    private fun checkErrors(aHashMap: Map<String, List<String>>) {
        // Earlier messages are cleared first so fields fixed since the last attempt do not keep
        // stale errors.
        resetErrors()
        // Keys are lowercased before matching and unknown keys are ignored. Several messages are
        // joined by newlines, so {"Email": ["a", "b"]} shows "a\nb" under the email field. Each
        // match also scrolls, so the last matched field in map order is the one left in view.
        aHashMap.forEach { item ->
            val value = item.value.joinToString("\n")
            when (item.key.lowercase(Locale.ROOT)) {
                FIRST_NAME -> checkOnErrors(value, binding?.name?.layoutField)
                EMAIL -> checkOnErrors(value, binding?.email?.layoutField)
                LEGAL_NAME -> checkOnErrors(value, binding?.legalName?.layoutField)
                CONTACT_PHONE -> checkOnErrors(value, binding?.contactPhone?.layoutField)
                WEBSITE -> checkOnErrors(value, binding?.website?.layoutField)
                COMPANY_NAME -> checkOnErrors(value, binding?.companyName?.layoutField)
            }
        }
    }

    private fun showUpdateErrorMessage() {
        Toast.makeText(requireContext(), R.string.activity_settings_save_error, Toast.LENGTH_SHORT).show()
    }

    private fun showSuccessUpdateMessage() {
        Toast.makeText(requireContext(), R.string.settings_activity_save_success, Toast.LENGTH_SHORT).show()
    }

    /**
     * The lambda returns Unit after posting, which is non-null, so only the first map entry is
     * used: its first district's name if it has districts, otherwise the city's name. Errors are
     * ignored and the label keeps its previous value.
     */
    private fun bindDistricts(citiWithDistricts: HashMultimap<Int, Int>) {
        viewModel.citiWithDistricts = citiWithDistricts
        disposeOnDestroy(cityInteractor.getCitiesWithDistricts(citiWithDistricts.asMap())
            .subscribeBy (
                onError = {},
                onSuccess = { map ->
                    // показываем первый район, а если районов нет — город
                    map.firstNotNullOf { pair ->
                        if (pair.value.isNotEmpty()) {
                            pair.value.firstOrNull()?.let { dis ->
                                viewModel.location.postValue(dis.name)
                            }
                        } else {
                            viewModel.location.postValue(pair.key.name)
                        }
                    }
                }
            )
        )
    }

    /**
     * Status 0 counts as success, and the phone is removed locally by its position rather than by
     * reloading; for example pos 1 on ["a", "b", "c"] leaves ["a", "c"]. Any other status shows
     * the error toast.
     */
    private fun deletePhone(phone: String, pos: Int) {
        disposeOnDestroy(settingsRepository.removeUserPhone(DeletePhoneRequest(phone))
            .subscribeBy(onError = { showUpdateErrorMessage() }, onSuccess = {
                if (it.getStatus() == 0) {
                    viewModel.phones.postValue(viewModel.phones.value.orEmpty().filterIndexed { index, _ -> index != pos })
                } else {
                    showUpdateErrorMessage()
                } })
        )
    }

    /**
     * The adapter calls this with the phone and its position; only the positive button deletes.
     */
    private fun showDeletePhoneDialog(phone: String, pos: Int): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.edit_profile_fragment_delete_phone_title))
            .setMessage(getString(R.string.edit_profile_fragment_delete_phone_message))
            .setPositiveButton(R.string.personal_advert_btn_postponed_deletion) { _, _ -> deletePhone(phone, pos) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Clears the error on every input that checkErrors can set, so the two lists have to stay in
     * step.
     */
    private fun resetErrors() = listOfNotNull(binding?.name, binding?.email, binding?.legalName, binding?.website, binding?.companyName, binding?.contactPhone)
        .forEach{

            it.layoutField.error = null
        }

    private fun checkOnErrors(aError: String, aTextComponent: TextInputLayout?) {
        aTextComponent?.error = aError
        // Scrolls so the field that just received an error is visible near the top.
        binding?.scroll?.scrollTo(0, getPosition(aTextComponent))
    }

    /**
     * The result is the view's top minus a 40-pixel margin; for example a top of 500 gives 460. A
     * null view gives 0, which scrolls to the start.
     */
    private fun getPosition(aEditText: View?): Int {
        //находим позицию вью с отступом 40 сверху
        return aEditText?.let { it.top - 40 } ?: 0
    }

    /**
     * Reads each input's current text into the view model; with no view, every value becomes null.
     */
    private fun takeDataShot() {
        viewModel.name.value = binding?.name?.text?.text?.toString()
        viewModel.mail.value = binding?.email?.text?.text?.toString()
        viewModel.legalName.value = binding?.legalName?.text?.text?.toString()
        viewModel.website.value = binding?.website?.text?.text?.toString()
        viewModel.companyName.value = binding?.companyName?.text?.text?.toString()
        viewModel.contactPhone.value = binding?.contactPhone?.text?.text?.toString()

        // Phones come from the adapter's current list, so the view model matches what is shown on
        // screen.
        viewModel.phones.value = phoneAdapter.currentList.map { it.phone }
    }

    private fun bindCityBlock(setting: UserSettings) {
        //город с айди -1 не выбран, его не загружаем
        if (setting.city != -1) {
            // An empty city lookup is replaced by a City with id -1 so the zip still emits; that
            // id is then treated as "no city".
            val city = cityInteractor.getCity(setting.city).switchIfEmpty(Single.just(City().also { it.id = -1 }))
            // A district name takes priority over the city name, and nothing is posted when
            // neither a district nor a real city is found.
            disposeOnDestroy(city.zipWith(cityInteractor.getDistricts(listOf(setting.districtId)))
                .subscribeBy(onError = {}, onSuccess = {
                    val city = it.first
                    val district = it.second
                    if (!district.isEmpty()) {
                        district.firstOrNull()?.let { dis ->
                            viewModel.location.postValue(dis.name)
                        }
                    } else if (city.id != -1) {
                        viewModel.location.postValue(city.name)
                    }
                })
            )
        }
    }

    /**
     * Compared against error keys from the server after they are lowercased, so these values must
     * stay lowercase.
     */
    companion object {
        private const val FIRST_NAME = "name"
        private const val EMAIL = "email"
        private const val LEGAL_NAME = "legal_name"
        private const val CONTACT_PHONE = "contact_phone"
        private const val WEBSITE = "website"
        private const val COMPANY_NAME = "company_name"
    }
}
