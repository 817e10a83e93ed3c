/*
 * Maps every index to the constant "grid". An entry that is not a LiteAd fails the cast.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.model.LiteAd

class ItemsIndexedType7(private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        val ad = items[i] as LiteAd
        return "grid"
    }
}
