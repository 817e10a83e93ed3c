package tj.somon.somontj

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.presentation.createadvert.awaitOnMain
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.signIn

/** Job 68: the owner opens an advert in the editor, which shows what the server holds, and saves a new title to it. */
@RunWith(RobolectricTestRunner::class)
class EditAdvertTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aChangedTitleIsSavedOnTheServer() {
        val user = server.signIn("+10000000001")
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }
        // The category tree that the app loads at its start.
        injectedInPostAd(AdCategoryFragment()).ignorePresenter.categoryInteractor.loadFullTree().awaitOnMain()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditAdActivity::class.java).putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advert.id)
        val controller = Robolectric.buildActivity(EditAdActivity::class.java, intent).setup()
        val editor = controller.get()
        awaitMain { editor.binding.pnlAdTittle.value == advert.title && editor.binding.pnlDescription.value.isNotEmpty() }
        with(editor.binding) {
            assertSeenInOrder(toolbar, pnlAdTittle, pnlDescription, pnlSelectPrice, pnlSelectCity, pnlSelectCategory, pnlUserName, pnlEmail, pnlSelectPhone, bottomLayout.btnSend)
        }

        editor.binding.pnlAdTittle.value = "Bright 2-room apartment"
        editor.sendAd()
        awaitMain { advert.title == "Bright 2-room apartment" }
        assertEquals("Advert edited", advert.log.last().second)
        controller.pause().stop().destroy()
    }
}
