package tj.somon.somontj.ui.detail

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.exoplayer.ExoPlayer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.Claim
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.utils.ChatTokenRetriever

class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    private var adItem: AdItem? = null
    private lateinit var mChatTokenRetriever: ChatTokenRetriever
    private var mCustomerChatOpener: CustomerChatOpener? = null
    private var mAdId = 0
    private lateinit var binding: ActivityAdBinding
    private var videoExoPlayer: ExoPlayer?=null

    /**
     * The caller receives RESULT_OK with the AdChanges bundle under "extra_ad_changes".
     */
    private fun setFavoriteChangedResult(adId: Int, isFavorite: Boolean) {
        val bundle = AdChanges(adId, isFavorite).toBundle()
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("extra_ad_changes", bundle)
        )
    }


    private fun handleAskWireSurveyShowingIfNeed() {
        adItem?.let {
            eventTracker.logEvent(
                Event.AskWire(
                    it.id.toString(),
                    it.authorId.toString()
                ),
                AnalyticsType.MINDBOX
            )
        }
        // Settings errors are ignored, so the survey is simply not offered. It is shown only while
        // not yet completed, and completion is stored once it is dismissed.
        disposeOnStop(
            settingsInteractor.apiSettings(false)
                .subscribeBy(
                    onError = {},
                    onSuccess = { apiSettings ->
                        ListingSurveySheetFragment.tryToShow(
                            supportFragmentManager,
                            surveyPageFullPath = convertSurveySlugToPath(apiSettings.askWireSurveySlug),
                            showSurvey = !prefManager.isAskWireSurveyComplete(),
                            doOnAfterSurveyDismiss = {
                                prefManager.saveAskWireSurveyComplete()
                            },
                            delayTimeMillis = 0L
                        )
                    }
                )
        )
    }

    /**
     * For example, language "ru" and slug "abc" give "/ru/api/surveys/abc/", and an empty language
     * gives "/api/surveys/abc/". A null or empty slug returns "". A null language throws.
     */
    private fun convertSurveySlugToPath(surveySlug: String?): String {
        if (surveySlug.isNullOrEmpty()) return ""

        val language = AppCustomization.getLanguage(prefManager)!!
        val parametricUrl = if (language.isEmpty()) {
            ""
        } else {
            "/$language"
        }

        return "$parametricUrl/api/surveys/$surveySlug/"
    }


    override fun onResume() {
        super.onResume()
        updateRecommendation()


    }

    private fun showReportsBottomSheetFragment() {
        disposeOnStop(
            claimRepository.claimsRx
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    // The loader is shown on subscribe and hidden in both the success and error
                    // paths.
                    binding.loader.loader.isVisible = true
                }
                .subscribeBy(
                    onError = {
                        binding.loader.loader.isVisible = false
                        val errorMessage = it.message ?: getString(R.string.error_message_socket_timeout)
                        AlertDialogFactory.createDialog(this, errorMessage, getString(R.string.alertOKButton), null).show()
                    },
                    onSuccess = { claims ->
                        binding.loader.loader.isVisible = false
                        val dialog = ClaimBottomSheetFragment.newInstance(claims)
                        dialog.setResultListener { claim, message -> senClaim(mAdId, message, claim) }
                        dialog.show(supportFragmentManager)
                    }
                )
        )

    }

    private fun senClaim(adId: Int, message: String, claim: Claim) {
        disposeOnStop(
            claimRepository.sendClaimRx(adId, message, claim)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    binding.loader.loader.isVisible = true
                }
                .subscribeBy(
                    onError = {
                        binding.loader.loader.isVisible = false
                        showErrorDialog(it.localizedMessage)
                    },
                    onSuccess = { result ->
                        binding.loader.loader.isVisible = false
                        if (result.isSuccess) {
                            handleSuccessClaimResult()
                        } else {
                            // With no error text in the result, showErrorDialog falls back to the
                            // timeout message.
                            showErrorDialog(result.errors.firstOrNull())
                        }
                    }
                )
        )
    }

    private fun handleSuccessClaimResult() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.myDialog)
        alertDialogBuilder.setTitle(R.string.report_success_dialog_title)
        alertDialogBuilder.setMessage(getString(R.string.report_success_dialog_message))
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setPositiveButton(getString(R.string.report_success_dialog_btn)) { dialog, _ ->
            dialog?.dismiss()
        }
        alertDialogBuilder.show()
    }

    private fun showErrorDialog(error: String?) {
        val errorMessage = error ?: getString(R.string.error_message_socket_timeout)
        AlertDialogFactory.createDialog(this, errorMessage, getString(R.string.alertOKButton), null).show()
    }

    private fun onLongClickListenerCopy(): View.OnLongClickListener {
        return View.OnLongClickListener {
            copyToClipBoard()
            // Returning true consumes the long click, so no regular click follows.
            true
        }
    }

    private fun onLanguageClick(translateTo: Translate) {
        translateViewModel.translateAdDescription(
            advertiseId = mAdId,
            translateTo = translateTo,
            category = viewModel.category.value,
            parentCategories = viewModel.categories.value ?: emptyList(),
            doOnError = {
                AlertDialogFactory.createDialog(
                    this,
                    getString(R.string.connection_error),
                    getString(R.string.alertOKButton),
                    null
                ).show()
            }
        )
    }

    private fun initBzrkLanguages(){
        if (!viewModel.isBzrk()) return
        translateViewModel.translateDescription.observe(this){
            with(binding){
                // The language bar becomes invisible rather than gone, so it keeps its space while
                // translated text is shown.
                contentAdLayout.llTranslateArea.isInvisible = true
                contentAdLayout.tvShowOrigin.isVisible = true
                contentAdLayout.adDescription.text = it
            }
        }
        translateViewModel.loading.observe(this){
            with(binding){
                // The description keeps its height while the progress bar is visible, so the
                // layout does not jump.
                contentAdLayout.adDescription.isInvisible = it
                contentAdLayout.pbLoadingDesc.isVisible = it
            }
        }
        // The area is cleared only once, before observing. Each non-empty emission appends an
        // origin entry plus one entry per language.
        binding.contentAdLayout.llTranslateArea.removeAllViews()
        translateViewModel.languages.observe(this){

            // An empty language list leaves the area and the show-original link untouched.
            if (it.isNotEmpty()) {
                with(binding) {
                    contentAdLayout.llTranslateArea.isVisible = true
                    contentAdLayout.tvShowOrigin.isVisible = false
                    contentAdLayout.llTranslateArea.addView(
                        createTranslateView(
                            context = this@AdActivity,
                            translate = null,
                            isForOriginDescription = true,
                            onLanguageClick = null
                        )
                    )
                    // Languages with an empty key get no entry.
                    it.filter { it.key.isNotEmpty() }.forEach { translate ->
                        contentAdLayout.llTranslateArea.addView(
                            createTranslateView(
                                context = this@AdActivity,
                                translate = translate,
                                isForOriginDescription = false,
                                onLanguageClick = { onLanguageClick(it) })
                        )
                    }
                }
            }
        }
        binding.contentAdLayout.tvShowOrigin.setOnClickListener {
            with(binding){
                contentAdLayout.llTranslateArea.isVisible = true
                contentAdLayout.tvShowOrigin.isVisible = false
                // Restores the untranslated text from the view model and brings the language bar
                // back.
                contentAdLayout.adDescription.text = viewModel.description.value
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // An already loaded ad only needs chat token polling, unless it carries the "from_lite_ad"
        // tag, in which case the full ad is still fetched. A negative id is shown without any
        // request, and the personal-ad extra picks the owner's endpoint over the public one.
        if (adItem != null && adItem?.tag != "from_lite_ad") {
            Timber.d("Has ad %d", mAdId)
            if (mChatTokenRetriever.shouldStart()) {
                mChatTokenRetriever.start()
            }
        } else if (mAdId < 0) {
            showAdItem()
        } else if (intent.getBooleanExtra("extra_personal_ad", false)) {
            loadPersonalAd(commonRepository.myAdvertiseRx(mAdId))
        } else {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId))
        }
    }

    override fun onStop() {
        super.onStop()
        hideProgressDialog()
        // Polling stops with visibility, and the chat opener is cancelled and dropped so a fresh
        // one is needed after the next start.
        mChatTokenRetriever.stop()
        mCustomerChatOpener?.cancel()
        mCustomerChatOpener = null
    }



    override fun onDestroy() {
        // The player is released before super.onDestroy so it never outlives the activity.
        videoExoPlayer?.release()
        super.onDestroy()
    }

    private fun prepareOptionsMenu(menu: Menu) {
        val shareItem = menu.findItem(R.id.share)
        val favoriteItem = menu.findItem(R.id.favorite)
        // Both items stay hidden until their async checks answer, so an icon in the wrong state
        // never flashes.
        favoriteItem?.isVisible = false
        shareItem?.isVisible = false
        disposeOnDestroy(
            liteAdInteractor.isAdInFavorites(mAdId).subscribeBy(
                onError = {
                    favoriteItem?.isVisible = true
                },
                onSuccess = {
                    favoriteItem?.setIcon(
                        if (it) R.drawable.ic_favorite_active else R.drawable.ic_favorite
                    )
                    favoriteItem?.isVisible = true
                }
            )
        )
        // Share appears only once the user is confirmed not banned; on error it stays hidden.
        disposeOnDestroy(
            profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onSuccess = { isBanned -> shareItem?.isVisible = !isBanned }
                )
        )
    }

    override fun onBackPressed() {
        // Back always goes through openMainScreen, and super.onBackPressed is never called.
        openMainScreen()
    }
}
