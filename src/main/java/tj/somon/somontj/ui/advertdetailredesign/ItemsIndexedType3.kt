/*
 * Maps every index to the constant "line". It first casts the entry to AdvertDetailViewTypeItem,
 * which throws for any other entry.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class ItemsIndexedType3(private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        val index = i
        val item = items[index] as AdvertDetailViewTypeItem
        return "line"
    }
}
