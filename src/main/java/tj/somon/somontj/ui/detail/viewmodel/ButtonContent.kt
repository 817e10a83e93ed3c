package tj.somon.somontj.ui.detail.viewmodel

/**
 * What the credit action button shows; the advert page's button layouts bind its text.
 */
data class ButtonContent(val text: String)
