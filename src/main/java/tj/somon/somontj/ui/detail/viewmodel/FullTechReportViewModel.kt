/*
 * Counts passed and failed IMEI check fields and exposes the passed count and the total, both
 * starting at zero.
 */
package tj.somon.somontj.ui.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tj.somon.somontj.model.ImeiInfoField

class FullTechReportViewModel : ViewModel() {

    val passedCount = MutableLiveData(0)
    val totalCount = MutableLiveData(0)


    /**
     * Only values equal to "passed" or "failed", ignoring case, are counted. For example, passed,
     * FAILED and unknown give passedCount 1 and totalCount 2.
     */
    fun setInfoList(list: List<ImeiInfoField>) {
        val passedCount = list.count {
            it.value.equals("passed", ignoreCase = true)
        }
        val failedCount = list.count {
            it.value.equals("failed", ignoreCase = true)
        }
        this.passedCount.value = passedCount
        totalCount.value = passedCount + failedCount
    }

}
