/*
 * Holds the author together with flags for business account, job step, phone and chat switchers,
 * phone hiding, and a WhatsApp phone.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import tj.somon.somontj.model.Author

data class MapContactPageInfo(
        val isBusinessAccount: Boolean,
        val isJobStep: Boolean,
        val author: Author,
        val enablePhoneSwitcher: Boolean,
        val enableChatSwitcher: Boolean,
        val isCanPhoneHide: Boolean,
        val whatsAppPhone: String
)
