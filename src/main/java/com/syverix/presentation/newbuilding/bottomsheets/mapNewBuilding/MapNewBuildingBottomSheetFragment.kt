/*
 * Shows a new building's card as a frameless dialog fixed to the bottom of the window. The
 * building travels as fragment arguments from newInstance and is read back in onViewCreated.
 * onCreateView builds a FrameLayout holding a single ComposeView, which onViewCreated fills with
 * MapNewBuildingScreen. Click and close pass the building to their callbacks and then dismiss,
 * while an image click only passes it on. show and closePreviousInNeed use one tag, so a caller
 * can dismiss the earlier card before showing another.
 */
package com.syverix.presentation.newbuilding.bottomsheets.mapNewBuilding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.presentation.newbuilding.map.bottomsheets.components.MapNewBuildingScreen
import com.aldenex.Dimens
import com.aldenex.theme.SyverixAppTheme
import net.syverix.jacars.R

/**
 * Карточка новостройки, показываемая немодальным диалогом поверх экрана карты.
 */
internal class MapNewBuildingBottomSheetFragment : DialogFragment() {

    companion object {
        /**
         * onViewCreated reads the building back under parcelableCompat's default key, the
         * NewBuilding class name.
         */
        fun newInstance(newBuilding: NewBuilding) = MapNewBuildingBottomSheetFragment().apply {
            arguments = newBuilding.toBundle()
        }
    }

    /**
     * These callbacks are plain fields, not arguments, so a recreated fragment has them null until
     * the setters run again. A null callback is skipped through ?.invoke.
     */
    private var onPhotoScrolledAction: ((NewBuilding) -> Unit)? = null
    private var onClickAction: ((NewBuilding) -> Unit)? = null
    private var onCloseAction: ((NewBuilding) -> Unit)? = null

    fun setOnClickAction(onClickAction: ((NewBuilding) -> Unit)?) {
        this.onClickAction = onClickAction
    }

    fun setOnCloseAction(onCloseAction: ((NewBuilding) -> Unit)?) {
        this.onCloseAction = onCloseAction
    }

    fun setOnPhotoScrolledAction(onPhotoScrolledAction: ((NewBuilding) -> Unit)?) {
        this.onPhotoScrolledAction = onPhotoScrolledAction
    }


    /**
     * On API 33 and later this uses the typed getParcelable. Earlier versions use the deprecated
     * untyped one. The key defaults to T's Java class name.
     */
    private inline fun <reified T: Parcelable> Bundle.parcelableCompat(key: String? = T::class.java.name): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts depend on onCreateView returning a FrameLayout whose child at index 0 is the
        // ComposeView.
        with(view as FrameLayout) {
            val composeView = getChildAt(0) as ComposeView

            // Bottom padding equals the navigation bar inset plus Dimens.size8x in pixels, and it is
            // recomputed on each inset dispatch.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
                val bottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // The pixel value is truncated by toInt. For example, a value of 16 at density 2.5
                // adds 40 px to the inset.
                view.updatePadding(bottom = bottom + (Dimens.size8x.value * view.resources.displayMetrics.density).toInt())
                windowInsets
            }

            // Throws IllegalArgumentException if there are no arguments or no building under the
            // key.
            val newBuilding = requireNotNull(arguments?.parcelableCompat<NewBuilding>())

            composeView.setContent {
                SyverixAppTheme {
                    // The callback runs before the dismissal. dismissAllowingStateLoss still
                    // closes the card after the host's state has been saved.
                    val onClickCallback: () -> Unit = {
                        onClickAction?.invoke(newBuilding)
                        this@MapNewBuildingBottomSheetFragment.dismissAllowingStateLoss()
                    }
                    val onCloseCallback: () -> Unit = {
                        onCloseAction?.invoke(newBuilding)
                        this@MapNewBuildingBottomSheetFragment.dismissAllowingStateLoss()
                    }
                    MapNewBuildingScreen(
                        newBuilding = newBuilding,
                        onClick = onClickCallback,
                        onCloseClick = onCloseCallback,
                        onImageClick = {
                            onPhotoScrolledAction?.invoke(newBuilding)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.size11x)
                            .navigationBarsPadding()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog frame. The named theme styles the window.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Syverix_MapNewBuildingDialog)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()

        val flContainer = FrameLayout(context)

        val composeView = ComposeView(context).apply {
            // MATCH_PARENT width with WRAP_CONTENT height and BOTTOM gravity keeps the card at the
            // bottom of the container.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
        flContainer.addView(composeView)
        return flContainer
    }

    override fun onStart() {
        super.onStart()

        // The window settings go in onStart because the dialog window exists by then.
        dialog?.window?.apply {
            // Content draws behind the system bars, so the insets listener must supply the bottom
            // padding.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) // касания вне окна диалога передаются окнам под ним
            // Without the dim and with a transparent background, the screen under the card stays
            // fully visible.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

        }

        // Outside taps do not cancel the card.
        dialog?.setCanceledOnTouchOutside(false)

    }

    fun show(fragmentManager: FragmentManager) {
        // This tag must match the one closePreviousInNeed looks up.
        show(fragmentManager, "_new_building_map_card_tag")
    }

    fun closePreviousInNeed(fragmentManager: FragmentManager) {
        // Does nothing if no fragment has the tag, or if that fragment is not a DialogFragment.
        fragmentManager.findFragmentByTag("_new_building_map_card_tag")?.let {
            (it as? DialogFragment)?.dismiss()
        }
    }
}
