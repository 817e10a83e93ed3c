package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.newbuilding.NewBuildingListFragment
import com.syverix.presentation.newbuilding.bottomsheets.SortingBottomSheetFragment
import com.syverix.presentation.newbuilding.card.openCard
import com.xwray.groupie.GroupieAdapter
import java.net.URL
import javax.imageio.ImageIO
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.SavedSearch
import tj.somon.somontj.Application
import tj.somon.somontj.Screens
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.navigationButton
import tj.somon.somontj.newproject.awaitFragment
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.composeTexts
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitShown
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapText
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.listing.texts
import tj.somon.somontj.ui.login.LogInScreen
import tj.somon.somontj.ui.login.LogInVerifySmsCodeFragment
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.awaitShowing

/** Job 92: in settings I pick another language (each row with its icon as the server serves it); it is kept, shown in settings, the categories are reloaded in it and the app's own texts read in it, the server's (a rubric's name, the new-building list and a project's card, a wrong code's error, a saved search's name) too; Up still leads back to the menu. */
@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu
    private val work by lazy { WorkManager.getInstance(Application.instance) }

    @After
    fun stop() {
        work.cancelAllWork()
        app.close()
        server.stop()
    }

    /** Opens the language list from Settings, picks [name] and saves. */
    private fun choose(name: String) {
        app.await<SettingsFragment>().requireView().findViewById<View>(R.id.textSelectLanguages).also { v -> awaitShowing { v.isShown } }.performClick()
        val list = app.await<SelectLanguageFragment>().requireView()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerLanguages)
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textLanguage)?.text?.toString() == name }
        awaitShowing { row() != null }
        // Titled Language below the bar: the rows, then Save, each 16dp in.
        val bar = app.host.requireParentFragment().requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals(list.resources.getString(R.string.settings_language), bar.title.toString())
        assertSeenInOrder(bar, row()!!, list.findViewById(R.id.btnSave))
        listOf(row()!!.findViewById<View>(R.id.imageFlag), list.findViewById(R.id.btnSave))
            .forEach { assertTrue(it.onScreen().left >= 16 * list.resources.displayMetrics.density) }
        // The row shows its language's icon as the server's address for it answers it (a square in a colour of its own).
        val icon = (rows.adapter as GroupieAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it) as SelectLanguageItem } }.first { it.lang.name == name }.lang.icon
        val served = ImageIO.read(URL(icon)).let { it.getRGB(it.width / 2, it.height / 2) }
        fun drawn() = (row()!!.findViewById<ImageView>(R.id.imageFlag).drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        awaitShowing({ drawn()?.let(Integer::toHexString) }) { drawn() == served }
        row()!!.performClick()
        list.findViewById<View>(R.id.btnSave).performClick()
    }

    /** The label of Settings' language row (R.string.settings_language), the menu tab's name (R.string.tab_menu), then the row's value. */
    private fun shown(): List<String> = app.await<SettingsFragment>().requireView().let { v ->
        listOf(v.findViewById<TextView>(R.id.textSelectLanguages).text.toString(), app.tabs.menu.findItem(R.id.tab_menu).title.toString(),
            v.findViewById<TextView>(R.id.textSelectLanguagesValue).text.toString())
    }

    @Test
    fun theChosenLanguageIsKeptAndCategoriesReload() {
        server.store.newId().let { server.store.searches[it] = SavedSearch(it, 1, "?rubric=11&location=2", pushActive = true, seenAt = 0) }
        app = AppMenu(server, null).open()
        app.await<MenuFragment>().viewModel.processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.SETTINGS))
        awaitShowing({ shown() }) { shown().take(2) == listOf("Language", "Menu") }

        choose("Русский")
        awaitShowing({ shown() }) { shown() == listOf("Язык", "Меню", "Русский") }
        assertEquals("ru", appPrefManager().getLanguage())
        // Each bottom tab's Russian label fits its fifth of the bar uncut, a Cyrillic letter taking about 0.6 em as Roboto draws it.
        val cut = app.tabs.allViews.filterIsInstance<TextView>().filter { it.isShown && it.text.length * it.textSize * 0.6f > app.tabs.width / app.tabs.menu.size() }.toList()
        assertTrue(cut.map { it.text }.toString(), cut.isEmpty())
        assertTrue(work.getWorkInfosForUniqueWork("CategoriesWorker.immediate").get().isNotEmpty())
        // The menu's own (Compose) rows read in Russian too: back to the menu by the bar's Up, then to Settings by its Russian row.
        val bar = app.host.requireParentFragment().requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Настройки", bar.title.toString())
        bar.navigationButton()!!.performClick()
        // The server answers in Russian too: the home tab's rubrics, then a wrong login code's error.
        app.tabs.findViewById<View>(R.id.tab_home).performClick()
        fun home() = (app.activity.supportFragmentManager.fragments.filterIsInstance<MainFlowFragment>().first().childFragmentManager.findFragmentByTag("tab_home")
            ?.childFragmentManager?.findFragmentById(R.id.container) as? HomeComposeFragment)?.view?.composeTexts().orEmpty()
        awaitShowing({ home() }) { "Транспорт" in home() }
        // The new-building list, as the home tab opens it, reads in Russian too: its title, chips and orders.
        ViewModelProvider(app.activity)[CategoriesViewModel::class.java].router.navigateTo(Screens.NewCategories(NewCategoriesStartType.NewBuilding, emptyList()))
        val buildings = app.activity.awaitFragment<NewBuildingListFragment>()
        awaitShowing({ texts(buildings.requireView()) }) { texts(buildings.requireView()).containsAll(listOf("Новостройки", "Комнаты", "Цена")) }
        buildings.requireView().findViewById<RecyclerView>(R.id.rvFastFilters).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val orders = awaitShown<SortingBottomSheetFragment>(buildings.childFragmentManager).requireView()
        awaitShowing({ texts(orders) }) { texts(orders).containsAll(listOf("Сначала новые", "Сначала дешёвые", "Сначала дорогие")) }
        tapView({ orders }, "Сначала дешёвые")
        // Its words for a project too: Riverside, built, is labelled so, and its card's info rows read in Russian.
        awaitShowing({ texts(buildings.requireView()) }) { "Сдан" in texts(buildings.requireView()) }
        val card = app.activity.openCard(buildings, "Riverside").requireView()
        fun rows() = card.findViewById<RecyclerView>(R.id.rvItems).rowTexts()
        awaitShowing({ rows() }) { rows().containsAll(listOf("Этажность", "Срок сдачи")) }
        card.findViewById<Toolbar>(R.id.toolbar).navigationButton()!!.performClick()
        app.activity.awaitFragment<NewBuildingListFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).navigationButton()!!.performClick()
        awaitShowing({ home() }) { "Транспорт" in home() }
        // Its places too: the listing's place bar opens them named in Russian.
        val tab = app.activity.supportFragmentManager.fragments.filterIsInstance<MainFlowFragment>().first().childFragmentManager.findFragmentByTag("tab_home")!!.childFragmentManager
        tapText(tab.findFragmentById(R.id.container)!!.requireView(), "Транспорт")
        awaitShowing { (tab.findFragmentById(R.id.container) as? ListingFragment)?.isResumed == true }
        tab.findFragmentById(R.id.container)!!.requireView().findViewById<View>(R.id.searchLayout).performClick()
        var places: Intent? = null
        awaitShowing { shadowOf(app.activity).nextStartedActivityForResult?.intent?.also { places = it } != null }
        val picker = app.activities.open(LocationFilterActivity::class.java, places!!)
        awaitText({ picker.window.decorView }, "Речной")
        app.open().tap("Войти")
        val login = LogInScreen(server, intent = shadowOf(app.activity).nextStartedActivity)
        login.enterPhone("0000000001").findViewById<View>(R.id.btnNext).performClick()
        val verify = login.await<LogInVerifySmsCodeFragment>()
        val error = verify.requireView().findViewById<TextView>(R.id.textError)
        login.typeCode(verify, if (server.store.sentCodes.getValue("+10000000001") == "1111") "2222" else "1111")
        awaitShowing { error.visibility == View.VISIBLE }
        assertEquals("Неверный код.", error.text.toString())
        // With the right code Alice is in, and her saved search reads in Russian: its place and the place's name.
        verify.requireView().findViewById<TextView>(R.id.pinCode).text = server.store.sentCodes.getValue("+10000000001")
        login.acceptPinOffer()
        login.close()
        app.returnToApp()
        app.tabs.findViewById<View>(R.id.tab_favorites).performClick()
        tapView({ app.activity.awaitFragment<FavoriteTabFragment>().requireView() }, "Сохранённые поиски")
        awaitText({ app.activity.awaitFragment<SavedSearchFragment>().requireView() }, "Местоположение: Речной")
        app.open().tap("Настройки")

        choose("English")
        awaitShowing({ shown() }) { shown() == listOf("Language", "Menu", "English") }
        assertEquals("en", appPrefManager().getLanguage())
    }
}
