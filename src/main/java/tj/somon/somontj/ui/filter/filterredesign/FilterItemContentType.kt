/*
 * Adapts a per-attribute contentType function to the index-based form, resolving each index
 * through items.
 */
package tj.somon.somontj.ui.filter.filterredesign

import tj.somon.somontj.model.AdAttributeDescription

private class FilterItemContentType(
    private val contentType: (AdAttributeDescription) -> Any?,
    private val items: List<AdAttributeDescription>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
