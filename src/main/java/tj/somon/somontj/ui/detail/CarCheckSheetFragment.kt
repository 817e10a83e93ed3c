/*
 * Shows a bottom sheet for booking a car check on an advert. It has an auto-scrolling image pager
 * with dots, a price subtitle, service and sample-report links, and phone, name and email fields.
 * The price and advert id come from the activity-scoped view model. Tapping book sends the fields
 * through the hosting AdActivity's interactor. Success dismisses the sheet and calls the activity
 * back as CarCheckActions, and failure is mapped to per-field error messages. The request's
 * subscription is cleared in onStop, and the binding is nulled in onDestroyView, so all view
 * access goes through safe calls.
 */
package tj.somon.somontj.ui.detail

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentCarCheckSheetBinding
import tj.somon.somontj.helper.CarCheckError
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.ui.detail.adapter.ImageSliderAdapter
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel

class CarCheckSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: FragmentCarCheckSheetBinding? = null

    /**
     * Shared with the activity, so the price and advert id come from whatever the activity put in
     * its CarCheckViewModel.
     */
    private val viewModel: CarCheckViewModel by activityViewModels()

    /**
     * Holds the booking request; clearing it in onStop means a reply arriving after the sheet
     * stops is not delivered.
     */
    private val mDisposablesClearOnStop = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CarCheckBottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lifecycle owner lets the layout's bindings observe carCheckViewModel.
        binding = FragmentCarCheckSheetBinding.inflate(inflater).apply {
            lifecycleOwner = this@CarCheckSheetFragment
            carCheckViewModel = viewModel
        }
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pager?.adapter = ImageSliderAdapter()
        binding?.pager?.let {
            it.startAutoScroll(3000)
            it.interval = 3000
        }

        binding?.dots?.attachViewPager(binding?.pager)

        makeSpannableServiceLinks()

        initPhoneMask()

        binding?.btnBook?.setOnClickListener {
            validateFields()
        }

        // The price is read once here, so later changes to carCheckPrice do not update the
        // subtitle.
        binding?.tvSubtitle?.text = getString(R.string.car_check_sheet_subtitle, viewModel.carCheckPrice.value)
    }

    private fun initPhoneMask() {
        binding?.run {
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Typing "9" into an empty field gives "9", which has no plus, so the text
                    // becomes "+9" with the cursor at the end; setText fires this watcher again,
                    // and this branch is then skipped because the text now contains "+".
                    if (s.toString() != "+" && !s.toString().contains("+") && s.toString().isNotEmpty()) {
                        val phoneWithPlus = "+${etPhone.text}"
                        etPhone.setText(phoneWithPlus)
                        etPhone.setSelection(phoneWithPlus.length)
                        return
                    }
                    // Removes a plus typed after other characters: "+99+" becomes "+99"; a lone
                    // "+" is kept because the length must exceed one.
                    if (s.toString().length > 1 && s?.last()?.toString() == "+") {
                        etPhone.setText(etPhone.text?.dropLast(1))
                        etPhone.setSelection(etPhone.text?.length ?: 0)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun validateFields() {
        val phoneNumber: String = binding?.etPhone?.text.toString()
        val name: String = binding?.etName?.text.toString()
        val email: String = binding?.etEmail?.text.toString()

        // No local checks are made; the fields go straight to the request, and errors come back
        // from it.
        clearErrors()

        // After a booking attempt, any edit in any of the three fields hides all three error
        // states.
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The sheet must be hosted by AdActivity, because the request is made through that
        // activity's interactor.
        mDisposablesClearOnStop.add(
            (requireActivity() as AdActivity).mAdvertInteractor
                .requestCarCheck(phoneNumber, name, viewModel.getAdvertId(), email)
                .subscribe({
                    // Allowing state loss lets the sheet close even if the activity has already
                    // saved its state; the nullable cast tolerates only a missing activity, not
                    // one that lacks CarCheckActions.
                    dismissAllowingStateLoss()
                    (activity as CarCheckActions?)?.onCarCheckSuccess()
                }, { e ->
                    Timber.e(e)
                    // If no CarCheckError is produced, manageErrors leaves the fields unchanged.
                    manageErrors(ErrorHandling.getCarCheckError(e))
                })
        )
    }

    /**
     * Builds "title service and report" with both link parts coloured and clickable; returns the
     * text view, or null once the binding is gone.
     */
    private fun makeSpannableServiceLinks(): AppCompatTextView? {
        binding?.tvServiceLinks?.let { tv ->
            val sb = SpannableStringBuilder()
                .append(getString(R.string.car_check_sheet_links_title)).append(" ")

            // Kotlin evaluates arguments left to right, so the start is the length before the link
            // is appended, and the end is the length after. For example, with a 6-character prefix
            // and a 7-character link, the colour span covers 6 to 13.
            sb.setSpan(
                ForegroundColorSpan(tv.resources.getColor(R.color.text_primary_link)),
                sb.length,
                sb
                    .append(
                        createClickSpan(
                            getString(R.string.car_check_sheet_link_service),
                            "https://service.example/"
                        )
                    ).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Plain separator text between the two links; it gets no span.
            sb.append(" ").append(getString(R.string.car_check_sheet_link_and)).append(" ")

            sb.setSpan(
                ForegroundColorSpan(tv.resources.getColor(R.color.text_primary_link)),
                sb.length,
                sb
                    .append(
                        createClickSpan(
                            getString(R.string.car_check_sheet_link_report),
                            "https://www.service.example/media/sample_report.pdf"
                        )
                    ).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            tv.run {
                text = sb
                // Without a link movement method the ClickableSpans would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            return tv
        }
        return null
    }

    private fun manageErrors(carCheckError: CarCheckError?) {
        carCheckError?.let { error ->
            binding?.tilPhone?.isErrorEnabled = error.phoneErrorText.isNotEmpty()
            binding?.tilPhone?.error = error.phoneErrorText
            binding?.tilName?.isErrorEnabled = error.nameErrorText.isNotEmpty()
            binding?.tilName?.error = error.nameErrorText
            binding?.tilEmail?.isErrorEnabled = error.emailErrorText.isNotEmpty()
            binding?.tilEmail?.error = error.emailErrorText
        }
    }

    /**
     * Only turns the error state off; the error text set by manageErrors stays on the layouts.
     */
    private fun clearErrors() {
        binding?.tilPhone?.isErrorEnabled = false
        binding?.tilName?.isErrorEnabled = false
        binding?.tilEmail?.isErrorEnabled = false
    }

    /**
     * Returns the text with a click span over its whole length, and the span goes with it when it
     * is appended to another builder.
     */
    private fun createClickSpan(spanText: String, url: String) =
        SpannableStringBuilder(spanText).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the URL with a plain view intent in whichever app handles it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Only the underline is set here; the link colour comes from the
                        // ForegroundColorSpan the caller adds.
                        ds.isUnderlineText = true
                    }
                },
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View?>(R.id.design_bottom_sheet)?.let {
            // Peek at 90% of the screen height
            val heightPixels = Resources.getSystem().displayMetrics.heightPixels
            // Uses the whole display height: at 2000 px the peek height is 2000 - 200 = 1800 px.
            BottomSheetBehavior.from(it).peekHeight = heightPixels - (heightPixels * 0.1).toInt()
        }
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose keeps the set usable if the sheet starts again.
        mDisposablesClearOnStop.clear()
    }
}
