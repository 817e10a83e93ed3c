package tj.somon.somontj.statistic

/**
 * adCategory is null when there is no category. The prefix strings are constants unless an
 * implementation overrides them.
 */
interface CategoryLevel {
    val adCategory: Int?
    val categoryLevelPrefix: String
        get() = "category_level_"

    val categoryPrefix: String
        get() = "category"
}
