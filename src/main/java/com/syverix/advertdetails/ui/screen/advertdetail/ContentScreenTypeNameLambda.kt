/*
 * Returns the simple class name of the AdvertDetailViewTypeItem at an index; any other item makes
 * the cast throw.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem

/** Имя класса элемента [AdvertDetailViewTypeItem] по индексу. */
class ContentScreenTypeNameLambda(
    private val items: List<Any?>,
) : (Int) -> String? {
    override fun invoke(index: Int): String? = (items[index] as AdvertDetailViewTypeItem)::class.simpleName
}
