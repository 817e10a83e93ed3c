package tj.somon.somontj.presentation.createadvert.finalstep

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.syverix.presentation.vin.VinScannerActivity
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment

/** Job 60: the final step sends the draft for validation (the missing description is shown on its field), then publishes it, after the bar's back arrow took it back a step, with the price that the price step still showed when the arrow took the seller back to it, and the contacts typed on it, which My profile then shows; a car's too, with its make, year and VIN document. */
@RunWith(RobolectricTestRunner::class)
class PublishFromFinalStepTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun missingDescriptionIsShownAndTheCompletedDraftIsPublished() {
        val post = PostAdFlow(server, "+10000000001")
        post.motorcycleToTitle("1450")
        // The bar's arrow goes back to the price step, which still shows the price typed there.
        post.back()
        post.await<AdPriceFragment>()
        awaitShowing({ post.texts() }) { "USD" in post.texts() }
        assertTrue(post.texts().toString(), "1450" in post.texts())
        post.tap("Next")
        post.pickPlace("Hillside")
        post.await<AdFinalStepFragment>()
        post.tap("Next")
        post.type(R.id.ad_title, "Sport bike")
        post.tap("Next")
        awaitShowing({ post.texts() }) { "This field is required." in post.texts() }

        post.type(R.id.ad_desc, "Red, 600 cc, one owner")
        post.tap("Next")
        post.await<AdVideoFragment>()
        // The bar's back arrow goes back one step, as Back does, and the flow stays open: back on the final step, its contacts block shows with the button that publishes.
        post.back()
        post.await<AdFinalStepFragment>()
        assertFalse(post.activity.isFinishing)
        awaitShowing({ post.texts() }) { "Phone and chat" in post.texts() }
        // The summary's rows, then the labelled contact form, scroll one under the other down to the form's Next.
        val step = post.step()!!.requireView()
        val form = step.findViewById<View>(R.id.llActiveComponent)
        assertSeenInOrder(post.activity.findViewById(R.id.toolbar), step.findViewById<ViewGroup>(R.id.llEditComponents).getChildAt(0),
            *listOf(R.id.etUser, R.id.etEmail, R.id.pickerPhone, R.id.buttonPhoneChat, R.id.cbWhatsapp, R.id.btnNextAction).map { form.findViewById<View>(it) }.toTypedArray())
        assertTrue(post.texts().containsAll(listOf("Name", "Email", "Phone")))
        // A summary row with no value yet (the motorcycle's year) says so, instead of a blank line.
        val year = step.findViewById<ViewGroup>(R.id.llEditComponents).allViews.first { it.id == R.id.root && it.findViewById<TextView>(R.id.tvTitle).text.toString() == "Year" }
        assertEquals("Not specified", year.findViewById<TextView>(R.id.tvValue).hint.toString())
        post.type(R.id.etUser, "Alice Fox")
        post.type(R.id.etEmail, "alice.fox@example.org")
        post.tap("Next")
        awaitShowing({ post.texts() }) { post.activity.isFinishing }
        val advert = server.store.adverts.values.single { it.data.get("title")?.asString == "Sport bike" }
        val seller = server.store.users.values.single { it.phone == "+10000000001" }
        assertEquals(seller.id, advert.userId)
        assertEquals(listOf("Red, 600 cc, one owner", "1450"), listOf("description", "price").map { advert.data.get(it)?.asString })
        // The contacts typed are the seller's now, on the server and in My profile.
        assertEquals(listOf("Alice Fox", "alice.fox@example.org"), listOf(seller.name, seller.email))
        post.app.open().awaitProfile("Alice Fox", "alice.fox@example.org")
        post.close()
    }

    /** A car, after its VIN document and its price step, gets its make and year on the final step and is published with them. */
    @Test
    fun aCarWithItsMakeYearAndVinIsPublished() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Transport")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        post.tap("Cars")
        val request = post.opened()
        val scanner = post.app.activities.open(VinScannerActivity::class.java, request)
        shadowOf(scanner.application).grantPermissions(Manifest.permission.CAMERA)
        post.tapScreen("Allow access")
        post.tapSlot(scanner, "Accident history")
        Windows.tapView("Choose from gallery")
        post.answer(Intent().setData(post.newPhoto()), scanner)
        awaitShowing({ server.store.images.keys }) { server.store.images.isNotEmpty() }
        post.tapScreen("Next")
        awaitShowing { scanner.isFinishing }
        post.answer(shadowOf(scanner).resultIntent, request = request)
        post.await<AdPriceFragment>()
        post.type(R.id.ad_price, "7000")
        post.tap("Next")
        post.pickPlace("Hillside")

        post.await<AdFinalStepFragment>()
        // The make's heading, then its choices, rows a finger can tap.
        awaitShowing({ post.texts() }) { "Toyota" in post.texts() }
        val makes = post.step()!!.requireView().findViewById<RecyclerView>(R.id.rvFeature)
        assertSeenInOrder(post.activity.findViewById(R.id.toolbar), post.step()!!.requireView().findViewById(R.id.tvFeatureHeader), makes.getChildAt(0))
        assertTrue(makes.getChildAt(0).height >= 48 * post.activity.resources.displayMetrics.density)
        post.tap("Toyota")
        post.type(R.id.etInput, "2016")
        post.tap("Next")
        post.tap("Next")
        post.type(R.id.ad_title, "Toyota Camry")
        post.type(R.id.ad_desc, "Automatic, one owner")
        post.tap("Next")
        post.await<AdVideoFragment>()
        post.tap("Next")
        post.await<AdFinalStepFragment>()
        // Past the step after the video, the contacts block shows with the button that publishes.
        post.tap("Next")
        awaitShowing({ post.texts() }) { "Phone and chat" in post.texts() }
        post.tap("Next")
        awaitShowing({ post.texts() }) { post.activity.isFinishing }
        val advert = server.store.adverts.values.single { it.data.get("title")?.asString == "Toyota Camry" }.data
        val attrs = advert.getAsJsonObject("attrs")
        assertEquals(advert.toString(), listOf("toyota", "2016"), listOf(attrs?.get("attrs__car-make")?.asString, attrs?.get("attrs__year")?.asString))
        assertEquals(advert.toString(), server.store.images.keys.single(), advert.getAsJsonArray("vin_documents_ids")?.single()?.asInt)
        post.close()
    }
}
