/*
 * Adapts a per-attribute key function to an index-based one; an index outside items throws.
 */
package tj.somon.somontj.ui.filter.filterredesign

import tj.somon.somontj.model.AdAttributeDescription

private class FilterItemKey(
    private val key: (AdAttributeDescription) -> Any,
    private val items: List<AdAttributeDescription>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
