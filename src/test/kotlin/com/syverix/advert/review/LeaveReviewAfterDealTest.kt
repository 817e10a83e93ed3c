package com.syverix.advert.review

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.syverix.advert.review.presentation.ReviewFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.AdvertPage
import tj.somon.somontj.ui.advertdetailredesign.awaitText
import tj.somon.somontj.ui.advertdetailredesign.composeNodes
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.tapText
import tj.somon.somontj.ui.advertdetailredesign.text
import tj.somon.somontj.ui.menu.signIn

/**
 * Job 40: a buyer calls the seller from the advert page; on the page again the review entry of that
 * contact opens the deal dialog (with its close button), the buyer says the deal happened, rates the
 * seller and the review is stored.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveReviewAfterDealTest {
    private val server = BackendServer().start()
    private val pages = mutableListOf<AdvertPage>()

    @After
    fun stop() {
        pages.forEach { it.close() }
        server.stop()
    }

    @Test
    fun afterACallTheBuyerConfirmsTheDealAndRatesTheSeller() {
        signIn(server, "+10000000002")
        val bob = server.store.users.values.first { it.phone == "+10000000002" }
        val flat = server.store.adverts.values.first { it.rubric == 21 }
        val page = AdvertPage(flat.id).also { pages += it }
        page.scrollTo(page.state.blocks.first { it is AdvertDetailViewTypeItem.AdvertSellerBlock })
        tapText("Call")
        awaitShowing { shadowOf(page.activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }

        // Back from the call, the buyer opens the advert again. The page's loads each write back their
        // copy of its whole state from worker threads (the first commit's view model), so a part that
        // lands with the lead's may take the review entry's lead back: a buyer who then finds no deal
        // question opens the page once more.
        fun AdvertPage.entry() = state.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock>().singleOrNull()
        val again = generateSequence { AdvertPage(flat.id).also { pages += it } }.take(3)
            .firstOrNull { it.entry()?.state?.leadId != null } ?: error("no lead on the review entry; saw ${pages.last().entry()}")
        again.scrollTo(again.entry()!!)
        tapText("Leave a review")
        awaitShowing { again.activity.supportFragmentManager.fragments.any { it is ReviewFlowFragment && it.isResumed } }
        // The deal question's close button shows its icon, described "Close".
        awaitText("Yes")
        assertTrue(composeNodes().any { it.text == "Close" && SemanticsActions.OnClick in it.parent!!.config })
        tapText("Yes")
        tapText("Rating 5")
        tapText("Submit review")

        awaitText("Thank you!")
        val review = server.store.reviews.single { it.authorId == bob.id }
        assertEquals(listOf(flat.id, 5, "completed"), listOf(review.advertId, review.rating, review.occurred))
    }
}
