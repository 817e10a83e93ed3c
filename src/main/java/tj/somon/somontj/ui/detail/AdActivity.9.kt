package tj.somon.somontj.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.getTitle
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.listing.adapter.ImageAdvertDetailItem
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.ChatTokenRetriever
import timber.log.Timber

/**
 * Ad detail screen: copying the ad text, sharing, server-error and not-found dialogs, and the car
 * check offer.
 */
@Suppress("LongMethod")
@AndroidEntryPoint
class AdActivity : AppCompatActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    @Inject
    lateinit var cityInteractor: CityInteractor

    private lateinit var mChatTokenRetriever: ChatTokenRetriever
    private var shouldStartChat = false
    private var isPreview = false

    private var mAdId: Int = 0
    private var adItem: AdItem? = null

    private lateinit var binding: ActivityAdBinding

    private val imageAdapter = GroupieAdapter()

    private fun copyToClipBoard() {
        try {
            val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            if (clip == null || adItem == null || adItem?.isValid() == false) {
                return
            }
            eventTracker.logEvent(Event.AdScreenDataCopy, AnalyticsType.DEFAULT)
            val title = getString(R.string.copy_ad_title, adItem?.id, adItem?.url)

            val id = adItem?.city
            // Without a city the text is copied with no location lines.
            if (id == null) {
                showClipBoard(clip, title)
                return
            }

            // A city id of -1 skips the lookup, and the text is copied without city or districts.
            if (id != -1) {
                // Maps the single city to its district ids; an ad without districts maps to an
                // empty list.
                val cityWithDistrict = mutableMapOf<Int, List<Int>?>(id to adItem?.districts?.toList().orEmpty())
                cityInteractor.getCitiesWithDistricts(cityWithDistrict)
                    .subscribeOn(schedulers.computation())
                    .observeOn(schedulers.ui())
                    .subscribeBy(onSuccess = {
                        when (val entry = it.asSequence().firstOrNull()) {
                            null -> showClipBoard(clip, title)
                            else -> showClipBoard(clip, title, entry.key, entry.value)
                        }
                    })
            } else {
                showClipBoard(clip, title)
            }
        } catch (_: Exception) {
        }
    }

    private fun showClipBoard(
        clipboard: ClipboardManager,
        title: String,
        city: City? = null,
        districts: List<District> = emptyList(),
        category: Category? = null,
        parentCategories: List<Category> = emptyList()
    ) {
        // The title line comes first and is also the clip label.
        val aStr = StringBuilder(title).append("\n")
            .append(adItem?.title).append("\n")

        if (category != null) {
            val categoryPath = run {
                val builder = StringBuilder()
                // Each parent is prepended, so the list order is reversed. Parents [Cars,
                // Transport] with category Sedan give "Transport/Cars/Sedan".
                parentCategories.forEach { category -> builder.insert(0, "${category.name}/") }
                builder.append(category.name)
            }
            aStr.append(getString(R.string.category)).append(": ").append(categoryPath).append("\n")
        }

        // A preview has no creation date yet, so the current server time is shown.
        val date = if (isPreview) {
            serverTimeProvider.now()
        } else {
            // A missing creation date falls back to 0L.
            adItem?.longCreatedDate ?: 0L
        }

        aStr.append(getString(R.string.published)).append(": ")
            .append(FormatHelper.formatDateTime(this, date))
            .append("\n")

        aStr.append(getString(R.string.seller)).append(": ").append(adItem?.author?.getTitle())
            .append("\n")

        city?.name?.let {
            aStr.append(it).append("\n")
        }

        if (districts.isNotEmpty()) {
            // District names are joined with a comma and no space.
            aStr.append(districts.map { it.name }.joinToString(",")).append("\n")
        }

        // Job categories label the amount as salary; with no category it is labelled as price.
        val priceTitle = if (category?.isJobRubric == true) {
            R.string.salary
        } else {
            R.string.price
        }

        aStr.append(getString(priceTitle)).append(": ")
        val price = adItem?.price
        // A missing, zero or negative price counts as free, and only the price description is
        // written.
        val isFreePrice = price == null || price <= BigDecimal.ZERO
        if (!isFreePrice) {
            // -1 is passed as the currency when the ad has none.
            aStr.append(price.convertToPriceConversation(this, adItem?.currencyId ?: -1))
            val priceDescription = adItem?.priceDescription
            if (priceDescription != null && priceDescription.isNotEmpty()) {
                aStr.append(" ").append(adItem?.priceDescription)
            }
        } else {
            aStr.append(adItem?.priceDescription)
        }
        aStr.append("\n")

        category?.let {
            val adAttributes = getAdAttributes(it)

            val attributesMap = AdItem.getAttributesMap(adItem?.attributes.orEmpty())
            val attributesText =
                viewModel.getAttributeItemList(attributesMap, adAttributes).joinToString("\n")
                { attrItem -> "${attrItem.label}: ${attrItem.value}" }
            aStr.append(attributesText).append("\n")
        }

        aStr.append(adItem?.description)
        clipboard.setPrimaryClip(ClipData.newPlainText(title, aStr.toString()))
        Toast.makeText(this, R.string.ad_has_been_copied, Toast.LENGTH_SHORT).show()
    }

    private fun bindPhotos() {
        imageAdapter.update(
            viewModel.imagesUrls.value.orEmpty()
                .mapIndexed { index, url -> ImageAdvertDetailItem(url, index) }
        )
    }

    // Loads the ad's category with its parents first; without them the text is built without the category part.
    private fun showClipBoard(
        clipboard: ClipboardManager,
        title: String,
        city: City? = null,
        districts: List<District> = emptyList()
    ) {
        // The elvis branch runs only when the ad has no category id, because subscribeBy always
        // returns a Disposable.
        adItem?.category
            ?.let { categoryInteractor.getCategory(it) }
            ?.zipWith(getCategoryParentsMaybe(adItem?.category ?: 0))
            ?.subscribeOn(schedulers.io())
            ?.observeOn(schedulers.ui())
            ?.subscribeBy(
                onError = {
                    showClipBoard(clipboard, title, city, districts, null)
                },
                onComplete = {
                    showClipBoard(clipboard, title, city, districts, null)
                },
                onSuccess = { result: Pair<Category, List<Category>> ->
                    val category: Category = result.first
                    val parentCategories: List<Category> = result.second
                    showClipBoard(clipboard, title, city, districts, category, parentCategories)
                }
            )
            ?: showClipBoard(clipboard, title, city, districts, null)
    }

    private fun getCategoryParentsMaybe(categoryId: Int): Maybe<List<Category>> {
        // A zipped Maybe completes empty if either side is empty. Turning empty or failed parents
        // into an empty list keeps the category in the copied text.
        return categoryInteractor.getParents(categoryId).toMaybe()
            .switchIfEmpty(Maybe.fromCallable { emptyList() })
            .onErrorResumeNext(Maybe.fromCallable { emptyList() })
    }

    // Blocks until the attributes are loaded; an error yields an empty list.
    private fun getAdAttributes(category: Category): List<AdAttributeDescription> =
        categoryInteractor.getAttributes(category.id)
            .onErrorResumeNext(Single.just(emptyList()))
            .blockingGet()

    private fun startChatAfterLogin() {
        // The flag records that a chat was requested, for when the token retrieval finishes.
        if (mChatTokenRetriever.shouldStart()) {
            val message = getString(R.string.chat_token_request_progress_message)
            showProgressDialog(message)
            shouldStartChat = true
            mChatTokenRetriever.start()
        }
    }

    private fun shareAd(): Boolean {
        // The share sheet opens only when the user is not banned and the ad is valid. The check is
        // dropped if the screen stops first.
        disposeOnStop(profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isBlocked ->
                if (!isBlocked && adItem?.isValid == true) {
                    // The share is logged to two separate trackers.
                    adItem?.let { item ->
                        eventTracker.logEvent(
                            Event.Share(item.id.toString(), item.authorId.toString()),
                            AnalyticsType.MINDBOX
                        )
                    }
                    eventTracker.logEvent(
                        Event.ShareAdvert(Analytics.Page.ADVERT, adItem?.id ?: 0, adItem?.category
                            ?: 0), AnalyticsType.ANALYTICS2)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_TEXT, adItem?.url.orEmpty())
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(shareIntent, this.getString(R.string.send)))
                }
            }, { aThrowable ->
                ErrorHandling.handleWarningException(aThrowable)
            })
        )
        // Always reports the action as handled, whatever the ban check returns.
        return true
    }

    private fun showError500RetryDialog() {
        val title = getString(R.string.dialog_server_error_title, getString(R.string.app_name))
        val message = getString(R.string.dialog_server_error_description)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)

        val activity = this
        // Failures while dismissing are ignored, so the screen still closes.
        builder.setNegativeButton(R.string.cancel) { dlg, _ ->
            try {
                dlg.dismiss()
            } catch (_: Exception) {
            }
            activity.finish()
        }

        builder.setPositiveButton(R.string.retry) { dlg, _ ->
            try {
                dlg.dismiss()
            } catch (_: Exception) {
            }
            // Retry loads the same ad again by mAdId.
            loadPersonalAd(commonRepository.getAdvertRx(activity.mAdId))
        }

        // Back cannot close the dialog, so the user must pick retry or cancel.
        builder.setCancelable(false)
        builder.show()
    }

    private fun showLoadingErrorDialog() {
        val activity = this
        // The only way out is OK, which closes the screen.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.ad_not_found_no_args))
            .setPositiveButton(R.string.ok) { dlg, i ->
                try {
                    dlg.dismiss()
                } catch (_: Exception) {
                }
                activity.finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onCarCheckSuccess() {
        AlertDialog.Builder(this)
            .setTitle(R.string.car_check_request_success_title)
            .setMessage(R.string.car_check_request_success_body)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun requestAppSettings() {
        disposeOnStop(
            settingsInteractor.apiSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The price is stored before setupCarCheckData fills the view from
                    // prefManager.carcheckPrice. The view becomes visible only after the settings
                    // load; on error it keeps its current visibility.
                    AppSettings.setCarcheckPrice(it.carcheckRequestPrice)
                    binding.contentAdLayout.carCheckView.root.isVisible = true
                    setupCarCheckData()
                }, { e ->
                    Timber.e(e)
                })
        )
    }

    private fun setupCarCheckData() {
        with(binding.contentAdLayout.carCheckView) {
            val price = prefManager.carcheckPrice
            tvSubtitle.text = getString(R.string.car_check_view_body, price)
            // A missing price is passed on as an empty string.
            carCheckViewModel.setCarCheckPrice(price.orEmpty())
        }
    }

    private fun showAdItem() {
        // The ad is read from the local Realm by mAdId. If it is not there, the screen closes.
        val adItem = mRealm.where(AdItem::class.java)
            .equalTo(AdItem::id.name, mAdId)
            .findFirst()

        if (adItem != null) {
            // Stored before the categories load, so copy and share can use the ad meanwhile.
            this.adItem = adItem
            // The ad is shown only after its parent categories are loaded.
            loadParentCategories(adItem.category) { categories ->
                showAdItem(adItem, categories)
            }
        } else {
            closeScreen()
        }
    }
}
