/*
 * Pages one author's adverts from the API and serves them as a local listing tagged with this
 * model's listing identifier. Callers run initialize first, which opens a Realm instance and
 * creates the ad-change subject, and destroy last, which completes that subject and closes the
 * Realm. loadMoreAds fetches one page on an io thread, stamps each ad with a key, a list id and a
 * rising order, passes the page to Advertises.liteUpdateAds, and reports progress through the
 * state subject. adChanges and loadAds read this listing's rows back from Realm sorted by order.
 * Saved-search, category and filter methods do nothing or return fixed results.
 */
package tj.somon.somontj.ui.listing;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.syverix.models.domain.FastFilter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.ChildCategory;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.LiteAdsPage;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.base.ModelState;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.utils.AppSettings;

public class AuthorListingModel implements AdListMVP.Model {

	/**
	 * The API page size is this value minus one, so each request asks for 20 ads.
	 */
	private static final int DEFAULT_LIMIT_PLUS_ONE = 21;

	@NonNull
	private final ApiService mApiService;

	private final CategoryInteractor mCategoryInteractor;

	@NonNull
	private final AuthorData mAuthorData;
	@NonNull
	private final String mListingIdentifier;

	/**
	 * Holds the latest state so canLoadMoreAds can read it synchronously with getValue, and a late
	 * subscriber to states receives the current state at once.
	 */
	private final BehaviorSubject<ModelState> mModelStateSubject = BehaviorSubject.create();

	private Realm mRealm;

	private RealmResults<LiteAd> mAllAsync;

	/**
	 * Created in initialize and set to null in destroy, so adChanges and loadAds need initialize
	 * to have run and destroy not yet.
	 */
	private PublishSubject<AdChanges> mAdChangesSubject;

	/**
	 * The 1-based page number sent with the next request. It advances only after a successful page
	 * that has a next link, so a failed request retries the same page.
	 */
	private int mAdsPage = 1;

	private final CompositeDisposable mRequests = new CompositeDisposable();

	/**
	 * Source of the order field. Each ad gets incrementAndGet, so the first ad gets 2. The counter
	 * is never reset, so later pages and refreshed pages sort after earlier ones.
	 */
	private final AtomicLong mInsertionOrder = new AtomicLong(1);

	/**
	 * Total count from the last page, sent back with the next request. It is null until a page
	 * arrives and again after refresh.
	 */
	private Integer mCachedAdsCount;

	public AuthorListingModel(@NonNull final ApiService aApiService,
	                          @NonNull final AuthorData aAuthorData,
	                          @NonNull final String aListingIdentifier, CategoryInteractor aCategoryInteractor) {
		mApiService = aApiService;
		mAuthorData = aAuthorData;
		mListingIdentifier = aListingIdentifier;
		mCategoryInteractor = aCategoryInteractor;
	}

	public void initialize(final AdFilter currentFilter) {

		// A fresh subject is created each time because destroy completes the previous one, and a
		// completed subject emits nothing more.
		mAdChangesSubject = PublishSubject.create();

		mRealm = SafeRealm.get().realm();

		mModelStateSubject.onNext(ModelState.STARTED);
	}

	public void destroy() {

		// Disposes pending requests first, so none of them emits after the subject below
		// completes.
		mRequests.clear();

		// Completing the subject ends adChanges subscriptions. loadAds and adChanges must not run
		// again until initialize is called.
		mAdChangesSubject.onComplete();
		mAdChangesSubject = null;
		// A closed, nulled Realm makes the change listener ignore any late change.
		if (mRealm != null) {
			mRealm.close();
			mRealm = null;
		}
	}

	public Optional<Category> getCategory() {

		return Optional.absent();
	}

	@Override
	public boolean canLoadMoreAds() {

		// A null value, meaning no state yet, also counts as loadable, since neither equality
		// check matches it.
		final ModelState modelState = mModelStateSubject.getValue();

		// More ads may be requested unless every page is loaded or a request is in flight.
		// NETWORK_ERROR and NETWORK_LOADING_ENDED both allow another try.
		final boolean canLoadMoreAds = !ModelState.ALL_LOADED_MAIN.equals(modelState)
				&& !ModelState.NETWORK_LOADING_STARTED.equals(modelState);

		Timber.v("canLoadMoreAds=%s, modelState=%s", canLoadMoreAds, modelState);

		return canLoadMoreAds;
	}

