/*
 * Serves as a generic base for bottom-sheet dialogs: it inflates a view binding through the
 * constructor lambda, passes it to subclasses in initWidget, then collects the view model's effect
 * and state flows into handleAction. The binding lives from onCreateView until onDestroyView,
 * which clears it. When the dialog shows, the sheet is expanded, optionally stretched to full
 * height, and given the subclass's drag setting. A dismiss callback set from outside runs before
 * the superclass dismiss handling.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import net.syverix.jacars.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.base.BaseState
import com.aldenex.base.BaseViewModel
import kotlinx.coroutines.launch

abstract class BaseBottomSheetFragment<
    BINDING : ViewBinding,
    ACTION : BaseState,
    VM : BaseViewModel<*, *>
    >(
    private val inflate: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> BINDING
) : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so code outside that span must
     * null-check it.
     */
    protected var binding: BINDING? = null
    protected abstract val viewModel: VM

    /**
     * Read in the dialog's show listener, so an override takes effect each time the sheet is
     * shown.
     */
    open val isFullScreen: Boolean = false
    open val isDraggable: Boolean = true

    /**
     * Held only in this instance field, so a fragment recreated by the framework starts with no
     * listener.
     */
    private var onDismissActionLister: (() -> Unit)? = null

    fun setOnDismissActionLister(onDismissActionLister: (() -> Unit)?) {
        this.onDismissActionLister = onDismissActionLister
    }

    // Effects and state are both forwarded to handleAction while the view is at least started
    @Suppress("UNCHECKED_CAST")
    private fun collectActions() {
        // Two separate launches are needed because each collect suspends indefinitely, and one
        // collector would block the other; each restarts on every return to STARTED and is
        // cancelled on stop.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideEffect().collect { handleAction(it as ACTION) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideState().collect { handleAction(it as ACTION) }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs once the dialog window exists, which is when the internal
        // design_bottom_sheet view can be found.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener { d ->
                (d as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->
                        BottomSheetBehavior.from(bottomSheet).apply {
                            if (isFullScreen) {
                                setupFullHeight(bottomSheet)
                            }
                            // Opening expanded skips the collapsed peek height, so all content is
                            // visible at once.
                            state = BottomSheetBehavior.STATE_EXPANDED
                            // The qualified this is required because, inside apply, a bare
                            // isDraggable would refer to the behavior's own property.
                            this.isDraggable = this@BaseBottomSheetFragment.isDraggable
                        }
                    }
            }
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflate(inflater, container, false)
        .also { binding = it }
        .root

    /**
     * Called from onViewCreated after onCreateView has stored the binding, once per created view.
     */
    protected abstract fun initWidget(binding: BINDING)


    /**
     * The default ignores everything; it receives both effect and state objects.
     */
    protected open fun handleAction(action: ACTION) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { initWidget(it) }
        collectActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views alive while the fragment outlives its view.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Fires on every dismissal of the dialog, before the superclass handles it.
        onDismissActionLister?.invoke()
        super.onDismiss(dialog)
    }

    private fun setupFullHeight(bottomSheet: View) {
        bottomSheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params makes the view request a new layout, which mutating the
            // object alone does not.
            bottomSheet.layoutParams = this
        }
    }

    fun show(manager: FragmentManager) {
        // The tag is the subclass's simple name, so all instances of one subclass share the same
        // tag.
        show(manager, this::class.java.simpleName)
    }
}
