package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.awaitShowing

/** Job 92: in settings I pick another language; it is kept, shown in settings, and the categories are reloaded in it. */
@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab
    private val work by lazy { WorkManager.getInstance(Application.instance) }

    @After
    fun stop() {
        work.cancelAllWork()
        tab.close()
        server.stop()
    }

    @Test
    fun theChosenLanguageIsKeptAndCategoriesReload() {
        tab = MenuTab(server, null)
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.SETTINGS))
        tab.await<SettingsFragment>().requireView().findViewById<android.view.View>(R.id.textSelectLanguages).also { v -> awaitShowing { v.isShown } }.performClick()
        val list = tab.await<SelectLanguageFragment>().requireView()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerLanguages)
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textLanguage)?.text?.toString() == name }
        awaitShowing { row("Русский") != null }
        row("Русский")!!.performClick()
        list.findViewById<View>(R.id.btnSave).performClick()

        val settings = tab.await<SettingsFragment>()
        assertEquals("ru", tab.prefs.getLanguage())
        val shown = settings.requireView().findViewById<TextView>(R.id.textSelectLanguagesValue)
        awaitShowing { shown.text.toString() == "Русский" }
        assertTrue(work.getWorkInfosForUniqueWork("CategoriesWorker.immediate").get().isNotEmpty())
    }
}
