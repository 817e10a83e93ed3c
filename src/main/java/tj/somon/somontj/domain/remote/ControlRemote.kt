/*
 * Holds one control's show flag, name, discount-button flag and action in private Gson-filled
 * fields, exposed only through equals, hashCode and toString.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class ControlRemote {
    @SerializedName("show")
    private var show: Boolean = false

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("show_discount_btn")
    private var showDiscountBtn: Boolean = false

    @SerializedName("action")
    private lateinit var action: String

    /**
     * Two controls are equal only when all four fields match. hashCode mixes the same four fields
     * with multiplier 31, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlRemote) return false
        if (show != other.show) return false
        if (name != other.name) return false
        if (showDiscountBtn != other.showDiscountBtn) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        var result = show.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + showDiscountBtn.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String =
        "ControlRemote(show=$show, name=$name, showDiscountBtn=$showDiscountBtn, action=$action)"
}
