/*
 * Declares six callbacks without return values; only onCreditClick takes an argument, an
 * AdDetailAction.
 */
package tj.somon.somontj.ui.detail

import tj.somon.somontj.view.AdDetailAction

interface AuthorActions {

    fun onCallClick()
    fun onBuyNowClick()
    fun onWhatsappClick()
    fun onSendCV()
    fun onCreditClick(view: AdDetailAction)
    fun onMessageClick()
}
