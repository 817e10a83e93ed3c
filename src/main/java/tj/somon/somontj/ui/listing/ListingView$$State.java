/*
 * Stands between a presenter and the ListingView screens, recording every call as a command object
 * so that screens attaching later, or reattaching after being recreated, can catch up. Each
 * interface method wraps its arguments in a matching inner command and passes it to
 * viewCommands.beforeApply, so the queue's strategy can store, replace or keep it. It then returns
 * early when no view is attached; otherwise it calls the same method on every attached view and
 * then calls afterApply. When a view attaches, Moxy replays the queued commands through their
 * apply methods. The strategy class given to each command's constructor decides what the queue
 * keeps: every call, only the latest call with that tag, or a call only until it has been
 * delivered once.
 */
package tj.somon.somontj.ui.listing;

import com.syverix.domain.newbuilding.ListingSorting;
import com.syverix.models.domain.FastFilter;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.fastfilter.FastFilterItem;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.filter.AdFilter;

/**
 * Inherits two fields from MvpViewState: viewCommands, the replay queue, and views, the set of
 * currently attached screens. Every method below uses them in the same order: queue first, then
 * dispatch, then afterApply.
 */
public class ListingView$$State extends MvpViewState<tj.somon.somontj.ui.listing.ListingView> implements tj.somon.somontj.ui.listing.ListingView {

    /**
     * One-shot setup call. OneExecutionStateStrategy keeps the command queued only until a view
     * has received it, so a screen attached after delivery does not get initialize again.
     */
    @Override
    public void initialize(List<ViewType> aAvailable,
                           ViewType aDefault) {
        InitializeCommand initializeCommand = new InitializeCommand(aAvailable, aDefault);
        // The command is offered to the queue before checking for views, so a call made while
        // nothing is attached is still stored and replayed on attach.
        viewCommands.beforeApply(initializeCommand);

        // With no attached view the method stops here and afterApply is skipped. For a one-shot
        // command that leaves it in the queue, waiting for the first view.
        if (hasNotView()) return;

        // Every attached view receives the same argument objects, on the caller's thread; the loop
        // neither copies nor checks them.
        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.initialize(aAvailable, aDefault);
        }

