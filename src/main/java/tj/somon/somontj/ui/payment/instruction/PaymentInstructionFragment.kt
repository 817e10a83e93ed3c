/*
 * Shows a fixed payment instruction screen built from HTML string resources, with links coloured
 * blue. A button on the screen closes the hosting activity. The view is inflated in onCreateView
 * and filled in onViewCreated, and the binding is dropped in onDestroyView so the fragment keeps
 * no reference to a destroyed view.
 */
package tj.somon.somontj.ui.payment.instruction

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentPaymentInstructionBinding
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.fromHtml
import tj.somon.somontj.utils.linkify

@AndroidEntryPoint
class PaymentInstructionFragment : Hilt_PaymentInstructionFragment() {
    private var binding: FragmentPaymentInstructionBinding? = null

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPaymentInstructionBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHtml()

        // finish closes the whole activity, not just this screen; the call does nothing if the
        // fragment is no longer attached.
        binding?.exitPayment?.setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initHtml() {
        // Through binding?., the fills are skipped if the view is already gone.
        binding?.apply {
            tvTitle.text = getString(R.string.payment_text_title).fromHtml()

            tvSection1.apply {
                text = getString(R.string.payment_text_section_1).fromHtml()
                linkify(false, ContextCompat.getColor(requireContext(), R.color.blue))
            }
            tvSection2.apply {
                text = getString(R.string.payment_text_section_2).fromHtml()
                linkify(false, ContextCompat.getColor(requireContext(), R.color.blue))
            }
            tvSection3.apply {
                // Only this section sets LinkMovementMethod itself, which makes its HTML links
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = getString(R.string.payment_text_section_3).fromHtml()
                linkify(false, ContextCompat.getColor(requireContext(), R.color.blue))
            }
        }
    }
}
