/*
 * Shows the consent WebView inside a Dialog over the given Activity, shaped by a
 * ConsentLayerUIConfig. show() checks the Activity, closes any earlier dialog, builds a
 * ConstraintLayout root and styles the window. It then picks gravity and container layout from
 * config.position, shows the dialog and registers this object as a lifecycle observer.
 * setupContainer gets the view from the WebViewContainer, sizes it to full or half screen, gives
 * it a white rounded background and adds it to the root. The single dialog field is the only
 * state: dismiss() clears it and unregisters the observer, and onDestroy calls dismiss().
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import kotlin.math.max

/**
 * Holds at most one dialog at a time; show() may be called again and replaces the old dialog.
 * webViewManager is stored but not used by the code here; dialogFactory can be swapped to supply a
 * different Dialog.
 */
@Keep
class ConsentLayerDialog(
    private val activity: Activity,
    private val config: ConsentLayerUIConfig,
    private val webViewContainer: WebViewContainer,
    private val webViewManager: WebViewManager,
    private val dialogFactory: DialogFactory = DefaultDialogFactory()
) : DefaultLifecycleObserver {
    /**
     * Null before the first show(), after dismiss() and after a failed show(); isShowing() reads
     * it.
     */
    private var dialog: Dialog? = null

    companion object {
        /**
         * Applied to View.elevation, which is in pixels, so the shadow does not scale with screen
         * density.
         */
        private const val CONTAINER_ELEVATION = 8f
    }

    private fun applyBackgroundStyle(window: Window) {
        // Turns the sealed BackgroundStyle into a window background drawable, covering all three
        // subclasses.
        when (val style = config.backgroundStyle) {
            is ConsentLayerUIConfig.BackgroundStyle.None -> {
                window.setBackgroundDrawable(
                    ColorDrawable(android.graphics.Color.TRANSPARENT)
                )
            }
            is ConsentLayerUIConfig.BackgroundStyle.Solid -> {
                window.setBackgroundDrawable(
                    ColorDrawable(style.color)
                )
            }
            is ConsentLayerUIConfig.BackgroundStyle.Dimmed -> {
                // Maps the 0.0–1.0 alpha to 0–255 and truncates it. For example, the default
                // Dimmed(BLACK, 0.5f) gives 127 and argb(127, 0, 0, 0). Values outside 0.0–1.0 are
                // not clamped here.
                val alpha = (style.alpha * 255).toInt()
                val colorWithAlpha = android.graphics.Color.argb(
                    alpha,
                    android.graphics.Color.red(style.color),
                    android.graphics.Color.green(style.color),
                    android.graphics.Color.blue(style.color)
                )
                window.setBackgroundDrawable(
                    ColorDrawable(colorWithAlpha)
                )
            }
        }
    }

    /**
     * Displays the consent dialog within the current activity context.
     * 
     * This method creates and shows a dialog containing the CMP WebView interface.
     * It validates the activity state before attempting to show the dialog to
     * prevent crashes when the activity is destroyed or finishing.
     * 
     * The dialog layout, behavior, and appearance are determined by the configuration
     * that was provided during construction.
     */
    fun show() {
        // A dialog shown on a destroyed or finishing Activity can throw BadTokenException, so such
        // calls return early with nothing shown.
        if (activity.isDestroyed || activity.isFinishing) {
            Log.w("ConsentLayerDialog", "Cannot show dialog: Activity is not valid")
            return
        }

        // Also removes this observer, which is added again at the end of a successful show().
        dismiss() // Ensure previous dialog is dismissed

        try {
            // The root layout is set as content before the window is styled, so setupContainer can
            // add the container to a root that is already attached.
            dialog = dialogFactory.createDialog(activity)
            val rootLayout = createRootLayout()
            dialog?.setContentView(rootLayout)

            dialog?.apply {
                setCancelable(config.isCancelable)
                window?.apply {
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    // Replaces the transparent drawable set on the line above with the configured
                    // style.
                    applyBackgroundStyle(this)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Lets the content draw behind the system bars; the inset listeners in
                        // setupContainer then add padding when respectsSafeArea is set.
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                    }
                    // Positions are plain objects without equals, so only the two HALF_SCREEN
                    // constants match. FULL_SCREEN and any Position.custom(...) fall to the
                    // full-screen branch.
                    when (config.position) {
                        ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> {
                            setGravity(Gravity.BOTTOM)
                            setupContainer(rootLayout, isTop = false, isFullScreen = false)
                        }
                        ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> {
                            setGravity(Gravity.TOP)
                            setupContainer(rootLayout, isTop = true, isFullScreen = false)
                        }
                        else -> {
                            setGravity(Gravity.CENTER)
                            setupContainer(rootLayout, isTop = false, isFullScreen = true)
                        }
                    }
                }
                setOnDismissListener {
                    Log.d("CMPConsentLayerDialog", "Dialog dismissed")
                }
                show()
            }

            // Register lifecycle observer
            (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(this)
        } catch (e: WindowManager.BadTokenException) {
            Log.e("ConsentLayerDialog", "Failed to show dialog: Invalid window token", e)
            // On failure the observer is never registered and isShowing() reports false.
            dialog = null
        } catch (e: Exception) {
            Log.e("ConsentLayerDialog", "Failed to show dialog", e)
            dialog = null
        }
    }

    private fun createRootLayout(): ConstraintLayout {
        return ConstraintLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = View.generateViewId()
        }
    }

    /**
     * GradientDrawable's cornerRadii holds eight values, as x/y pairs for top-left, top-right,
     * bottom-right and bottom-left. A top panel gets only its bottom corners rounded, and a bottom
     * panel only its top corners. Full screen rounds all four.
     */
    private fun createContainerBackground(isTop: Boolean = false, isFullScreen: Boolean = false): GradientDrawable {
        return GradientDrawable().apply {
            if (!isFullScreen) {
                cornerRadii = if (isTop) {
                    floatArrayOf(
                        0f, 0f, 0f, 0f,
                        config.cornerRadius, config.cornerRadius,
                        config.cornerRadius, config.cornerRadius
                    )
                } else {
                    floatArrayOf(
                        config.cornerRadius, config.cornerRadius,
                        config.cornerRadius, config.cornerRadius,
                        0f, 0f, 0f, 0f
                    )
                }
            } else {
                setCornerRadius(config.cornerRadius)
            }
            setColor(android.graphics.Color.WHITE)
        }
    }

    /**
     * Must run after the root is created, because it adds the container to the root. A full-screen
     * container fills the root; otherwise it takes half the display height and is pinned to the
     * top or bottom edge.
     */
    private fun setupContainer(rootLayout: ConstraintLayout, isTop: Boolean = false, isFullScreen: Boolean = false) {
        val cmpContainer = webViewContainer.createContainer(activity).apply {
            if (isFullScreen) {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                if (config.respectsSafeArea) {
                    // Pads the container itself by the larger of the system-bar and cutout insets
                    // on each side. For example, a 63 px status bar and an 80 px cutout give 80 px
                    // top padding. Insets are returned unconsumed.
                    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                        val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                        val topPadding = max(sysBars.top, cutout.top)
                        val bottomPadding = max(sysBars.bottom, cutout.bottom)
                        view.setPadding(
                            max(sysBars.left, cutout.left),
                            topPadding,
                            max(sysBars.right, cutout.right),
                            bottomPadding
                        )
                        insets
                    }
                }
            } else {
                // Half of the display height in pixels. For example, 2400 gives 1200. This is read
                // once when the dialog is built.
                val height = activity.resources.displayMetrics.heightPixels / 2
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                ).apply {
                    if (isTop) {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                if (config.respectsSafeArea) {
                    // Unlike full screen, the padding goes on the root layout, which pushes the
                    // half-height panel away from the bars and cutout on the side it is pinned to.
                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { view, insets ->
                        val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                        val topPadding = max(sysBars.top, cutout.top)
                        val bottomPadding = max(sysBars.bottom, cutout.bottom)
                        view.setPadding(
                            max(sysBars.left, cutout.left),
                            topPadding,
                            max(sysBars.right, cutout.right),
                            bottomPadding
                        )
                        insets
                    }
                }
            }
            background = createContainerBackground(isTop, isFullScreen)
            elevation = CONTAINER_ELEVATION
        }
        rootLayout.addView(cmpContainer)
    }

    /**
     * Dismisses the consent dialog and performs cleanup.
     * 
     * This method hides the dialog, removes lifecycle observers, and
     * clears internal references.
     */
    fun dismiss() {
        // Safe to call when nothing is shown, since a null dialog is skipped.
        dialog?.dismiss()
        dialog = null
        (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    /**
     * Checks whether the dialog is currently visible.
     * 
     * @return `true` if the dialog is displayed, `false` otherwise
     */
    @Keep
    fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * Closes the dialog when the observed Activity is destroyed; this is only called if show()
     * succeeded and the Activity is a LifecycleOwner.
     */
    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        dismiss()
    }
}
