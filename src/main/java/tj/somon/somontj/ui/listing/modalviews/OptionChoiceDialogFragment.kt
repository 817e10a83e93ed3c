/*
 * Shows a titled list of key/value choices in a dialog and passes the tapped one to a callback
 * supplied by the caller. newInstance packs the title and map into a serializable RangeData
 * argument. onViewCreated reads that argument back, sets the toolbar title and turns each map
 * entry into a RangeItem in the Groupie adapter. A tap goes from RangeItem to the fragment's
 * lambda, which forwards the choice to onClickListener and then dismisses the dialog.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import java.io.Serializable
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentOptionDialogChoiceBinding
import tj.somon.somontj.databinding.RangeDialogItemBinding
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class OptionChoiceDialogFragment : DialogFragment() {

    private var binding: FragmentOptionDialogChoiceBinding? = null
    private val adapter: GroupieAdapter = GroupieAdapter()

    /**
     * The host sets this after newInstance. It is not stored in the arguments, so only this
     * instance holds it; while it is null, a tap just dismisses the dialog.
     */
    var onClickListener: ((FeatureChoiceData) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder adds no content of its own, so the title and list come from the view
        // returned by onCreateView.
        val dialog = AlertDialog.Builder(context)
            .setCancelable(true)
            .create()
        dialog.show()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOptionDialogChoiceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvItems?.adapter = adapter
        // If the arguments are missing or hold something other than RangeData, the list stays
        // empty. API 33 and later use the typed getSerializable, while older versions cast with
        // as?.
        arguments?.let { arg ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arg.getSerializable(".option_dialog_key", RangeData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arg.getSerializable(".option_dialog_key") as? RangeData
            }

            data?.let {
                binding?.toolbar?.title = data.title
                // Items follow the map's iteration order. For example, an entry "k" to "v" is
                // shown as "v" and reported with key "k".
                val items = data.choices.map {
                    RangeItem(FeatureChoiceData(it.key, it.value)) { item ->
                        onClickListener?.invoke(item)
                        dismissAllowingStateLoss()
                    }
                }
                adapter.update(items)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(title: String, choices: Map<String, String>) =
            OptionChoiceDialogFragment().apply {
                // onViewCreated reads this same key string, so changing it in only one place
                // leaves the list empty.
                arguments = bundleOf(
                    ".option_dialog_key" to RangeData(title, choices)
                )
            }
    }

    /**
     * Displays only the choice's value, but a click passes on the whole FeatureChoiceData, key
     * included.
     */
    private class RangeItem(
        private val item: FeatureChoiceData,
        private val onClickListener: ((FeatureChoiceData) -> Unit)?
    ) : BindableItem<RangeDialogItemBinding>() {

        override fun bind(viewBinding: RangeDialogItemBinding, position: Int) {
            viewBinding.apply {
                textItem.text = item.value
                root.setSingleOnClickListener {
                    onClickListener?.invoke(item)
                }
            }
        }

        override fun getLayout() = R.layout.range_dialog_item

        override fun initializeViewBinding(view: View) =
            RangeDialogItemBinding.bind(view)
    }

    /**
     * Implements Serializable so that it can be placed in the argument Bundle.
     */
    private class RangeData(
        val title: String,
        val choices: Map<String, String>
    ) : Serializable
}
