/*
 * Shows the supplied languages as a list in a dialog with a transparent background, 80% of the
 * screen wide. Tapping a language marks it, saves it, and waits 500 ms. If the language really
 * changed, it then applies the language, clears the activity's view models and recreates the
 * activity. After that it calls onSelectLanguage and dismisses. Arguments must come from
 * newInstance, and any pending delays are disposed in onDestroy.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syverix.core.network.providers.ServerTimeProvider
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.DialogSelectLanguageBinding
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.Lang

@AndroidEntryPoint
class SelectLanguageDialog : Hilt_SelectLanguageDialog() {

    private var binding: DialogSelectLanguageBinding? = null

    /**
     * Receives the chosen language and whether it differs from both the stored language and the
     * app's current locale language.
     */
    var onSelectLanguage: ((selectedItem: Lang, isLanguageChanged: Boolean) -> Unit)? = null

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    private val adapter = GroupieAdapter()

    /**
     * Keeps each delayed selection subscription so onDestroy can cancel any that are still
     * pending.
     */
    private val disposable = mutableListOf<Disposable>()

    companion object {
        fun newInstance(langList: List<Lang>) = SelectLanguageDialog().apply {
            arguments = LanguageArgs(langList).toBundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelable overload exists from API 33, and older versions use the untyped
        // one. If the argument is missing, creation fails at once.
        val langArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(LanguageArgs::class.java.name, LanguageArgs::class.java)
        } else {
            arguments?.getParcelable<LanguageArgs>(LanguageArgs::class.java.name)
        } ?: throw IllegalArgumentException("Required value was null.")
        adapter.update(buildItems(langArgs.langList))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectLanguageBinding.inflate(inflater)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerLanguages?.adapter = adapter
        binding?.recyclerLanguages?.setHasFixedSize(true)

        // The width is 80% of the screen, for example 864 px on a 1080 px display, and the height
        // wraps the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns an empty list for null languages. An item is marked selected when it equals
     * selected, and each click rebuilds the list with the tapped item as the selection.
     */
    fun buildItems(languages: List<Lang>?, selected: Lang? = null): List<SelectLanguageItem> {
        return languages?.map { item ->
            SelectLanguageItem(item, item == selected) { selectedItem ->
                adapter.update(buildItems(languages, selectedItem))
                // This counts as a change only if the key differs from both values. For example,
                // with stored "ru" and locale "ru", tapping "en" gives true, while tapping "ru"
                // gives false.
                val isLanguageChanged = selectedItem.key != prefManager.getLanguage() && selectedItem.key != Application.instance.resources.configuration.locale.language
                prefManager.saveLanguage(selectedItem)
                if (isLanguageChanged) {
                    prefManager.changedThemeModeOrLanguage(true)
                    prefManager.clearCitiesUpdateTime()
                }
                // The new selection stays visible for 500 ms before anything else happens. The
                // result is observed on the main thread because the activity and dialog are
                // touched inside it.
                val disposableDelay = Single.just(true)
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (isLanguageChanged) {
                                Application.instance.changeLang()
                                // View models are cleared before recreate, so the recreated
                                // activity builds new ones under the new language.
                                requireActivity().viewModelStore.clear()
                                requireActivity().recreate()
                                serverTimeProvider.clearTreeTime()
                            }
                            onSelectLanguage?.invoke(selectedItem, isLanguageChanged)
                            dismiss()
                        }
                disposable.add(disposableDelay)
            }
        } ?: listOf()
    }

    override fun onDestroy() {
        disposable.forEach { it.dispose() }
        disposable.clear()
        super.onDestroy()
    }
}
