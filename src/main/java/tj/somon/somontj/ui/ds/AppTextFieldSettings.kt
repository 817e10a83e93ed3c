/*
 * Parcelable model holding an optional error message, which defaults to null.
 */
package tj.somon.somontj.ui.ds

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppTextFieldSettings(
    private val error: String? = null,
) : DomainModel
