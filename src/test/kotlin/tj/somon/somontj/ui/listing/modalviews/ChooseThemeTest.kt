/*
 * Checks the theme choice from end to end. themeSheet opens Settings from the menu tab and taps
 * the theme row, and each test then clicks Dark in the ChangeThemeBottomSheetFragment it finds.
 * The result is read from AppCompatDelegate's default night mode, the prefs' theme code and the
 * Settings label. It is then read from a freshly opened AppMenu and the login screens, whose
 * colours are measured with ColorUtils.calculateContrast. groundOf and drawnIn reduce a bar's fill
 * or an icon to one colour for those measurements. The night mode is static, so stop resets it
 * after every test.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapText
import tj.somon.somontj.ui.login.LogInScreen
import tj.somon.somontj.ui.login.LogInVerifySmsCodeFragment
import tj.somon.somontj.ui.login.PinCodeCreateActivity
import tj.somon.somontj.ui.login.PinCodeCreateReenterFragment
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuFlowFragment
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.awaitShowing

/** Job 93: in settings I choose the dark theme; it is kept, applied to the app and named in settings, and the app's screens read in it. */
@RunWith(RobolectricTestRunner::class)
class ChooseThemeTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab
    /**
     * These stay null unless a test opens them, and stop closes only the ones that are set.
     */
    private var app: AppMenu? = null
    private var login: LogInScreen? = null

    /**
     * stop reads the lateinit tab, so every test must reach themeSheet before anything that can
     * fail.
     */
    @After
    fun stop() {
        login?.close()
        tab.close()
        app?.close()
        // The default night mode is static AppCompat state. Without this reset the dark choice
        // would carry into the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        server.stop()
    }

    /**
     * Walks from MenuFlowFragment to its profileNavHostFragment and then to that host's primary
     * navigation fragment. It returns null at any step not there yet, or while Settings is not
     * resumed, so callers can poll it inside awaitShowing.
     */
    private fun settingsShown(): SettingsFragment? {
        val flow = tab.activity.supportFragmentManager.fragments.filterIsInstance<MenuFlowFragment>().singleOrNull() ?: return null
        val host = flow.childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as? NavHostFragment ?: return null
        return (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.takeIf { it.isResumed }
    }

    /** Opens the theme sheet from the menu's Settings, and returns its view. */
    private fun themeSheet(): View {
        // Assigns the lateinit tab that stop closes.
        tab = MenuTab(server, null)
        // Settings is opened by sending the menu's click event straight to it, not by tapping a
        // row.
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.SETTINGS))
        tab.await<SettingsFragment>().requireView().findViewById<View>(R.id.textSelectTheme).performClick()
        lateinit var sheet: ChangeThemeBottomSheetFragment
        // The sheet is searched for among the host's child fragments. The wait ends only once it
        // is resumed, so requireView below has a view to return.
        awaitShowing {
            tab.host.childFragmentManager.fragments.filterIsInstance<ChangeThemeBottomSheetFragment>().firstOrNull()
                ?.takeIf { it.isResumed }?.also { sheet = it } != null
        }
        return sheet.requireView()
    }

    @Test
    fun theDarkThemeIsKeptAndApplied() {
        val dialog = themeSheet()
        // The sheet's title, then its three choices, each a row at least 48dp tall, 16dp in.
        assertEquals("Theme", dialog.findViewById<TextView>(R.id.textTitle).text.toString())
        // The density turns dp into pixels: at density 2.0, a 48dp row must be at least 96px tall
        // and start 32px in.
        val dp = dialog.resources.displayMetrics.density
        listOf(R.id.radioDark, R.id.radioLight, R.id.radioSystem).map { dialog.findViewById<View>(it) }
            .forEach { assertTrue(it.isShown && it.height >= 48 * dp && it.onScreen().left >= 16 * dp) }
        // With nothing chosen yet, System is the checked choice.
        assertEquals(true, dialog.findViewById<android.widget.RadioButton>(R.id.radioSystem).isChecked)

        dialog.findViewById<View>(R.id.radioDark).performClick()
        // The wait ends when the Settings row names Dark; only then are the stored and applied
        // modes checked.
        awaitShowing { settingsShown()?.view?.findViewById<TextView>(R.id.textSelectThemeValue)?.text?.toString() == "Dark" }
        // Dark must be both stored in prefs and set as AppCompat's default, checked on the next
        // line.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, tab.prefs.getThemeModeCode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The app started again is dark: the chosen tab's label and icon read on the bottom bar (4.5:1) and
        // stand apart from the other tabs' labels, and Settings' "Delete account" reads on its screen.
        val app = AppMenu(server, "+10000000093").open().also { this.app = it }
        val tabs = app.tabs
        val shape = tabs.background as MaterialShapeDrawable
        // The bar's colour is its shape's fill with the elevation overlay composited in at the
        // drawable's z, as groundOf does for a view.
        val bar = ElevationOverlayProvider(tabs.context).compositeOverlayIfNeeded(shape.fillColor!!.defaultColor, shape.z)
        // Maps each menu item id to the text colour of the first shown TextView inside that item's
        // view.
        val labels = tabs.menu.children.associate { item ->
            item.itemId to tabs.findViewById<ViewGroup>(item.itemId).allViews.filterIsInstance<TextView>().first { it.isShown }.currentTextColor
        }
        val chosen = labels.getValue(tabs.selectedItemId)
        val icon = tabs.itemIconTintList!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0)
        assertTrue("the chosen tab on the bar: ${ColorUtils.calculateContrast(chosen, bar)}", ColorUtils.calculateContrast(chosen, bar) >= 4.5)
        assertTrue(ColorUtils.calculateContrast(icon, bar) >= 4.5)
        // No other tab's label may share the chosen label's colour.
        assertTrue(labels.filterKeys { it != tabs.selectedItemId }.values.none { it == chosen })
        app.tap("Settings")
        val delete = app.await<SettingsFragment>().requireView().findViewById<TextView>(R.id.textDeleteAccount)
        awaitShowing { delete.isShown }
        // The screen colour is resolved through the delete label's own context, so it matches the
        // theme that view was inflated in.
        val screen = delete.context.getColor(R.color.background_primary)
        assertTrue("Delete account: ${ColorUtils.calculateContrast(delete.currentTextColor, screen)}", ColorUtils.calculateContrast(delete.currentTextColor, screen) >= 4.5)
        // The Favourites tab's chosen page title reads on its tab row.
        tabs.findViewById<View>(R.id.tab_favorites).performClick()
        // Reaches the Favourites tab's fragment by its tag under MainFlowFragment. It is null
        // until a resumed FavoriteTabFragment exists, which is why it is polled.
        fun favorites() = app.activity.supportFragmentManager.fragments.filterIsInstance<MainFlowFragment>().single().childFragmentManager
            .findFragmentByTag("tab_favorites")?.childFragmentManager?.fragments?.filterIsInstance<FavoriteTabFragment>()?.firstOrNull { it.isResumed }
        awaitShowing { favorites() != null }
        val row = favorites()!!.requireView().findViewById<TabLayout>(R.id.tablayout)
        // The text colour of the first TextView in the selected tab stands for that page's title.
        val page = row.getTabAt(row.selectedTabPosition)!!.view.allViews.filterIsInstance<TextView>().first().currentTextColor
        val under = groundOf(row)
        assertTrue("the chosen page: ${ColorUtils.calculateContrast(page, under)}", ColorUtils.calculateContrast(page, under) >= 4.5)
        // The listing, opened from the home tab: the sort and filters chips' words (their icons' art) read on the chips
        // (4.5:1), the search icon on the bar (3:1) and the seller's name on its row (4.5:1).
        tabs.findViewById<View>(R.id.tab_home).performClick()
        // Takes the fragment in the home tab's container only while it is resumed, so each wait
        // below passes only once the expected screen is current.
        fun home() = app.activity.supportFragmentManager.fragments.filterIsInstance<MainFlowFragment>().single().childFragmentManager
            .findFragmentByTag("tab_home")?.childFragmentManager?.findFragmentById(R.id.container)?.takeIf { it.isResumed }
        awaitShowing { home() is HomeComposeFragment }
        tapText(home()!!.requireView(), "Transport")
        awaitShowing { home() is ListingFragment }
        val listing = home()!!.requireView()
        awaitText({ listing }, "Bob Motors")
        // Only chips with an icon are kept. Exactly two are expected, the sort chip and the
        // filters chip.
        val chips = listing.findViewById<RecyclerView>(R.id.rvFastFilters).children.map { it as Chip }.filter { it.chipIcon != null }.toList()
        assertEquals(2, chips.size)
        // Each chip's icon colour comes from drawnIn, its tint or else its bitmap's most opaque
        // pixel, and is measured against the chip's default background colour.
        chips.forEach { val c = ColorUtils.calculateContrast(drawnIn(it.chipIcon!!, it.chipIconTint), it.chipBackgroundColor!!.defaultColor); assertTrue("a chip's word: $c", c >= 4.5) }
        val search = listing.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.actionSearch)
        // The search icon is held to 3:1 on the app bar, a lower ratio than the 4.5:1 used for
        // text.
        val barColor = groundOf(listing.findViewById(R.id.appBar))
        assertTrue("the search icon", ColorUtils.calculateContrast(drawnIn(search.icon!!, search.iconTintList), barColor) >= 3.0)
        val seller = listing.allViews.filterIsInstance<TextView>().first { it.text == "Bob Motors" }
        // The seller's row colour is the fill of the GradientDrawable behind the name's parent.
        // The cast throws, and so fails the test, if that background is of another kind.
        val sellerRow = ((seller.parent as View).background as GradientDrawable).color!!.defaultColor
        assertTrue("the seller", ColorUtils.calculateContrast(seller.currentTextColor, sellerRow) >= 4.5)
    }

    @Test
    fun theSessionNoticeAndTheLogInStepsReadInTheDark() {
        // Here the dark choice is only waited for. The test above already checks that it is
        // stored.
        themeSheet().findViewById<View>(R.id.radioDark).performClick()
        awaitShowing { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // The app started again, dark, with a session the server no longer knows: the notice's two buttons read on it (4.5:1).
        val alice = server.store.users.getValue(1)
        // AppMenu is made with the user's phone before the tokens are cleared.
        val app = AppMenu(server, alice.phone).also { this.app = it }
        // The tokens are cleared before open, so the session the app holds is unknown to the
        // server when it starts.
        server.store.tokens.clear()
        app.open()
        lateinit var notice: AlertDialog
        // The notice is found among the open dialogs by its message text, then cast to AlertDialog
        // to reach its buttons.
        awaitShowing { (Windows.dialog { it.findViewById<TextView>(android.R.id.message)?.text.toString() == "Your session has expired. Please log in again." } as? AlertDialog)?.also { notice = it } != null }
        // The card colour is resolved from the notice's own themed context. The string names the
        // colour in the error raised if the attribute does not resolve.
        val card = MaterialColors.getColor(notice.context, android.R.attr.colorBackgroundFloating, "the notice's card")
        val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { notice.getButton(it) }
        buttons.forEach { assertReads(it, card) }
        // buttons.last() is BUTTON_NEGATIVE, following the order of the list above.
        buttons.last().performClick()
        // Logging in by SMS: "Sign in with a call" reads on the code step, then the PIN offer's Skip on both its steps.
        app.tap("Log in")
        // The login screen is opened with the intent the app last started.
        val login = LogInScreen(server, intent = shadowOf(app.activity).nextStartedActivity).also { this.login = it }
        login.enterPhone("0000000001").findViewById<View>(R.id.btnNext).performClick()
        val verify = login.await<LogInVerifySmsCodeFragment>().requireView()
        val screen = verify.context.getColor(R.color.background_primary)
        assertReads(verify.findViewById(R.id.btnSignByCall), screen)
        // The code entered is the one the stub server recorded as sent to that user's phone.
        verify.findViewById<TextView>(R.id.pinCode).text = server.store.sentCodes.getValue(alice.phone)
        // The PIN offer runs in its own activity, opened through app.activities with the intent
        // login.pinOffer returns.
        val offer = app.activities.open(PinCodeCreateActivity::class.java, login.pinOffer())
        val steps = offer.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The current step is read anew on each call, because the create step gives way to the
        // re-enter step.
        fun step() = steps.childFragmentManager.primaryNavigationFragment!!
        assertReads(step().requireView().findViewById(R.id.skipPinCodeCreation), screen)
        step().requireView().findViewById<TextView>(R.id.pinCode).text = "1212"
        // Entering the PIN moves on to PinCodeCreateReenterFragment; Skip is checked again once
        // that step is resumed.
        awaitShowing { step() is PinCodeCreateReenterFragment && step().isResumed }
        assertReads(step().requireView().findViewById(R.id.skipPinCodeCreation), screen)
    }

    /** The sheet, open while the screen is made anew (the device turned), is made anew with it, and still keeps the choice. */
    @Test
    fun theSheetOutlivesARecreate() {
        val before = themeSheet()
        // The sheet open before recreate is left behind. Its view is kept in before so the one
        // made anew can be told apart.
        tab.activity.recreate()
        // Matches only a resumed sheet whose view is not the old one, so the wait cannot pass on
        // the sheet from before.
        fun sheet() = settingsShown()?.parentFragmentManager?.fragments?.filterIsInstance<ChangeThemeBottomSheetFragment>()?.firstOrNull { it.isResumed && it.view !== before }
        awaitShowing { sheet() != null }
        sheet()!!.requireView().findViewById<View>(R.id.radioDark).performClick()
        awaitShowing { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // The choice made in the recreated sheet is still stored in prefs.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, tab.prefs.getThemeModeCode())
    }

    /** [text] reads on [ground] (4.5:1). */
    private fun assertReads(text: TextView, ground: Int) {
        // The failure message holds the view's text and the measured ratio.
        val contrast = ColorUtils.calculateContrast(text.currentTextColor, ground)
        assertTrue("${text.text}: $contrast", contrast >= 4.5)
    }

    /** The colour a bar of Material's shape is painted in, its elevation's night overlay included. */
    private fun groundOf(bar: View): Int =
        ElevationOverlayProvider(bar.context).compositeOverlayIfNeeded((bar.background as MaterialShapeDrawable).fillColor!!.defaultColor, bar.z)

    /** The colour [icon] is drawn in: its [tint], or else its art's most opaque pixel. */
    private fun drawnIn(icon: Drawable, tint: ColorStateList?): Int = tint?.defaultColor
        ?: (icon as BitmapDrawable).bitmap.let { b -> (0 until b.width * b.height).map { b.getPixel(it % b.width, it / b.width) }.maxBy(Color::alpha) }
}
