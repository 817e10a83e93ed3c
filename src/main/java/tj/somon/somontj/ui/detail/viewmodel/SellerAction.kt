/*
 * Seller buttons; contact actions merge into CONTACT_SELLER when more than one is present.
 */
package tj.somon.somontj.ui.detail.viewmodel

enum class SellerAction(val contact: Boolean) {
    CV(true),
    WHATSAPP(true),
    CALL(true),
    MSG(true),

    CREDIT(false),
    BUYNOW(false),
    CONTACT_SELLER(false)
}
