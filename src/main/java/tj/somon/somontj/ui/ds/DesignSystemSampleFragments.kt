/*
 * Turns each design-system sample screen into a fragment. The abstract base holds one composable
 * and shows it inside the app theme in a ComposeView, and each subclass only chooses which
 * storybook screen to pass in. None of the subclasses overrides a lifecycle method or inflates a
 * layout of its own.
 */
package tj.somon.somontj.ui.ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.aldenex.theme.SyverixAppTheme
import com.syverix.storybook.organisms.DraggableImageList
import com.syverix.storybook.organisms.ImageContentResources
import com.syverix.storybook.organisms.ImageTypeView
import com.syverix.storybook.screens.AvatarsScreen
import com.syverix.storybook.screens.BadgesScreen
import com.syverix.storybook.screens.ButtonsScreen
import com.syverix.storybook.screens.CheckboxesScreen
import com.syverix.storybook.screens.ChipsScreen
import com.syverix.storybook.screens.ColorsScreen
import com.syverix.storybook.screens.DividersScreen
import com.syverix.storybook.screens.ProgressScreen
import com.syverix.storybook.screens.RadioButtonsScreen
import com.syverix.storybook.screens.SkeletonScreen
import com.syverix.storybook.screens.SwitchesScreen
import com.syverix.storybook.screens.listitems.ListItemsScreen
import tj.somon.somontj.ui.global.BaseFragment

/**
 * The catalogue's sample destinations (DesignSystemFragment navigates to each by its graph id): each
 * shows its storybook screen through a ComposeView, as AppTabsFragment shows the tabs.
 */
abstract class DesignSystemSampleFragment(private val content: @Composable () -> Unit) : BaseFragment() {
    /**
     * A new ComposeView is built each time the view is created; no composition strategy is set, so
     * its default disposal applies, and the composable is wrapped in the app theme before it is
     * shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { SyverixAppTheme { content() } } }
}

/**
 * Each sample passes a lambda that calls one screen with no arguments, so the screens read nothing
 * from the fragment.
 */
class ButtonsFragment : DesignSystemSampleFragment({ ButtonsScreen() })
class ListItemsFragment : DesignSystemSampleFragment({ ListItemsScreen() })
class SkeletonFragment : DesignSystemSampleFragment({ SkeletonScreen() })
class ProgressFragment : DesignSystemSampleFragment({ ProgressScreen() })
class BadgesFragment : DesignSystemSampleFragment({ BadgesScreen() })
class AvatarsFragment : DesignSystemSampleFragment({ AvatarsScreen() })
class ChipsFragment : DesignSystemSampleFragment({ ChipsScreen() })
class RadioButtonsFragment : DesignSystemSampleFragment({ RadioButtonsScreen() })
class CheckboxesFragment : DesignSystemSampleFragment({ CheckboxesScreen() })
class DividersFragment : DesignSystemSampleFragment({ DividersScreen() })
class SwitchesFragment : DesignSystemSampleFragment({ SwitchesScreen() })
class ColorsFragment : DesignSystemSampleFragment({ ColorsScreen() })

/** The draggable photo grid (the "Draggable list" sample): the add tile and three photos to reorder. */
class UploadImageFragment : DesignSystemSampleFragment({
    // The list holds the add tile followed by three images built from the range 1..3, one per
    // number. Reorders go to an empty callback, so no state in this file records the new order.
    DraggableImageList(
        itemResources = ImageContentResources(mainPhotoTitle = "Main photo", addPhotoTitle = "Add photo", uploadingTitle = "Uploading"),
        imageItems = listOf(ImageTypeView.AddImage) + (1..3).map { ImageTypeView.Image(url = "") },
        onMovedItemsAction = {},
    )
})
