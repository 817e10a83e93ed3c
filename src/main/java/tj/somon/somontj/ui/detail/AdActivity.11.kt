package tj.somon.somontj.ui.detail

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRemoteConfigType
import tj.somon.somontj.ui.detail.viewmodel.SellerAction
import tj.somon.somontj.utils.ChatTokenRetriever

@AndroidEntryPoint
class AdActivity: Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    private lateinit var mChatTokenRetriever: ChatTokenRetriever
    private var mChatOff = false
    private var mProgressDialog: ProgressDialog? = null
    private var mCustomerChatOpener: CustomerChatOpener? = null
    private var shouldStartChat = false

    private var adItem: AdItem? = null
    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor
    private var isPreview: Boolean = false

    private lateinit var docVerificationLauncher: ActivityResultLauncher<Intent>
    
    private fun isJobRubric(category: Category?): Boolean = category?.isJobRubric == true

    fun hideProgressDialog() =
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            // Any exception from dismiss is ignored so the reference below is still cleared.
            try { mProgressDialog!!.dismiss() } catch (ignored: Exception) { }
            mProgressDialog = null
        } else { }

    fun showProgressDialog(aMessage: String) {
        // Keeps at most one dialog. The new one is indeterminate and cannot be cancelled by the
        // user.
        hideProgressDialog()
        mProgressDialog = ProgressDialog.show(this, null, aMessage, true, false)
    }

    /**
     * A signed-in, non-anonymous Firebase user opens the chat at once. Otherwise the custom chat
     * token is exchanged for a Firebase session first, and a failed sign-in turns chat off for
     * this ad only.
     */
    private fun tryToStartChat(aChatToken: String) {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        if (currentUser != null && !currentUser.isAnonymous) {
            startChat()
        } else {
            val activity = this
            auth.signInWithCustomToken(aChatToken)
                .addOnCompleteListener { aTask ->
                    if (aTask.isSuccessful) {
                        activity.startChat()
                        Timber.w("Firebase auth successfully")
                    } else {
                        activity.hideChatControls()
                        Timber.e(
                            aTask.exception,
                            "Firebase auth failed: отключаем возможность чата на это объявление."
                        )
                    }
                    // Runs after success and after failure, so the dialog never outlives the
                    // sign-in attempt. The direct branch above leaves the dialog alone.
                    activity.hideProgressDialog()
                }
        }
    }

    private fun setupChat(aAdItem: AdItem, category: Category?) {
        // Job ads and ads that forbid chat never show messaging. Otherwise an app-signed-in user
        // without a real Firebase session gets a chat token fetched ahead of time.
        if (isJobRubric(category) || aAdItem.isDisallowChat) {
            hideChatControls()
        } else if (prefManager.isSingIn) {
            val currentUser = FirebaseAuth.getInstance().currentUser
            if (currentUser == null || currentUser.isAnonymous) {
                mChatTokenRetriever.start()
            }
        }
    }

    private fun isOwnAd(aAdItem: AdItem?, aId: Int) = aAdItem != null && aAdItem.authorId == aId


    private fun hideChatControls() {
        // Set before the action set changes, so a later rebuild in updateActionsVisibility also
        // leaves out MSG.
        mChatOff = true
        // Replaces the value with a modified copy rather than editing the current set. A null
        // value stays null.
        authorViewModel.getActionSet().value =
            authorViewModel.getActionSet().value?.toMutableSet()?.apply {
                remove(SellerAction.MSG)
            }
    }

    private fun updateActionsVisibility(adItem: AdItem, category: Category?) {
        val listActionSeller = authorViewModel.getActionSet()
        // Rebuilds the whole set from the ad each time, so an action the ad no longer allows
        // disappears.
        listActionSeller.value =
            mutableSetOf<SellerAction>().apply {
                if (!adItem.isHidePhone) {
                    add(SellerAction.CALL)
                }
                if (!mChatOff) {
                    add(SellerAction.MSG)
                }
                if (isJobRubric(category) && isAdValidForResume(adItem)) {
                    add(SellerAction.CV)
                }
                if (adItem.isShowWhatsapp) {
                    add(SellerAction.WHATSAPP)
                }
                val hasCreditStatus = adItem.hasCreditStatus()
                val hasZeelmeCredit = adItem.hasZeelmeCreditAllowed()
                if (hasCreditStatus || hasZeelmeCredit) {
                    add(SellerAction.CREDIT)
                }
                if (adItem.itemLink?.isNotEmpty() == true) {
                    add(SellerAction.BUYNOW)
                }
            }
    }

    private fun startChat() {
        // The null, invalid and negative-id cases only log; no chat or token request is made for
        // them.
        if (adItem == null || !adItem!!.isValid || adItem?.id!! < 0) {
            Timber.w("startChat: AdItem is %s", if (adItem == null) "null" else "invalid")
        } else if (FirebaseAuth.getInstance().currentUser == null) {
            // With no Firebase user at all, the chat waits for a fresh token instead of opening.
            // The flag records that the user asked for it.
            shouldStartChat = true
            mChatTokenRetriever.start()
        } else {
            // The opener is built once per activity; later calls do nothing here while it exists.
            if (mCustomerChatOpener == null) {
                disposeOnStop(
                    profileInteractor
                        .getProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ profile ->
                            if (adItem != null) {
                                mCustomerChatOpener = CustomerChatOpener(profile, adItem!!, this)
                            }
                            mCustomerChatOpener?.start()
                        }, { aThrowable -> ErrorHandling.handleWarningException(aThrowable) })
                )
            }
        }
    }

    fun handleFavoriteClick(
        state: Boolean,
        id: Int,
        isRecommendationClick: Boolean = true
    ) {
        // Recommendation clicks update by id alone. Otherwise the current ad is used and must
        // already be loaded.
        val completable = if (isRecommendationClick)
            liteAdInteractor.updateFavoriteState(state, intArrayOf(id))
        else
            liteAdInteractor.updateFavoriteState(
                state,
                adItem!!
            )

        disposeOnDestroy(completable.subscribeBy(onError = {
            if (it is IllegalAccessException) {
                shouldLoginWithFavorite(124, id)
            }
        },
            onComplete = { updateRecommendation() }
        ))
    }

    private fun loadParentCategories(categoryId: Int, onParentsRetrieveAction: (List<Category>) -> Unit) {

        // An error is passed on as an empty list, so the callback runs in both outcomes.
        val subscription =
            categoryInteractor.getParents(categoryId)
            .subscribeBy(
                onError = { onParentsRetrieveAction(emptyList()) },
                onSuccess = { onParentsRetrieveAction(it) }
            )

        disposeOnDestroy(subscription)
    }

    override fun openLink(url: String, params: Map<String, String>) {
        // Goes through the document verification launcher, so the result returns to this activity.
        openBrowser(docVerificationLauncher, url, params)
    }

    companion object {
        @JvmStatic
        fun advertDetailIntent(
            context: Context,
            advertId: Int,
            isPersonal: Boolean = false,
            recommbeSource: String? = null,
            fromPushOrDeeplink: Boolean = false,
            flags: List<Int>? = emptyList(),
            isPreview: Boolean = false,
        ): Intent {
            // The remote config value is read on every call, so the chosen screen can change while
            // the app runs.
            val type = getDesignType()
            return if (type.isNewDesign) {
                AdvertDetailRedesignActivity.createIntent(context, advertId, fromPushOrDeeplink, type).apply {
                    putExtra("isPreview", isPreview)
                    putExtra("extra_personal_ad", isPersonal)
                    putExtra("extra_ad_recommbe_source", recommbeSource)
                    // A null or empty list adds no flags.
                    if (!flags.isNullOrEmpty()) flags.forEach {addFlags(it)}
                }
            } else {
                Intent(context, AdActivity::class.java).apply {
                    putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                    putExtra("isPreview", isPreview)
                    putExtra("extra_personal_ad", isPersonal)
                    putExtra("extra_ad_recommbe_source", recommbeSource)
                    if (!flags.isNullOrEmpty()) flags.forEach {addFlags(it)}
                }
            }
        }

        /**
         * @deprecated Use [advertDetailIntent] instead
         */
        @Deprecated("Use advertDetailIntent instead")
        @JvmStatic
        fun oldAdDetailScreenIntent(
            context: Context,
            advertId: Int,
            isPersonal: Boolean = false,
            recommbeSource: String? = null,
            fromPushOrDeeplink: Boolean = false,
            flags: List<Int>? = emptyList()
        ): Intent {
            // Always targets the old screen and, unlike the other builders, stores the
            // push/deeplink flag as an extra.
            return Intent(context, AdActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                putExtra("extra_personal_ad", isPersonal)
                putExtra("extra_is_push_key", fromPushOrDeeplink)
                putExtra("extra_ad_recommbe_source", recommbeSource)
                if (!flags.isNullOrEmpty()) flags.forEach { addFlags(it) }
            }
        }

        @JvmStatic
        fun openAdvertDetail(
            context: Context,
            advertId: Int,
            isPersonal: Boolean = false,
            fromPushOrDeeplink: Boolean = false,
            recommbeSource: String? = null,
            flags: List<Int> = emptyList()
        ) {

            // Both intents are built, but only the one matching the design type is started.
            val type = getDesignType()
            val oldScreenIntent = Intent(context, AdActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                putExtra("extra_personal_ad", isPersonal)
                putExtra("extra_ad_recommbe_source", recommbeSource)
                if (flags.isNotEmpty()) flags.forEach { addFlags(it) }
            }

            val newScreenIntent = AdvertDetailRedesignActivity.createIntent(
                context,
                advertId,
                fromPushOrDeeplink,
                type
            ).apply {
                putExtra("extra_personal_ad", isPersonal)
                putExtra("extra_ad_recommbe_source", recommbeSource)
                if (flags.isNotEmpty()) flags.forEach { addFlags(it) }
            }

            if (type.isNewDesign) {
                context.startActivity(newScreenIntent)
            } else {
                context.startActivity(oldScreenIntent)
            }
        }

        private fun getDesignType(): AdvertDetailRemoteConfigType {
            val config = Firebase.remoteConfig
            val type = config.getString("card_ads_variant")
            return AdvertDetailRemoteConfigType.getType(type)
        }
    }
}
