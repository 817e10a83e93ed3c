/*
 * Maps numeric ids or string keys to filter types, falling back to INPUT when nothing matches.
 */
package com.syverix.models.domain

enum class FilterType(val typeId: Int, val typeKey: String) {
    INPUT(0, ""),
    SINGLE_CHOICE(1, "select"),
    MULTIPLE_CHOICE(2, "multiselect"),
    RANGE(3, "text_range"),
    OPTIONS_RANGE(3, "choice_range"),
    FILTER(10, "filter"),
    LOCATION(11, "location"),
    SORTING(111, "sorting");

    companion object {
        fun getType(typeId: Int, valueType: ValueType): FilterType {
            // find returns the first declared match, so id 3 always yields RANGE here before the
            // refinement below.
            var result = entries.find { typeId == it.typeId }

            // RANGE and OPTIONS_RANGE share an id; the value type decides which one applies
            result?.let { type ->
                if (type == RANGE || type == OPTIONS_RANGE) {
                    // For example, getType(3, ValueType.SINGLE_CHOICE) returns OPTIONS_RANGE,
                    // while getType(3, ValueType.FLOAT) returns RANGE.
                    result = when (valueType) {
                        ValueType.INTEGER,
                        ValueType.FLOAT,
                        ValueType.STRING -> RANGE
                        else -> OPTIONS_RANGE
                    }
                }
            }

            return result ?: INPUT
        }

        /**
         * For example, "multiselect" gives MULTIPLE_CHOICE, and any unknown key gives INPUT.
         */
        fun getType(key: String): FilterType = entries.find { it.typeKey == key } ?: INPUT
    }
}
