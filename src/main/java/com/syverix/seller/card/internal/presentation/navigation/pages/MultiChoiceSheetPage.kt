/*
 * Shows a multi-select bottom sheet whose toggles and clear edit a remembered key set, rebuilding
 * the sheet state on each change. On apply, it writes the chosen keys, their labels and the slug
 * into the previous entry's saved state, then pops.
 */
package com.syverix.seller.card.internal.presentation.navigation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.syverix.seller.card.internal.presentation.navigation.MultiChoiceParams
import com.syverix.storybook.modal.multiselect.MultiSelectBottomSheet
import com.syverix.storybook.modal.multiselect.MultiSelectItem
import com.syverix.storybook.modal.multiselect.MultiSelectSheetState
import com.aldenex.viewmodel.setNullable

@Composable
internal fun MultiChoiceSheetPage(
	params: MultiChoiceParams,
	navController: NavController,
) {
	// Keyed on slug only, so the selection resets only when a different slug arrives.
	val selected = remember(params.slug) { mutableStateOf(params.selectedKeys.toSet()) }
	// Having selected.value as a key rebuilds the items after each toggle so isSelected stays
	// current; a missing label becomes an empty title.
	val vm = remember(params.keys, params.labels, selected.value, params.title, params.resetText) {
		MultiSelectSheetState(
			title = params.title,
			items = params.keys.mapIndexed { index, key ->
				MultiSelectItem(
					id = key,
					title = params.labels.getOrElse(index) { "" },
					isSelected = key in selected.value,
				)
			},
			resetText = params.resetText,
		)
	}

	// Hands the chosen keys and labels back to the previous screen.
	fun backWithResult(resultKeys: List<String>, resultLabels: List<String>) {
		// With no previous entry nothing is written, but the pop still happens.
		navController.previousBackStackEntry?.savedStateHandle?.also {
			it["seller_card_multi_result_keys"] = ArrayList(resultKeys)
			it["seller_card_multi_result_labels"] = ArrayList(resultLabels)
			it.setNullable("seller_card_multi_result_slug", params.slug)
		}
		navController.popBackStack()
	}

	MultiSelectBottomSheet(
		state = vm,
		onItemToggle = { id ->
			selected.value = if (id in selected.value) selected.value - id else selected.value + id
		},
		onClear = { selected.value = emptySet() },
		onApply = {
			val keys = vm.items.filter { it.isSelected }.map { it.id }
			val labels = keys.map { key -> vm.items.firstOrNull { it.id == key }?.title.orEmpty() }
			backWithResult(keys, labels)
		},
		onBack = { navController.popBackStack() },
		applyText = params.applyText,
	)
}
