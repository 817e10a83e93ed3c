/*
 * Hosts a Compose error dialog inside a DialogFragment. onCreateView inflates a view binding, and
 * onViewCreated fills its compose view with HomeEvaluationErrorDialog under the app theme.
 * processUIEvent then turns each dialog event into a dismissal. The retry callback is a plain
 * field set through setOnClickListener. It lives only in this instance's memory, so a recreated
 * fragment has no callback until setOnClickListener is called again.
 */
package com.syverix.home_evaluation.error_dialog.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.databinding.DialogHomeEvaluationErrorBinding

class HomeEvaluationErrorDialogFragment : DialogFragment() {
   private var binding: DialogHomeEvaluationErrorBinding? = null
   private var onClickListener: (() -> Unit)? = null

   fun setOnClickListener(onClickListener: (() -> Unit)?) {
      this.onClickListener = onClickListener
   }

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val dialog: Dialog = AlertDialog.Builder(context).setCancelable(true).create()
      // AlertDialog puts in its own layout when it is created; creating it here, before the
      // fragment sets its view, keeps the fragment's content. The fragment shows it at start.
      dialog.create()
      return dialog
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      val binding = DialogHomeEvaluationErrorBinding.inflate(layoutInflater, container, false)
      // Kept so onViewCreated can reach composeView, while the local val lets the return avoid the
      // nullable field.
      this.binding = binding
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      binding?.composeView?.setContent {
         SyverixAppTheme {
            HomeEvaluationErrorDialog(::processUIEvent)
         }
      }
   }

   private fun processUIEvent(event: HomeEvaluationErrorDialogEvent) {
      when (event) {
         HomeEvaluationErrorDialogEvent.ComeBackLaterClicked -> dismiss()
         HomeEvaluationErrorDialogEvent.TryAgainClicked -> {
            // The listener runs before dismiss; when none is set, the tap only closes the dialog.
            onClickListener?.invoke()
            dismiss()
         }
      }
   }

   companion object {
      fun newInstance(): HomeEvaluationErrorDialogFragment {
         return HomeEvaluationErrorDialogFragment()
      }
   }
}
