package com.syverix.storybook.modal.singleselect.sorting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.syverix.storybook.modal.singleselect.SingleSelectBottomSheet
import com.syverix.storybook.modal.singleselect.SingleSelectItem
import com.syverix.storybook.modal.singleselect.SingleSelectSheetState

import kotlinx.serialization.json.Json

/**
 * The sorting modal.
 *
 * Selection hand-off. The destination never owns the result. [onItemSelected] resolves the tapped
 * [SortingChoice], serialises it to JSON into the previous back stack entry's saved state, signals
 * the change via the `__set__` flag, and pops.
 */
@Composable
fun SortingSheetPage(
  params: SortingParams,
  navController: NavController,
) {
  // Rebuilt only when params change; an item is pre-selected when its choice equals
  // params.selected, and none are when it is null.
  val state: SingleSelectSheetState = remember(params) {
    SingleSelectSheetState(
      title = params.title,
      items = params.choices.map {
        SingleSelectItem(
          id = it.value,
          label = it.label,
          isSelected = it == params.selected,
        )
      },
    )
  }

  val onItemSelected = remember(params, navController) {
    { value: String ->
      val picked = params.choices.firstOrNull { it.value == value }
      // A value matching no choice still writes the flag, with null under "sorting_result".
      val result = picked?.let { Json.encodeToString(SortingChoice.serializer(), it) }
      // With no previous entry nothing is written, but the sheet still pops.
      navController.previousBackStackEntry?.savedStateHandle?.apply {
        set("sorting_result", result)
        set("sorting_result__set__", true)
      }
      navController.popBackStack()
      // Makes the lambda return Unit instead of the Boolean from popBackStack.
      Unit
    }
  }

  val onDismiss = remember(navController) { { navController.popBackStack(); Unit } }

  SingleSelectBottomSheet(
    state = state,
    onItemSelected = onItemSelected,
    onDismiss = onDismiss,
  )
}
