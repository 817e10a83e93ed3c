/*
 * A page of AdItem results with a count; hasNext is true whenever the next string is non-empty.
 */
package tj.somon.somontj.model.personal

import tj.somon.somontj.model.AdItem

data class MyAds(val count: Int, private val next: String,
                 private val previous: String,
                 val results: List<AdItem>) {

  val hasNext get() = next.isNotEmpty()
}