	@Override
	public void loadMoreAds() {

		// Emitted before the request, so a second call guarded by canLoadMoreAds is refused while
		// this one runs.
		mModelStateSubject.onNext(ModelState.NETWORK_LOADING_STARTED);

		Timber.v("loadMoreAds");

		final Single<LiteAdsPage> observable =
				mApiService.advertByUserRx(mAuthorData.getAuthorId(), mAdsPage,
						DEFAULT_LIMIT_PLUS_ONE - 1, "light", mCachedAdsCount);

		// Added to mRequests so refresh and destroy can dispose it. On success the state becomes
		// NETWORK_LOADING_ENDED when more pages exist or ALL_LOADED_MAIN at the end. Any error
		// becomes NETWORK_ERROR.
		mRequests.add(observable.flatMap(page -> {
			List<LiteAd> ads = page.getResults();
			for (final LiteAd ad : ads) {
				// The key uses the page number at this moment. For example, list "a", page 3 and
				// ad 77 give "a.3.77.".
				ad.setInternalKey(buildInternalKey(ad, mListingIdentifier, mAdsPage, false));
				ad.setListId(mListingIdentifier);
				ad.setOrder(mInsertionOrder.incrementAndGet());
			}
			// Kept for getAdsCount and for the next request.
			mCachedAdsCount = page.getCount();

			// An empty page skips the update but still resolves to whether a next page exists.
			if (!ads.isEmpty()) {
				Advertises.liteUpdateAds(ads, false, mCategoryInteractor);
			}

			// True only when the server named a next page, so a null next marks the last page.
			return Single.just(page.getNext() != null);

		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess((hasNext) -> {
					// Runs on the main thread after the io work, so buildInternalKey for this page
					// already used the old number.
					if (hasNext) mAdsPage++;
				}).subscribe(hasNext -> mModelStateSubject.onNext(hasNext ? ModelState.NETWORK_LOADING_ENDED : ModelState.ALL_LOADED_MAIN), error -> mModelStateSubject.onNext(ModelState.NETWORK_ERROR)));
	}

	@Override
	public void loadAds() {

		// Synchronous query for this listing's ads in insertion order.
		final RealmResults<LiteAd> result = mRealm.where(LiteAd.class)
				.equalTo("listId", mListingIdentifier)
				.sort("order")
				.findAll();

		// Sends a detached copy of the whole list with no change ranges, so receivers must redraw
		// everything.
		mAdChangesSubject.onNext(new AdChanges(mRealm.copyFromRealm(result)));
	}

	@NonNull
	@Override
	public Observable<AdChanges> adChanges() {

		// Deferred so the query and its listener are set up only at subscription, using the Realm
		// and subject current at that time.
		return Observable.defer(() -> {

			// Kept in a field so the results and their listener stay referenced after this lambda
			// returns.
			mAllAsync = mRealm.where(LiteAd.class)
					.equalTo("listId", mListingIdentifier)
					.sort("order")
					.findAllAsync();

			// Each change produces a copy of the full list plus the deletion, insertion and change
			// ranges, so receivers can update only those positions.
			mAllAsync.addChangeListener((results, changeSet) -> {

				// ignore changes while no open realm is available
				if (mRealm != null && !mRealm.isClosed()) {

					AdChanges changes = new AdChanges(
							mRealm.copyFromRealm(results),
							changeSet.getDeletionRanges(),
							changeSet.getInsertionRanges(),
							changeSet.getChangeRanges()
					);

					mAdChangesSubject.onNext(changes);
				}
			});

			// Returns the shared subject, so every subscriber gets both these listener updates and
			// loadAds emissions.
			return mAdChangesSubject;
		});
	}

	@NonNull
	@Override
	public Observable<SavedSearchModel> savedSearch() {
		// Author listings offer no saved search, and categoryChanges below is likewise a stream
		// that completes at once without items.
		return Observable.empty();
	}

	@NonNull
	@Override
	public Observable<AdListMVP.CategoryChanges> categoryChanges() {
		return Observable.empty();
	}

	@Override
	public Observable<ModelState> states() {
		return mModelStateSubject;
	}

	@Override
	public void refresh() {

		// Disposes the in-flight page so its result cannot change the state or advance mAdsPage
		// after the reset.
		mRequests.clear();
		mCachedAdsCount = null;

		// Removes this listing's ads and child categories in one transaction. Rows of other
		// listings, which have a different listId, stay.
		mRealm.executeTransaction(realm -> {

			realm.where(LiteAd.class)
					.equalTo("listId", mListingIdentifier)
					.findAll()
					.deleteAllFromRealm();

			realm.where(ChildCategory.class)
					.equalTo("listId", mListingIdentifier)
					.findAll()
					.deleteAllFromRealm();
		});

		// Sets STARTED, then page 1. loadMoreAds does not check canLoadMoreAds, so refresh reloads
		// even after ALL_LOADED_MAIN.
		mModelStateSubject.onNext(ModelState.STARTED);

		mAdsPage = 1;

		loadMoreAds();
	}

	@Override
	public int getAdsCount() {

		// Before any page arrives, or right after refresh, the count is 0.
		if (mCachedAdsCount == null) {
			return 0;
		}

		return mCachedAdsCount;
	}

	@Override
	public Observable<List<FastFilter>> fastFilters() {
		return null;
	}

	@Override
	public boolean isRealEstate() {
		return false;
	}

	@Override
	public void setFilter(@NonNull final AdFilter aAdFilter) {
	}

	/**
	 * Joins the list id, page and ad id with dots, adding "top" for top ads, so non-top keys end
	 * in a dot: "a.2.15." versus "a.2.15.top". Every call in this class passes false.
	 */
	@NonNull
	private static String buildInternalKey(@NonNull final LiteAd aAd, @NonNull final String aListIdentifier,
	                                       final int aAdsPage,
	                                       boolean aTop) {

		return String.valueOf(aListIdentifier) +
				"." +
				String.valueOf(aAdsPage) +
				"." +
				String.valueOf(aAd.getId()) +
				"." +
				(aTop ? "top" : "");
	}

	public String getTimeZone() {

		return AppSettings.getTimezone();
	}

	@Override
	public void refreshOnVisibleToUser() {
	}

	@Override
	public void storeSearch() {

	}

	@Override
	public void verifySavedSearch() {

	}

	@Override
	public void cancelSavedSearch() {

	}

	@Override
	public void unSubscribeSavedSearch(final SavedSearchModel aSubscribe) {

	}
}
