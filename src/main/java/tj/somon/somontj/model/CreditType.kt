/*
 * Credit kinds keyed by their server strings.
 */
package tj.somon.somontj.model

@Deprecated("Ненадо, у нас приходит FeatureApi")
enum class CreditType(val type: String) {
    NONE(""), CREDIT_USER("credit user"), ALIF("alif"), CREDIT_BANK("credit bank");

    companion object {
        /**
         * Null or unknown strings fall back to NONE, so only exactly "credit bank" returns true;
         * "alif" gives false.
         */
        fun isInCreditBank(type: String?): Boolean {
            val currentType = values().firstOrNull { it.type == type }
                ?: NONE
            return currentType == CREDIT_BANK
        }
    }
}
