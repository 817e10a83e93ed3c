/*
 * Carries CategoryEntity's identity, count, ordering and parent fields, without its feature flags,
 * view types or logo.
 */
package tj.somon.somontj.model.data.room

data class CategoryLiteEntity(
    val id: Int,
    val name: String,
    val slug: String,
    val path: String?,
    val image: String?,
    val advertsCount: Int,
    val priceRequired: Boolean,
    val jobRubric: Boolean,
    val serviceRubric: Boolean,
    val serverOrder: Int,
    val parent: Int?,
    val rootParentId: Int,
)
