package com.syverix.profilereviews

import com.syverix.profilereviews.ui.ProfileReviewsFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.composeNodes
import tj.somon.somontj.ui.advertdetailredesign.text
import tj.somon.somontj.ui.home.wakeCompose
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Job 96: my reviews, in the menu tab's profile graph, list the deal that waits for my review with
 * its advert. No tap of the first commit leads there, so the test navigates the graph to it.
 */
@RunWith(RobolectricTestRunner::class)
class ReadMyReviewsTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun thePendingDealIsListed() {
        val alice = server.store.users.getValue(1)
        val ad = server.store.adverts.values.first { a ->
            a.userId != alice.id && server.store.visible(a) && server.store.reviews.none { it.advertId == a.id && it.authorId == alice.id }
        }
        server.store.lead(ad, alice, "chat")
        app = AppMenu(server, alice.phone).open()

        app.host.navController.navigate(R.id.profileReviewsFragment)
        val reviews = app.await<ProfileReviewsFragment>().requireView()
        fun texts() = reviews.also { wakeCompose() }.composeNodes().map { it.text }.filter { it.isNotEmpty() }
        awaitShowing({ texts() }) { texts().any { ad.title!! in it } }
        println("Reviews: ${texts()}")
        assertTrue(texts().toString(), texts().any { ad.title!! in it })
        // The pending deal's card names its channel and offers its two actions by name.
        assertTrue(texts().toString(), texts().containsAll(listOf("Chat", "Leave a review", "The deal fell through")))
    }
}
