package tj.somon.somontj.presentation.categoies

import androidx.annotation.DrawableRes

import java.io.Serializable

/**
 * Equality and hashing include serverOrder, so it changes comparisons.
 */
data class LiteCategory(
        val id: Int,
        val name: String? = null,
        val imageUrl: String? = null,
        @DrawableRes val imageRes: Int? = null,
        val serverOrder: Int = 0
) : Serializable
