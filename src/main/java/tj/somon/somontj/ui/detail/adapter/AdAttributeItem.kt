package tj.somon.somontj.ui.detail.adapter

/**
 * One label/value row of the advert's attribute list shown by [AttrAdapter].
 */
data class AdAttributeItem(
    val label: String,
    val value: String,
    val isDividerShow: Boolean = true,
)
