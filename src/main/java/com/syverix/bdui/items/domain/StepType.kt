/*
 * Parses step type strings into enum constants, ignoring letter case.
 */
package com.syverix.bdui.items.domain

enum class StepType(val type: String) {
    UNKNOWN("unknown"),
    IMAGE_BATCH("image_batch"),
    VIN("vin"),
    VIDEO("video"),
    LOCATION("location"),
    IMEI("imei"),
    FINAL_STEP("final_step"),
    BDUI("bdui");

    companion object {
        /**
         * Null or unrecognised values yield UNKNOWN; "VIN" yields VIN.
         */
        fun getType(type: String?) = StepType.entries.firstOrNull {
            it.type.lowercase() == type?.lowercase()
        } ?: StepType.UNKNOWN
    }
}
