/*
 * Shows a chat message in an expanded bottom sheet above a row of language chips, and tapping a
 * chip marks it selected and asks the view model to translate the message. newInstance packs the
 * TranslateModel into the arguments, and onCreate reads it back before any view exists. onCreate
 * also wires LiveData observers for the languages, the loading flag and the translated text into
 * the adapter and binding. onCreateDialog stores the sheet's behavior so that the text view's
 * touch listener can switch dragging off while the text scrolls.
 */
package tj.somon.somontj.ui.chat.translate

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import net.syverix.jacars.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupieAdapter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.TranslateFragmentBinding
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel

@AndroidEntryPoint
class TranslateBottomSheetFragment :
    Hilt_TranslateBottomSheetFragment(TranslateFragmentBinding::inflate) {

    companion object {
        fun newInstance(data: TranslateModel) =
            TranslateBottomSheetFragment().apply {
                // onCreate expects these arguments to hold the model as a parcelable keyed by
                // TranslateModel's class name, and it throws IllegalArgumentException if it is
                // missing.
                arguments = data.toBundle()
            }
    }

    /**
     * Assigned in onCreate, before initWidget reads the message text from it.
     */
    lateinit var model: TranslateModel

    @Inject
    lateinit var factory: Lazy<ViewModelProvider.Factory>

    private val translateViewModel by viewModels<TranslateViewModel> { factory.get() }

    @Inject
    lateinit var translateRepository: TranslateRepository

    private val adapter: GroupieAdapter = GroupieAdapter()

    /**
     * Stays null until the dialog is shown, so touches before then leave dragging unchanged.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelable overload is used, and older versions fall back to
        // the deprecated one, hence the suppression above.
        model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(TranslateModel::class.java.name, TranslateModel::class.java)
        } else {
            arguments?.getParcelable<TranslateModel>(TranslateModel::class.java.name)
        } ?: throw IllegalArgumentException("Required value was null.")

        // The observers are bound to the fragment, not to its view, so the binding may be null
        // when they fire. On every emission the first language becomes the selected chip, and an
        // empty list makes first() throw.
        translateViewModel.languages.observe(this) { languages ->
            val selectedLanguage = languages.first()
            adapter.update(getTranslateItems(selectedLanguage, languages))
        }
        translateViewModel.loading.observe(this) {
            binding?.loader?.isVisible = it
        }
        translateViewModel.translateDescription.observe(this) {
            binding?.textMessage?.text = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view can only be looked up once the dialog is showing, and it is forced to
        // expanded rather than left at its initial state.
        dialog.setOnShowListener {
            (it as? BottomSheetDialog)
                ?.findViewById<View?>(R.id.design_bottom_sheet)
                ?.apply {
                    behavior = BottomSheetBehavior.from(this).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }

        return dialog
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initWidget(binding: TranslateFragmentBinding) {
        binding.textMessage.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
            setShadowLayer(extendedPaddingBottom.toFloat(), 0f, 0f, Color.TRANSPARENT)
            // While the text is being scrolled, the sheet must not be dragged
            setOnTouchListener { _, event ->
                behavior?.isDraggable = !(event != null && event.actionMasked == MotionEvent.ACTION_MOVE)
                // Returning false lets the TextView still consume the event and scroll. Any event
                // other than a move, such as down or up, turns dragging back on.
                false
            }
            // Shows the untranslated text until translateDescription emits.
            text = model.message.text
        }

        binding.rvItems.apply {
            adapter = this@TranslateBottomSheetFragment.adapter
            addItemDecoration(
                SpaceItemDecoration(space = resources.getDimensionPixelSize(net.syverix.jacars.R.dimen.size_2x))
            )
        }
    }

    private fun getTranslateItems(
        selectedTranslate: Translate,
        translates: List<Translate>
    ): List<TranslateItem> {
        // A click rebuilds the whole list with the clicked language as selected, matched by key.
        // For example, with languages [a, b], clicking b yields a inactive and b active, and the
        // adapter's diff then rebinds only the chips whose state changed.
        return translates.map { translate ->
            TranslateItem(
                translateTo = translate,
                isActive = translate.key == selectedTranslate.key
            ) {
                adapter.update(getTranslateItems(it, translates))
                loadTranslate(it)
            }
        }
    }

    private fun loadTranslate(translateTo: Translate) {
        // The lambda passed here replaces the message with the socket-timeout error string
        // whenever the view model invokes it.
        translateViewModel.translateChatMessage(translateTo, model) {
            binding?.textMessage?.text = getString(net.syverix.jacars.R.string.error_message_socket_timeout)
        }
    }
}
