/*
 * Maps string identifiers to view type constants, each constant keeping its identifier in value;
 * getViewType performs the reverse lookup.
 */
package tj.somon.somontj.ui.advertdetailredesign.viewtype

enum class AdvertDetailRedesignViewType(val value: String) {


    ADVERT_HEADER("advert_header"),
    ADVERT_JOBS_HEADER("advert_jobs_header"),
    ADVERT_VIN_BADGES("advert_vin_badges"),
    ADVERT_IMEI_BADGES("advert_imei_badges"),
    ADVERT_LOCATION("advert_location"),
    ADVERT_FEATURES("advert_features"),
    ADVERT_EXTERNAL_VIDEO("advert_external_video"),
    ADVERT_DESCRIPTION("advert_description"),
    ADVERT_BTN_CREDIT("advert_btn_credit"),
    ASKWIRE_ANALYSIS("askwire_analysis"),
    ASKWIRE_TOP("askwire_top"),
    ADVERT_CATEGORY("advert_category"),
    ADVERT_SELLER("advert_seller"),
    ADVERT_WRITE_TO_SELLER("advert_write_to_seller"),
    ADVERT_REVIEWS("advert_reviews"),
    ADVERT_REVIEWS_EMPTY("advert_reviews_empty");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value matches
         * exactly. For example, "advert_location" gives ADVERT_LOCATION, while unknown or
         * differently cased strings give null.
         */
        fun getViewType(viewType: String): AdvertDetailRedesignViewType? {
            return values().firstOrNull { it.value == viewType }
        }
    }
}
