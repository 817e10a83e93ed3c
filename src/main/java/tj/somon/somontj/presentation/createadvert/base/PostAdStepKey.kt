/*
 * Post-ad flow steps, each carrying the lowercase key that the analytics helper passes as the step
 * parameter.
 */
package tj.somon.somontj.presentation.createadvert.base

enum class PostAdStepKey(val key: String) {
    RUBRIC("rubric"),
    CATEGORY("category"),
    PHOTO("photo"),
    PRICE("price"),
    DESCRIPTION("description"),
    TITLE("title"),
    VIN("vin"),
    IMEI("imei"),
    PAIR("pair"),
    FLOORPLAN("floorplan"),
    VIDEO("video"),
    CONTACTS("contacts"),
    FINAL("final"),
}
