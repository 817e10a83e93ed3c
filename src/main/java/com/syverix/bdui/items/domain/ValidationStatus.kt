/*
 * Maps a status string onto one of four enum constants, and null or unmatched strings fall back to
 * OK.
 */
package com.syverix.bdui.items.domain

enum class ValidationStatus(val status: String) {
    OK("ok"), VALIDATION_ERROR("validation_error"), CONFLICTS("conflicts"), ERROR("error");

    companion object {
        fun getStatus(status: String?): ValidationStatus {
            return entries.firstOrNull { it.status == status } ?: OK
        }
    }
}
