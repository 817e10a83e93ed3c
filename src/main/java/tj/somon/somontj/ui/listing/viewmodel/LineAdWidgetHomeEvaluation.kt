/*
 * Shows a home-evaluation widget as a list row, drawn by Compose from a MutableStateFlow that this
 * item owns. Postal-code edits update that flow, and the composable collects it, so the field
 * recomposes without a rebind. A submit click sends the current postal code to the
 * ListingUICallback. For diffing, any two instances of this class count as the same row with the
 * same content.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.content.Context
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.syverix.coreui.items.widget_home_evaluation.HomeEvaluationPostalCode
import com.syverix.coreui.items.widget_home_evaluation.WidgetHomeEvaluation
import com.syverix.coreui.items.widget_home_evaluation.WidgetHomeEvaluationEvent
import com.syverix.coreui.items.widget_home_evaluation.WidgetHomeEvaluationItem
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdItemWidgetHomeEvaluationBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdWidgetHomeEvaluation(
	private val context: Context?,
	private val model: LineAdWidgetHomeEvaluationModel,
) : BindableItem<AdItemWidgetHomeEvaluationBinding>() {
	private var listingUICallback: ListingUICallback? = null

	/**
	 * Starts with the colored title and an empty postal code. It lives as long as this item
	 * instance does.
	 */
	private val state = MutableStateFlow(
		WidgetHomeEvaluationItem(
			title = buildColoredTitle(),
			postalCode = HomeEvaluationPostalCode("")
		)
	)

	override fun getLayout(): Int = R.layout.ad_item_widget_home_evaluation

	/**
	 * Every widget row matches every other, so a list holds at most one logical widget row for the
	 * diff.
	 */
	override fun isSameAs(other: Item<*>): Boolean {
		if (other !is LineAdWidgetHomeEvaluation) return false
		return true
	}

	/**
	 * Always true, so replacing the item never makes the diff report a change.
	 */
	override fun hasSameContentAs(other: Item<*>): Boolean {
		return true
	}

	override fun initializeViewBinding(view: View) = AdItemWidgetHomeEvaluationBinding.bind(view)

	override fun bind(binding: AdItemWidgetHomeEvaluationBinding, position: Int) {
		binding.composeView.setContent {
			val value = state.collectAsState()
			SyverixAppTheme {
				WidgetHomeEvaluation(
					item = value.value,
					onEvent = ::onEvent
				)
			}
		}
	}

	fun onEvent(event: WidgetHomeEvaluationEvent) {
		when (event) {
			is WidgetHomeEvaluationEvent.WidgetPostalCodeChanged -> postalCodeChanged(event.text)
			// Sends the filtered text held in state, not the raw input last typed.
			WidgetHomeEvaluationEvent.WidgetSubmitButtonClicked -> listingUICallback?.homeEvaluationClicked(
				state.value.postalCode.text
			)
		}
	}

	fun withListingUICallBack(aListingUICallback: ListingUICallback?): LineAdWidgetHomeEvaluation {
		listingUICallback = aListingUICallback
		return this
	}

	/**
	 * Keeps digits only, up to four. For example, "12a 3456" becomes "1234".
	 */
	private fun postalCodeChanged(text: String) {
		val postalCode = text
			.filter(Char::isDigit)
			.take(4)

		state.update { it.copy(postalCode = it.postalCode.copy(text = postalCode)) }
	}

	/**
	 * Splits the title on "%s" and puts the colored span text after every part except the last, so
	 * each placeholder is replaced. For example, "Check %s now" gives the parts "Check " and "
	 * now", and the span goes between them. A title with no "%s" is returned without a span.
	 */
	private fun buildColoredTitle(): AnnotatedString? {
		val context = context ?: return null
		val title = context.getString(R.string.widget_home_evaluation_title)
		val span = context.getString(R.string.widget_home_evaluation_title_span)
		val parts = title.split("%s")
		return buildAnnotatedString {
			parts.forEachIndexed { index, part ->
				val hasSpan = (index + 1) < parts.size
				append(part)
				if (hasSpan) {
					// pushStyle returns the style's index; popping it in the finally block closes
					// the style even if append throws.
					val styleIndex = pushStyle(SpanStyle(color = HOME_EVALUATION_COLOR))
					try {
						append(span)
					} finally {
						pop(styleIndex)
					}
				}
			}
		}
	}

	companion object {
		val HOME_EVALUATION_COLOR = Color(0xFFC59BDE)
	}
}
