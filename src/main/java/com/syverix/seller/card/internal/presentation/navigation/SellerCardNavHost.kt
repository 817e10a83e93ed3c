/*
 * Hosts the seller card screen together with a navigation graph that serves only its bottom-sheet
 * dialogs. SellerCardScreen is drawn first in a Box, and the NavHost is layered above it; the
 * start destination Main renders nothing, so the screen stays visible under every sheet. Routes
 * arrive through navigationRoutes and are pushed on the controller behind a short lock, and each
 * sheet destination rebuilds its params from the route through the JSON nav types in typeMap.
 * Sheet results come back as plain keys plus a marker flag in Main's saved state handle and are
 * forwarded to onEvent as SellerCardEvents.
 */
package com.syverix.seller.card.internal.presentation.navigation

import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.savedstate.read
import androidx.savedstate.write
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.seller.card.internal.presentation.SellerCardScreen
import com.syverix.seller.card.internal.presentation.SellerCardState
import com.syverix.seller.card.internal.presentation.navigation.pages.MultiChoiceSheetPage
import com.syverix.seller.card.internal.presentation.navigation.pages.RangeSheetPage
import com.syverix.seller.card.internal.presentation.navigation.pages.SingleChoiceSheetPage
import com.syverix.storybook.modal.singleselect.sorting.SortingChoice
import com.syverix.storybook.modal.singleselect.sorting.SortingParams
import com.syverix.storybook.modal.singleselect.sorting.SortingSheetPage
import com.aldenex.navigation.defaultNavJson
import com.aldenex.navigation.urlDecode
import com.aldenex.navigation.urlEncode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * topPadding, bottomPadding and onScrollChanged reach only SellerCardScreen, not the sheets.
 * Passing a different controller instance restarts the route collector at the bottom, which also
 * clears its lock.
 */
