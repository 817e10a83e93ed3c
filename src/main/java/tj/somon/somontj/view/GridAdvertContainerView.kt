package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import tj.somon.somontj.databinding.PublishGridLayoutBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.toLiteAd
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType

/**
 * Hosts the regular grid card and the vacancy grid card, and shows whichever one matches the
 * advert's view type.
 */
class GridAdvertContainerView : FrameLayout {

    private lateinit var binding: PublishGridLayoutBinding

    var listingUICallback: ListingUICallback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        binding = PublishGridLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The child that matches the view type is shown and the other one hidden. Other view types
     * leave both children exactly as they were.
     */
    fun bind(advert: MyAdvert, city: City, districts: List<District>, advertStatus: AdvertStatus) {
        when (ListingViewType.from(advert.viewType)) {
            ListingViewType.GRID -> {
                val liteAd = advert.toLiteAd(city = city, districts = districts)
                binding.gridVacancyAdvertView.isVisible = false
                binding.gridAdvertView.isVisible = true
                // Set before bind: the child attaches its favourite listener during bind only if a
                // callback is already set.
                binding.gridAdvertView.listingUICallback = listingUICallback
                binding.gridAdvertView.bind(liteAd, advertStatus)
            }
            ListingViewType.JOB_GRID -> {
                // Vacancies go through the same toLiteAd conversion as regular grid adverts.
                val liteVacancy = advert.toLiteAd(city = city, districts = districts)
                binding.gridAdvertView.isVisible = false
                binding.gridVacancyAdvertView.isVisible = true
                binding.gridVacancyAdvertView.listingUICallback = listingUICallback
                binding.gridVacancyAdvertView.bind(liteVacancy, advertStatus)
            }
            else -> Unit
        }
    }

}
