/*
 * Shows a bottom sheet of theme choices, marks the saved choice, and, once the user picks another,
 * stores it, applies it and closes. The marked choice comes from preferences read once. A pick
 * marks the theme as changed, stores its mode code, applies it through changeDarkMode, then calls
 * onThemeChanged.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentChangeThemeBinding
import tj.somon.somontj.model.interactor.changeDarkMode
import tj.somon.somontj.model.system.PrefManager

/**
 * The default callback gives the fragment the no-argument constructor that the system uses to make
 * the sheet again after a recreate; such a sheet saves and applies the theme, but no callback tells
 * the screen that showed it.
 */
@AndroidEntryPoint
class ChangeThemeBottomSheetFragment(private val onThemeChanged: (theme: Int) -> Unit = {}) :
    Hilt_ChangeThemeBottomSheetFragment(FragmentChangeThemeBinding::inflate) {

    // This is read on first access, which is initWidget, through a PrefManager built here rather
    // than the injected one, and is not read again for this instance.
    private val currentNightMode: Int by lazy(LazyThreadSafetyMode.NONE) {
        PrefManager(requireContext(), Gson()).getThemeModeCode()
    }

    @Inject
    lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initWidget(binding: FragmentChangeThemeBinding) {
        // The saved choice is checked before the listener is set, so marking it does not save the
        // theme or close the sheet.
        checkRadioTheme(currentNightMode, binding)
        binding.radioThemes.setOnCheckedChangeListener { radioGroup, i ->
            val button = radioGroup.findViewById<RadioButton>(i)
            // This runs only for the button that is now checked.
            if (button.isChecked) {
                // Each button's tag holds its mode code as text; for example, a tag of "2" parses
                // to 2, which is AppCompatDelegate.MODE_NIGHT_YES.
                val theme: Int = (button.tag as String).toInt()
                // The code is stored before it is applied, and dismiss comes last, after the
                // caller has been told.
                prefManager.changedThemeModeOrLanguage(true)
                prefManager.changeThemeModeCode(theme)
                theme.changeDarkMode()
                onThemeChanged(theme)
                dismiss()
            }
        }
    }


    private fun checkRadioTheme(nightMode: Int, binding: FragmentChangeThemeBinding) {
        when (nightMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                binding.radioThemes.check(R.id.radioLight)
            }

            AppCompatDelegate.MODE_NIGHT_YES -> {
                binding.radioThemes.check(R.id.radioDark)

            }

            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                binding.radioThemes.check(R.id.radioSystem)

            }

            else -> {
                // Any stored code outside the three AppCompatDelegate modes also marks the system
                // option.
                binding.radioThemes.check(R.id.radioSystem)
            }
        }
    }
}