        // Runs only after delivery, letting the strategy drop commands that must execute once.
        // Without it, initialize would be replayed to the next attached view.
        viewCommands.afterApply(initializeCommand);
    }

    /**
     * AddToEndSingleStrategy keyed by the tag showList: a new call removes any earlier showList
     * command from the queue and adds itself at the end. Example: showList(A) then showList(B)
     * while detached leaves only B. B reaches the view on attach and again after every later
     * reattach.
     */
    @Override
    public void showList(AdChanges aAdChanges,
                         Category aAdCategory,
                         ViewType aViewType,
                         boolean isSearchQueryNotEmpty) {
        ShowListCommand showListCommand = new ShowListCommand(aAdChanges, aAdCategory, aViewType, isSearchQueryNotEmpty);
        viewCommands.beforeApply(showListCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showList(aAdChanges, aAdCategory, aViewType, isSearchQueryNotEmpty);
        }

        viewCommands.afterApply(showListCommand);
    }

    /**
     * The strategy here comes from the interface-level default, AddToEndSingleStrategy, because
     * this method has no annotation of its own. Only the latest CategoriesInfo survives in the
     * queue.
     */
    @Override
    public void showCategories(CategoriesInfo info) {
        ShowCategoriesCommand showCategoriesCommand = new ShowCategoriesCommand(info);
        viewCommands.beforeApply(showCategoriesCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showCategories(info);
        }

        viewCommands.afterApply(showCategoriesCommand);
    }

    /**
     * No arguments, so the command carries only its tag and strategy. As a one-shot command it
     * reaches the first view that receives it and is then dropped.
     */
    @Override
    public void showLoadingProgress() {
        ShowLoadingProgressCommand showLoadingProgressCommand = new ShowLoadingProgressCommand();
        viewCommands.beforeApply(showLoadingProgressCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showLoadingProgress();
        }

        viewCommands.afterApply(showLoadingProgressCommand);
    }

    /**
     * The flag is captured in the command. A detached showProgress(true) followed by
     * showProgress(false) queues both, replays them in call order (true, then false) and then
     * drops each.
     */
    @Override
    public void showProgress(boolean show) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showProgress(show);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Has its own tag, separate from showLoadingProgress. A show and a hide issued while detached
     * therefore both wait in the queue and reach the view in the order they were called.
     */
    @Override
    public void hideLoadingProgress(boolean showClearFilter, boolean hasError) {
        HideLoadingProgressCommand hideLoadingProgressCommand = new HideLoadingProgressCommand(showClearFilter, hasError);
        viewCommands.beforeApply(hideLoadingProgressCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.hideLoadingProgress(showClearFilter, hasError);
        }

        viewCommands.afterApply(hideLoadingProgressCommand);
    }

    @Override
    public void showAdDetails(LiteAd aId,
                              final boolean aAuthorAds) {
        ShowAdDetailsCommand showAdDetailsCommand = new ShowAdDetailsCommand(aId, aAuthorAds);
        viewCommands.beforeApply(showAdDetailsCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showAdDetails(aId, aAuthorAds);
        }

        viewCommands.afterApply(showAdDetailsCommand);
    }

    /**
     * The int id is stored by value in the command, so replay delivers the id exactly as it was at
     * call time.
     */
    @Override
    public void showLoginWithFavorite(int aAdId) {
        ShowLoginWithFavoriteCommand showLoginWithFavoriteCommand = new ShowLoginWithFavoriteCommand(aAdId);
        viewCommands.beforeApply(showLoginWithFavoriteCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showLoginWithFavorite(aAdId);
        }

        viewCommands.afterApply(showLoginWithFavoriteCommand);
    }

    /**
     * isRealEstate is a boxed Boolean and may be null. It is stored and forwarded unchanged and is
     * never unboxed in this class.
     */
    @Override
    public void showFilterActivity(AdFilter aFilter, Boolean isRealEstate) {
        ShowFilterActivityCommand showFilterActivityCommand = new ShowFilterActivityCommand(aFilter, isRealEstate);
        viewCommands.beforeApply(showFilterActivityCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showFilterActivity(aFilter, isRealEstate);
        }

        viewCommands.afterApply(showFilterActivityCommand);
    }

    /**
     * The list reference is stored as given. If the caller changes that list before a detached
     * command is replayed, the view sees the changed contents.
     */
    @Override
    public void showSortingChoices(List<ListingSorting> sortingChoices) {
        ShowSortingChoicesCommand showSortingChoicesCommand = new ShowSortingChoicesCommand(sortingChoices);
        viewCommands.beforeApply(showSortingChoicesCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showSortingChoices(sortingChoices);
        }

        viewCommands.afterApply(showSortingChoicesCommand);
    }

    /**
     * AddToEndStrategy: every call is appended, and none is removed after delivery. Example: three
     * showSearchHint calls while detached replay as three calls in order on attach. The whole
     * history then replays again to any view that attaches later.
     */
    @Override
    public void showSearchHint(String hint, String moreCount, Boolean isShowClearPlaceIcon) {
        ShowSearchHintCommand showSearchHintCommand = new ShowSearchHintCommand(hint, moreCount, isShowClearPlaceIcon);
        viewCommands.beforeApply(showSearchHintCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showSearchHint(hint, moreCount, isShowClearPlaceIcon);
        }

        viewCommands.afterApply(showSearchHintCommand);
    }

    /**
     * Also AddToEndStrategy, so each inflateMenu call accumulates in the queue. Every call is
     * repeated, in the order made, for each newly attached view.
     */
    @Override
    public void inflateMenu(Boolean isNotAllCategoryList) {
        InflateMenuCommand inflateMenuCommand = new InflateMenuCommand(isNotAllCategoryList);
        viewCommands.beforeApply(inflateMenuCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.inflateMenu(isNotAllCategoryList);
        }

        viewCommands.afterApply(inflateMenuCommand);
    }

    /**
     * Appended on every call, like showSearchHint; earlier filters are not replaced. A new view
     * receives each AdFilter in sequence, ending with the most recent one.
     */
    @Override
    public void changeLocationFilter(AdFilter adFilter) {
        ChangeLocationFilterCommand changeLocationFilterCommand = new ChangeLocationFilterCommand(adFilter);
        viewCommands.beforeApply(changeLocationFilterCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.changeLocationFilter(adFilter);
        }

        viewCommands.afterApply(changeLocationFilterCommand);
    }

    /**
     * One-shot: the reset reaches the views attached now, or else the first view that attaches,
     * and is not replayed after that.
     */
    @Override
    public void resetScrolling() {
        ResetScrollingCommand resetScrollingCommand = new ResetScrollingCommand();
        viewCommands.beforeApply(resetScrollingCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.resetScrolling();
        }

        viewCommands.afterApply(resetScrollingCommand);
    }

    /**
     * Uses the interface default AddToEndSingleStrategy. The queue holds only the last subscriber
     * and map-flag pair, which is replayed to each attaching view.
     */
    @Override
    public void setSubscriberForSavedSearch(SavedSearchModel aSubcriber, boolean isMapViewType) {
        SetSubscriberForSavedSearchCommand setSubscriberForSavedSearchCommand = new SetSubscriberForSavedSearchCommand(aSubcriber, isMapViewType);
        viewCommands.beforeApply(setSubscriberForSavedSearchCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.setSubscriberForSavedSearch(aSubcriber, isMapViewType);
        }

        viewCommands.afterApply(setSubscriberForSavedSearchCommand);
    }

    /**
     * One-shot, so this call is not delivered again when a screen attaches after it has already
     * been received.
     */
    @Override
    public void showLoginWithSavedModel(SavedSearchModel aSavedSearch) {
        ShowLoginWithSavedModelCommand showLoginWithSavedModelCommand = new ShowLoginWithSavedModelCommand(aSavedSearch);
        viewCommands.beforeApply(showLoginWithSavedModelCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showLoginWithSavedModel(aSavedSearch);
        }

        viewCommands.afterApply(showLoginWithSavedModelCommand);
    }

    /**
     * The interface method has no annotation, so AddToEndSingleStrategy applies. The latest error
     * message stays queued after delivery and is delivered again on each later attach.
     */
    @Override
    public void showSavedSearchError(String aMessage) {
        ShowSavedSearchErrorCommand showSavedSearchErrorCommand = new ShowSavedSearchErrorCommand(aMessage);
        viewCommands.beforeApply(showSavedSearchErrorCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showSavedSearchError(aMessage);
        }

        viewCommands.afterApply(showSavedSearchErrorCommand);
    }

    /**
     * The default AddToEndSingleStrategy keeps only the newest ViewType. A reattached view
     * therefore receives just the last value, not the sequence of changes.
     */
    @Override
    public void updateSwitchButton(ViewType viewType) {
        UpdateSwitchButtonCommand updateSwitchButtonCommand = new UpdateSwitchButtonCommand(viewType);
        viewCommands.beforeApply(updateSwitchButtonCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.updateSwitchButton(viewType);
        }

        viewCommands.afterApply(updateSwitchButtonCommand);
    }

    /**
     * The wildcard list type is kept in the command field, so apply passes the list on unchanged.
     * The newest list replaces any earlier one in the queue.
     */
    @Override
    public void showFastFilters(List<? extends FastFilterItem> fastFilters) {
        ShowFastFiltersCommand showFastFiltersCommand = new ShowFastFiltersCommand(fastFilters);
        viewCommands.beforeApply(showFastFiltersCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showFastFilters(fastFilters);
        }

        viewCommands.afterApply(showFastFiltersCommand);
    }

    /**
     * The single, multi, range and option-range choice methods are all one-shot, and a queued
     * one-shot command is never replaced by a later one. Several calls made while detached
     * therefore all replay in call order.
     */
    @Override
    public void showSingleChoiceFragment(FastFilter fastFilter) {
        ShowSingleChoiceFragmentCommand showSingleChoiceFragmentCommand = new ShowSingleChoiceFragmentCommand(fastFilter);
        viewCommands.beforeApply(showSingleChoiceFragmentCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showSingleChoiceFragment(fastFilter);
        }

        viewCommands.afterApply(showSingleChoiceFragmentCommand);
    }

    /**
     * Both arguments are stored in the command. This class does not check postalCode for null, and
     * adCategory is kept as a plain int.
     */
    @Override
    public void showHomeEvaluationSelectScreenBottomSheet(String postalCode, int adCategory) {
        ShowHomeEvaluationSelectScreenBottomSheetCommand showHomeEvaluationSelectScreenBottomSheetCommand = new ShowHomeEvaluationSelectScreenBottomSheetCommand(postalCode, adCategory);
        viewCommands.beforeApply(showHomeEvaluationSelectScreenBottomSheetCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showHomeEvaluationSelectScreenBottomSheet(postalCode, adCategory);
        }

        viewCommands.afterApply(showHomeEvaluationSelectScreenBottomSheetCommand);
    }

    /**
     * Same pattern as showSingleChoiceFragment: the FastFilter is captured, delivered once, then
     * removed by afterApply.
     */
    @Override
    public void showMultiChoiceFragment(FastFilter fastFilter) {
        ShowMultiChoiceFragmentCommand showMultiChoiceFragmentCommand = new ShowMultiChoiceFragmentCommand(fastFilter);
        viewCommands.beforeApply(showMultiChoiceFragmentCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showMultiChoiceFragment(fastFilter);
        }

        viewCommands.afterApply(showMultiChoiceFragmentCommand);
    }

    /**
     * One-shot. The FastFilter reaches the first view that receives it and is then removed from
     * the queue.
     */
    @Override
    public void showRangeChoiceFragment(FastFilter fastFilter) {
        ShowRangeChoiceFragmentCommand showRangeChoiceFragmentCommand = new ShowRangeChoiceFragmentCommand(fastFilter);
        viewCommands.beforeApply(showRangeChoiceFragmentCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showRangeChoiceFragment(fastFilter);
        }

        viewCommands.afterApply(showRangeChoiceFragmentCommand);
    }

    /**
     * Follows the same one-shot flow as the three choice methods above, with its own tag and
     * command class.
     */
    @Override
    public void showOptionRangeChoiceFragment(FastFilter fastFilter) {
        ShowOptionRangeChoiceFragmentCommand showOptionRangeChoiceFragmentCommand = new ShowOptionRangeChoiceFragmentCommand(fastFilter);
        viewCommands.beforeApply(showOptionRangeChoiceFragmentCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showOptionRangeChoiceFragment(fastFilter);
        }

        viewCommands.afterApply(showOptionRangeChoiceFragmentCommand);
    }

    /**
     * Takes no arguments and is one-shot, so it is not replayed to screens attached after
     * delivery.
     */
    @Override
    public void showFilterLocationActivity() {
        ShowFilterLocationActivityCommand showFilterLocationActivityCommand = new ShowFilterLocationActivityCommand();
        viewCommands.beforeApply(showFilterLocationActivityCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showFilterLocationActivity();
        }

        viewCommands.afterApply(showFilterLocationActivityCommand);
    }

    /**
     * One-shot with no payload. Calls made while detached are each replayed once, in order, to the
     * first attaching view.
     */
    @Override
    public void showSurveyDialog() {
        ShowSurveyDialogCommand showSurveyDialogCommand = new ShowSurveyDialogCommand();
        viewCommands.beforeApply(showSurveyDialogCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showSurveyDialog();
        }

        viewCommands.afterApply(showSurveyDialogCommand);
    }

    /**
     * Same no-argument one-shot pattern; a call made while detached survives in the queue until a
     * view attaches.
     */
    @Override
    public void showSearchNotification() {
        ShowSearchNotificationCommand showSearchNotificationCommand = new ShowSearchNotificationCommand();
        viewCommands.beforeApply(showSearchNotificationCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showSearchNotification();
        }

        viewCommands.afterApply(showSearchNotificationCommand);
    }

    /**
     * filterTable is held by reference until the command is delivered; adCategory is stored as an
     * int value.
     */
    @Override
    public void showLocationFilterScreen(LocationFilterTable filterTable, int adCategory) {
        ShowLocationFilterScreenCommand showLocationFilterScreenCommand = new ShowLocationFilterScreenCommand(filterTable, adCategory);
        viewCommands.beforeApply(showLocationFilterScreenCommand);

        if (hasNotView()) return;

        for (tj.somon.somontj.ui.listing.ListingView view : views) {
            view.showLocationFilterScreen(filterTable, adCategory);
        }

        viewCommands.afterApply(showLocationFilterScreenCommand);
    }

    /**
     * Inner, non-static command classes such as this one each keep a reference to the enclosing
     * state object. Their public final fields freeze the call's arguments for replay.
     */
    public class InitializeCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final List<ViewType> aAvailable;
        public final ViewType aDefault;

        /**
         * The constructor is package-private, so in practice these commands come from the state
         * methods above.
         */
        InitializeCommand(List<ViewType> aAvailable, ViewType aDefault) {
            // AddToEndSingleStrategy compares this tag string when replacing commands.
            // OneExecutionStateStrategy means afterApply removes the command once a view has
            // received it.
            super("initialize", OneExecutionStateStrategy.class);
            this.aAvailable = aAvailable;
            this.aDefault = aDefault;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            // The queue calls apply when replaying to a newly attached view. It forwards the
            // stored fields in the same order as the direct call in initialize.
            mvpView.initialize(aAvailable, aDefault);
        }
    }

    public class ShowListCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final AdChanges aAdChanges;
        public final Category aAdCategory;
        public final ViewType aViewType;
        public final boolean isSearchQueryNotEmpty;

        ShowListCommand(AdChanges aAdChanges, Category aAdCategory, ViewType aViewType, boolean isSearchQueryNotEmpty) {
            // Tag and strategy copy the annotation on ListingView.showList. A later command with
            // this tag replaces this one in the queue.
            super("showList", AddToEndSingleStrategy.class);
            this.aAdChanges = aAdChanges;
            this.aAdCategory = aAdCategory;
            this.aViewType = aViewType;
            this.isSearchQueryNotEmpty = isSearchQueryNotEmpty;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showList(aAdChanges, aAdCategory, aViewType, isSearchQueryNotEmpty);
        }
    }

    public class ShowCategoriesCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final CategoriesInfo info;

        ShowCategoriesCommand(CategoriesInfo info) {
            // AddToEndSingleStrategy here mirrors the interface-wide default, not a per-method
            // annotation.
            super("showCategories", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showCategories(info);
        }
    }

    public class ShowLoadingProgressCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        ShowLoadingProgressCommand() {
            // The tag is stored even though this one-shot command is never replaced by tag.
            super("showLoadingProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showLoadingProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showProgress(show);
        }
    }

    public class HideLoadingProgressCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final boolean showClearFilter;
        public final boolean hasError;

        HideLoadingProgressCommand(boolean showClearFilter, boolean hasError) {
            // Both flags are copied into primitive fields, so replay delivers exactly the values
            // of the original call.
            super("hideLoadingProgress", OneExecutionStateStrategy.class);
            this.showClearFilter = showClearFilter;
            this.hasError = hasError;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.hideLoadingProgress(showClearFilter, hasError);
        }
    }

    public class ShowAdDetailsCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final LiteAd aId;
        public final boolean aAuthorAds;

        ShowAdDetailsCommand(LiteAd aId, final boolean aAuthorAds) {
            // The final modifier on aAuthorAds only prevents reassignment inside the constructor
            // and does not affect what is stored.
            super("showAdDetails", OneExecutionStateStrategy.class);
            this.aId = aId;
            this.aAuthorAds = aAuthorAds;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showAdDetails(aId, aAuthorAds);
        }
    }

    public class ShowLoginWithFavoriteCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final int aAdId;

        ShowLoginWithFavoriteCommand(int aAdId) {
            super("showLoginWithFavorite", OneExecutionStateStrategy.class);
            this.aAdId = aAdId;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showLoginWithFavorite(aAdId);
        }
    }

    public class ShowFilterActivityCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final AdFilter aFilter;
        public final Boolean isRealEstate;

        ShowFilterActivityCommand(AdFilter aFilter, Boolean isRealEstate) {
            // Both values are kept as given, including a null isRealEstate.
            super("showFilterActivity", OneExecutionStateStrategy.class);
            this.aFilter = aFilter;
            this.isRealEstate = isRealEstate;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showFilterActivity(aFilter, isRealEstate);
        }
    }

    public class ShowSortingChoicesCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final List<ListingSorting> sortingChoices;

        ShowSortingChoicesCommand(List<ListingSorting> sortingChoices) {
            super("showSortingChoices", OneExecutionStateStrategy.class);
            this.sortingChoices = sortingChoices;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showSortingChoices(sortingChoices);
        }
    }

    public class ShowSearchHintCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final String hint;
        public final String moreCount;
        public final Boolean isShowClearPlaceIcon;

        ShowSearchHintCommand(String hint, String moreCount, Boolean isShowClearPlaceIcon) {
            // AddToEndStrategy never drops this command, so each queued instance keeps its three
            // values after delivery.
            super("showSearchHint", AddToEndStrategy.class);
            this.hint = hint;
            this.moreCount = moreCount;
            this.isShowClearPlaceIcon = isShowClearPlaceIcon;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showSearchHint(hint, moreCount, isShowClearPlaceIcon);
        }
    }

    public class InflateMenuCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final Boolean isNotAllCategoryList;

        InflateMenuCommand(Boolean isNotAllCategoryList) {
            // Appended, never replaced: AddToEndStrategy ignores earlier commands with the same
            // tag.
            super("inflateMenu", AddToEndStrategy.class);
            this.isNotAllCategoryList = isNotAllCategoryList;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.inflateMenu(isNotAllCategoryList);
        }
    }

    public class ChangeLocationFilterCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final AdFilter adFilter;

        ChangeLocationFilterCommand(AdFilter adFilter) {
            // Keeps every AdFilter ever queued through this tag, one command per call.
            super("changeLocationFilter", AddToEndStrategy.class);
            this.adFilter = adFilter;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.changeLocationFilter(adFilter);
        }
    }

    public class ResetScrollingCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        ResetScrollingCommand() {
            // No fields: the command only needs to trigger the call.
            super("resetScrolling", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.resetScrolling();
        }
    }

    public class SetSubscriberForSavedSearchCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final SavedSearchModel aSubcriber;
        public final boolean isMapViewType;

        SetSubscriberForSavedSearchCommand(SavedSearchModel aSubcriber, boolean isMapViewType) {
            // A newer setSubscriberForSavedSearch command replaces this one, so only the last pair
            // of values is replayed.
            super("setSubscriberForSavedSearch", AddToEndSingleStrategy.class);
            this.aSubcriber = aSubcriber;
            this.isMapViewType = isMapViewType;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.setSubscriberForSavedSearch(aSubcriber, isMapViewType);
        }
    }

    public class ShowLoginWithSavedModelCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final SavedSearchModel aSavedSearch;

        ShowLoginWithSavedModelCommand(SavedSearchModel aSavedSearch) {
            // One-shot; the stored SavedSearchModel is dropped from the queue after first
            // delivery.
            super("showLoginWithSavedModel", OneExecutionStateStrategy.class);
            this.aSavedSearch = aSavedSearch;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showLoginWithSavedModel(aSavedSearch);
        }
    }

    public class ShowSavedSearchErrorCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final String aMessage;

        ShowSavedSearchErrorCommand(String aMessage) {
            // Kept after delivery, unlike the one-shot login prompt above, so the stored aMessage
            // reaches later views again.
            super("showSavedSearchError", AddToEndSingleStrategy.class);
            this.aMessage = aMessage;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showSavedSearchError(aMessage);
        }
    }

    public class UpdateSwitchButtonCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final ViewType viewType;

        UpdateSwitchButtonCommand(ViewType viewType) {
            // A newer command with this tag replaces this one, so replay carries only the latest
            // ViewType.
            super("updateSwitchButton", AddToEndSingleStrategy.class);
            this.viewType = viewType;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.updateSwitchButton(viewType);
        }
    }

    public class ShowFastFiltersCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final List<? extends FastFilterItem> fastFilters;

        ShowFastFiltersCommand(List<? extends FastFilterItem> fastFilters) {
            // The field keeps the wildcard type List<? extends FastFilterItem>, so it accepts any
            // list the interface method accepts.
            super("showFastFilters", AddToEndSingleStrategy.class);
            this.fastFilters = fastFilters;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showFastFilters(fastFilters);
        }
    }

    public class ShowSingleChoiceFragmentCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final FastFilter fastFilter;

        ShowSingleChoiceFragmentCommand(FastFilter fastFilter) {
            // One-shot; removed by afterApply once a view has received it.
            super("showSingleChoiceFragment", OneExecutionStateStrategy.class);
            this.fastFilter = fastFilter;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showSingleChoiceFragment(fastFilter);
        }
    }

    public class ShowHomeEvaluationSelectScreenBottomSheetCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final String postalCode;
        public final int adCategory;

        ShowHomeEvaluationSelectScreenBottomSheetCommand(String postalCode, int adCategory) {
            // Two values are captured: a String reference and an int copy.
            super("showHomeEvaluationSelectScreenBottomSheet", OneExecutionStateStrategy.class);
            this.postalCode = postalCode;
            this.adCategory = adCategory;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showHomeEvaluationSelectScreenBottomSheet(postalCode, adCategory);
        }
    }

    public class ShowMultiChoiceFragmentCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final FastFilter fastFilter;

        ShowMultiChoiceFragmentCommand(FastFilter fastFilter) {
            super("showMultiChoiceFragment", OneExecutionStateStrategy.class);
            this.fastFilter = fastFilter;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showMultiChoiceFragment(fastFilter);
        }
    }

    public class ShowRangeChoiceFragmentCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final FastFilter fastFilter;

        ShowRangeChoiceFragmentCommand(FastFilter fastFilter) {
            // Same one-shot structure as the single- and multi-choice commands, differing only in
            // tag and target method.
            super("showRangeChoiceFragment", OneExecutionStateStrategy.class);
            this.fastFilter = fastFilter;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showRangeChoiceFragment(fastFilter);
        }
    }

    public class ShowOptionRangeChoiceFragmentCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final FastFilter fastFilter;

        ShowOptionRangeChoiceFragmentCommand(FastFilter fastFilter) {
            super("showOptionRangeChoiceFragment", OneExecutionStateStrategy.class);
            this.fastFilter = fastFilter;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showOptionRangeChoiceFragment(fastFilter);
        }
    }

    public class ShowFilterLocationActivityCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        ShowFilterLocationActivityCommand() {
            // No payload; the tag and strategy are all it carries.
            super("showFilterLocationActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showFilterLocationActivity();
        }
    }

    public class ShowSurveyDialogCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        ShowSurveyDialogCommand() {
            super("showSurveyDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showSurveyDialog();
        }
    }

    public class ShowSearchNotificationCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        ShowSearchNotificationCommand() {
            super("showSearchNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showSearchNotification();
        }
    }

    public class ShowLocationFilterScreenCommand extends ViewCommand<tj.somon.somontj.ui.listing.ListingView> {
        public final LocationFilterTable filterTable;
        public final int adCategory;

        ShowLocationFilterScreenCommand(LocationFilterTable filterTable, int adCategory) {
            // Like every command class here, its tag equals the interface method name and its
            // strategy equals that method's effective annotation.
            super("showLocationFilterScreen", OneExecutionStateStrategy.class);
            this.filterTable = filterTable;
            this.adCategory = adCategory;
        }

        @Override
        public void apply(tj.somon.somontj.ui.listing.ListingView mvpView) {
            mvpView.showLocationFilterScreen(filterTable, adCategory);
        }
    }
}
