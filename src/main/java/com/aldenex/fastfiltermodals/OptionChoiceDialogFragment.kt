/*
 * Shows a titled list of key/label choices in a dialog and reports the picked pair to a callback.
 * newInstance packs the title and choice map into a RangeData stored in the arguments.
 * onViewCreated reads that data back under the class-name key and turns each map entry into a
 * RangeItem in the Groupie adapter. A tap on a row passes its key and label to the fragment's
 * listener and then dismisses the dialog. The listener is a plain field set through
 * setOnClickListener, so it must be set on the instance before a row is tapped.
 */
package com.aldenex.fastfiltermodals

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.aldenex.DomainModel
import com.aldenex.R
import com.aldenex.databinding.FragmentOptionDialogChoiceBinding
import com.aldenex.databinding.RangeDialogItemBinding
import com.aldenex.extensions.setSingleOnClickListener
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.parcelize.Parcelize
import java.io.Serializable

class OptionChoiceDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and read only through safe calls, so a missing binding simply skips the
     * view setup.
     */
    private var binding: FragmentOptionDialogChoiceBinding? = null
    /**
     * Receives the key and label of the tapped row; when it is null, a tap only dismisses the
     * dialog.
     */
    private var onClickListener: ((key: String, value: String) -> Unit)? = null
    private val adapter = GroupieAdapter()

    fun setOnClickListener(onClickListener: ((key: String, value: String) -> Unit)?) {
        this.onClickListener = onClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setCancelable(true)
            .create()

        dialog.show()

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentOptionDialogChoiceBinding.inflate(layoutInflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvItems?.adapter = adapter

        // Android 13 and later use the typed getParcelable overload, while older versions fall
        // back to the deprecated untyped one. Both read the entry keyed by the RangeData class
        // name.
        val commonDest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                RangeData::class.java.name,
                RangeData::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(RangeData::class.java.name)
        }

        // Without arguments the list stays empty and the toolbar title stays unset.
        if (commonDest != null) {
            binding?.toolbar?.title = commonDest.title
            // Rows follow the map's iteration order. For example, choices {"1" to "One"} give one
            // row that shows One and reports ("1", "One").
            adapter.update(commonDest.choices.entries.map { entry ->
                RangeItem(entry.key, entry.value) { key, value ->
                    onClickListener?.invoke(key, value)
                    // Dismissing while allowing state loss keeps a tap that arrives after state is
                    // saved from throwing.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        fun newInstance(
            title: String,
            choices: Map<String, String>,
        ): OptionChoiceDialogFragment {
            return OptionChoiceDialogFragment().apply {
                arguments = RangeData(title = title, choices = choices).toBundle()
            }
        }
    }

    @Parcelize
    private class RangeData(
        val title: String,
        val choices: Map<String, String>,
    ) : DomainModel, Serializable

    private class RangeItem(
        private val key: String,
        private val value: String,
        private val onClickListener: ((key: String, value: String) -> Unit)?
    ) : BindableItem<RangeDialogItemBinding>() {
        override fun getLayout(): Int {
            return R.layout.range_dialog_item
        }

        override fun initializeViewBinding(view: View): RangeDialogItemBinding {
            return RangeDialogItemBinding.bind(view)
        }

        override fun bind(viewBinding: RangeDialogItemBinding, position: Int) {
            viewBinding.apply {
                val item = this
                textItem.text = value
                // The label shown in the row is also the value passed back, with the key alongside
                // it.
                item.root.setSingleOnClickListener {
                    onClickListener?.invoke(key, value)
                }
            }
        }
    }
}
