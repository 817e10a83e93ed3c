/*
 * Parcelable wrapper that carries the language list into SelectLanguageDialog through its
 * arguments.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.retrofit.response.Lang

@Parcelize
internal class LanguageArgs(val langList: List<Lang>) : DomainModel
