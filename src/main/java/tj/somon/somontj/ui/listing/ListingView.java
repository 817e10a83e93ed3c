/*
 * Declares every screen action the listing presenter can call. Through @StateStrategyType it also
 * declares how Moxy's generated state keeps each call for screens that attach later.
 */
package tj.somon.somontj.ui.listing;

import androidx.annotation.NonNull;

import com.syverix.domain.newbuilding.ListingSorting;
import com.syverix.models.domain.FastFilter;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.fastfilter.FastFilterItem;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.filter.AdFilter;

/**
 * Default for methods without their own annotation. showCategories, setSubscriberForSavedSearch,
 * showSavedSearchError, updateSwitchButton and showFastFilters take AddToEndSingleStrategy from
 * here.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ListingView extends MvpView {

    /**
     * One-shot: queued only until a view receives it, so the queue never re-initializes a screen
     * that attaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void initialize(List<ViewType> aAvailable, ViewType aDefault);

    /**
     * Same as the interface default, so the explicit annotation changes nothing about how showList
     * is queued.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showList(@NonNull AdChanges aAdChanges,
                  Category aAdCategory,
                  ViewType aViewType,
                  boolean isSearchQueryNotEmpty);

    void showCategories(CategoriesInfo info);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoadingProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProgress(boolean show);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideLoadingProgress(boolean showClearFilter, boolean hasError);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAdDetails(@NonNull LiteAd aId, final boolean aAuthorAds);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoginWithFavorite(int aAdId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFilterActivity(@NonNull AdFilter aFilter, Boolean isRealEstate);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSortingChoices(@NotNull List<ListingSorting> sortingChoices);

    /**
     * Appended and never removed, so every call replays to each new view. inflateMenu and
     * changeLocationFilter below behave the same way.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void showSearchHint(String hint, String moreCount, Boolean isShowClearPlaceIcon);

    @StateStrategyType(AddToEndStrategy.class)
    void inflateMenu(Boolean isNotAllCategoryList);

    @StateStrategyType(AddToEndStrategy.class)
    void changeLocationFilter(AdFilter adFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void resetScrolling();

    /**
     * No annotation: uses the AddToEndSingleStrategy default, keeping only the latest call for
     * replay.
     */
    void setSubscriberForSavedSearch(SavedSearchModel aSubcriber, boolean isMapViewType);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoginWithSavedModel(SavedSearchModel aSavedSearch);

    void showSavedSearchError(String aMessage);

    void updateSwitchButton(ViewType viewType);

    void showFastFilters(@NotNull List<? extends FastFilterItem> fastFilters);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSingleChoiceFragment(@NotNull FastFilter fastFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showHomeEvaluationSelectScreenBottomSheet(String postalCode, int adCategory);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMultiChoiceFragment(@NotNull FastFilter fastFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRangeChoiceFragment(@NotNull FastFilter fastFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showOptionRangeChoiceFragment(@NotNull FastFilter fastFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFilterLocationActivity();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSurveyDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSearchNotification();

    /**
     * Like the one-shot calls above, delivered once and then dropped from the queue.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLocationFilterScreen(
            LocationFilterTable filterTable,
            int adCategory
    );
}
