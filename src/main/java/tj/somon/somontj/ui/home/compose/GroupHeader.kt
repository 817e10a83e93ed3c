/*
 * Holds a header's title, arrow flag and optional data with value-based equality, so headers with
 * equal fields compare equal and hash alike.
 */
package tj.somon.somontj.ui.home.compose

class GroupHeader(val title: String, val isShowArrow: Boolean = true, val data: Any? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GroupHeader) return false

        if (title != other.title) return false
        if (isShowArrow != other.isShowArrow) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Mixes the fields with a multiplier of 31, and a null data adds 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + isShowArrow.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GroupHeader(title=$title, isShowArrow=$isShowArrow, data=$data)"
    }
}