@Composable
internal fun SellerCardNavHost(
    state: SellerCardState.UiState,
    onEvent: (SellerCardEvent) -> Unit,
    navigationRoutes: Flow<SellerCardRoute>,
    topPadding: Int,
    bottomPadding: Int,
    onScrollChanged: (Int, Int) -> Unit,
    controller: NavHostController = rememberNavController(),
) {
    // JSON-backed nav types for the sheet params; get() returns null when the key is absent.
    val djn = defaultNavJson
    // Maps each sheet params type to a NavType that stores it as a JSON string. The four entries
    // differ only in the type and its serializer. The dialog destinations pass this map so their
    // typed routes can hold these non-primitive params.
    val typeMap = mapOf(
        typeOf<SortingParams>() to object : NavType<SortingParams>(isNullableAllowed = false) {
            // The serializer is looked up once per NavType object from the nav Json's serializers
            // module and is reused by all four overrides.
            private val serializer = djn.serializersModule.serializer<SortingParams>()
            // put and get keep the raw JSON in the bundle, with no URL encoding, because bundle
            // values are not part of a route string.
            override fun put(bundle: Bundle, key: String, value: SortingParams) {
                bundle.write { putString(key, djn.encodeToString(serializer, value)) }
            }
            override fun get(bundle: Bundle, key: String): SortingParams? {
                val json = bundle.read { if (contains(key)) getString(key) else null }
                // Decoding throws if the stored string does not match the SortingParams shape.
                return json?.let { djn.decodeFromString(serializer, it) }
            }
            // parseValue undoes serializeAsValue. The route string carries URL-encoded JSON, so it
            // is decoded before parsing; the encoding keeps JSON characters such as quotes,
            // slashes and question marks from splitting the route.
            override fun parseValue(value: String) =
                djn.decodeFromString(serializer, urlDecode(value))
            override fun serializeAsValue(value: SortingParams) =
                urlEncode(djn.encodeToString(serializer, value))
        },
        typeOf<SingleChoiceParams>() to object : NavType<SingleChoiceParams>(isNullableAllowed = false) {
            // The same four overrides as SortingParams, applied to the single-choice sheet params.
            private val serializer = djn.serializersModule.serializer<SingleChoiceParams>()
            override fun put(bundle: Bundle, key: String, value: SingleChoiceParams) {
                bundle.write { putString(key, djn.encodeToString(serializer, value)) }
            }
            override fun get(bundle: Bundle, key: String): SingleChoiceParams? {
                val json = bundle.read { if (contains(key)) getString(key) else null }
                return json?.let { djn.decodeFromString(serializer, it) }
            }
            override fun parseValue(value: String) =
                djn.decodeFromString(serializer, urlDecode(value))
            override fun serializeAsValue(value: SingleChoiceParams) =
                urlEncode(djn.encodeToString(serializer, value))
        },
        typeOf<MultiChoiceParams>() to object : NavType<MultiChoiceParams>(isNullableAllowed = false) {
            private val serializer = djn.serializersModule.serializer<MultiChoiceParams>()
            override fun put(bundle: Bundle, key: String, value: MultiChoiceParams) {
                bundle.write { putString(key, djn.encodeToString(serializer, value)) }
            }
            override fun get(bundle: Bundle, key: String): MultiChoiceParams? {
                val json = bundle.read { if (contains(key)) getString(key) else null }
                return json?.let { djn.decodeFromString(serializer, it) }
            }
            override fun parseValue(value: String) =
                djn.decodeFromString(serializer, urlDecode(value))
            override fun serializeAsValue(value: MultiChoiceParams) =
                urlEncode(djn.encodeToString(serializer, value))
        },
        typeOf<RangeParams>() to object : NavType<RangeParams>(isNullableAllowed = false) {
            private val serializer = djn.serializersModule.serializer<RangeParams>()
            override fun put(bundle: Bundle, key: String, value: RangeParams) {
                bundle.write { putString(key, djn.encodeToString(serializer, value)) }
            }
            override fun get(bundle: Bundle, key: String): RangeParams? {
                val json = bundle.read { if (contains(key)) getString(key) else null }
                return json?.let { djn.decodeFromString(serializer, it) }
            }
            override fun parseValue(value: String) =
                djn.decodeFromString(serializer, urlDecode(value))
            override fun serializeAsValue(value: RangeParams) =
                urlEncode(djn.encodeToString(serializer, value))
        },
    )

    // Drawing order and TopStart alignment put the NavHost layer over the screen at the same
    // origin.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SellerCardScreen(
            state = state,
            onEvent = onEvent,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            onScrollChanged = onScrollChanged,
        )

        // With every transition set to None, switching between the composable destinations happens
        // instantly, without animation.
        NavHost(
            navController = controller,
            startDestination = SellerCardRoute.Main,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            // Main renders no UI. It exists so the saved state handle that results are read from
            // stays alive while sheets sit above it on the back stack.
            composable<SellerCardRoute.Main> { entry ->
                // Collect results from nested filter sheet pages via savedStateHandle.
                // Each result is signalled by a "<key>__set__" marker flag that is reset once handled.
                val mainSavedState = entry.savedStateHandle
                // Keyed on the handle, so the four collectors start once per Main entry, run
                // concurrently, and are cancelled together when Main leaves composition.
                LaunchedEffect(mainSavedState) {
                    launch {
                        val markerKey = "sorting_result__set__"
                        // getStateFlow stores false under the marker if it is absent and emits the
                        // current value first. A marker that is already true when Main is composed
                        // is therefore handled at once.
                        mainSavedState.getStateFlow(markerKey, false).collect { isSet ->
                            if (isSet) {
                                // The marker is reset before reading because a StateFlow does not
                                // re-emit a value equal to its current one. Without the reset, a
                                // second result that sets true again would go unnoticed. Writers
                                // must therefore set the value keys before setting the marker.
                                mainSavedState[markerKey] = false
                                // If the value key is missing, the marker is already cleared, so
                                // that result is dropped without an event.
                                val result = mainSavedState.get<String>("sorting_result") ?: return@collect
                                // Decodes with the default Json instance; a string that is not a
                                // valid SortingChoice throws inside this collector.
                                val choice = Json.decodeFromString<SortingChoice>(result)
                                onEvent(SellerCardEvent.SortingChanged(choice))
                            }
                        }
                    }
                    launch {
                        val markerKey = "seller_card_single_result_slug__set__"
                        mainSavedState.getStateFlow(markerKey, false).collect { isSet ->
                            if (isSet) {
                                mainSavedState[markerKey] = false
                                val singleSlug = mainSavedState.get<String>("seller_card_single_result_slug") ?: return@collect
                                // Both slug and key are required. If either is missing, the result
                                // is dropped, because the marker was already reset.
                                val singleKey = mainSavedState.get<String>("seller_card_single_result_key") ?: return@collect
                                // A missing label becomes an empty string, so the event always
                                // carries exactly one key and one label.
                                val singleLabel = mainSavedState.get<String>("seller_card_single_result_label") ?: ""
                                onEvent(SellerCardEvent.HandleFilterSheetResult(singleSlug, listOf(singleKey), listOf(singleLabel)))
                            }
                        }
                    }
                    launch {
                        val markerKey = "seller_card_multi_result_slug__set__"
                        mainSavedState.getStateFlow(markerKey, false).collect { isSet ->
                            if (isSet) {
                                mainSavedState[markerKey] = false
                                val multiSlug = mainSavedState.get<String>("seller_card_multi_result_slug") ?: return@collect
                                // Missing lists become empty, so an event with a slug and no keys
                                // or labels can still be sent.
                                val multiKeys = mainSavedState.get<List<String>>("seller_card_multi_result_keys") ?: emptyList()
                                val multiLabels = mainSavedState.get<List<String>>("seller_card_multi_result_labels") ?: emptyList()
                                onEvent(SellerCardEvent.HandleFilterSheetResult(multiSlug, multiKeys, multiLabels))
                            }
                        }
                    }
                    launch {
                        val markerKey = "seller_card_range_result_slug__set__"
                        mainSavedState.getStateFlow(markerKey, false).collect { isSet ->
                            if (isSet) {
                                mainSavedState[markerKey] = false
                                val rangeSlug = mainSavedState.get<String>("seller_card_range_result_slug") ?: return@collect
                                val rangeFrom = mainSavedState.get<String>("seller_card_range_result_from") ?: ""
                                val rangeTo = mainSavedState.get<String>("seller_card_range_result_to") ?: ""
                                // The same two-item list serves as both keys and labels, with an
                                // empty string for a missing bound. For example, from "100" and no
                                // to gives ["100", ""].
                                val values = listOf(rangeFrom, rangeTo)
                                onEvent(SellerCardEvent.HandleFilterSheetResult(rangeSlug, values, values))
                            }
                        }
                    }
                }
            }

            // Each sheet is a dialog destination. toRoute rebuilds the route object from the
            // entry's arguments using typeMap, and the page receives the shared controller so it
            // can act on this back stack.
            dialog<SellerCardRoute.SortingSheet>(
                typeMap = typeMap,
                dialogProperties = DialogProperties(),
            ) { SortingSheetPage(params = it.toRoute<SellerCardRoute.SortingSheet>().params, navController = controller) }

            dialog<SellerCardRoute.SingleChoiceSheet>(
                typeMap = typeMap,
                dialogProperties = DialogProperties(),
            ) { SingleChoiceSheetPage(params = it.toRoute<SellerCardRoute.SingleChoiceSheet>().params, navController = controller) }

            dialog<SellerCardRoute.MultiChoiceSheet>(
                typeMap = typeMap,
                dialogProperties = DialogProperties(),
            ) { MultiChoiceSheetPage(params = it.toRoute<SellerCardRoute.MultiChoiceSheet>().params, navController = controller) }

            dialog<SellerCardRoute.RangeSheet>(
                typeMap = typeMap,
                dialogProperties = DialogProperties(),
            ) { RangeSheetPage(params = it.toRoute<SellerCardRoute.RangeSheet>().params, navController = controller) }
        }
    }

    // Routes emitted within 500 ms of the previous navigation are ignored.
    LaunchedEffect(controller) {
        // Local to this effect, so each new controller starts out unlocked.
        var navigateLocked = false
        navigationRoutes.collect { route ->
            if (!navigateLocked) {
                // Example: routes emitted at 0, 200 and 600 ms navigate at 0 and 600. The one at
                // 200 is discarded, not queued.
                navigateLocked = true
                controller.navigate(route)
                // The unlock runs in a child coroutine, so collect is not suspended for the delay
                // and keeps receiving, and dropping, routes meanwhile.
                launch {
                    delay(500)
                    navigateLocked = false
                }
            }
        }
    }
}
