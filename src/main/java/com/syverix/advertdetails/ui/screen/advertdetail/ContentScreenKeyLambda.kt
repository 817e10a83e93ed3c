package com.syverix.advertdetails.ui.screen.advertdetail

/** Ключ элемента по индексу: делегирует в [key] вместе с элементом списка. */
class ContentScreenKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Index must lie within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
