/*
 * Drives the signed-in user's "My adverts" cabinet from the menu against a stub backend. Each test
 * seeds the store first, then reads the cabinet's child list pages through their views. rows and
 * picture read only the rows a page's RecyclerView has laid out, so every check waits through
 * awaitShowing until the asynchronous loads land. Two tests make chosen server paths time out,
 * then check what the screen shows or that RxJava's global error handler caught nothing. JUnit
 * builds a new instance, and so a fresh server, for each test, and stop closes the tab before
 * stopping that server.
 */
package tj.somon.somontj.ui.personal

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.allViews
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Payment
import tj.somon.somontj.Windows
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.onScreen
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

/** Job 64: from the menu, "My ads" lists my adverts by status tab with their place, photo and waiting order, and my income, whose sheet lists it; a row opens its card. A failed load shows its error with Try again; a changed advert that fails to load again leaves the app running. */
@RunWith(RobolectricTestRunner::class)
class MyAdvertsTest {
    /**
     * Started as the instance is built; JUnit makes a new instance for each test, so store changes
     * made by one test never reach another.
     */
    private val server = BackendServer().start()
    /**
     * Set by each test when it opens the menu; stop closes it.
     */
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    /** The shown rows: title to (place, payment status). */
    private fun rows(page: PersonalAdListFragment): Map<String, Pair<String, String>> {
        // Only children the RecyclerView has laid out are read, so rows scrolled out of view are
        // missing. Children without a title view are dropped, and if two rows share a title the
        // map keeps the later one.
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvItems)
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvTitle) != null }
            .associate { it.text(R.id.tvTitle) to (it.text(R.id.tvPlace) to it.text(R.id.tvPaymentStatus)) }
    }

    /** The picture that the row titled [title] shows. */
    private fun picture(page: PersonalAdListFragment, title: String) = page.requireView().findViewById<RecyclerView>(R.id.rvItems).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle)?.text.toString() == title }
    }.findViewById<ImageView>(R.id.ivPictures).drawable

    @Test
    fun myAdvertsAreListedByStatusWithTheWaitingOrder() {
        val store = server.store
        val alice = store.users.getValue(1)
        // Destructuring takes the first two of the user's adverts and throws if she has fewer than
        // two. The first gets the photo and the waiting order, and the second is hidden.
        val (ordered, hidden) = store.adverts.values.filter { it.userId == alice.id }
        // This status puts the second advert on the hidden tab, where the check further down
        // expects it as the only row.
        hidden.status = 2
        // An 8×8 RGB image is encoded as JPEG and stored under a fresh id, so the first advert's
        // row has real bytes to decode.
        val photo = store.newId().also { store.images[it] = java.io.ByteArrayOutputStream().also { out ->
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out) }.toByteArray() }
        ordered.data.add("images", JsonArray().apply { add(photo) })
        // A waiting order of 5.0 for "Top" on the first advert is what its row shows as "Awaiting
        // payment of 5.00 for Top".
        store.payments += Payment(store.newId().toLong(), alice.id, store.now(), "Top", credit = false, total = 5.0,
            status = "wait", advertId = ordered.id, system = "Card", service = "top" to 3)
        // A charge of 12.5 becomes the income text "12.50" and the sheet line "Top: 12.50 $".
        store.charge(alice, 12.5, "Top", ordered.id)
        tab = MenuTab(server, alice.phone)
        Windows.tap(tab.activity.getString(R.string.active_ads))
        val cabinet = tab.await<PersonalCabinetFragment>()
        // The bar names the whole list, which holds every status, not only the active ones.
        assertEquals("My adverts", tab.activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // getParcelable(String) is deprecated. page finds the cabinet's child fragment whose
        // argument, keyed by AdvertStatus's class name, equals the status, and it throws while no
        // such fragment exists.
        @Suppress("DEPRECATION")
        fun page(status: AdvertStatus) = cabinet.childFragmentManager.fragments.filterIsInstance<PersonalAdListFragment>()
            .first { it.requireArguments().getParcelable<AdvertStatus>(AdvertStatus::class.java.name) == status }

        // runCatching keeps the wait going while first or requireView throws because the page or
        // its view is not there yet. The wait ends once both adverts have rows.
        awaitShowing({ runCatching { rows(page(AdvertStatus.ALL_TAB)) } }) { runCatching { rows(page(AdvertStatus.ALL_TAB)).size >= 2 }.getOrDefault(false) }
        assertEquals("Capital, North" to "Awaiting payment of 5.00 for Top", rows(page(AdvertStatus.ALL_TAB))[ordered.title!!])
        assertEquals("Capital, Centre" to "", rows(page(AdvertStatus.ALL_TAB))[hidden.title!!])
        // Waiting until the row's drawable is a BitmapDrawable shows that the stored JPEG was
        // fetched and decoded into the row.
        awaitShowing({ picture(page(AdvertStatus.ALL_TAB), ordered.title!!) }) { picture(page(AdvertStatus.ALL_TAB), ordered.title!!) is BitmapDrawable }
        // The seven status tabs scroll, each name on one line, above the rows.
        val tabs = cabinet.requireView().findViewById<TabLayout>(R.id.tablayout)
        assertSeenInOrder(tab.activity.findViewById(R.id.toolbar), tabs.getTabAt(0)!!.view,
            page(AdvertStatus.ALL_TAB).requireView().findViewById<RecyclerView>(R.id.rvItems).getChildAt(0))
        for (i in 0 until tabs.tabCount) {
            // The first shown TextView inside each tab's view is its label; a lineCount of 1 means
            // the name did not wrap.
            val name = tabs.getTabAt(i)!!.view.allViews.filterIsInstance<TextView>().first { it.isShown }
            assertEquals("${name.text} on one line", 1, name.lineCount)
        }
        awaitShowing { cabinet.requireView().findViewById<TextView>(R.id.textIncome)?.text.toString() == "12.50" }
        // Tapping the income block opens the sheet that lists the charge.
        cabinet.requireView().findViewById<View>(R.id.incomeBlock).performClick()
        Windows.await("Top: 12.50 $")

        // Pager page index 3 is the page read next as HIDDEN_TAB.
        cabinet.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 3
        // The wait ends only when the hidden tab lists exactly the hidden advert's title.
        awaitShowing({ runCatching { rows(page(AdvertStatus.HIDDEN_TAB)) } }) { runCatching { rows(page(AdvertStatus.HIDDEN_TAB)).keys }.getOrNull() == setOf(hidden.title) }
        page(AdvertStatus.HIDDEN_TAB).requireView().findViewById<RecyclerView>(R.id.rvItems).getChildAt(0).performClick()
        // Robolectric records the activity started for a result, so its intent can be checked
        // without launching the card.
        val card = shadowOf(tab.activity).nextStartedActivityForResult.intent
        assertEquals(PersonalAdvertActivity::class.java.name, card.component!!.className)
        // The default of -1 makes a missing extra fail the check.
        assertEquals(hidden.id, card.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1))
    }

    @Test
    fun aFailedLoadShowsItsErrorAboveTryAgain() {
        // Adding the list's path to the server's timing-out set makes loading the adverts fail.
        server.timingOut += "items/my/"
        val alice = server.store.users.getValue(1)
        // My income, shown above the tabs, leaves the list too short for the whole error row: seeing Try again scrolls it.
        server.store.charge(alice, 12.5, "Top", null)
        tab = MenuTab(server, alice.phone)
        Windows.tap(tab.activity.getString(R.string.active_ads))
        val cabinet = tab.await<PersonalCabinetFragment>()
        // Waiting for the income first means the block above the tabs is laid out before the error
        // row is measured.
        awaitShowing { cabinet.requireView().findViewById<TextView>(R.id.textIncome)?.text.toString() == "12.50" }
        // The all tab's page (the pager lays the next tab's page out beside it, off screen).
        fun shown(id: Int) = tab.activity.window.decorView.allViews.firstOrNull { it.id == id && it.isShown && it.onScreen().left in 0 until it.rootView.width }
        // Once its list has settled (rows animate in and out).
        fun settled(view: View) = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
            .let { !it.hasPendingAdapterUpdates() && !it.isLayoutRequested && !it.isAnimating }
        awaitShowing { shown(R.id.btnReload)?.let(::settled) == true }
        // The reload button's parent is taken as the error row that holds the icon, title and
        // description.
        val error = shown(R.id.btnReload)!!.parent as View
        val views = listOf(R.id.iconError, R.id.textTitle, R.id.textDescription, R.id.btnReload).map { error.findViewById<View>(it) }
        assertSeenInOrder(tab.activity.findViewById(R.id.toolbar), *views.toTypedArray())
        // 16 dp converted to pixels for this display; the error's title must start at least that
        // far from the left edge.
        val inset = 16 * tab.activity.resources.displayMetrics.density
        assertTrue("the error's title starts at the screen's edge", error.findViewById<View>(R.id.textTitle).onScreen().left >= inset)
    }

    @Test
    fun aChangedAdvertThatFailsToLoadLeavesTheAppRunning() {
        // Errors that no subscriber took: each would end the app's process on a device.
        val unhandled = Collections.synchronizedList(mutableListOf<Throwable>())
        // Any error RxJava cannot deliver to a subscriber lands in this list instead of being
        // thrown. The finally block removes the handler so later tests get the default.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            val alice = server.store.users.getValue(1)
            val advert = server.store.adverts.values.first { it.userId == alice.id }
            tab = MenuTab(server, alice.phone)
            Windows.tap(tab.activity.getString(R.string.active_ads))
            val cabinet = tab.await<PersonalCabinetFragment>()
            // The resumed page is the one on screen, which is the all tab at first.
            val page = cabinet.childFragmentManager.fragments.filterIsInstance<PersonalAdListFragment>().first { it.isResumed }
            awaitShowing({ runCatching { rows(page) } }) { runCatching { advert.title in rows(page) }.getOrDefault(false) }
            page.requireView().findViewById<RecyclerView>(R.id.rvItems).getChildAt(0).performClick()
            val card = shadowOf(tab.activity).nextStartedActivityForResult.intent

            // The card comes back with the advert changed, and reading it again fails.
            server.timingOut += "items/my/${advert.id}/"
            // Hands the activity RESULT_OK for the card's intent with the advert's id, as the card
            // reports a change.
            shadowOf(tab.activity).receiveResult(card, Activity.RESULT_OK, Intent().putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advert.id))
            // Two seconds of wall time let the reload of that advert time out, and its failure
            // reach the app, before the error list is checked.
            val answered = System.currentTimeMillis() + 2_000
            awaitShowing { System.currentTimeMillis() > answered }
            assertEquals(emptyList<Throwable>(), unhandled)
            // The advert's row is still listed after the failed reload.
            assertTrue(advert.title in rows(page))
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
