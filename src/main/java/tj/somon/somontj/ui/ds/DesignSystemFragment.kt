/*
 * Hosts a design-system catalogue screen built in Compose inside a fragment and turns taps on
 * catalogue entries into navigation. Each DSScreen value maps to a navigation-graph destination,
 * except PostAdNewFlow, which starts an activity obtained from the injected PostAdFeature. The two
 * callbacks are built once per fragment instance and passed to DesignSystemScreen, which also
 * receives the child fragment manager. Back handling goes through the navigation controller, both
 * from the screen's own back action and from onBackPressed.
 */
package tj.somon.somontj.ui.ds

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import com.syverix.postad.contract.PostAdFeature
import com.syverix.storybook.screens.DSScreen
import com.syverix.storybook.screens.DesignSystemScreen
import com.aldenex.theme.SyverixAppTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import net.syverix.jacars.R

import tj.somon.somontj.extension.findNavControllerOrNull

/**
 * Hilt injects the annotated fields when the fragment attaches, so postAdFeature is set before any
 * view or click handler can use it.
 */
@AndroidEntryPoint
class DesignSystemFragment : Hilt_DesignSystemFragment() {

    /**
     * Used only for the PostAdNewFlow entry, to build the intent that opens that flow.
     */
    @Inject
    lateinit var postAdFeature: PostAdFeature

    /**
     * The Activity Result API requires registration before the fragment reaches STARTED, so it is
     * done in the field initializer at construction; the result callback does nothing with the
     * returned result.
     */
    private val launcherActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned as the fragment's root, so the whole UI is Compose content
        // inside the app theme.
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // Taken from the fragment into a local so it can be passed to
                    // DesignSystemScreen as a plain argument.
                    val childFragmentManager = childFragmentManager
                    // Keyed on the fragment instance, so the same click lambda survives
                    // recompositions and is rebuilt only for a new fragment, which avoids needless
                    // recomposition of DesignSystemScreen.
                    val onScreenClick = remember(this@DesignSystemFragment) {
                        { screen: DSScreen ->
                            when (screen) {
                                DSScreen.ListItem ->
                                    findNavController().navigate(R.id.listItemCanonicalFragment)

                                DSScreen.ImageCards ->
                                    findNavController().navigate(R.id.imageCardsFragment)

                                DSScreen.Skeleton ->
                                    findNavController().navigate(R.id.skeletonFragment)

                                DSScreen.Progress ->
                                    findNavController().navigate(R.id.progressFragment)

                                DSScreen.Badges ->
                                    findNavController().navigate(R.id.badgesFragment)

                                DSScreen.Avatars ->
                                    findNavController().navigate(R.id.avatarsFragment)

                                DSScreen.Chips ->
                                    findNavController().navigate(R.id.chipsFragment)

                                DSScreen.RadioButtons ->
                                    findNavController().navigate(R.id.radioButtonsFragment)

                                DSScreen.Checkboxes ->
                                    findNavController().navigate(R.id.checkboxesFragment)

                                DSScreen.Dividers ->
                                    findNavController().navigate(R.id.dividersFragment)

                                DSScreen.Switches ->
                                    findNavController().navigate(R.id.switchesFragment)

                                DSScreen.Tabs ->
                                    findNavController().navigate(R.id.appTabsFragment)

                                DSScreen.Colors ->
                                    findNavController().navigate(R.id.colorsFragment)

                                DSScreen.Buttons ->
                                    findNavController().navigate(R.id.buttonsFragment)

                                DSScreen.DraggableList ->
                                    findNavController().navigate(R.id.uploadImageFragment)

                                DSScreen.PriceInputWidget ->
                                    findNavController().navigate(R.id.priceInputWidgetFragment)

                                DSScreen.UploadVideoWidget ->
                                    findNavController().navigate(R.id.uploadVideoWidgetFragment)

                                is DSScreen.DescriptionTextField ->
                                    findNavController().navigate(
                                        R.id.textFieldFragment,
                                        screen.data.toBundle()
                                    )

                                DSScreen.ListItems ->
                                    findNavController().navigate(R.id.listItemsFragment)

                                // Builds the intent with the fragment's context and starts it
                                // through the registered launcher instead of the navigation graph.
                                DSScreen.PostAdNewFlow -> {
                                    val intent = postAdFeature.getIntent(requireContext())
                                    launcherActivity.launch(intent)
                                }

                                DSScreen.AdvertDetailRedesignScreen -> {

                                }

                                DSScreen.SellerCardFlow ->
                                    findNavController().navigate(R.id.sellerCardFragment)
                            }
                        }
                    }
                    // navigateUp returns a Boolean, so the trailing Unit makes the lambda's result
                    // Unit, matching a no-result callback.
                    val onBack = remember(this@DesignSystemFragment) { { findNavController().navigateUp(); Unit } }

                    DesignSystemScreen(
                        childFragmentManager = childFragmentManager,
                        onScreenClick = onScreenClick,
                        onBack = onBack,
                    )
                }
            }
        }
    }

    /**
     * The navigation controller result is null-checked, so a back press does nothing when it
     * yields null instead of failing.
     */
    override fun onBackPressed() {
        findNavControllerOrNull()?.navigateUp()
    }
}
