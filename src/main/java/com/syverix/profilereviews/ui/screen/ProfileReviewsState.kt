/*
 * Immutable snapshot of the reviews screen that keeps a separate list state for each tab, plus the
 * counts, texts, alert and load flags shared by both tabs. As a data class, it is changed through
 * copy.
 */
package com.syverix.profilereviews.ui.screen

import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsAlert
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.Tab
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ProfileReviewsState(
    val activeTab: ProfileReviewTab = ProfileReviewTab.PENDING,
    val uiTexts: ProfileReviewsUiTexts? = null,
    val tabs: ImmutableList<Tab> = persistentListOf(),
    val alert: ProfileReviewsAlert? = null,
    val lastFetchAt: Long? = null,
    val pendingCount: Int = 0,
    val completedCount: Int = 0,
    val isInitialLoading: Boolean = true,
    private val isRefreshing: Boolean = false,
    val initialError: Boolean = false,
    val pendingState: TabState = TabState(),
    val completedState: TabState = TabState(),
) {
    /**
     * Chooses pendingState or completedState by activeTab. The when has no else branch, so adding
     * a tab value stops compilation here until that value is handled.
     */
    val activeTabState: TabState
        get() = when (activeTab) {
            ProfileReviewTab.PENDING -> pendingState
            ProfileReviewTab.COMPLETED -> completedState
        }

    /**
     * Shows the tabs when either count is positive: pending 0 and completed 3 gives true.
     */
    val showTabs: Boolean
        get() = pendingCount > 0 || completedCount > 0

    fun isAllEmpty(): Boolean = pendingCount == 0 && completedCount == 0
}
