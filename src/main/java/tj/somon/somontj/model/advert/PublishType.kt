/*
 * Maps type strings to enum values by exact match; any unknown string, including a case variant,
 * resolves to NO_CHANGE.
 */
package tj.somon.somontj.model.advert

enum class PublishType(val type: String) {
    TOP(type = "top"),
    PREMIUM(type = "premium"),
    ADD(type = "add"),
    FREE(type = "free"),
    NO_CHANGE(type = "no_change");

    companion object {
        fun getType(type: String): PublishType = values().firstOrNull { it.type == type } ?: NO_CHANGE
    }
}
