/*
 * Parcelable entry holding text and an optional icon URL.
 */
package tj.somon.somontj.model.personal

import com.aldenex.DomainModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomeProfit(
    val iconUrl: String?,
    val text: String
) : DomainModel
