/*
 * Shows the signed-in user's adverts for one status tab. Pages are fetched through
 * CommonRepository, but the list is drawn from a live Realm query rather than straight from the
 * response. Each response is parsed as JSON and its "results" are handed to Advertises for
 * storage; the Realm change listener then pushes the stored rows into the FastItemAdapter with
 * range notifications. The next page to fetch is kept per tab in a TabPage row, which is advanced
 * when the response has a "next" link and reset to 1 on refresh or when the tab is hidden.
 * Server-reported totals per tab live in mTabToCount and are saved and restored with the instance
 * state.
 */
package tj.somon.somontj.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import tj.somon.somontj.databinding.MyAdsFragmentBinding;
import tj.somon.somontj.extension.ContextExtKt;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.TabPage;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.presentation.createadvert.di.FeatureApiCreateAd;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity;
import tj.somon.somontj.utils.AppSettings;

public class PersonalAdListFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the tab id that getTabId reads back.
     */
    public static String ADVERTISE_TAB = "ADVERTISE_TAB";

    @Inject
    CommonRepository commonRepository;
    @Inject
    Provider<FeatureApiCreateAd> featureCreateAdApi;
    private EndlessRecyclerOnTopScrollListener mListener;
    /**
     * The list adapter takes the Realm results at order 0, and footerAdapter is added at order 1,
     * so the progress item always follows the adverts.
     */
    private FastItemAdapter<AdItem> mFastItemAdapter;
    /**
     * Set only in onActivityCreated; together with mIsVisibleToUser it gates the first load, and
     * whichever of the two arrives second calls initialLoading.
     */
    private boolean mOnActivityCreated = false;
    private Realm mRealm;
    /**
     * Live query whose change listener is the only path that fills the list; network responses
     * reach the screen only after Advertises stores them in Realm.
     */
    private RealmResults<AdItem> mAllAsync;
    private ItemAdapter footerAdapter;
    /**
     * Maps a tab id to the total count the server reported, sent back as the count argument of
     * later requests. The entry is removed whenever that tab's page is reset to 1. Keys -1 to 6
     * match the bundle keys used in onSaveInstanceState.
     */
    private Map<Integer, Integer> mTabToCount = new HashMap<>();
    /**
     * At most one request is tracked; a new request cancels the previous one, and onStop cancels
     * whatever is pending.
     */
    private Call<ResponseBody> mAdItemsCall;
    private boolean mIsVisibleToUser;
    private MyAdsFragmentBinding binding;

    /**
     * The tab id goes into the arguments bundle, so it is still available after the fragment is
     * recreated.
     */
    static PersonalAdListFragment newInstance(@AdTab int aAdStatus) {

        PersonalAdListFragment fragment = new PersonalAdListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ADVERTISE_TAB, aAdStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        mIsVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // The page check means a tab whose pagination has advanced is not reloaded when it becomes
        // visible again.
        if (isVisibleToUser && mOnActivityCreated && getPage().getPage() == 1) {
            initialLoading();
        }
        // On hiding, the stored page is set back to 1 and the tab's adverts and listener total are
        // reset, so the next time the tab is shown the condition above holds and the list starts
        // from the first page. The mRealm check skips this before onCreate has run.
        if (!isVisibleToUser && mRealm != null) {
            updatePage(1);
            Advertises.cleanUpMyAdverts(getTabId());
            mListener.setPreviousTotal(0);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        ContextExtKt.getAppComponent(requireContext()).inject(this);
        super.onCreate(savedInstanceState);
        // The Realm instance lives from onCreate to onDestroy, so it outlasts view recreation; the
        // query and its listener are rebuilt in each onCreateView.
        mRealm = SafeRealm.get().realm();
        mFastItemAdapter = new FastItemAdapter<>();
        footerAdapter = ItemAdapter.items();
        mFastItemAdapter.addAdapter(1, footerAdapter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = MyAdsFragmentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        binding.adItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.adItemsList.setAdapter(mFastItemAdapter);
        // The page number passed to onLoadMore is ignored: the request uses the page stored in
        // TabPage, which handleMyAdsResult advances.
        mListener = new EndlessRecyclerOnTopScrollListener(mFastItemAdapter, 0) {
            @Override
            public void onLoadMore(final int currentPage) {

                if (mIsVisibleToUser) {
                    // Clearing first keeps the footer to a single progress item even if onLoadMore
                    // fires again before the response.
                    footerAdapter.clear();
                    footerAdapter.add(new ProgressItem().withEnabled(false));
                    requestAds(null, getPage().getPage(), getTabId());
                }
            }

            @Override
            public void onNothingToLoad() {

            }
        };

        binding.adItemsList.addOnScrollListener(mListener);

        binding.btnAdAdd.setOnClickListener(v -> onAddAdClicked());
        binding.btnRetry.setOnClickListener(v -> requestPage());
        int profileId = AppSettings.getProfileId();
        // Tab -1 shows all of the profile's adverts. Tab 6 is not filtered through the status
        // mapping; it keeps rows whose status is not 4 and whose deferred_remove_info is
        // non-empty. Every other tab matches the status returned by Advertises.getStatusByTab.
        switch (getTabId()) {
            case -1:
                mAllAsync = mRealm.where(AdItem.class).equalTo("authorId", profileId)
                        .sort("raiseDate", Sort.DESCENDING).findAllAsync();

                break;
            case 6:
                Integer integer = Advertises.getStatusByTab(getTabId());
                mAllAsync = mRealm.where(AdItem.class).equalTo("authorId", profileId)
                        .notEqualTo("status", 4)
                        .notEqualTo("deferred_remove_info", "")
                        .sort("raiseDate", Sort.DESCENDING).findAllAsync();
                break;
            default:
                integer = Advertises.getStatusByTab(getTabId());
                mAllAsync = mRealm.where(AdItem.class).equalTo("authorId", profileId)
                        .equalTo("status", integer)
                        .sort("raiseDate", Sort.DESCENDING).findAllAsync();
                break;
        }
        mAllAsync.addChangeListener((ads, changeSet) -> {
            mFastItemAdapter.setNewList(ads);
            if (changeSet == null) {
                // The first time async returns with an null changeSet.
                mFastItemAdapter.notifyAdapterDataSetChanged();
            } else {
                // Called on every update.
                Timber.v("Realm changes %s; %s", ads.size(), changeSet);
                // For deletions, the adapter has to be notified in reverse order.
                OrderedCollectionChangeSet.Range[] deletions = changeSet.getDeletionRanges();
                // Removing from the last range backwards keeps the earlier indices valid: with
                // deletion ranges (start 2, length 1) and (start 5, length 2), items 5–6 go first
                // and index 2 still points to the right row.
                for (int i = deletions.length - 1; i >= 0; i--) {
                    OrderedCollectionChangeSet.Range range = deletions[i];
                    mFastItemAdapter.notifyAdapterItemRangeRemoved(range.startIndex, range.length);

                }
                OrderedCollectionChangeSet.Range[] insertions = changeSet.getInsertionRanges();
                for (OrderedCollectionChangeSet.Range range : insertions) {
                    mFastItemAdapter.notifyAdapterItemRangeInserted(range.startIndex, range.length);
                }
                OrderedCollectionChangeSet.Range[] modifications = changeSet.getChangeRanges();
                for (OrderedCollectionChangeSet.Range range : modifications) {
                    mFastItemAdapter.notifyAdapterItemRangeChanged(range.startIndex, range.length);

                }
                // The add button is hidden once the list has rows; only handleMyAdsResult shows
                // it, for tab -1 with a count of 0.
                if (mFastItemAdapter.getItemCount() != 0) {
                    binding.btnAdAdd.setVisibility(View.GONE);
                }
            }
        });

        mFastItemAdapter.withOnClickListener((v, adapter, item, position) -> {
            startActivity(PersonalAdvertActivity.getStartIntent(getContext(), item.getId()));

            return true;
        });
        binding.refreshAdItems.setOnRefreshListener(this::updateAds);

        return view;
    }

    /**
     * Pull-to-refresh path. updatePage(1) runs while requestAds' arguments are evaluated, so the
     * stored page and the cached count are reset before the request is built, and the first page
     * is requested without a count. The local callback only stops the refresh spinner.
     */
    private void updateAds() {
        Advertises.cleanUpMyAdverts(getTabId());
        Callback<ResponseBody> bodyCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull final Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                if (!isDetached()) {
                    binding.refreshAdItems.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull final Call<ResponseBody> call, @NonNull final Throwable t) {
                if (isVisible()) {
                    binding.refreshAdItems.setRefreshing(false);
                }
            }
        };
        // Lets a host activity that implements UpdateTab react to the refresh.
        if (getActivity() instanceof UpdateTab) {
            ((UpdateTab) getActivity()).needUpdateTab();
        }
        requestAds(bodyCallback, updatePage(1).getPage(), getTabId());
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores the counts written in onSaveInstanceState; absent or null entries are skipped,
        // so those tabs stay without a cached count.
        if (savedInstanceState != null) {
            Integer all = (Integer) savedInstanceState.getSerializable("ALL_TAB");
            if (all != null) {
                mTabToCount.put(-1, all);
            }

            Integer active = (Integer) savedInstanceState.getSerializable("ACTIVE_TAB");
            if (active != null) {
                mTabToCount.put(1, active);
            }

            Integer moder = (Integer) savedInstanceState.getSerializable("MODERATING_TAB");
            if (moder != null) {
                mTabToCount.put(2, moder);
            }

            Integer hidden = (Integer) savedInstanceState.getSerializable("HIDDEN_TAB");
            if (hidden != null) {
                mTabToCount.put(3, hidden);
            }

            Integer blocked = (Integer) savedInstanceState.getSerializable("BLOCKED_TAB");
            if (blocked != null) {
                mTabToCount.put(4, blocked);
            }

            Integer rejected = (Integer) savedInstanceState.getSerializable("REJECTED_TAB");
            if (rejected != null) {
                mTabToCount.put(5, rejected);
            }

            Integer deleted = (Integer) savedInstanceState.getSerializable("DELETED_TAB");
            if (deleted != null) {
                mTabToCount.put(6, deleted);
            }
        }

        mOnActivityCreated = true;
        if (mIsVisibleToUser) {
            initialLoading();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Map.get returns null for tabs without a count, and that null is stored and skipped again
        // on restore.
        outState.putSerializable("ALL_TAB", mTabToCount.get(-1));
        outState.putSerializable("ACTIVE_TAB", mTabToCount.get(1));
        outState.putSerializable("MODERATING_TAB", mTabToCount.get(2));
        outState.putSerializable("HIDDEN_TAB", mTabToCount.get(3));
        outState.putSerializable("BLOCKED_TAB", mTabToCount.get(4));
        outState.putSerializable("REJECTED_TAB", mTabToCount.get(5));
        outState.putSerializable("DELETED_TAB", mTabToCount.get(6));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelled responses are dropped by the checks in requestAds' callbacks, so nothing
        // touches the binding after the fragment stops.
        if (mAdItemsCall != null) {
            mAdItemsCall.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Realm was opened in onCreate and is closed in onDestroy; only the view's listeners are
        // removed here.
        if (mAllAsync.isValid()) {
            mAllAsync.removeAllChangeListeners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the Realm opened in onCreate.
        if (!mRealm.isClosed()) {
            mRealm.close();
        }
    }

    /**
     * Drops the cached count, resets the tab's stored adverts and the listener's total, then
     * requests whatever page TabPage currently holds.
     */
    private void initialLoading() {
        int tab = getTabId();
        mTabToCount.remove(tab);
        Advertises.cleanUpMyAdverts(tab);
        mListener.setPreviousTotal(0);
        requestPage();
    }

    /**
     * Persists the new page for this tab inside a Realm transaction. Page 1 also forgets the
     * cached count so the next first-page request is sent without one. getPage is called before
     * the transaction because it may open its own, and Realm does not allow nested transactions.
     */
    @NonNull
    private TabPage updatePage(int aPage) {
        TabPage userPage = getPage();
        int tab = userPage.getTab();
        if (aPage == 1) {
            mTabToCount.remove(tab);
        }
        mRealm.executeTransaction(realm -> {
            userPage.setPage(aPage);
            realm.copyToRealmOrUpdate(userPage);
        });
        return userPage;
    }

    private int getTabId() {
        return getArguments().getInt(ADVERTISE_TAB);
    }

    private void requestPage() {
        requestAds(null, getPage().getPage(), getTabId());
    }

    /**
     * Lazily creates the tab's TabPage with page 1 on first access, so callers always get a row.
     */
    @NonNull
    public TabPage getPage() {
        TabPage userPage = mRealm.where(TabPage.class).equalTo("tab", getTabId()).findFirst();
        if (userPage == null) {
            userPage = new TabPage();
            userPage.setTab(getTabId());
            userPage.setPage(1);
            mRealm.beginTransaction();
            mRealm.copyToRealm(userPage);
            mRealm.commitTransaction();
        }
        return userPage;
    }

    void onAddAdClicked() {
        if (getActivity() != null) {
            featureCreateAdApi.get().launcher().startFlow(requireContext());
        }
    }

    /**
     * Requests 25 adverts per page. For tab -1 the status is null; count is null until mTabToCount
     * holds an entry for the tab. Empty-area hiding happens before the call so the retry view
     * disappears while loading.
     */
    private void requestAds(final Callback<ResponseBody> aBodyCallback, final int aPage, final int aTab) {
        if (mListener != null) {
            mListener.setNetworkLoading(true);
        }
        Integer count = mTabToCount.get(aTab);
        if (mAdItemsCall != null) {
            mAdItemsCall.cancel();
        }
        binding.emptyArea.setVisibility(View.GONE);
        mAdItemsCall = commonRepository.myAdvertises(25, aPage, getStatusForRequest(aTab), count);
        mAdItemsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull final Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                // A cancelled call was replaced or stopped; returning keeps it from clearing the
                // footer or loading flag that now belong to the newer request.
                if (call.isCanceled()) {
                    return;
                }
                footerAdapter.clear();
                mListener.setNetworkLoading(false);
                if (response.isSuccessful()) {
                    // The optional callback from updateAds runs after the result is handled,
                    // whether the response succeeded or not.
                    handleMyAdsResult(call, response, aTab, aPage);
                } else {
                    ErrorHandling.handleResponseProcessingError(call, response);
                }
                if (aBodyCallback != null) {
                    aBodyCallback.onResponse(call, response);
                }
                hideProgress();
            }

            @Override
            public void onFailure(@NonNull final Call<ResponseBody> call, @NonNull final Throwable t) {
                // Retrofit reports cancellation through onFailure, so failures of calls that are
                // no longer the current one are ignored.
                if (call != mAdItemsCall) {
                    return;
                }
                handleMyAdsError(call, t);
                if (aBodyCallback != null) {
                    aBodyCallback.onFailure(call, t);
                }
            }
        });
    }

    private void hideProgress() {

    }

    /**
     * Shows the empty area whose retry button calls requestPage, and releases the listener's
     * loading flag so scrolling can trigger loads again.
     */
    private void handleMyAdsError(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        binding.emptyArea.setVisibility(View.VISIBLE);
        footerAdapter.clear();
        mListener.setNetworkLoading(false);
        hideProgress();
        ErrorHandling.handleRetrofitFailure(call, t);
    }

    /**
     * The count is cached only for pages after the first. For example, the page 2 response stores
     * its count, which is then sent with the page 3 request; the page 2 request itself goes out
     * with no count.
     */
    private void handleMyAdsResult(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response, int aTab, final int aPage) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                String responce = body.string();
                JSONObject jsonObject = new JSONObject(responce);
                JSONArray array = jsonObject.getJSONArray("results");
                int count = jsonObject.optInt("count");
                // The add button is shown only on the all-adverts tab, and only when the server
                // reports zero adverts.
                binding.btnAdAdd.setVisibility(aTab == -1 && count == 0 ? View.VISIBLE : View.GONE);
                if (mListener != null) {
                    if (aPage > 1) {
                        mTabToCount.put(aTab, count);
                    }
                    mListener.setTotalItems(count);
                }
                // The page advances only if the stored page still equals the one requested, so a
                // repeated response for page 2 after the stored page has become 3 does not skip
                // page 3.
                if (!jsonObject.isNull("next") && getPage().getPage() == aPage) {
                    updatePage(aPage + 1);
                }
                // Storing the results in Realm fires the change listener registered in
                // onCreateView, which updates the list.
                Advertises.saveMyAdsFromJson(array);
            }
        } catch (JSONException | IOException e) {
            handleMyAdsError(call, e);
            ErrorHandling.handleResponseProcessingError(call, response);
        }
    }

    private Integer getStatusForRequest(final int aTab) {
        // Tab -1 sends no status; other tabs send the status that Advertises maps the tab to.
        return aTab == -1 ? null : Advertises.getStatusByTab(aTab);
    }

    /**
     * Marker annotation for tab ids, used on the newInstance parameter; it has no members and no
     * declared retention or target.
     */
    public @interface AdTab {

    }
}
