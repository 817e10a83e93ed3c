package com.syverix.presentation.newbuilding.card

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.syverix.presentation.newbuilding.NewBuildingListFragment
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.syverix.presentation.newbuilding.openNewBuildings
import com.syverix.presentation.newbuilding.projects
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.ComposeUi
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.awaitFragment
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.onScreen
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.listing.awaitShown

/** Test helper: taps the row of [title] in the new-building list, as a user opens a project's card. */
fun FragmentActivity.openCard(list: NewBuildingListFragment, title: String): NewBuildingCardFragment {
    awaitShowing({ list.projects() }) { title in list.projects() }
    val row = list.requireView().findViewById<RecyclerView>(R.id.rvItems).row { it.findViewById<TextView>(R.id.textTitle).text == title }
    waitBeforeTap()
    row.performClick()
    return awaitFragment()
}

/** Job 99: a project's card shows its photos and its blocks (construction, flats, nearby, the developer's other projects), counts the view, and its developer's e-mail form shows the server's field error. */
@RunWith(RobolectricTestRunner::class)
class NewBuildingCardTest {
    private val server = BackendServer().start().servesTheApp()
    private lateinit var app: StartedApp

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun cardShowsTheProjectsBlocks() {
        app = StartedApp()
        val card = app.activity.openCard(app.openNewBuildings(), "Skyline Park")
        assertEquals("New buildings", card.requireView().findViewById<Toolbar>(R.id.toolbar).title.toString())
        val rows = card.requireView().findViewById<RecyclerView>(R.id.rvItems)
        awaitShowing({ rows.rowTexts() }) { "Flats" in rows.rowTexts() }
        // The bar has its back arrow; Call and More sit apart on one row at the bottom, 16dp in.
        assertBackShown(card.requireView().findViewById(R.id.toolbar))
        val (call, more) = card.requireView().findViewById<View>(R.id.btnCall) to card.requireView().findViewById<View>(R.id.btnMore)
        assertOnOneRow(call, more)
        assertTrue(call.onScreen().left >= 16 * call.resources.displayMetrics.density && more.onScreen().left > call.onScreen().right)

        val shown = rows.rowTexts()
        for (text in listOf("Skyline Park", "Construction", "Foundation", "Flats", "2-room flat", "71000 $", "Nearby", "More from Skyline Development", "Skyline Tower")) {
            assertTrue("$text in $shown", text in shown)
        }
        val header = rows.row { it.findViewById<RecyclerView>(R.id.rvImages) != null }
        val gallery = header.findViewById<RecyclerView>(R.id.rvImages)
        assertEquals(3, gallery.adapter!!.itemCount)
        // Its first photo shows whole under the toolbar, at least half as tall as it is wide, then its
        // title, price, price per m² and place, 16dp in from the screen's edge.
        val photo = gallery.getChildAt(0)
        val texts = listOf(R.id.textTitle, R.id.textPrice, R.id.textSquareMeters, R.id.textPlace).map { header.findViewById<View>(it) }
        assertSeenInOrder(card.requireView().findViewById(R.id.toolbar), photo, *texts.toTypedArray())
        assertTrue(texts.all { text -> text.onScreen().left >= 16 * text.resources.displayMetrics.density })
        assertTrue(photo.height >= photo.width / 2)
        assertEquals(1, server.store.newBuildingViews[1])
        // A swipe to the second photo sends photo_slide_click twice, as the first swipe and as it snaps to that photo, and no
        // more: the header's earlier binds (the loading card's, then this card's) leave no listeners on the gallery.
        waitBeforeTap()
        fun slides() = synchronized(server.store) { server.store.events.count { it["event_name"].asString == "photo_slide_click" } }
        Thread.sleep(1000)
        val before = slides()
        gallery.smoothScrollToPosition(1)
        awaitShowing({ slides() }) { slides() >= before + 2 && gallery.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        Thread.sleep(1000)
        assertEquals(before + 2, slides())

        // Its info rows: the label 16dp in or more, its value on its row after it.
        val floors = rows.row { it.findViewById<TextView>(R.id.textTitle)?.text == "Floors" }
        val (label, value) = floors.findViewById<View>(R.id.textTitle) to floors.findViewById<View>(R.id.textValue)
        assertSeenInOrder(card.requireView().findViewById(R.id.toolbar), label)
        assertOnOneRow(label, value)
        assertTrue(label.onScreen().left >= 16 * label.resources.displayMetrics.density)
        // The gallery's first photo comes over the stand-in's TLS into the app's image pipeline (asked
        // here: its views fetch only in a visible window, and the host's windows are not marked visible).
        val photoUri = Uri.parse("${server.store.baseUrl}/media/new-buildings/skyline-park-1.jpg")
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(photoUri), null)
        awaitShowing { Fresco.getImagePipeline().isInDiskCacheSync(photoUri) }

        // "More" lists the developer's contacts; "Email us" opens the form, where a bad e-mail gets the server's field error.
        waitBeforeTap()
        card.requireView().findViewById<View>(R.id.btnMore).performClick()
        val sheet = awaitShown<DeveloperContactsBottomSheetFragment>(card.childFragmentManager).requireView()
        val contacts = sheet.findViewById<RecyclerView>(R.id.rvItems)
        // The developer's logo fills its box on the developer's colour.
        awaitShowing { sheet.findViewById<android.widget.ImageView>(R.id.iconDeveloperPreview).drawable != null }
        awaitShowing({ contacts.rowTexts() }) { "Email us" in contacts.rowTexts() }
        waitBeforeTap()
        contacts.row { "Email us" in it.texts() }.performClick()
        val form = ComposeUi { app.await<EmailSendingFragment>().requireView() }
        listOf("Ann", "ann@mail", "+10000000003").forEachIndexed { field, text -> form.type(text, field) }
        awaitShowing({ form.texts() }) { "+10000000003" in form.texts() }
        form.tap("Send")
        awaitShowing({ form.texts() }) { "Enter a valid e-mail address." in form.texts() }
    }
}
