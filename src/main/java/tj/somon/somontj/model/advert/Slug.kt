package tj.somon.somontj.model.advert

/**
 * The kind of a root rubric, as the server names it in "rubric_type_slug" and "category_type".
 * The create-ad flow picks its screens by it.
 */
enum class Slug(val slug: String) {
    ALL_CATEGORIES("all"),
    AUTO("auto"),
    REAL_ESTATE("real-estate"),
    JOBS("jobs"),
    SERVICES("services"),
    THINGS("things");

    companion object {

        /**
         * The kind named by value; null for null or an unknown name.
         */
        @JvmStatic
        fun getSlugByValue(value: String?): Slug? = entries.firstOrNull { it.slug == value }
    }
}
