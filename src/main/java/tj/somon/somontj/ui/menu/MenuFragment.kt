/*
 * Hosts the menu screen as Compose content and passes user actions, resumes, picked images and
 * payment results to MenuViewModel as MenuEvent values. The view model replies through three
 * streams. A state flow is drawn by MenuScreen, a navigation flow is applied to the nav
 * controller, and an effect flow triggers logout, dialogs, the shared loader, sharing and the
 * top-up screen. The image picker is built in onCreate, so it exists before the Compose content
 * can open it. Navigation and effect collection starts in onViewCreated, and deeplink or push
 * routing is requested only on first creation.
 */
package tj.somon.somontj.ui.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.aldenex.AppImagePicker
import com.aldenex.DialogProvider
import com.aldenex.ResourcesProvider
import com.aldenex.base.NavigationCommand
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.AppActivity
import tj.somon.somontj.push.PushType
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.menu.compose.MenuScreen
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.NewPaymentActivity

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {
    @Inject
    lateinit var resources: ResourcesProvider

    @Inject
    lateinit var factory: MenuViewModel.Factory

    /**
     * The injected factory is wrapped in an anonymous ViewModelProvider.Factory that ignores
     * modelClass, so it can only serve MenuViewModel, which is why the cast is unchecked.
     */
    val viewModel: MenuViewModel by viewModels { object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return factory.create() as T
        }
    } }
    /**
     * Activity-scoped, so the loading flag posted in handleState is shared with anything else in
     * the activity that reads this view model.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()

    /**
     * A pending push is consumed here only when its type is one of these.
     */
    private val menuPushTypes = listOf(
        PushType.PackagesScreen,
        PushType.SettingScreen,
        PushType.PaymentsScreen,
        PushType.MyAdsScreen,
        PushType.Wallet,
        PushType.Profile,
    )

    /**
     * Assigned in onCreate; showImagePicker relies on that having run.
     */
    private lateinit var imagePicker: AppImagePicker

    /**
     * Registered at construction, before the fragment is created, as the activity result API
     * requires. The balance is refreshed whatever result the payment screen returns.
     */
    private val newPaymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.processUIEvent(MenuEvent.UpdateBalance)
    }

    private fun collectActions() {
        val navigation = viewModel.provideNavigation()
        // Each collector is tied to the view lifecycle and suspends below STARTED, so navigation
        // and dialogs are never applied to a stopped view; collection resumes when the view starts
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect { command -> handleNavigation(command) }
            }
        }
        val effects = viewModel.provideEffect()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { state -> handleState(state) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null only on first creation; after rotation or restore the request was already sent and
        // must not reopen a screen.
        if (savedInstanceState == null) {
            openScreenFromDeeplinkOrPushIfNeed()
        }
        imagePicker = AppImagePicker(requireContext(), resources, this).apply {
            // Only the first picked URI is used; an empty list sends nothing.
            onImageUriResultListener = { uris ->
                uris.firstOrNull()?.let { uri ->
                    viewModel.processUIEvent(MenuEvent.PickAvatarImage(uri))
                }
            }
            onDeleteListener = {
                viewModel.processUIEvent(MenuEvent.DeleteLogo)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Filtering to UiState keeps effects away from the screen, and the initial value
                // requires the view model's current state to already be a MenuState.UiState.
                SyverixAppTheme {
                    // The first frame shows the state the view model holds (signed in or not), not an
                    // empty, signed-out one that stays until the collector's first value.
                    val uiState = viewModel.provideState().filterIsInstance<MenuState.UiState>().collectAsStateWithLifecycle(initialValue = viewModel.provideState().value as MenuState.UiState).value
                    // Profile taps open login and balance taps open the avatar picker directly,
                    // bypassing the view model; every other action goes to processUIEvent.
                    MenuScreen(uiState = uiState, onProfileClick = {
                        startActivity(LogInActivity.getStartIntent(requireActivity()))
                    }, onBalanceClick = {
                        showImagePicker()
                    }, onEventAction = viewModel::processUIEvent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from the login or payment screens.
        viewModel.processUIEvent(MenuEvent.OnResumeCalled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectActions()
    }

    private fun showImagePicker() {
        // Offered as camera, gallery, then delete; the delete choice reaches the view model as
        // DeleteLogo through onDeleteListener.
        val sourceItems = listOf(
            MediaSource(resources.getString(R.string.addImageCamera), SourceItem.CAMERA),
            MediaSource(resources.getString(R.string.addImageGallery), SourceItem.FROM_DEVICE),
            MediaSource(resources.getString(R.string.personal_advert_btn_postponed_deletion), SourceItem.DELETE)
        )

        imagePicker.show(this, sourceItems)
    }

    private fun handleNavigation(navCommand: NavigationCommand) {
        // NavController.navigate throws IllegalArgumentException when the destination or action is
        // unknown from the current destination, for example on a repeated tap after the first
        // navigation; such commands are dropped.
        try {
            val navController = findNavController()
            when (navCommand) {
                is NavigationCommand.To -> navController.navigate(
                    navCommand.id,
                    navCommand.bundle,
                    navCommand.options
                )
                is NavigationCommand.Next -> navController.navigate(navCommand.directions)
                is NavigationCommand.Back -> navController.navigateUp()
            }

        } catch (_: IllegalArgumentException) {
            // IGNORE
        }
    }

    private fun handleState(state: MenuState) {
        when(state) {
            is MenuState.UiState -> Unit
            MenuState.Effect.PerformLogOut -> {
                startActivity(AppActivity.startIntent(requireActivity()))
                // Closes this activity and those below it in the task, leaving the fresh
                // AppActivity as the only screen after logout.
                requireActivity().finishAffinity()
            }
            is MenuState.Effect.ShowClearCredentialsErrorDialog -> {
                DialogProvider.showMaterialDialog(
                    requireContext(),
                    message = state.message,
                    positiveButtonText = resources.getString(R.string.retry),
                    positiveButtonAction = {
                        viewModel.processUIEvent(MenuEvent.ClearCredentials)
                    },
                    negativeButtonText = resources.getString(R.string.close)
                )
            }
            is MenuState.Effect.ShowCommonLoader -> {
                // postValue hands the value to the main thread instead of setting it
                // synchronously.
                profileViewModel.loading.postValue(state.isShow)
            }
            MenuState.Effect.ShareApp -> {
                shareApp()
            }
            MenuState.Effect.StartTopUpScreen -> {
                // The result returns through newPaymentLauncher, which sends UpdateBalance.
                newPaymentLauncher.launch(NewPaymentActivity.getIntent(requireContext()))
            }
        }
    }

    private fun shareApp() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "https://app-link.example/share")
            type = "text/plain"
        }
        // A chooser titled with R.string.send, so the target app is picked each time.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send))
        startActivity(shareIntent)
    }

    private fun openScreenFromDeeplinkOrPushIfNeed() {
        val screenId = getNavigateTypeFromDeeplink()
        // -1 means the deeplink names no screen; a deeplink takes priority, and the return keeps a
        // pending push from also being handled.
        if (screenId != -1) {
            viewModel.processUIEvent(MenuEvent.OpenScreenFromDeepLink(screenId))
            return
        }
        if (isContainPushTypes(menuPushTypes)) {
            // Called only after isContainPushTypes matched one of menuPushTypes.
            val pushType = popPushType()
            viewModel.processUIEvent(MenuEvent.OpenScreenFromPush(pushType))
        }
    }
}
