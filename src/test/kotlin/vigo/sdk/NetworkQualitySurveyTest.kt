package vigo.sdk

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.RatingBar
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.str
import tj.somon.somontj.AppActivity
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitMain
import tj.somon.somontj.extension.md5
import tj.somon.somontj.utils.AppSettings
import vigo.sdk.configs.ServiceConfig
import vigo.sdk.utils.sender.NotifyRequest

/**
 * Job 107: the network-quality survey. The build's USE_VIGO=false keeps the app from starting the
 * Vigo API session itself, so the test starts it as VigoSessionProviderImpl.initVigo would with the
 * flag on, the SDK's exit node pointed at the stand-in. Asked once the session has lasted the
 * survey's minimum time, the survey shows its star question, and the user's stars reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkQualitySurveyTest {
    private val server = BackendServer().start().apply { trustItself() }
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        SessionSwitcher.closeSession()
        server.stop()
    }

    @Test
    fun theSurveyAsksForStarsAndSendsTheRating() {
        AppSettings.storeAntiblockServer(server.address)
        val activity = screens.open(AppActivity::class.java, Intent())
        ServiceConfig.url = "http://127.0.0.1:${server.httpPort}"
        val svcid = activity.getString(R.string.svcid)
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        val session = VigoBootstrapBuilder.getInstance(activity, androidId?.md5())
            .withApiSvcid(svcid)
            .withStars()
            .withDebug()
            .getApiSession(svcid)
        awaitMain { VigoConfig.getConfig(svcid) != null }

        assertFalse(session.showFeedbackPopup(FeedbackOptions(activity)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(session.showFeedbackPopup(FeedbackOptions(activity)))

        val asked = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == FeedbackActivity::class.java.name }
        val survey = screens.open(FeedbackActivity::class.java, asked)
        assertTrue(survey.supportFragmentManager.findFragmentById(R.id.fragment_holder) is RateFragment)
        assertEquals("How good is the connection in the app?", survey.findViewById<TextView>(R.id.question_holder).text.toString())
        survey.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        survey.findViewById<TextView>(R.id.feedback_send_button).performClick()

        awaitMain { synchronized(server.store) { server.store.networkRatings.isNotEmpty() } }
        val rating = server.store.networkRatings.single()
        assertEquals(listOf(svcid, "4", "p_1", "api"), listOf("svcid", "rate", "scenario", "type").map { rating.str(it) })
        assertTrue(survey.isFinishing)
        // A report the server refuses carries its status, so the sender does not keep it to send again.
        assertEquals(404, VigoSession.sender.notifySender.send(NotifyRequest("${ServiceConfig.url}/uxzoom/2/rate?svcid=none", emptyMap())).code)
    }
}
