package tj.somon.somontj.statistic

/**
 * getAdCategory returns null when there is no category. The prefix strings are constants unless an
 * implementation overrides them.
 */
interface CategoryLevel {
    fun getAdCategory(): Int?
    fun getCategoryLevelPrefix(): String {
        return "category_level_"
    }

    fun getCategoryPrefix(): String {
        return "category"
    }
}
