/*
 * Holds an optional action bar title and menu entries, which default to an empty list.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class ActionBarEntity(
    val title: String? = null,
    val menu: List<String> = listOf(),
)
