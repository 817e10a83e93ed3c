/*
 * Maps credit type strings to constants, falling back to UNKNOWN when nothing matches.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

enum class CreditType(val type: String) {
    UNKNOWN("unknown"),
    ZEELME("zeelme"),
    ALIF("alif"),
    CREDIT_BANK("credit_bank"),
    ALIF_FORM("alif_form");

    companion object {
        /**
         * Null or unmatched input such as "Alif" yields UNKNOWN, while "alif_form" yields
         * ALIF_FORM.
         */
        fun getType(type: String?): CreditType = entries.find { it.type == type } ?: UNKNOWN
    }
}
