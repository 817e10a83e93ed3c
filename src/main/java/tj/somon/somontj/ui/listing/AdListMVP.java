/*
 * Declares the listing contract: a business-type enum, a holder for a list of child categories,
 * and the Model interface. Model's streams report ad changes, model states, saved searches, fast
 * filters and category changes, and its commands load, page, refresh and filter ads.
 */
package tj.somon.somontj.ui.listing;

import androidx.annotation.NonNull;

import com.syverix.models.domain.FastFilter;

import io.reactivex.Observable;

import java.util.List;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.ChildCategory;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.base.ModelState;
import tj.somon.somontj.ui.filter.AdFilter;

public interface AdListMVP {

	/** Whose adverts a listing shows; the app filters no further than ALL. */
	enum BusinessType {
		ALL
	}

	/**
	 * Carries a list of child categories. The field is declared non-null, but nothing here sets
	 * it.
	 */
	class CategoryChanges {

		@NonNull
		public List<ChildCategory> mCategories;
	}

	/**
	 * canLoadMoreAds is a query separate from loadMoreAds, so callers check it before asking for
	 * another page.
	 */
	interface Model {

		@NonNull
		Observable<AdChanges> adChanges();

		void loadAds();

		void loadMoreAds();

		boolean canLoadMoreAds();

		Observable<ModelState> states();

		void refresh();

		void refreshOnVisibleToUser();

		void storeSearch();

		void cancelSavedSearch();

		@NonNull
		Observable<SavedSearchModel> savedSearch();

		void verifySavedSearch();

		void unSubscribeSavedSearch(SavedSearchModel subscribe);

		int getAdsCount();

		Observable<List<FastFilter>> fastFilters();

		void setFilter(@NonNull final AdFilter aAdFilter);

		boolean isRealEstate();

		@NonNull
		Observable<CategoryChanges> categoryChanges();
	}
}
