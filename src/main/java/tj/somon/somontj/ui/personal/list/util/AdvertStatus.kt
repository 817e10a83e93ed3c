/*
 * Describes each advert tab of the personal office by tab id, title string, backend status code
 * and text colour, and turns either id back into a tab, with ALL_TAB for unknown ids.
 */
package tj.somon.somontj.ui.personal.list.util

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import net.syverix.jacars.R

@Suppress("MagicNumber")
@Parcelize
enum class AdvertStatus(val tabId: Int, val titleResId: Int, val status: Int, val colorRes: Int) :
    DomainModel {

    ALL_TAB(-1, R.string.personal_office_tab_title_all_new, -1, R.color.text_primary),
    ACTIVE_TAB(1, R.string.personal_office_tab_title_active_new, 0, R.color.text_positive),
    MODERATING_TAB(2, R.string.personal_office_tab_title_moderating_new, 1, R.color.text_warning),
    HIDDEN_TAB(3, R.string.personal_office_tab_title_archive_new, 2, R.color.text_primary_link),
    /**
     * Tab ids and status codes diverge here: BLOCKED is tab 4 with status 4, but REJECTED is tab 5
     * with status 3, so neither id can be derived from the other.
     */
    BLOCKED_TAB(4, R.string.personal_office_tab_title_blocked_new, 4, R.color.text_negative),
    REJECTED_TAB(5, R.string.personal_office_tab_title_rejected_new, 3, R.color.text_negative),
    DELETED_TAB(6, R.string.personal_office_tab_title_deleted_new, 9, R.color.text_primary);

    companion object {
        private val map = entries.associateBy(AdvertStatus::tabId)
        fun fromTabID(id: Int) = map[id] ?: ALL_TAB
        /**
         * Scans the entries in order, so status 9 gives DELETED_TAB, while status 5 matches
         * nothing and falls back to ALL_TAB.
         */
        fun fromBackendStatus(status: Int) = entries.find { it.status == status } ?: ALL_TAB
    }
}
