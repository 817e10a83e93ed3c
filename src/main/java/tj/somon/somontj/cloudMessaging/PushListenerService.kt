/*
 * Receives push messages, decides whether the Mindbox SDK or the app itself shows each one, and
 * builds the screen a tapped notification opens. onMessageReceived first stores any antiblock
 * server. It then reads a target from the data or from a JSON payload. Blog targets go straight to
 * displayNotification. Other messages go to Mindbox first, and only messages it leaves unhandled
 * are routed by findActivityForUri and shown. Routing makes blocking calls for the profile and
 * saved searches, and loadBitmap fetches the large icon synchronously. onNewToken passes every new
 * token both to the upload worker and to Mindbox.
 */
package tj.somon.somontj.cloudMessaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.putMindboxPushExtras

import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.syverix.inappwebview.ui.platform.InAppWebViewUtils

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.util.Random

import javax.inject.Inject

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppActivity.Companion.MindboxPayload
import tj.somon.somontj.blog.BlogBringToFrontActivity
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.mindbox.MindboxLogger
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.push.PushTargetTypes
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.PushSource
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings

/**
 * Hilt fills the lateinit fields below; every callback in this class reads them, so they must be
 * injected before any message or token arrives.
 */
@AndroidEntryPoint
class PushListenerService : Hilt_PushListenerService() {

    /**
     * Loaded with a blocking call in findActivityForUri. The ban state and id of the profile gate
     * the my_ads, history_ad and favsearches routes.
     */
    @Inject
    lateinit var profileInteractor: ProfileInteractor

    /**
     * Used to check that a saved search exists, and also handed to the SavedSearchInteractor built
     * in processFavoriteSearchNotification.
     */
    @Inject
    lateinit var remoteSearchRepository: RemoteSearchRepository

    /**
     * Supplies the push-enabled and signed-in flags checked at the start of onMessageReceived.
     */
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Records a PushReceived event for each message that is displayed or handled. It is also
     * shared with the SavedSearchInteractor.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Steps run in a fixed order: the antiblock data is stored before target routing, and blog
     * targets are checked before Mindbox sees the message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        Timber.v("onMessageReceived: $remoteMessage, From: $from")

        // Drops the message only when push is disabled and the user is also not signed in; a
        // signed-in user still gets pushes with the setting off.
        if (!prefManager.isPushEnable && !prefManager.isSingIn) {
            Timber.d("Push notifications are disabled by user")
            return
        }


        // When true, a missing channel is created with high importance in displayNotification.
        var isAntiBlockNotification = false
        val data = remoteMessage.data

        if (data.isNotEmpty()) {
            Timber.d("Message data payload: $data")
            // Any antiblock key marks the message, even with an empty value, and processing then
            // continues normally.
            if (data.containsKey("antiblock")) {
                val antiblock = data["antiblock"]
                AppSettings.storeAntiblockServer(antiblock)
                isAntiBlockNotification = true
            }
        }

        // Empty when there is neither a target key nor a usable payload, so the blog check below
        // fails and the message is offered to Mindbox.
        val target = data.extractTarget()

        // Blog targets skip Mindbox. They are logged with PushSource.MAESTRA and shown by the app,
        // opening BlogBringToFrontActivity with the link built from the target.
        if (target.startsWith(PushTargetTypes.BLOG.value)) {
            eventTracker.logEvent(Event.PushReceived(PushSource.MAESTRA.type, target), AnalyticsType.ANALYTICS2)

            val intent = Intent(this, BlogBringToFrontActivity::class.java).putExtra(
                "extra_blog_url", InAppWebViewUtils.getLink(target)
            )
            //Mindbox analytics
            data["uniqueKey"]?.let { intent.putMindboxPushExtras(it) }
            val notification = remoteMessage.notification
            // Title falls back from the notification block to data title. Body tries notification
            // body, then data message, then data text. Both flags are true, so a new channel gets
            // high importance and no parent stack is added.
            displayNotification(intent, true, notification?.title ?: data["title"], notification?.body ?: data["message"] ?: data["text"],
                notification?.icon ?: data["icon"], true
            )
            return
        } else {
            // A true result ends processing here; a false one falls through to the app's own
            // display below.
            val handled = Mindbox.handleRemoteMessage(
                applicationContext,
                remoteMessage,
                "mindbox_notifications",
                getString(R.string.mindbox_notification_channel_name),
                R.drawable.ic_stat_name,
                AppActivity::class.java,
                getString(R.string.mindbox_notification_channel_description),
                mapOf("default" to AppActivity::class.java)
            )
            if (handled) {
                // Logs the raw data target, so a target found only inside the payload is logged as
                // an empty string.
                eventTracker.logEvent(Event.PushReceived(PushSource.MAESTRA.type, data["target"] ?: ""), AnalyticsType.ANALYTICS2)
                MindboxLogger.logPushProcessed("Message handled successfully by Mindbox SDK")
                return
            }
        }

        // Если мы обрабатываем уведомление самостоятельно, то шлём логи
        eventTracker.logEvent(Event.PushReceived(PushSource.SYSTEM.type, data["target"] ?: ""), AnalyticsType.ANALYTICS2)

