// Stand-in for the Mapbox Maps SDK: a style expression, an operator and its arguments, as in the
// style JSON (["coalesce", ["get", "name_ru"], ["get", "name"]]).
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(val operator: String, val arguments: List<Any>) {

    override fun toString(): String =
        (listOf("\"$operator\"") + arguments.map { if (it is String) "\"$it\"" else it.toString() })
            .joinToString(", ", "[", "]")

    override fun equals(other: Any?): Boolean =
        other is Expression && other.operator == operator && other.arguments == arguments

    override fun hashCode(): Int = 31 * operator.hashCode() + arguments.hashCode()

    companion object {
        fun get(key: String): Expression = Expression("get", listOf(key))

        fun coalesce(vararg expressions: Expression): Expression = Expression("coalesce", expressions.toList())
    }
}
