package tj.somon.somontj

import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.impl.WorkManagerImpl
import com.cloudinary.android.MediaManager
import com.posthog.PostHog
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.shadows.ShadowSystemClock
import timber.log.Timber
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.extension.CachedResources
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.EApiVersion
import tj.somon.somontj.presentation.createadvert.di.CreateAdComponentHolder
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.utils.AppSettings

/**
 * Robolectric keeps one class loader, and so the app's singletons, for all the tests of a run, while
 * each test gets a new Application. Before each test this forgets what the singletons hold of the
 * last test's app, as a new process would: AppSettings takes the new app's preferences when the app
 * starts, no profile and no currency list is cached (an earlier test's list stood for every later
 * test's, so a test could not show what a new process does before its currencies are fetched), and
 * WorkManager is made anew from the new app's configuration (both of its static instances: getInstance
 * returns the delegated one first, so the first test's WorkManager, with that app's context, worker
 * factory and database, ran every later test's work), its
 * shared network callback holding no listener of the last test's and knowing the device's working
 * connection (the callback lives for the whole JVM, and the last test's WorkManager, still winding
 * down, may register it again before the news of the network, ConnectedDefaultNetwork, reaches it).
 * The last test's threads end, as with the last process: a worker of the last test's app that still
 * waits, blocked, for an answer that its main looper was to hand on (the looper's queue ended with
 * that test) is interrupted, and so ends as its work does when it is stopped; it would otherwise keep
 * one of the coroutine threads (two on a two-core machine) that the next test's app works on.
 * The app's local broadcasts go through a new LocalBroadcastManager: the JVM-wide one kept the last
 * test's broadcasts that its looper had not yet delivered (a 401 answered to the last test's app, late,
 * became the next send's "token expired" and signed the next test's user out), and Timber holds no
 * tree that an earlier test's app planted. Cloudinary's MediaManager is made anew by the new app too (it
 * kept the first test's app, in whose cache folder, gone with that test, it queued each upload).
 * It also has Retrofit hand `Call.enqueue` callbacks to the main thread, as it does on Android:
 * Retrofit chooses its Android platform by the VM's name, once, when its `Platform` class loads, and
 * then holds a handler of the main looper, which Robolectric makes (a little later) in the first test.
 * Compose's main-thread dispatcher lives for the whole JVM too. A test that ends with work queued on it
 * leaves it marked as having a message and a frame callback posted, which Robolectric then drops with
 * the main looper and the choreographer (it resets both right after this plugin runs, so posting them
 * again here was lost too); so marked, it never posted again, and the next test's Compose screens kept
 * their first frame (the menu with no name, "0/0" and a Log out that opened nothing) until a test helper
 * woke it. Each test starts with it marked as having nothing posted: its next work posts anew.
 * AppCompatDelegate's list of active activities' delegates lives for the whole JVM as well: an activity
 * that an earlier test left open (one that failed before closing it) stayed on it, and a night mode set
 * later recreated it too, in the later test (an earlier test's post-ad screen, its draft gone with the
 * Realm stand-in's stores, then failed on its price step). Each test starts with none, as a new process.
 * The app's other JVM-wide state starts as in a new process too: the Realm stand-in's stores hold no
 * data (a car check that one test ordered showed on the next test's advert page; each store is emptied
 * in place, as the Realms that the last test's app left open on the JVM's threads, which each thread
 * keeps for the next getInstance, still use it), the survey's and the feedback's
 * "already skipped" flags and the listing survey's last showing (stamped by an earlier test's clock, it
 * held back the next test's survey), the downloaded translations (StringProvider), the API version that
 * the developer screen sets, the post-ad feature's component (built once from the first test's app),
 * the feature icons read from the preferences, and the review feature's caches of deal dialogs and
 * review configs (by lead and advert, whose ids each test's server hands out anew). So does PostHog's
 * shared instance, the SDK in the app's process: no feature flags that an earlier test set.
 * The device has been up for an hour when the test's app starts (Robolectric starts every test's
 * clock at 0.1 s, and the app's click guards drop every tap while SystemClock.elapsedRealtime() is
 * under their interval).
 * Registered in META-INF/services.
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowSystemClock.advanceBy(Duration.ofHours(1).minusMillis(SystemClock.uptimeMillis()))
        AppSettings::class.java.getDeclaredField("appSettings").apply { isAccessible = true }.set(null, null)
        ProfileCache.getInstance().profile = null
        CachedResources.cachedCurrencies = null
        val realm = Class.forName("io.realm.RealmStore")
        fun realmField(name: String) = realm.getDeclaredField(name).apply { isAccessible = true }
        synchronized(realm) {
            (realmField("STORES").get(null) as Map<*, *>).values.forEach { store ->
                synchronized(store!!) {
                    listOf("tables", "primaryKeys").forEach { (realmField(it).get(store) as MutableMap<*, *>).clear() }
                    realmField("version").setLong(store, realmField("version").getLong(store) + 1)
                }
            }
        }
        Application.setSurveyAlreadySkipped(false)
        Application.isFeedbackAlreadySkipped = false
        ListingSurveySheetFragment::class.java.getDeclaredField("lastTimeShown").apply { isAccessible = true }.setLong(null, 0L)
        Application::class.java.getDeclaredField("stringProvider").apply { isAccessible = true }.set(null, null)
        AppCustomization.setApiVersion(EApiVersion.V1_6.code)
        CreateAdComponentHolder.reset()
        AppSettings::class.java.getDeclaredField("cachedFeatureIcons").apply { isAccessible = true }.set(AppSettings, null)
        listOf(GetDealDialogUseCase::class.java, GetReviewConfigUseCase::class.java).forEach {
            (it.getDeclaredField("cache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
        PostHog.resetSharedInstance()
        val delegates = AppCompatDelegate::class.java
        synchronized(delegates.getDeclaredField("sActivityDelegatesLock").apply { isAccessible = true }.get(null)) {
            (delegates.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        }
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        Timber.uprootAll()
        MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        listOf("sDefaultInstance", "sDelegatedInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        val network = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")
        (network.getDeclaredField("requests").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        mapOf("cachedCapabilities" to ConnectedDefaultNetwork.connected(), "capabilitiesInitialized" to true, "isBlocked" to false)
            .forEach { (name, value) -> network.getDeclaredField(name).apply { isAccessible = true }.set(null, value) }
        Thread.getAllStackTraces().forEach { (thread, frames) ->
            if (thread !== Thread.currentThread() && frames.any { it.className.startsWith("io.reactivex.internal.observers.Blocking") }) thread.interrupt()
        }
        if (Looper.getMainLooper() == null) {
            ShadowPausedLooper::class.java.getDeclaredMethod("createMainThreadAndLooperIfNecessary").apply { isAccessible = true }.invoke(null)
        }
        val ui = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (ui.isInitialized()) {
            val dispatcher = (ui.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            synchronized(field("lock").get(dispatcher)) {
                field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
                field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            }
        }
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
