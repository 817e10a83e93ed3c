/*
 * Serializable suggestion result holding titles, shops and rubrics, each empty by default; shops
 * is private.
 */
package tj.somon.somontj.model.advert

import java.io.Serializable
import tj.somon.somontj.model.Shop
import tj.somon.somontj.model.Suggested

data class SuggestCategory(
    val titles: List<String> = emptyList(),
    private val shops: List<Shop> = emptyList(),
    val rubrics: List<Suggested> = emptyList(),
) : Serializable
