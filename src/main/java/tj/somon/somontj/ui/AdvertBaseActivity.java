/*
 * Loads the advert whose id comes from the launching intent. The repository request runs on an io
 * thread with retries, and Advertises.createOrUpdateAd writes the response text into Realm. The
 * stored AdItem is then read back through the activity's own Realm on the main thread. getAd
 * narrows that AdItem to an Advertise value.
 */
package tj.somon.somontj.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.presentation.advertise.Advertise;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.utils.RxUtils;

public abstract class AdvertBaseActivity extends Hilt_AdvertBaseActivity {

    @Inject CommonRepository commonRepository;

    /**
     * Returns the first AdItem whose id matches, or null when Realm holds none.
     */
    protected AdItem loadItem(final Integer aAdItem) {
        return mRealm.where(AdItem.class).equalTo("id", aAdItem).findFirst();
    }

    protected Single<Advertise> getAd() {
        return loadAd()
                        .map(ad -> new Advertise(ad.getId(),
                                                 ad.getTitle(),
                                                 ad.getCategory(),
                                                 ad.getDescription(),
                                                ad.getFollowingLifting()));
    }

    protected Single<AdItem> loadAd() {
        return commonRepository.myAdvertiseRx(getAdId())
                .subscribeOn(Schedulers.io())
                .toObservable()
                .retryWhen(observable -> RxUtils.retryCount(observable, 3, 200, TimeUnit.MILLISECONDS))
                .singleOrError()
                .flatMap(data -> {
                    final AdItem adItem = Advertises.createOrUpdateAd(data.string());
                    // A null result becomes a "No data" error rather than passing null down the
                    // chain.
                    if (adItem == null) {
                        return Single.error(new Exception("No data"));
                    }
                    return Single.just(adItem.getId());
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(id -> {
                    // Runs on the main thread because of the observeOn above, the thread where
                    // onCreate opened mRealm. The refresh lets this instance see the write made on
                    // the io thread before the lookup by id.
                    mRealm.refresh();
                    return Single.just(loadItem(id));
                });
    }

    protected int getAdId() {
        // Yields -1 when the intent carries no such extra.
        return getIntent().getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1);
    }
}
