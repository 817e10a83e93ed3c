/*
 * Fills the LiveData fields of an advert detail screen from one AdItem and turns raw attribute
 * values into label/value rows. setAd logs two analytics events on each call, then derives title,
 * info line, price, images and car-check flags. It reads isPreview and imagesUrls but never
 * assigns them, so callers set both before calling setAd. getAttributeItemList is independent of
 * that state apart from the shared Gson instance.
 */
package tj.somon.somontj.ui.detail.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.models.domain.ValueType
import javax.inject.Inject
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.detail.adapter.AdAttributeItem

class AdsViewModel @Inject constructor(
    private val context: Context,
    private val eventTracker: EventTracker,
    private val serverTimeProvider: ServerTimeProvider,
) : ViewModel() {

    /**
     * Read by setAd to choose the placeholder title, which advert number is shown and whether the
     * date is the server's current time.
     */
    val isPreview = MutableLiveData<Boolean>()
    val viewCount = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val info = MutableLiveData<String>()
    private val price = MutableLiveData<String>()
    private val images = MutableLiveData<List<AdImage>>()
    val description = MutableLiveData<String>()

    val categories = MutableLiveData<List<Category>>()
    val category = MutableLiveData<Category>()
    private val gson = Gson()
    var isBzrk: Boolean = false
        private set

    val carCheckDownloadBlock = MutableLiveData<Boolean>(false)
    val carCheckBuyBlock = MutableLiveData<Boolean>(false)
    val carCheckPrice = MutableLiveData<String>("")
    val imageBlock = MutableLiveData<Boolean>(false)

    val imagesUrls = MutableLiveData<List<String>>(emptyList())
    val contentLoading = MutableLiveData<Boolean>(false)
    val recommendationAdverts = MutableLiveData<List<LiteAd>>()

    /**
     * Each call logs two events, so calling it again for the same advert logs the view again.
     */
    fun setAd(adItem: AdItem, adCategory: Category?, parentCategories: List<Category>) {
        val profile = ProfileCache.getInstance().getProfile()
        // A cached profile selects the authenticated view event carrying the profile id; otherwise
        // the anonymous event is sent with only price and advert id.
        eventTracker.logEvent(
            if (profile == null) Event.ViewAdvert(
                adItem.price?.toPlainString().orEmpty(),
                adItem.id.toString()
            )
            else Event.ViewAdvertAuth(
                adItem.price?.toPlainString().orEmpty(),
                adItem.id.toString(),
                ProfileCache.getInstance().getProfile()?.let { it.id.toString() }
            ),
            AnalyticsType.MINDBOX
        )
        eventTracker.logEvent(
            Event.PageLoad(
                page = Analytics.Page.ADVERT,
                adCategory = adItem.category,
                advertId = adItem.id
            ),
            AnalyticsType.ANALYTICS3
        )
        viewCount.value = adItem.hitCount.toString()

        val isPreviewItem = isPreview.value == true
        // The placeholder replaces the title only while previewing an advert whose category
        // generates titles automatically.
        title.value = if (isPreviewItem && adCategory != null && adCategory.autoTitle) {
            context.getString(R.string.advertise_auto_title_placeholder)
        } else {
            adItem.title
        }

        description.value = adItem.description
        categories.value = parentCategories
        adCategory?.let { category.value = it }

        // Example: a published advert with id 5 shows "5"; a preview with originalId 12 shows
        // "12"; a preview with originalId 0 gives "" and no number suffix.
        val advertId =
            if (isPreview.value == false) adItem.id.toString() else if (adItem.originalId > 0) adItem.originalId.toString() else ""
        val dateVal =
            if (isPreview.value == true) serverTimeProvider.now() else adItem.longCreatedDate
        // Non-breaking spaces keep the date and number from wrapping apart, giving text such as
        // the date followed by ", № 123".
        var infoText =
            FormatHelper.formatDateTime(context, dateVal).replace(" ", "\u00A0")
        if (advertId.isNotEmpty()) {
            infoText += ", №\u00A0$advertId"
        }
        info.value = infoText

        price.value = AdItemHelper.formatPrice(context, adItem)
        images.value = adItem.images

        // Without a report, the three car-check values keep whatever they held before, initially
        // false, false and "".
        adItem.carCheckReport?.let { report ->
            carCheckDownloadBlock.value = report.purchased
            carCheckBuyBlock.value = !report.purchased
            carCheckPrice.value = report.price ?: ""
        }

        // imagesUrls is not assigned here, so it must already hold the current advert's URLs for
        // this flag to be right.
        imageBlock.value =
            imagesUrls.value.orEmpty().isNotEmpty() || !adItem.panoramaLinks.isNullOrEmpty()
    }

    /**
     * Attributes with no description of the same name are dropped, and when names repeat, the
     * first description found is used. Rows keep the map's iteration order.
     */
    fun getAttributeItemList(
        attributes: Map<String, String>,
        adAttributeDescriptions: List<AdAttributeDescription>
    ): List<AdAttributeItem> {
        val descriptions = attributes
            .mapNotNull { entry -> adAttributeDescriptions.firstOrNull { it.name == entry.key } }

        return descriptions.map { desc ->
            var value = ""
            val verboseName = desc.verboseName
            when (desc.valueType) {
                ValueType.INTEGER,
                ValueType.FLOAT,
                ValueType.STRING -> {
                    value = attributes[desc.name] ?: ""
                }

                ValueType.SINGLE_FLOAT_CHOICE,
                ValueType.SINGLE_INTEGER_CHOICE,
                ValueType.SINGLE_CHOICE -> {
                    // The stored value is a key into filterChoices; a key with no choice yields
                    // "", and the row is later filtered out.
                    value = attributes[desc.name]
                        ?.let { desc.filterChoices[it] }
                        ?: ""
                }

                // The stored value is a JSON array of integers. Example: "[1,3]" with choices
                // {"1":"Red","3":"Blue"} gives "Red, Blue", while an id with no choice leaves an
                // empty segment between commas.
                ValueType.MULTIPLE_INTEGER_CHOICE -> {
                    try {
                        var list: List<Int> = emptyList()
                        // Any parse failure is swallowed here, so a malformed value ends as an
                        // empty list and the row disappears.
                        try {
                            val attrValue = attributes[desc.name]
                            val listType = object : TypeToken<List<Int>>() {}.type
                            if (!attrValue.isNullOrEmpty()) {
                                list = gson.fromJson(attrValue, listType)
                            }
                        } catch (e: Exception) {
                            // Unparsable JSON leaves the list empty
                        }

                        value = list.joinToString { item ->
                            desc.filterChoices[item.toString()] ?: ""
                        }
                    } catch (e: JsonParseException) {
                        Timber.d("Attributes json array error %s", e.message)
                    }
                }

                // Like the integer case, but the array holds string keys, e.g. ["a","b"], looked
                // up directly in filterChoices.
                ValueType.MULTIPLE_CHOICE -> {
                    try {
                        var list: List<String> = emptyList()
                        try {
                            val attrValue = attributes[desc.name]
                            val listType = object : TypeToken<List<String>>() {}.type
                            if (!attrValue.isNullOrEmpty()) {
                                list = gson.fromJson(attrValue, listType)
                            }
                        } catch (e: Exception) {
                            // Unparsable JSON leaves the list empty
                        }

                        value = list.joinToString { item ->
                            desc.filterChoices[item] ?: ""
                        }
                    } catch (e: JsonParseException) {
                        Timber.d("Attributes json array error %s", e.message)
                    }
                }

                else -> {}
            }
            // verboseName is the row label; rows with empty values, including types not handled
            // above, are removed by the filter that follows.
            AdAttributeItem(verboseName, value)
        }.filter { it.value.isNotEmpty() }
    }

}
