/*
 * Maps an API alert type string to an enum value; null or any string other than "info" gives
 * UNKNOWN.
 */
package com.syverix.profilereviews.domain.model

enum class AlertType {
    INFO,
    UNKNOWN;

    companion object {
        fun fromApi(value: String?): AlertType = when (value) {
            "info" -> INFO
            else -> UNKNOWN
        }
    }
}
