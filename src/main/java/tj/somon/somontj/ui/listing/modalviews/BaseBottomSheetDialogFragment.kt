/*
 * Base for bottom-sheet dialogs that inflates a view binding through the constructor's inflate
 * function, applies a fixed sheet theme in onCreate, and passes the binding to the subclass's
 * initWidget once the view exists. The binding is held only from onCreateView until onDestroyView,
 * so subclasses should read it through the nullable property.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import net.syverix.jacars.R

abstract class BaseBottomSheetDialogFragment<BINDING : ViewBinding>(
        private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BottomSheetDialogFragment() {

    protected var binding: BINDING? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AttributesBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false)
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { initWidget(it) }
    }

    abstract fun initWidget(binding: BINDING)

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the destroyed view; later reads of
        // binding give null.
        binding = null
        super.onDestroyView()
    }

    fun show(manager: FragmentManager) {
        // The tag is the class's canonical name, so instances of the same subclass share one tag.
        super.show(manager, javaClass.canonicalName)
    }

}
