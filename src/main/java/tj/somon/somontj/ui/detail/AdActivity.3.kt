package tj.somon.somontj.ui.detail

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.xwray.groupie.GroupieAdapter
import dagger.Lazy
import java.math.BigDecimal
import javax.inject.Inject
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.ImeiInfoFieldItem
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.VinStatus
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.ui.listing.author.AuthorNavigator

class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    /**
     * The remote config value is read once, on first access, and kept for the life of the
     * activity.
     */
    private val shouldShowGoogleAds by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("show_google_ads")
    }

    private val imeiGroupAdapter = GroupieAdapter()
    private lateinit var binding: ActivityAdBinding

    @Inject
    lateinit var factory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor

    @Inject
    lateinit var categoryInteractor: CategoryInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var mAdvertInteractor: AdvertInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    private var adItem: AdItem? = null
    private var mAdId: Int = 0

    private fun buildLocationString(citiesMap: Map<City, List<District>>): String {
        if (citiesMap.isEmpty()) return ""

        val cities = mutableListOf<String>()
        val districts = mutableListOf<District>()

        citiesMap.forEach { (city, cityDistricts) ->
            cities.add(city.name)
            districts.addAll(cityDistricts)
        }

        // Only the first city and the first district are used, in the map's iteration order. For
        // example, city "A" with districts [B, C] gives "A — B". The dash is added only when a
        // city was written first.
        return buildSpannedString {
            cities.firstOrNull()?.let { cityText ->
                append(cityText)
            }
            districts.firstOrNull()?.let { districtItem ->
                if (isNotEmpty()) append(" — ")
                append(districtItem.name)
            }
        }.toString()
    }

    private fun addCoordinatePanel(
        coordinates: Coordinates?,
        title: String,
        district: District?,
        locationLabel: String,
        category: Category?
    ) {
        // A district counts as a location only when BuildConfig.VIEW_SECOND_GEO_LEVEL is set.
        // Otherwise an ad without coordinates hides the location group and grays the city text.
        val hasCoordinatesOrDistrict = coordinates != null || (district != null && BuildConfig.VIEW_SECOND_GEO_LEVEL)

        if (!hasCoordinatesOrDistrict) {
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(
                color(net.syverix.jacars.R.color.gray)
            )
            binding.contentAdLayout.groupLocation.visibility = View.GONE
            return
        }
        // Without exact coordinates the district center is shown with an approximate radius
        val effectiveCoordinates = coordinates ?: district?.coordinates
        // The radius applies only when the district center stands in for missing coordinates,
        // under the same flag as the check above. Exact coordinates get a null radius.
        val mapRadius = if (coordinates == null && district != null && BuildConfig.VIEW_SECOND_GEO_LEVEL) {
            3000f
        } else {
            null
        }
        bindCityContainerBlock(title, effectiveCoordinates, district, mapRadius, locationLabel, category)
    }

    private fun bindCityContainerBlock(
        title: String,
        effectiveCoordinates: Coordinates?,
        district: District?,
        mapRadius: Float?,
        locationLabel: String,
        category: Category?
    ) {
        // This can still be null after the check in addCoordinatePanel, because a district may
        // lack coordinates of its own.
        if (effectiveCoordinates == null) {
            binding.contentAdLayout.groupLocation.visibility = View.GONE
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(color(net.syverix.jacars.R.color.gray))
            return
        }
        // A null category or one without ViewType.MAP skips the inline map. The city row still
        // opens the full map screen below.
        val shouldShowMap = category?.availableViewTypes
            ?.contains(ViewType.MAP) == true
        if (shouldShowMap) {
            bindMap(effectiveCoordinates, title, district, mapRadius, locationLabel)
        }
        binding.contentAdLayout.cityContainer.ivCityArrow.visibility = View.VISIBLE
        binding.contentAdLayout.cityContainer.cityContainerView.setSingleOnClickListener {
            openMapboxScreen(effectiveCoordinates, title, district, mapRadius)
        }
        binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(
            color(net.syverix.jacars.R.color.primary)
        )
    }

    private fun bindImeiBlock() {
        // Nothing is bound until the ad has loaded.
        val adItem = this.adItem ?: return

        // The block shows for checked IMEI data or for any benchmark data. The list below prefers
        // IMEI fields even when isImeiChecked is false.
        binding.contentAdLayout.imeiBlock.root.isVisible = (adItem.isImeiChecked && adItem.imeiInfoFields.isNotEmpty()) ||
                (adItem.benchmarkInfoFields.isNotEmpty())

        // The same adapter instance is reattached on every call, and update() replaces its
        // previous items.
        binding.contentAdLayout.imeiBlock.rvInfoFields.adapter = imeiGroupAdapter
        val items = (if (adItem.imeiInfoFields.isNotEmpty()) adItem.imeiInfoFields else adItem.benchmarkInfoFields)
            .map { ImeiInfoFieldItem(it) }
        imeiGroupAdapter.update(items)
        binding.contentAdLayout.imeiBlock.phoneCheckText.isVisible =
            !adItem.benchmarkInfoFields.isNullOrEmpty()
        binding.contentAdLayout.imeiBlock.appCheckPhoneIcon.root.isVisible = !adItem.benchmarkInfoFields.isNullOrEmpty()
        binding.contentAdLayout.imeiBlock.fullReport.isVisible = !adItem.benchmarkInfoFields.isNullOrEmpty()
        binding.contentAdLayout.imeiBlock.fullReport.setSingleOnClickListener {
            val intent = Intent(this, FullTechReportActivity::class.java)
                .putExtra(EXTRA_AD_ITEM_ID, mAdId)
            startActivity(intent)
        }
    }

    private fun bindPriceBlock(
        adItem: AdItem
    ) {
        val rootCategoryType = adItem.rootCategoryType
        when {
            rootCategoryType == Slug.REAL_ESTATE -> {
                val price = adItem.price
                // The prefix ends with two spaces before the price.
                val prefixFrom = if (adItem.isPriceFrom) "${getString(net.syverix.jacars.R.string.from)}  " else ""

                binding.contentAdLayout.textPrice.text =
                    prefixFrom + price?.convertToPriceConversation(this@AdActivity, adItem.currencyId).orEmpty()
                binding.contentAdLayout.textSquareMetersPrice.run {
                    text = adItem.squareMeterPrice
                    isVisible = adItem.squareMeterPrice.isNullOrEmpty().not()
                }
                binding.contentAdLayout.textPriceDescription.run {
                    text = adItem.priceDescription
                    isVisible = adItem.priceDescription.isNullOrEmpty().not()
                }
            }
            // A jobs ad with no salary falls through to the generic price formatting.
            rootCategoryType == Slug.JOBS && adItem.salary.isNullOrEmpty().not() -> {
                binding.contentAdLayout.textPrice.text = "${adItem.salary} ${adItem.currency.orEmpty()}"
            }
            else -> {
                val prefixFrom =
                    if (adItem.isPriceFrom) "${getString(net.syverix.jacars.R.string.from)}  " else ""
                val price = AdItemHelper.formatPrice(this, adItem)
                binding.contentAdLayout.textPrice.text = prefixFrom + (price ?: "")
            }
        }

        binding.contentAdLayout.textStartPrice.apply {
            text = adItem.startPrice?.convertToPriceConversation(this@AdActivity, adItem.currencyId)
            // OR-ing the flag is idempotent, so rebinding keeps the strike-through without
            // toggling it.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // A null start price counts as zero, so the struck-through old price shows only when
            // it is above zero.
            isVisible = (adItem.startPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO
        }
    }

    private fun bindVinStatus(vinStatus: VinStatus?) {
        // A null status leaves the VIN views as they were.
        vinStatus ?: return

        binding.contentAdLayout.run {
            vinStatusGroup.isVisible = vinStatus.isVerified

            // The texts are set even when the group is hidden for an unverified status.
            textVinStatusTitle.text = vinStatus.title
            textVinStatusDescription.text = vinStatus.description
        }
    }

    companion object {
        private const val EXTRA_AD_ITEM_ID = "net.syverix.jacars.EXTRA_AD_ITEM_ID"
    }
}
