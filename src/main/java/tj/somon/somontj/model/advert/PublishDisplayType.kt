/*
 * Maps numeric display ids to enum values; any unmatched id resolves to HIDE.
 */
package tj.somon.somontj.model.advert

enum class PublishDisplayType(val id: Int) {
    DISPLAY(1),
    HIDE(2),
    EXTEND(3);

    companion object {
        fun getType(id: Int): PublishDisplayType = values().firstOrNull { it.id == id } ?: HIDE
    }
}
