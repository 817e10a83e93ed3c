/*
 * Carries the chooser's type and items inside an argument Bundle, so it is Serializable. Two
 * instances are equal when their types match and their lists hold equal items in the same order.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

import com.aldenex.picker.SourceItem
import java.io.Serializable

class SourceInfo(val type: SourceType, val items: List<SourceItem>) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceInfo) return false
        if (type != other.type) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int = type.hashCode() * 31 + items.hashCode()

    override fun toString(): String = "SourceInfo(type=$type, items=$items)"
}
