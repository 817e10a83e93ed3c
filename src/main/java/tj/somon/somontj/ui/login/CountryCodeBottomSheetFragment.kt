/*
 * Shows a bottom sheet listing country phone prefixes and reports the one the user taps.
 * newInstance packs the list and current selection into the fragment arguments as a
 * CountryCodeInfo, and initWidget reads it back to fill a GroupieAdapter with one row per prefix.
 * Tapping a row invokes the callback stored by setCountryCodeSelectionAction, which is held in a
 * field rather than the arguments, then closes the sheet.
 */
package tj.somon.somontj.ui.login

import android.os.Build
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentCountryCodeBinding
import tj.somon.somontj.retrofit.response.CountryPrefix

class CountryCodeBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentCountryCodeBinding>(FragmentCountryCodeBinding::inflate) {

    /**
     * Stays null until set; the click handler calls it with a safe call, so an unset action just
     * closes the sheet.
     */
    private var countryCodeSelectionAction: ((CountryPrefix) -> Unit)? = null
    private val adapter = GroupieAdapter()

    fun setCountryCodeSelectionAction(countryCodeSelectionAction: ((CountryPrefix) -> Unit)?) {
        this.countryCodeSelectionAction = countryCodeSelectionAction
    }

    override fun initWidget(binding: FragmentCountryCodeBinding) {
        val info = requireCountryCodeInfo()
        binding.rvCountries.adapter = adapter
        adapter.update(buildItems(info.countries, info.selected))
    }

    /**
     * Looks the parcel up under the qualified class name and throws IllegalArgumentException when
     * the arguments or that entry are missing; API 33 and above use the typed overload.
     */
    private fun requireCountryCodeInfo(): CountryCodeInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(CountryCodeInfo::class.java.name, CountryCodeInfo::class.java)
        } else {
            arguments?.getParcelable<CountryCodeInfo>(CountryCodeInfo::class.java.name)
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun buildItems(
        countries: List<CountryPrefix>,
        selected: CountryPrefix?
    ): List<CountryCodeItem> {
        // Rows are marked selected by phonePrefix equality, not object equality, so every entry
        // whose prefix equals the selected one's (for example, "+992") shows the check.
        return countries.map { prefix ->
            CountryCodeItem(
                prefix = prefix,
                isSelected = prefix.phonePrefix == selected?.phonePrefix,
                onClickAction = { updatedPrefix ->
                    buildItems(countries, updatedPrefix)
                    countryCodeSelectionAction?.invoke(updatedPrefix)
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    companion object {
        fun newInstance(countries: List<CountryPrefix>, selected: CountryPrefix?): CountryCodeBottomSheetFragment {
            return CountryCodeBottomSheetFragment().apply {
                arguments = CountryCodeInfo(countries, selected).toBundle()
            }
        }
    }
}
