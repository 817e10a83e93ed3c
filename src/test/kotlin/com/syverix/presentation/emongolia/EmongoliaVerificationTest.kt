/*
 * Runs the redesigned advert page in Robolectric against a local BackendServer, with the advert's
 * seller marked as e-Mongolia verified, and waits until the view model's seller block shows the
 * badge. The badge event opens the sheet tagged "emongolia_auth", and calling linkUser on its view
 * model leads to a browser intent whose URL must be the server's callback. A signed-in buyer
 * follows that URL and is verified. A signed-out buyer first gets the login activity, started for
 * its result, and the browser intent comes only once that result is handed back.
 */
package com.syverix.presentation.emongolia

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignState
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRemoteConfigType
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.menu.signIn

/**
 * Job 38, with the e-Mongolia build flag as it ships (off): the advert page shows the seller's
 * e-Mongolia badge from the server; tapping it offers the buyer the sign-in, whose page verifies them.
 */
@RunWith(RobolectricTestRunner::class)
class EmongoliaVerificationTest {
    /**
     * The server starts when the test object is built, so the advert and the page's intent below
     * can read its store.
     */
    private val server = BackendServer().start()
    private val advert = server.store.adverts.values.first()
    /**
     * Only built here: each test signs in first and then calls setup, so the page loads with that
     * test's session.
     */
    private val page = Robolectric.buildActivity(
        AdvertDetailRedesignActivity::class.java,
        AdvertDetailRedesignActivity.createIntent(RuntimeEnvironment.getApplication(), advert.id, false, AdvertDetailRemoteConfigType.NEW_DESIGN),
    )

    @After
    fun stop() {
        // Skips a page that is already destroyed, so teardown never destroys it twice.
        if (!page.get().isDestroyed) page.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun theSellersBadgeLeadsToTheSignInThatVerifiesTheBuyer() {
        signIn(server, "+10000000001")
        val buyer = server.store.users.values.first { it.phone == "+10000000001" }
        // The badge comes from the seller's record on the server, so the flag is set before setup
        // loads the page.
        server.store.users.getValue(advert.userId).emongolia = true
        val activity = page.setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
        val viewModel = ViewModelProvider(fragment)[AdvertDetailRedesignViewModel::class.java]
        // Returns null until the state is a UiState holding exactly one seller block; the wait
        // below polls it until isEMongoliaShown is true.
        fun seller() = (viewModel.provideState().value as? AdvertDetailRedesignState.UiState)?.blocks
            ?.filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>()?.singleOrNull()?.state
        awaitShowing({ seller() }) { seller()?.isEMongoliaShown == true }

        viewModel.processUIEvent(AdvertDetailRedesignEvent.OnEMongoliaClick)
        // The wait ends only once the sheet is resumed, so linkUser runs on a live sheet.
        awaitShowing { (activity.supportFragmentManager.findFragmentByTag("emongolia_auth") as? EmongoliaAuthSheetFragment)?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag("emongolia_auth") as EmongoliaAuthSheetFragment).viewModel.linkUser()
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        awaitShowing { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val signInPage = shadowOf(activity).nextStartedActivity.dataString!!
        assertTrue(signInPage, signInPage.startsWith("${server.store.baseUrl}/api/v2/emongolia/callback/?state="))

        // The sign-in page, loaded in the browser, verifies the buyer who asked for it.
        val load = URL(signInPage.replace(server.store.baseUrl, "http://127.0.0.1:${server.httpPort}")).openConnection() as HttpURLConnection
        // The base URL was swapped for the server's local HTTP port so that the request reaches
        // the running server. Reading responseCode sends it, and after a 200 the buyer's record
        // should carry the flag.
        assertEquals(200, load.responseCode)
        assertTrue(buyer.emongolia)
    }

    /** Signed out, the badge's sign-in first sends the buyer to log in; the sheet, left open, takes the login's result and goes on to verification. */
    @Test
    fun aSignedOutBuyerLogsInAndIsSentToVerification() {
        signIn(server, null)
        server.store.users.getValue(advert.userId).emongolia = true
        val activity = page.setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
        val viewModel = ViewModelProvider(fragment)[AdvertDetailRedesignViewModel::class.java]
        awaitShowing { (viewModel.provideState().value as? AdvertDetailRedesignState.UiState)?.blocks?.filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>()?.singleOrNull()?.state?.isEMongoliaShown == true }
        viewModel.processUIEvent(AdvertDetailRedesignEvent.OnEMongoliaClick)
        awaitShowing { (activity.supportFragmentManager.findFragmentByTag("emongolia_auth") as? EmongoliaAuthSheetFragment)?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag("emongolia_auth") as EmongoliaAuthSheetFragment).viewModel.linkUser()
        var login: Intent? = null
        // Each started intent is taken off the queue until one targets LogInActivity; that intent
        // is kept so that its result can be returned to it.
        awaitShowing { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == LogInActivity::class.java.name }?.also { login = it } != null }
        // The session is created on the server before RESULT_OK is delivered, just as a completed
        // login would leave it.
        signIn(server, "+10000000001")
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null)
        awaitShowing { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("${server.store.baseUrl}/api/v2/emongolia/callback/?state="))
    }
}
