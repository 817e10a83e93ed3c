/*
 * Holds the immutable UI state for applying a promotion package to a seller's ads and derives
 * display values from it. Package slot counts, the loaded ad page, selected ad ids, pagination,
 * sort and server-provided text templates live in one data class. Every derived property is
 * recomputed on each read, so a new state made by copy keeps its getters in step. Selected ads
 * count as already occupying slots, which drives the progress, the slot label and the limit
 * checks.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.syverix.sellercabinet.domain.model.ScreenPackageApplyTexts
import com.syverix.sellercabinet.domain.model.SheetConfirmApplyTexts
import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetLimitExceededTexts
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.OverLimitOption
import com.syverix.sellercabinet.domain.model.promotion.Wallet

/**
 * Defaults describe an empty, not-yet-loaded screen: zero slots, no ads, no texts, with the info
 * banner shown.
 */
data class PackageApplyState(
    // ── Данные пакета ────────────────────────────────────────────────────
    val packageId: Long            = 0L,
    val packageName: String        = "",
    val slotsUsed: Int             = 0,
    val slotsTotal: Int            = 0,

    // ── Список объявлений ────────────────────────────────────────────────
    val ads: List<MyAd>            = emptyList(),
    val selectedAdIds: Set<Long>   = emptySet(),

    // ── UI ───────────────────────────────────────────────────────────────
    val isInfoBannerVisible: Boolean = true,
    val isLoading: Boolean           = false,
    val isLoadingMore: Boolean       = false,
    val isApplying: Boolean          = false,

    // ── Пагинация ────────────────────────────────────────────────────────
    val hasMore: Boolean           = false,
    val nextPage: Int?             = null,

    // ── Сортировка ───────────────────────────────────────────────────────
    val sortOptions: List<SortOption>       = emptyList(),
    val currentSortOption: SortOption?      = null,

    // ── Тексты ───────────────────────────────────────────────────────────
    val uiTexts: ScreenPackageApplyTexts?       = null,
    val overLimitOptions: List<OverLimitOption> = emptyList(),
    val packagePeriod: String                   = "",
    val serviceLabel: String                    = "",

    // ── Шторки ───────────────────────────────────────────────────────────
    val confirmTexts: SheetConfirmApplyTexts?         = null,
    val limitExceededTexts: SheetLimitExceededTexts?  = null,
    val errorTexts: SheetErrorTexts?                  = null,

    // ── Кошелёк ──────────────────────────────────────────────────────────
    val wallet: Wallet? = null,

    // ── Ошибки ───────────────────────────────────────────────────────────
    val error: String?            = null,
    val applyErrorMessage: String? = null,
) {
    // ── Вычисляемые ──────────────────────────────────────────────────────

    val effectiveUsed: Int get() = slotsUsed + selectedAdIds.size

    /**
     * Ratio of used plus selected slots to the total, with a zero total giving 0 instead of
     * dividing by zero; e.g. 3 used and 2 selected of 10 gives 0.5, and selecting more than the
     * free slots pushes it above 1.
     */
    val progressPercent: Float get() =
        if (slotsTotal > 0) effectiveUsed.toFloat() / slotsTotal else 0f

    /**
     * Fills the {used} and {total} placeholders of the template, where {used} already includes the
     * current selection; with no texts loaded the label is empty.
     */
    val slotsLabel: String get() =
        uiTexts?.slotsLabel
            ?.replace("{used}",  "$effectiveUsed")
            ?.replace("{total}", "$slotsTotal") ?: ""

    /**
     * Falls back to the bare package name when no title template is loaded.
     */
    val screenTitle: String get() =
        uiTexts?.title?.replace("{package_name}", packageName) ?: packageName

    /**
     * The chosen sort's label wins, then the template's default label, then an empty string.
     */
    val sortLabel: String get() =
        currentSortOption?.label ?: uiTexts?.sortLabel ?: ""

    // Текст кнопки: с количеством выбранных или неактивный вариант
    val buttonText: String get() = if (selectedAdIds.isNotEmpty())
        (uiTexts?.buttonApply?.replace("{n}", "${selectedAdIds.size}") ?: "")
    else
        (uiTexts?.buttonApplyDisabled ?: "")

    /**
     * Compares counts only, so it holds whenever as many ids are selected as ads are loaded; an
     * empty ad list is never all selected.
     */
    val isAllSelected: Boolean get() =
        ads.isNotEmpty() && selectedAdIds.size == ads.size

    /**
     * Same figure as the selection size used in effectiveUsed and the button text.
     */
    val selectedCount: Int get() = selectedAdIds.size
    val canApply: Boolean   get() = selectedAdIds.isNotEmpty()
    /**
     * True only once loading has finished and no ads came back, so the empty view does not flash
     * during a load.
     */
    val isEmpty: Boolean    get() = !isLoading && ads.isEmpty()

    // ── Проверки ─────────────────────────────────────────────────────────

    // Выбрали больше, чем осталось слотов
    val isLimitExceeded: Boolean get() =
        selectedAdIds.size > (slotsTotal - slotsUsed)

    // Сколько свободных слотов пользователь может занять
    val availableSlots: Int get() = slotsTotal - slotsUsed
}
