/*
 * Parcelable domain model with title, description and profit texts plus a list of IncomeProfit
 * entries.
 */
package tj.somon.somontj.model.personal

import com.aldenex.DomainModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class Income(
    val profit: String,
    val description: String,
    val title: String,
    val info: List<IncomeProfit>
) : DomainModel
