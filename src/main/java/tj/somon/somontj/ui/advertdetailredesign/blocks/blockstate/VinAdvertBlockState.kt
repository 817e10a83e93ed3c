/*
 * Holds an advert's VIN text and whether that VIN is verified.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class VinAdvertBlockState(
    val vinVerified: Boolean,
    val vinNumber: String,
)
