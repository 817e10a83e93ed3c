package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

/**
 * One label/value row of the IMEI check card.
 */
data class ImeiFeature(
    val label: String,
    val value: String,
)
