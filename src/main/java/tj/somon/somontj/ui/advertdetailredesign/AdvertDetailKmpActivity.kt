/*
 * Hosts the advert detail Compose screen for the advert whose id comes from the launch intent, and
 * turns each effect the screen emits into an Android action: starting another activity, showing a
 * bottom sheet or fragment, or firing a system intent to share, dial or view a link. The chat
 * token retriever runs only between onStart and onStop and keeps the latest token in chatToken.
 * openChat builds a CustomerChatOpener, and tryToStartChat either starts it at once for a
 * signed-in, non-anonymous Firebase user or first signs in with that token. System back presses
 * and the screen's NavigateBack effect both go through handleBackPress. createIntent writes the
 * two extras that the lazy properties later read.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.core.net.toUri

import com.google.firebase.auth.FirebaseAuth
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent
import com.syverix.advertdetails.ui.navigation.AdvertDetailsNavHost
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment
import com.syverix.presentation.map.MapboxActivity
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.aldenex.theme.SyverixAppTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

import tj.somon.somontj.AppActivity
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import tj.somon.somontj.ui.detail.CustomerChatOpener
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.utils.ChatTokenRetriever

@AndroidEntryPoint
class AdvertDetailKmpActivity : Hilt_AdvertDetailKmpActivity() {

    @Inject
    lateinit var advertDetailsComponent: AdvertDetailsComponent

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Assigned in onCreate by setupChatTokenRetriever, which runs before onStart and onStop first
     * touch it.
     */
    private lateinit var chatTokenRetriever: ChatTokenRetriever
    /**
     * Stays null until the retriever reports a token. While it is null, tryToStartChat does
     * nothing for users who are signed out or anonymous.
     */
    private var chatToken: String? = null
    /**
     * Holds the opener from the latest openChat call. It is started either at once or later from
     * the sign-in completion callback.
     */
    private var chatOpener: CustomerChatOpener? = null

    /**
     * Falls back to -1 when the extra is absent. The unsynchronized lazy is read only from the
     * main thread here.
     */
    private val advertId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(EXTRA_ADVERT_ID, -1)
    }

    /**
     * Defaults to false, so a plain launch makes back simply finish this activity.
     */
    private val fromPushOrDeeplink: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FROM_PUSH_OR_DEEPLINK, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before setContent, so the system back gesture goes through handleBackPress,
        // as NavigateBack does.
        setupBackPressHandler()
        // Must run before onStart, which calls start on the retriever.
        setupChatTokenRetriever()

        setContent {
            SyverixAppTheme {
                // The nav host gets the component and the advert id, and onEvent is the only
                // channel from the screen back to this activity.
                AdvertDetailsNavHost(
                    component = advertDetailsComponent,
                    advertId = advertId,
                    mapContent = `ComposableSingletons$AdvertDetailKmpActivityKt`.mapContent,
                    onEvent = { effect ->
                        when (effect) {
                            AdvertDetailEffect.NavigateBack -> handleBackPress()
                            is AdvertDetailEffect.ShareAdvert -> {
                                shareAdvert(effect.shareLink)
                                // Each branch ends in Unit so that the when, as the lambda's last
                                // expression, yields Unit in every case.
                                Unit
                            }
                            // All four sign-in effects open the same login activity; none of them
                            // passes along which action asked for sign-in.
                            AdvertDetailEffect.ShowAuthScreen -> showAuthScreen()
                            AdvertDetailEffect.ShowAuthBeforeChat -> showAuthScreen()
                            AdvertDetailEffect.ShowAuthBeforeSendCV -> showAuthScreen()
                            AdvertDetailEffect.ShowAuthBeforeSendMessage -> showAuthScreen()
                            is AdvertDetailEffect.ShowSellerProfile -> {
                                showSellerProfile(effect.authorId, effect.authorName)
                                Unit
                            }
                            is AdvertDetailEffect.ShowAllAuthorAds -> {
                                showAllAuthorAds(effect.authorId)
                                Unit
                            }
                            is AdvertDetailEffect.ContactCall -> {
                                makePhoneCall(effect.phone)
                                Unit
                            }
                            is AdvertDetailEffect.ContactWhatsApp -> {
                                openWhatsApp(effect.phone)
                                Unit
                            }
                            is AdvertDetailEffect.ContactChat -> {
                                openChat(
                                    authorId = effect.profileId,
                                    advertId = effect.advertId,
                                    title = effect.advertTitle,
                                    price = effect.advertPrice,
                                    imageUrl = effect.advertImageUrl
                                )
                                Unit
                            }
                            is AdvertDetailEffect.ContactCV -> {
                                sendCV(effect.advertId, effect.rubricId)
                                Unit
                            }
                            is AdvertDetailEffect.FavoriteChanged -> {
                                onFavoriteChanged(effect.advertId, effect.state)
                                Unit
                            }
                            is AdvertDetailEffect.RecommendationFavoriteChanged -> {
                                onFavoriteChanged(effect.advertId, effect.state)
                                Unit
                            }
                            is AdvertDetailEffect.OpenExternalVideo -> {
                                openExternalVideo(effect.videoUrl)
                                Unit
                            }
                            is AdvertDetailEffect.OpenMap -> {
                                openMap(
                                    effect.coordinates,
                                    effect.title,
                                    effect.radius,
                                    effect.isApproximate
                                )
                                Unit
                            }
                            AdvertDetailEffect.ShowEMongoliaSignIn -> {
                                showEMongolia()
                                Unit
                            }
                            is AdvertDetailEffect.ShowListingSurvey -> {
                                showListingSurvey(effect.surveySlug)
                                Unit
                            }
                            is AdvertDetailEffect.ShowRealEstateStatistic -> {
                                showRealEstateStatistic(effect.advertId)
                                Unit
                            }
                            is AdvertDetailEffect.ShowSimilarDeals -> {
                                showSimilarDeals(effect.advertId, effect.coordinates)
                                Unit
                            }
                            is AdvertDetailEffect.ShowVerificationDialog -> {
                                effect.data
                                throw NullPointerException()
                            }
                            is AdvertDetailEffect.OpenCreditLink -> {
                                openCreditLink(effect.creditLink)
                                Unit
                            }
                            is AdvertDetailEffect.OpenAdvertDetail -> {
                                // Opens a new instance of this activity for another advert with
                                // fromPushOrDeeplink left false, so back from it returns here.
                                startActivity(createIntent(this@AdvertDetailKmpActivity, effect.advertId))
                                Unit
                            }
                            is AdvertDetailEffect.SendMessageToSeller -> {
                                openChat(
                                    authorId = effect.profileId,
                                    advertId = effect.advertId,
                                    title = effect.advertTitle,
                                    price = effect.advertPrice,
                                    imageUrl = effect.advertImageUrl,
                                    suggestedMessage = effect.suggestedMessage
                                )
                                Unit
                            }
                            // The gallery and the complaint dialogs are opened by the nav host.
                            else -> Unit
                        }
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with stop in onStop, so tokens are fetched only while the activity is visible.
        chatTokenRetriever.start()
    }

    override fun onStop() {
        super.onStop()
        chatTokenRetriever.stop()
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    private fun setupChatTokenRetriever() {
        chatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(chatToken: String) {
                // The qualified this is needed because the parameter has the same name as the
                // activity's field.
                this@AdvertDetailKmpActivity.chatToken = chatToken
            }
        }
    }

    private fun handleBackPress() {
        // CLEAR_TOP together with SINGLE_TOP brings an existing main activity forward and drops
        // the activities above it. NO_ANIMATION skips the transition. finish then removes this
        // screen as well.
        if (fromPushOrDeeplink) {
            val intent = AppActivity.startIntent(this).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
            }
            startActivity(intent)
            finish()
            return
        }
        finish()
    }

    private fun shareAdvert(shareLink: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareLink)
        }
        // A null title leaves the chooser with the system default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun showAuthScreen() {
        startActivity(Intent(this, LogInActivity::class.java))
    }

    private fun showSellerProfile(authorId: Int, authorName: String?) {
        val intent = authorNavigator.getStartIntent(
            context = this,
            authorId = authorId,
            authorName = authorName ?: ""
        )
        startActivity(intent)
    }

    private fun showAllAuthorAds(authorId: Int) {
        // Opens the same author screen as the seller profile, only without a name.
        showSellerProfile(authorId, null)
    }

    private fun makePhoneCall(phone: String) {
        val formatted = FormatHelper.formatPhoneNumber(phone)
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, "tel:$formatted".toUri()))
    }

    private fun openWhatsApp(phone: String) {
        // Any exception, such as no app handling the link, falls back to the dialer. makePhoneCall
        // formats the raw number again.
        try {
            val formatted = FormatHelper.formatPhoneNumber(phone)
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://api.whatsapp.com/send?phone=$formatted".toUri()
            )
            startActivity(intent)
        } catch (_: Exception) {
            makePhoneCall(phone)
        }
    }

    private fun openChat(
        authorId: Int,
        advertId: Int,
        title: String,
        price: String,
        imageUrl: String,
        suggestedMessage: String? = null
    ) {
        // Without a cached profile the method returns quietly and no opener is created.
        val profile = ProfileCache.getInstance().profile ?: return
        val chatAdvertData = ChatAdvertData(
            authorId = authorId,
            advertId = advertId,
            advertTitle = title,
            category = 0,
            authorName = "",
            image = imageUrl
        )

        // Replaces any earlier opener, so only the most recent chat request can be started.
        chatOpener = CustomerChatOpener(this, profile, chatAdvertData, suggestedMessage)
        tryToStartChat()
    }

    private fun tryToStartChat() {
        val mAuth = FirebaseAuth.getInstance()
        // A user counts as signed in only when one exists and is not anonymous.
        if (mAuth.currentUser == null || mAuth.currentUser?.isAnonymous == true) {
            val localChatToken = chatToken
            // With no token yet, nothing happens and the chat is not retried here.
            if (localChatToken != null) {
                // The opener starts only after sign-in succeeds; a failed task leaves it
                // unstarted. chatOpener is read when the callback runs, so a newer openChat in
                // between starts the newer opener.
                mAuth.signInWithCustomToken(localChatToken).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.w("Firebase auth successfully")
                        chatOpener?.start()
                    }
                }
            }
        } else {
            chatOpener?.start()
        }
    }

    private fun sendCV(advertId: Int, rubricId: Int) {
        startActivity(
            SendCVActivity.getStartIntent(
                aContext = this,
                aAdId = advertId,
                metaData = MetaData(categoryId = rubricId)
            )
        )
    }

    private fun onFavoriteChanged(_advertId: Int, _isFavorite: Boolean) {
    }

    private fun openExternalVideo(videoUrl: String) {
        try {
            // Any failure to parse or to launch the link is swallowed, and the user stays on this
            // screen.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
            startActivity(intent)
        } catch (_: Exception) {
        }
    }

    private fun openMap(
        coordinates: Coordinates,
        title: String,
        radius: Float,
        isApproximate: Boolean
    ) {
        // The shared module's Coordinates are copied field by field into the app's own Coordinates
        // type that MapboxActivity takes.
        startActivity(
            MapboxActivity.getInstance(
                this,
                tj.somon.somontj.model.Coordinates(coordinates.latitude, coordinates.longitude),
                title,
                radius,
                isApproximate = isApproximate
            )
        )
    }

    private fun showEMongolia() {
        val tag = "emongolia_auth"
        // Checking the tag stops a repeated effect from stacking a second sheet over one already
        // shown.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            EmongoliaAuthSheetFragment.getInstance().show(supportFragmentManager, tag)
        }
    }

    private fun showListingSurvey(surveySlug: String) {
        val locale = AppCustomization.getLanguage(prefManager)!!
        // For example, language "en" with slug "abc" gives "/en/api/surveys/abc/", and an empty
        // language gives "/api/surveys/abc/".
        val localeSegment = if (locale.isEmpty()) "" else "/$locale"
        val surveyUrl = "$localeSegment/api/surveys/$surveySlug/"
        // Once the completion listener saves the flag, later calls pass isSurveyNeedShow as false.
        ListingSurveySheetFragment.tryToShow(
            fragmentManager = supportFragmentManager,
            path = surveyUrl,
            isSurveyNeedShow = !prefManager.isAskWireSurveyComplete(),
            onSuccessCompleteListener = { prefManager.saveAskWireSurveyComplete() },
            interval = 0L
        )
    }

    private fun showRealEstateStatistic(advertId: String) {
        // advertId arrives as a String here. A value that isn't an integer, such as "12a", gives
        // null and nothing is shown.
        advertId.toIntOrNull()?.let { id ->
            val fragment = RealEstateStatisticFragment.newInstance(id)
            fragment.show(supportFragmentManager)
        }
    }

    private fun showSimilarDeals(advertId: String, coordinates: Coordinates?) {
        advertId.toIntOrNull()?.let { id ->
            val syverixCoordinates = coordinates?.let {
                com.syverix.domain.common.Coordinates(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            }
            // Shown the same way as the statistic fragment, through the fragment's own show on the
            // activity's fragment manager.
            val fragment = SimilarDealsFragment.newInstance(id, syverixCoordinates)
            fragment.show(supportFragmentManager)
        }
    }

    private fun openCreditLink(creditLink: String) {
        // A bad link or a missing handler is swallowed without any message.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                creditLink.toUri()
            )
            startActivity(intent)
        } catch (_: Exception) {
        }
    }

    companion object {
        private const val EXTRA_ADVERT_ID = "extra_advert_id"
        private const val EXTRA_FROM_PUSH_OR_DEEPLINK = "from_push_or_deeplink"

        /**
         * Pass true for fromPushOrDeeplink when launching from a push or deep link, so back goes
         * to the main activity rather than simply finishing.
         */
        fun createIntent(
            context: Context,
            advertId: Int,
            fromPushOrDeeplink: Boolean = false
        ): Intent {
            return Intent(context, AdvertDetailKmpActivity::class.java).apply {
                putExtra(EXTRA_ADVERT_ID, advertId)
                putExtra(EXTRA_FROM_PUSH_OR_DEEPLINK, fromPushOrDeeplink)
            }
        }
    }
}
