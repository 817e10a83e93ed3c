/*
 * Shows tariff discounts as a list in a dialog and reports the one tapped. create fills the plain
 * properties and show adds the dialog under the class simple name. onViewCreated builds one
 * DiscountTypeItem per tariff, in list order, and marks the item whose id equals selectedTariffId.
 * A tap calls the listener and then dismisses the dialog.
 */
package tj.somon.somontj.presentation.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentSelectDiscountBinding
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.payment.DiscountTypeItem

class SelectDiscountDialog : DialogFragment() {

    /**
     * Set in onCreateView, and later steps use safe calls on it.
     */
    private var binding: FragmentSelectDiscountBinding? = null

    /**
     * These fields are plain properties, not arguments, so create assigns them before the dialog
     * is shown. They are not saved, so a dialog made anew from saved state closes.
     */
    var listener: OnDiscountSelectListener? = null
    var discounts: List<TariffEntity> = listOf()
    /**
     * -1 stands for no selection, and create maps a null selected tariff to it.
     */
    var selectedTariffId: Long = -1
    /**
     * Held by the fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val groupAdapter = GroupieAdapter()

    interface OnDiscountSelectListener {
        fun discountSelected(tariffEntity: TariffEntity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A restored instance has lost its listener and discounts, so it closes itself at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectDiscountBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvDiscounts?.apply {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The listener is called before dismiss, and with a null listener a tap only closes the
        // dialog.
        groupAdapter.update(buildDiscountItems(discounts) {
            listener?.discountSelected(it)
            dismiss()
        })
    }

    private fun buildDiscountItems(
        discounts: List<TariffEntity>,
        onClick: (TariffEntity) -> Unit
    ): List<Group> {
        val tariffItems = mutableListOf<Group>()
        // An empty discounts list gives an empty list and an empty dialog.
        discounts.forEach { tariffEntity ->
            tariffItems.add(
                DiscountTypeItem(
                    tariff = tariffEntity,
                    isSelected = tariffEntity.id == selectedTariffId,
                    onClick
                )
            )
        }
        return tariffItems
    }

    fun show(manager: FragmentManager) {
        // The tag is the class simple name, "SelectDiscountDialog".
        super.show(manager, SelectDiscountDialog::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog spans the full width and
        // wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        fun create(
            discounts: List<TariffEntity>,
            selected: TariffEntity?,
            listener: OnDiscountSelectListener?
        ): SelectDiscountDialog {
            return SelectDiscountDialog().apply {
                this@apply.listener = listener
                this@apply.discounts = discounts
                // A null selected tariff becomes -1, which leaves every item unselected unless a
                // tariff id is itself -1.
                selectedTariffId = selected?.id ?: -1
            }
        }
    }
}
