/*
 * Receives two events for a FastFilter: a click on it, and clearing its chosen result.
 */
package tj.somon.somontj.model.fastfilter

import com.syverix.models.domain.FastFilter

interface FastFilterClickListener {
    fun clearChoiceResult(fastFilter: FastFilter)
    fun fastFilterClicked(fastFilter: FastFilter)
}
