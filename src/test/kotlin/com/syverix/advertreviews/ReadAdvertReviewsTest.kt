/*
 * Signs in and adds a second, newer review for the seller of the store's only review, then opens
 * an advert of that seller and taps its reviews block. The reviews screen lists newest first. The
 * sort button beside the count opens a sheet whose drawn radio circles mark the current order.
 * Choosing Best first and Apply must swap the two reviews. reviews() keeps only these two texts,
 * so other text on screen does not affect the order checks.
 */
package com.syverix.advertreviews

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.STROKE
import androidx.compose.ui.semantics.SemanticsActions
import com.syverix.advertreviews.ui.AdvertReviewsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.Review
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.AdvertPage
import tj.somon.somontj.ui.advertdetailredesign.awaitText
import tj.somon.somontj.ui.advertdetailredesign.composeNodes
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.tapText
import tj.somon.somontj.ui.advertdetailredesign.text
import tj.somon.somontj.ui.menu.signIn

/** Job 39: the advert page's reviews block opens the seller's reviews, which re-sort in the order the user picks. */
@RunWith(RobolectricTestRunner::class)
class ReadAdvertReviewsTest {
    private val server = BackendServer().start()
    /**
     * Nullable so stop() closes a page only if one opened; the test's local val shadows it.
     */
    private var page: AdvertPage? = null

    @After
    fun stop() {
        page?.close()
        server.stop()
    }

    @Test
    fun reviewsOpenFromTheAdvertPageAndReloadInTheChosenOrder() {
        signIn(server, "+10000000001")
        // single() requires the store to hold exactly one review before this test adds its own.
        val honest = server.store.reviews.single()
        val ad = server.store.adverts.values.first { it.userId == honest.sellerId && server.store.visible(it) }
        // Created 1000 after the existing review, so it is the newer of the two.
        server.store.reviews += Review(server.store.newId(), ad.id, honest.sellerId, 1, 2, "Slow to answer.", honest.created + 1000)
        val page = AdvertPage(ad.id).also { page = it }
        // Keeps the order of the compose nodes, so equality also checks sort order.
        fun reviews() = composeNodes().map { it.text }.filter { it == honest.text || it == "Slow to answer." }

        page.tapBlock(page.state.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertReviewsBlock>().single())
        awaitShowing { page.activity.supportFragmentManager.fragments.any { it is AdvertReviewsFragment && it.isResumed } }
        awaitText(honest.text)
        // Newest first: the added review leads.
        assertEquals(listOf("Slow to answer.", honest.text), reviews())

        // The sort button stands beside the reviews' count.
        val count = composeNodes().first { it.text == "2 reviews" && it.parent!!.children.any { c -> SemanticsActions.OnClick in c.config } }
        // Runs the sibling button's click action straight from its semantics, with no touch event.
        count.parent!!.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // The sheet opens with the list's order, Newest, marked: its radio is drawn with the dot, a filled circle.
        awaitText("Best first")
        // The last dialog shown is the sort sheet.
        val sheet = ShadowDialog.getShownDialogs().last().window!!.decorView
        // Draws the sheet onto a bitmap canvas so the shadow canvas records each circle drawn.
        val drawn = shadowOf(Canvas(Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888)).also { sheet.draw(it) })
        // In drawing order, only the second of the four circles is filled.
        assertEquals(listOf(STROKE, FILL, STROKE, STROKE), (0 until drawn.circlePaintHistoryCount).map { drawn.getDrawnCircle(it).paint.style })
        tapText("Best first")
        tapText("Apply")
        // Waits until the existing review moves ahead of the added one.
        awaitShowing({ reviews() }) { reviews() == listOf(honest.text, "Slow to answer.") }
    }
}
