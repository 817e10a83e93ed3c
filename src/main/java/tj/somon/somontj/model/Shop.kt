package tj.somon.somontj.model

import java.io.Serializable

/**
 * A shop suggested with a category: its title and the link to it.
 */
data class Shop(
    val title: String,
    val url: String,
) : Serializable
