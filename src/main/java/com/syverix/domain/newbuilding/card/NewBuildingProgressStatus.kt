/*
 * Maps status strings to stages. getStatus falls back to DONE for null or unmatched input.
 */
package com.syverix.domain.newbuilding.card

enum class NewBuildingProgressStatus(
    val status: String
) {
    DONE("done"),
    DEVELOPMENT("development"),
    WAIT("wait")
    ;

    companion object {
        fun getStatus(status: String?): NewBuildingProgressStatus {
            return values().firstOrNull { it.status == status } ?: DONE
        }
    }
}
