/*
 * Maps a numeric id to a value type, and unknown ids become STRING, which FilterType.getType
 * treats as RANGE for id 3.
 */
package com.syverix.models.domain

enum class ValueType(val typeId: Int) {
    INTEGER(0),
    FLOAT(1),
    STRING(2),
    SINGLE_CHOICE(3),
    SINGLE_INTEGER_CHOICE(4),
    MULTIPLE_CHOICE(5),
    MULTIPLE_INTEGER_CHOICE(6),
    GEO(7),
    SINGLE_FLOAT_CHOICE(8);

    companion object {
        fun getType(typeId: Int): ValueType = entries.find { it.typeId == typeId } ?: STRING
    }
}
