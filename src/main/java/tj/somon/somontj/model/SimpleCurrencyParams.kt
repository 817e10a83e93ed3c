/*
 * Describes one currency or payment option the user can pick; isSelected is the only mutable
 * field, so selection is toggled on the instance itself.
 */
package tj.somon.somontj.model

data class SimpleCurrencyParams(
    val currencyId: Int,
    val currencyFullName: String,
    val currencyShortName: String,
    val exchange: String? = null,
    val code: String = "",
    private val autoUpdate: Boolean = false,
    private val codeForAutoUpdate: String = "",
    val useInMultiCurrency: Boolean = false,
    val isDefault: Boolean = false,
    var isSelected: Boolean = false,
) {
    /**
     * True only when code equals this exact, case-sensitive literal; the empty default never
     * matches.
     */
    fun isGoogleIAP(): Boolean {
        return code == "GOOGLE_IAP"
    }
}
