/*
 * Records how many ads a package allows and how many it has used, with a status and a display
 * label. No check ties adsUsed to adsTotal, and equality covers all four fields.
 */
package tj.somon.somontj.model

class MyPackagesUsage(
    val adsTotal: Int,
    val adsUsed: Int,
    val status: MyPackagesUsageStatus,
    val label: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyPackagesUsage) return false

        if (adsTotal != other.adsTotal) return false
        if (adsUsed != other.adsUsed) return false
        if (status != other.status) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode returns the number itself, so adsTotal 5 starts the result at 5, and the
        // next step gives 5*31 + adsUsed.
        var result = adsTotal.hashCode()
        result = 31 * result + adsUsed.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyPackagesUsage(adsTotal=$adsTotal, adsUsed=$adsUsed, status=$status, label=$label)"
    }
}
