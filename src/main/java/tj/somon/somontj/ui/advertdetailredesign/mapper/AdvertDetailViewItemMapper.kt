package tj.somon.somontj.ui.advertdetailredesign.mapper

import javax.inject.Inject

import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertBtnCreditItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertCategoryItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDescriptionItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertExternalVideoItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertFeaturesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertImeiBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertJobsHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertLocationItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsEmptyItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertVinBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertWriteToSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireAnalysisItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireTopItem
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * Holds no state. Each call maps one network item to its view item, chosen by the item's viewType.
 */
class AdvertDetailViewItemMapper @Inject constructor() {

    /**
     * Returns null both for a null item and for a viewType that getViewType doesn't recognise, so
     * a caller can't tell these two cases apart.
     */
    fun map(item: RemoteAdvertDetailViewTypeItem?): AdvertDetailViewTypeItem? {
        if (item == null) {
            return null
        }
        // Unknown view types are skipped
        return when (AdvertDetailRedesignViewType.getViewType(item.viewType) ?: return null) {
            // The when is used as a value and has no else branch, so a new
            // AdvertDetailRedesignViewType constant won't compile until it gets a branch here.
            AdvertDetailRedesignViewType.ADVERT_HEADER -> {
                item as RemoteAdvertHeaderItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_VIN_BADGES -> {
                item as RemoteAdvertVinBadgesItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES -> {
                item as RemoteAdvertImeiBadgesItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_LOCATION -> {
                item as RemoteAdvertLocationItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_FEATURES -> {
                item as RemoteAdvertFeaturesItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO -> {
                item as RemoteAdvertExternalVideoItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_DESCRIPTION -> {
                item as RemoteAdvertDescriptionItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS -> {
                item as RemoteAskwireAnalysisItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ASKWIRE_TOP -> {
                item as RemoteAskwireTopItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_CATEGORY -> {
                item as RemoteAdvertCategoryItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_SELLER -> {
                item as RemoteAdvertSellerItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER -> {
                item as RemoteAdvertWriteToSellerItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_REVIEWS -> {
                item as RemoteAdvertReviewsItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY -> {
                item as RemoteAdvertReviewsEmptyItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER -> {
                item as RemoteAdvertJobsHeaderItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT -> {
                item as RemoteAdvertBtnCreditItem
                item.toDomain()
            }
        }
    }
}
