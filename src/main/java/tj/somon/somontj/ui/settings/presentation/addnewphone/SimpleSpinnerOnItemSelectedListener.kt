package tj.somon.somontj.ui.settings.presentation.addnewphone

import android.widget.AdapterView

/**
 * A spinner listener for callers that react only to a selection: clearing the selection does
 * nothing.
 */
abstract class SimpleSpinnerOnItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
