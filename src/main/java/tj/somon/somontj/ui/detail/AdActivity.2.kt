package tj.somon.somontj.ui.detail

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import java.util.Date
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.AdvertFlags
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    private var mAdId: Int = 0
    private var isPreview: Boolean = false

    private lateinit var binding: ActivityAdBinding

    private fun showAdItem(
        adItem: AdItem,
        parentCategories: List<Category>,
        category: Category,
    ) {
        val adIsHidden: Boolean = adItem.status == AdvertStatus.HIDDEN_TAB.status
        // This only hides the favorite item for hidden ads. It never makes it visible again, so
        // whatever state the menu already has is kept for other ads.
        binding.toolbar.menu.findItem(R.id.favorite)?.let { favorite ->
            if (adIsHidden) favorite.isVisible = false else Unit
        }

        // Preview ads read their images from the local Realm store by mAdvertId rather than from
        // adItem.images. Null entries map to null URLs in both branches.
        viewModel.imagesUrls.value = if (isPreview) {
            val all: List<AdImage?> = mRealm.where(AdImage::class.java).equalTo("mAdvertId", adItem.id).findAll()
            all.map { image: AdImage? -> image?.url }
        } else {
            val images: List<AdImage?>? = adItem.images
            images?.map { it?.url }
        }
        // Marks the ad as viewed locally, keyed by mAdId rather than adItem.id.
        mRealm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(Viewed().apply { id = mAdId })
        }
        // Every cached LiteAd row with this id is flagged as viewed, so lists built from LiteAd
        // can show it as seen.
        mRealm.executeTransaction { realm ->
            realm.where(LiteAd::class.java)
                .equalTo("id", mAdId)
                .findAll()
                .forEach { it.viewed = true }
        }

        viewModel.setAd(adItem, category, parentCategories)
        authorViewModel.setAd(adItem)
        adItem.carCheckReport?.price?.let {
            carCheckViewModel.setCarCheckPrice(it)
        }
        binding.contentAdLayout.run {
            carCheckView.ivCarCheckLogo.clipToOutline = true
            carCheckBuyBlock.root.clipToOutline = true

            // With no report date the placeholder is filled with an empty string, so the text
            // still renders.
            carCheckBuyBlock.text.text = Html.fromHtml(
                getString(
                    R.string.buy_carcheck_text,
                    adItem.carCheckReport?.reportDate?.let { date: Date -> FormatHelper.formatDate(this@AdActivity, date) }.orEmpty()
                )
            )

            // The car check offer is shown only while the ad supports it and no report exists yet
            if (!adItem.isHasCarCheck || !adItem.carCheckReport?.reportId.isNullOrEmpty()) {
                carCheckView.root.visibility = View.GONE
            } else {
                // An empty cached price sends a settings request, and the offer's visibility is
                // left unchanged here.
                if (prefManager.carcheckPrice.isEmpty()) {
                    requestAppSettings()
                } else {
                    carCheckView.root.visibility = View.VISIBLE
                    setupCarCheckData()
                }
            }
            // Signed-in users get their phone, name and email prefilled. Name and email are null
            // while ProfileCache holds no profile.
            if (prefManager.isSingIn) {
                carCheckViewModel.setCarCheckData(
                    prefManager.phone(),
                    ProfileCache.getInstance().profile?.name,
                    ProfileCache.getInstance().profile?.email,
                    adItem.id
                )
            } else {
                carCheckViewModel.setCarCheckData(
                    adId = adItem.id
                )
            }
        }
        bindPriceBlock(adItem)
        createAd()
        binding.contentAdLayout.run {
            textFloorPlan.visibility = if (adItem.isFloorPlanEnabled) View.VISIBLE else View.GONE
            // The label is matched by its displayed text against the current locale's string, so a
            // label in another language won't match.
            textCarReport.visibility =
                if (adItem.labels.any { it.text == resources.getString(R.string.full_car_report) }) View.VISIBLE else View.GONE
            textPhoneVerified.visibility = if (adItem.isImeiChecked) View.VISIBLE else View.GONE
            textVirtualTour.visibility = if (adItem.virtualTourLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            textOnlineViewing.visibility = if (adItem.isHasOnlineViewing) View.VISIBLE else View.GONE
            textDelivery.visibility = if (adItem.isHasDelivery) View.VISIBLE else View.GONE
            textCredit.visibility = if (adItem.creditLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            textVerified.visibility = if (adItem.author?.isVerified == true) View.VISIBLE else View.GONE
            newInStock.visibility = if (adItem.newInStockLabel == true) View.VISIBLE else View.GONE
            newToOrder.visibility = if (adItem.newToOrderLabel == true) View.VISIBLE else View.GONE
        }

        bindPhotos()
        bindVinStatus(adItem.vinStatus)
        bindImeiBlock()
        bindCityBlock(adItem, category)
        addAdvertAttributes(adItem, category)

        loadVideoThumb()
        bindCloudinaryVideo(adItem.videos)

        binding.contentAdLayout.btnVirtualTour.apply {
            // A null or empty link hides the button, but the click listener is still attached.
            visibility = if (adItem.virtualTourLink.orEmpty().isEmpty()) View.GONE else View.VISIBLE
            setSingleOnClickListener {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(adItem.virtualTourLink.orEmpty()))
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
        }

        bindBreadcrumbs(parentCategories)
        binding.contentAdLayout.run {
            hitCount.visibility = View.VISIBLE
            viewUserInfoDivider.visibility = View.VISIBLE
            textSellerLabel.visibility = View.VISIBLE
            tvAllAuthorsAds.apply {
                setSingleOnClickListener {
                    onAllAuthorsAdItemsClick()
                }
                // In preview, INVISIBLE keeps the layout space so the rows below don't shift.
                visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
            }
            viewReportDivider.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
            report.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
        }
        val scammersAlertLink = getString(R.string.avoid_scammers_link)
        binding.contentAdLayout.textScammersAlert.apply {
            // An empty link resource hides the scammers alert entirely.
            visibility = if (scammersAlertLink.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { openBrowser(scammersAlertLink) }
        }

        val authorId = adItem.authorId
        // The factory captures authorId, so presence is tracked for this ad's author.
        val userPresenceViewModel: UserPresenceViewModel by viewModels(
            factoryProducer = { UserPresenceViewModel.Factory(authorId, this) }
        )
        userPresenceViewModel.presence.observe(this) { presence ->
            if (presence != null) Timber.v("Presence:  AdActivity got presence=%s", presence)
            else Timber.wtf("Got null presence for user %s", authorId)
            // A null presence is treated as offline.
            authorViewModel.presence.value = presence != null && presence.presence
        }
        binding.contentAdLayout.viewRecommendationDivider.visibility = View.VISIBLE

        setupChat(adItem, category)
        updateActionsVisibility(adItem, category)
        initStickyButtonHelper(category)

        binding.contentAdLayout.groupStatistic.isVisible =
            AdvertFlags.ASK_WIRE_ANALYTICS.isEnable(adItem.flags)
        binding.contentAdLayout.groupTopDeals.isVisible =
            AdvertFlags.ASK_WIRE_SIMILAR_DEALS.isEnable(adItem.flags)
    }

    /**
     * Joins all city names first, then all districts from every city. For example, {C1: [D1, D2],
     * C2: []} gives "C1, C2, D1, D2". An empty map returns "".
     */
    private fun addressBlock(map: Map<City, List<District>>): String {
        if (map.isEmpty()) {
            return ""
        }
        val cities: MutableList<String?> = mutableListOf()
        val districts: MutableList<District> = mutableListOf()
        for (city in map.keys) {
            cities.add(city.name)
            districts.addAll(map[city].orEmpty())
        }
        val cityString = StringBuilder()
        for (city in cities) {
            if (cityString.isNotEmpty()) {
                cityString.append(", ")
            }
            cityString.append(city)
        }
        val districtsString = districts.map { district -> district.name }.joinToString(", ")
        // The separator goes between the two parts only when both are non-empty, so neither end
        // ever gets a stray ", ".
        if ((cityString.isNotEmpty() && districtsString.isNotEmpty())) {
            cityString.append(", ")
        }
        cityString.append(districtsString)
        return cityString.toString()
    }

}
