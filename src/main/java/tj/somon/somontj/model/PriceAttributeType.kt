/*
 * Lists price options, each with a string-resource hint and a checked state. Only Negotiable takes
 * its hint from the caller; the other three use fixed resources.
 */
package tj.somon.somontj.model

import androidx.annotation.StringRes
import net.syverix.jacars.R

sealed class PriceAttributeType(
    @StringRes val hint: Int,
    val isChecked: Boolean
) {

    class Free(isChecked: Boolean) : PriceAttributeType(R.string.ad_free_label, isChecked)
    class Negotiable(isChecked: Boolean, @StringRes title: Int) : PriceAttributeType(title, isChecked)
    class From(isChecked: Boolean) : PriceAttributeType(R.string.from, isChecked)
    class Exchange(isChecked: Boolean) : PriceAttributeType(R.string.Exchange, isChecked)
}
