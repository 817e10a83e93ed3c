/*
 * Plain set of constants naming advert form fields, with no data or behaviour attached.
 */
package tj.somon.somontj.model.advert;

public enum FieldKey {
    NONE,
    TITLE,
    DESC,
    PRICE,
    PHOTO,
    VIN,
    FLOOR_PLAN,
    VIRTUAL_TOUR,
    DELIVERY,
    YOUTUBE,
    FEATURE,
    CATEGORY,
    REFERENCE_NUMBER,
    ITEM_LINK,
    IMEI,
    PANORAMA,
    GEO,
}