        val notification = remoteMessage.notification
        // This may block on the profile and repository calls before anything is shown.
        val intent = findActivityForUri(data["target"])
        //Mindbox analytics
        data["uniqueKey"]?.let { intent.putMindboxPushExtras(it) }
        // The notification block wins; otherwise the data keys title, text and icon are used, with
        // no message fallback as on the blog path.
        if (notification != null) {
            Timber.d("Message Notification Body: " + notification.body)
            displayNotification(intent, isAntiBlockNotification, notification.title, notification.body, notification.icon)
        } else {
            Timber.d("Message Notification Body: " + data["text"])
            displayNotification(intent, isAntiBlockNotification, data["title"], data["text"], data["icon"])
        }
    }

    /**
     * A present target key wins even when its value is empty, and the payload is then ignored.
     * Otherwise the payload is parsed as MindboxPayload. A missing payload, malformed JSON or a
     * null result ends in an exception or null, and orEmpty turns that into an empty string.
     */
    private fun Map<String, String>.extractTarget(): String {
        if (containsKey("target")) {
            return this["target"] ?: ""
        }

        return try {
            val payload = this["payload"]
            val mindboxPayload = Gson().fromJson(payload, MindboxPayload::class.java)
            mindboxPayload.target
        } catch (e: Exception) {
            null
        }
            .orEmpty()
    }

    /**
     * Each refreshed token is queued for upload through PushTokenUploadWorker and also registered
     * with Mindbox through the Firebase provider.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        PushTokenUploadWorker.startNow(newToken)
        Mindbox.updatePushToken(this@PushListenerService.applicationContext, newToken, MindboxFirebase)
    }

    /**
     * All notifications share one channel. Each call posts under a fresh random id, so a new
     * notification normally stacks beside earlier ones instead of replacing them.
     */
    private fun displayNotification(activityIntent: Intent, isAntiBlock: Boolean, title: String?, body: String?, icon: String?, isBlogNotification: Boolean = false) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "route_messages"
        val channelName = getString(R.string.route_messages_channel)

        // Importance is fixed when the channel is first created, so the message that creates it
        // decides importance; later isAntiBlock values change nothing.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelName, if (isAntiBlock) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setAutoCancel(true)

        // Falls back to the launcher icon when the URL is blank or both loading attempts fail.
        val largeIconBitmap: Bitmap? = icon.loadBitmap()
            ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        builder.setLargeIcon(largeIconBitmap)
        builder.setSmallIcon(R.drawable.ic_stat_name)

        // The random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
        // not overwrite the extras of an earlier notification's intent.
        val pendingIntent = if (isBlogNotification) {
            PendingIntent.getActivity(this@PushListenerService, Random().nextInt(), activityIntent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        } else {
            // Non-blog intents get these flags and a back stack built from the target activity's
            // declared parents.
            activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(activityIntent)
                .getPendingIntent(Random().nextInt(), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        }

        builder.setContentIntent(pendingIntent)

        notificationManager.notify(Random().nextInt(), builder.build())
    }

    /**
     * Blank or null input returns null without any network work. Otherwise a direct stream decode
     * is tried first. If it throws or decodes to null, Glide retries with a 30-second timeout at
     * 512x512 and waits synchronously; a second failure is logged and yields null.
     */
    private fun String?.loadBitmap(): Bitmap? {
        return if (this.isNullOrBlank()) {
            Timber.d("loadBitmap skipped: url is null or blank")
            null
        } else {
            (try {
                Timber.d("loadBitmap $this")
                URL(this).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                Timber.e(e, "Can't load image url = $this")
                null
            })
                ?: runCatching {
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(this)
                        .timeout(30_000)
                        .submit(512, 512)
                        .get()
                }
                    .onFailure { Timber.e(it, "Can't load image") }
                    .getOrNull()
        }
    }

    private fun findActivityForUri(sourceUri: String?): Intent {
        // If parsing fails, AppActivity receives the raw source string as its push_or_deeplink
        // extra.
        val uri = runCatching { Uri.parse(sourceUri) }.getOrNull()

        if (uri == null) {
            return AppActivity.startIntent(applicationContext)
                .putExtra("push_or_deeplink", sourceUri)
        }

        // Any error while loading leaves the profile null, which makes isMyProfile false.
        val profile = try {
            profileInteractor.getProfile().blockingGet()
        } catch (e: Exception) {
            null
        }
        Timber.e("PushListenerService $uri")
        // True only for a loaded profile that is not banned, so a failed load is treated like a
        // banned account.
        val isMyProfile = profile?.isBanned == false
        val host = uri.host
        // A URI without a host opens AppActivity with no extra at all, unlike the final fallback.
        if (host == null) {
            return AppActivity.startIntent(applicationContext)
        }
        when {
            host == UriHosts.PUBLISH.host -> {
                return AppActivity.startIntent(applicationContext)
                    .putExtra("push_or_deeplink", sourceUri)
            }
            // Only a bare messages URI is rewritten to the MESSAGES target; one with a path
            // reaches the fallback unchanged.
            host == UriHosts.MESSAGES.host -> {
                if (uri.path.isNullOrEmpty()) {
                    return AppActivity.startIntent(applicationContext)
                        .putExtra("push_or_deeplink", PushTargetTypes.MESSAGES.value)
                }
            }
            // One segment is an ad id. Two segments are a user id then an ad id, and the ad opens
            // only for a matching user. Example: my_ads/42/7 with profile id 42 opens ad 7, while
            // profile id 5 falls through to the fallback.
            host == UriHosts.MY_ADS.host -> {
                if (isMyProfile) {
                    val segments = uri.pathSegments
                    val size = segments.size
                    val userId = profile?.id
                    if (size == 1) {
                        val adId = segments[0].trim().toInt()
                        return PersonalAdvertActivity.getStartIntent(applicationContext, adId, "push_or_deeplink")
                    }
                    if (size != 2) {
                        return AppActivity.startIntent(applicationContext)
                            .putExtra("push_or_deeplink", PushTargetTypes.MY_ADS.value)
                    }
                    val userIdFromUri = segments[0].trim().toInt()
                    if (userId != null && userId == userIdFromUri) {
                        val adId = segments[1].toInt()
                        return PersonalAdvertActivity.getStartIntent(applicationContext, adId, "push_or_deeplink")
                    }
                }
            }
            // Same segment rules as my_ads, but the ad opens with the true flag. Any other segment
            // count, or a user mismatch, falls through.
            host == UriHosts.HISTORY_AD.host -> {
                if (isMyProfile) {
                    val segments = uri.pathSegments
                    val size = segments.size
                    val userId = profile?.id
                    if (size == 1) {
                        val adId = segments[0].toInt()
                        return PersonalAdvertActivity.getStartIntent(applicationContext, adId, true)
                    } else if (size == 2) {
                        val userIdFromUri = segments[0].toInt()
                        if (userId != null && userId == userIdFromUri) {
                            val adId = segments[1].toInt()
                            return PersonalAdvertActivity.getStartIntent(applicationContext, adId, true)
                        }
                    }
                }
            }
            host == UriHosts.FAVORITE_SEARCH_AD.host -> {
                return processFavoriteSearchNotification(uri)
            }
            host == UriHosts.FAV_SEARCHES.host -> {
                val segments = uri.pathSegments
                if (segments.size == 2) {
                    val profileId = segments[0].toInt()
                    val searchId = segments[1].toInt()
                    if (!isMyProfile) {
                        return LogInActivity.getStartIntent(applicationContext)
                    } else if (profile != null && profileId == profile.id) {
                        return AppActivity.startIntent(applicationContext)
                            .putExtra("push_or_deeplink", "lc://favorite_search_ad/$searchId")
                    }
                    // Reached for a usable profile with a different id. The search is fetched with
                    // a blocking call, success opens the same link, and any error sends the user
                    // to login.
                    try {
                        remoteSearchRepository.getSavedSearch(searchId)
                            .observeOn(Schedulers.io())
                            .blockingGet()
                        return AppActivity.startIntent(applicationContext)
                            .putExtra("push_or_deeplink", "lc://favorite_search_ad/$searchId")
                    } catch (ex: Exception) {
                        return LogInActivity.getStartIntent(applicationContext)
                    }
                } else if (isMyProfile) {
                    return AppActivity.startIntent(applicationContext)
                        .putExtra("push_or_deeplink", "lc://favsearches/")
                } else {
                    return LogInActivity.getStartIntent(applicationContext)
                }
            }
            host == UriHosts.REVIEW_DEAL.host -> {
                val segments = uri.pathSegments
                if (segments.isNotEmpty()) {
                    val disputeId = segments[0]
                    return AppActivity.startIntent(applicationContext)
                        .putExtra("push_or_deeplink", "lc://dial-dialog/$disputeId")
                }
            }
        }

        return AppActivity.startIntent(applicationContext)
            .putExtra("push_or_deeplink", sourceUri)
    }

    /**
     * One segment loads all favorite searches with a blocking call and opens the ad link when the
     * list is non-empty; the list is checked only for emptiness. Two segments become a favsearches
     * link.
     */
    private fun processFavoriteSearchNotification(sourceUri: Uri): Intent {
        val pathSegments: List<String> = sourceUri.pathSegments
        val size = pathSegments.size

        if (size == 1) {
            val favoriteSearchId = pathSegments[0]
            val interactor = SavedSearchInteractor(remoteSearchRepository, eventTracker)
            val searchList = interactor.loadFavoriteSearch().blockingGet()

            if (searchList.isEmpty()) {
                Timber.v("Search no found $favoriteSearchId")
            } else {
                return AppActivity.startIntent(applicationContext)
                    .putExtra("push_or_deeplink", "lc://favorite_search_ad/$favoriteSearchId")
            }
        } else if (size == 2) {
            val path1 = pathSegments[0]
            val path2 = pathSegments[1]
            return AppActivity.startIntent(applicationContext)
                .putExtra("push_or_deeplink", "lc://favsearches/$path1/$path2")
        }

        // Reached for an empty search list or any other segment count, and opens AppActivity
        // without an extra.
        return AppActivity.startIntent(applicationContext)
    }
}
