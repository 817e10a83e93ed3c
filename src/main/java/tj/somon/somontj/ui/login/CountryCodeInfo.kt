/*
 * Parcelable pair of prefix list and current selection, carried in the sheet's arguments.
 */
package tj.somon.somontj.ui.login

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.retrofit.response.CountryPrefix

@Parcelize
data class CountryCodeInfo(
    val countries: List<CountryPrefix>,
    val selected: CountryPrefix?,
) : DomainModel
