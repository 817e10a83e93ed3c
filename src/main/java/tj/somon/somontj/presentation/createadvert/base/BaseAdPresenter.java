/*
 * Drives the shared steps of posting or editing an ad. It holds a draft AdItem loaded from Realm,
 * together with the ad type and an edit flag, fetches and caches the user's Profile, and builds
 * the price options a step shows. Validation turns the draft into JSON, posts it on an IO thread
 * and hands the returned JSON, or an HTTP error body, to the view's checkErrors; creation posts
 * the ad and stores the response through Advertises. Every Rx subscription goes into one
 * CompositeDisposable, which onDetach clears, and setDraftId must run before the methods that read
 * draftItem.
 */
package tj.somon.somontj.presentation.createadvert.base;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import net.syverix.jacars.R;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.PriceAttributeType;
import tj.somon.somontj.model.advert.AdType;
import tj.somon.somontj.model.advert.Slug;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.response.UserSettings;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.util.CustomFormats;
import tj.somon.somontj.utils.ImageUtil;
import tj.somon.somontj.utils.Networks;

/**
 * Subclasses supply the view type and reuse the draft, profile, validation and price helpers.
 */
@SuppressWarnings("unchecked")
public abstract class BaseAdPresenter<VIEW extends IBaseAdView> extends MvpPresenter<VIEW> implements IAdBasePresenter {

    protected CommonRepository commonRepository;

    /**
     * dispose() clears this set rather than disposing it, so the presenter can still add
     * subscriptions after onDetach.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected EventTracker eventTracker;

    protected Realm realm;

    protected AdItem draftItem;
    protected AdType type;
    protected boolean isEditMode;

    private CategoryInteractor categoryInteractor;
    private ProfileInteractor profileInteractor;
    private SchedulersProvider schedulers;
    private Profile profile;

    protected UserSettings userSettings = null;

    public BaseAdPresenter(CommonRepository commonRepository,
                           EventTracker eventTracker) {
        this.commonRepository = commonRepository;
        this.eventTracker = eventTracker;

        // Realm is obtained once, at construction, and used for every later lookup and
        // transaction.
        initRealm();
    }

    /**
     * Only this constructor sets profileInteractor, categoryInteractor and schedulers. loadProfile
     * and an uncached getProfileSingle rely on them, so presenters that call those methods need
     * this constructor.
     */
    public BaseAdPresenter(ProfileInteractor profileInteractor,
                           CategoryInteractor categoryInteractor,
                           SchedulersProvider schedulers,
                           CommonRepository commonRepository,
                           EventTracker eventTracker) {
        this(commonRepository, eventTracker);

        this.profileInteractor = profileInteractor;
        this.categoryInteractor = categoryInteractor;
        setSchedulers(schedulers);
    }

    private void initRealm() {
        realm = SafeRealm.get().realm();
    }

    public void onAttach() {

    }

    protected void setSchedulers(SchedulersProvider schedulers) {
        this.schedulers = schedulers;
    }

    public SchedulersProvider getSchedulers() {
        return schedulers;
    }

    /**
     * Fetches the profile in the background and caches it on the UI thread. Errors are ignored,
     * which leaves profile null, so isBusinessAccount and isNewCarsAccount report false.
     */
    protected void loadProfile() {
        addToDisposable(getProfileSingle()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(profile -> {
                    this.profile = profile;
                }, e -> {
                }));
    }

    @Override
    public void setDraftId(int draftId) {
        // Takes the first stored AdItem whose id matches. If none exists, draftItem becomes null.
        this.draftItem = realm.where(AdItem.class).equalTo("id", draftId).findFirst();
    }

    @Override
    public void setAdType(AdType type) {
        this.type = type;
    }

    @Override
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void onNextActionClicked() {
        validateAdvert();
    }

    /**
     * Copies the draft into Realm inside a transaction, inserting it or overwriting it by primary
     * key, and validates the managed copy that comes back. The server reply goes to
     * processValidation and any failure goes to processError.
     */
    protected void validateAdvert() {
        realm.executeTransaction(tempRealm -> {
            AdItem adItem = tempRealm.copyToRealmOrUpdate(draftItem);
            addToDisposable(
                    validateAd(adItem)
                            .subscribe(this::processValidation, this::processError));
        });
    }

    protected CategoryInteractor getCategoryInteractor() {
        return categoryInteractor;
    }

    protected ProfileInteractor getProfileInteractor() {
        return profileInteractor;
    }

    protected void openNextScreen() {
        getViewState().openNextScreen(draftItem, type, isEditMode);
    }

    protected Single<Profile> getProfileSingle() {
        // A cached profile is returned without a network call. Only when none is cached is
        // profileInteractor asked, on the IO scheduler.
        if (profile != null) {
            return Single.fromCallable(() -> profile);
        }
        return profileInteractor.getProfile(true)
                .subscribeOn(schedulers.io());
    }

    protected Single<AdItem> createDraftSingle(Single<Profile> single) {
        // Pairs a freshly generated non-positive local id with the profile emitted by single and
        // builds the draft from them. If single fails, the result fails too.
        return Single.just(generateLocalId())
                .zipWith(single, Pair::create)
                .map(pair -> createNewDraftAd(pair.first, pair.second));
    }

    private int generateLocalId() {
        // The result is never positive: nextInt 12345 gives -12345, -678 gives -678, and 0 stays
        // 0.
        return Math.abs(new SecureRandom().nextInt()) * -1;
    }

    @NonNull
    private AdItem createNewDraftAd(final int localId, @NonNull final Profile profile) {
        AdItem item = new AdItem(localId);
        // id and originalId both start as the local id. createAdItem later copies getId into
        // originalId again once the server accepts the ad.
        item.setOriginalId(localId);

        // The author is a separate object filled from the profile when the draft is created, so it
        // is not tied to the Profile instance.
        final Author author = new Author();
        author.setId(profile.getId());
        author.setName(profile.getName());
        author.setEmail(profile.getEmail());
        author.setPhone(profile.getPhone());
        item.setAuthor(author);

        return item;
    }

    /**
     * Builds the options in a fixed order: Free, Negotiable, Exchange, From. Free needs a category
     * that allows free stuff, and the other three drop out once the draft is marked free. Example:
     * a category allowing both free stuff and exchange, a draft that is not free and a profile
     * without new cars give [Free(false), Negotiable, Exchange]. Marking that draft free leaves
     * only [Free(true)]. A null category removes Free and Exchange.
     */
    protected List<PriceAttributeType> getPriceAttributes(Category category, boolean isJobs) {
        ArrayList<PriceAttributeType> list = new ArrayList<>();

        if (category != null && category.getAllowFreeStuff()) {
            list.add(new PriceAttributeType.Free(draftItem.isFreeStuff()));
        }

        if (!draftItem.isFreeStuff()) {
            // isJobs only selects the label resource; it does not decide whether the option
            // appears.
            int resourceId = isJobs ? R.string.Negotiable : R.string.priceNegotiatingIsPossible;
            list.add(new PriceAttributeType.Negotiable(draftItem.isNegotiablePrice(), resourceId));
        }

        if (category != null && category.isExchangePossible() && !draftItem.isFreeStuff()) {
            list.add(new PriceAttributeType.Exchange(draftItem.isExchange()));
        }

        // From depends on the cached profile, so it is left out until loadProfile or setProfile
        // has supplied a new-cars profile.
        if (isNewCarsAccount() && !draftItem.isFreeStuff()) {
            list.add(new PriceAttributeType.From(draftItem.realmGet$isPriceFrom()));
        }

        return list;
    }

    /**
     * Always offers Free whatever the category. From is added only for a draft that is not free on
     * a new-cars profile.
     */
    protected List<PriceAttributeType> getFreePriceAttributes(boolean isJobs) {
        ArrayList<PriceAttributeType> list = new ArrayList<>();
        list.add(new PriceAttributeType.Free(draftItem.isFreeStuff()));
        if (isNewCarsAccount() && !draftItem.isFreeStuff()) {
            list.add(new PriceAttributeType.From(draftItem.realmGet$isPriceFrom()));
        }
        return list;
    }

    public void onDetach() {
        dispose();
    }

    @Override
    public void sendPostAdStepEvent(AdType type, String step) {
        eventTracker.logEvent(new Event.PostAdStep(type, step));
    }

    protected boolean isBusinessAccount() {
        return profile != null && profile.isBusinessUser();
    }

    protected boolean isNewCarsAccount() {
        return profile != null && profile.isNewCarsUser();
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Returns null for empty input or any parse failure. The value is rounded to two places with
     * HALF_EVEN, then trailing zeros are stripped. The plain-string round trip keeps whole numbers
     * out of exponent form: 1200.00 strips to 1.2E+3, and toPlainString turns that back into
     * "1200".
     */
    protected BigDecimal parsePrice(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                String decimalSeparator = Character.toString(CustomFormats.getDecimalSeparator());
                // Only one trailing separator is removed. With a dot separator, a half-typed "12."
                // becomes "12" instead of failing to parse.
                if (value.endsWith(decimalSeparator)) {
                    value = value.substring(0, value.length() - 1);
                }
                String price = new BigDecimal(CustomFormats.parse(value))
                        .setScale(2, RoundingMode.HALF_EVEN)
                        .stripTrailingZeros()
                        .toPlainString();

                return new BigDecimal(price);
            }
        } catch (Exception ignored) {
            // just do nothing
        }
        return null;
    }

    protected Single<AdItem> createAdItem(final AdItem item) {
        // Turns the item into a JSON string, sends it on the IO scheduler, reads the reply body
        // and returns to the main thread. The reply is then stored through
        // Advertises.createOrUpdateAd.
        return Single.just(item)
                .map(AdItemHelper::toJsonObject)
                .map(JSONObject::toString)
                .observeOn(Schedulers.io())
                .flatMap(commonRepository::createAdRx)
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(value -> {
                    // This step sits before the final map, so it runs after the stored ad has been
                    // delivered downstream. It then copies the draft's id into originalId in its
                    // own Realm transaction on the main thread.
                    realm.beginTransaction();
                    draftItem.setOriginalId(draftItem.getId());
                    realm.commitTransaction();
                })
                .map(Advertises::createOrUpdateAd);
    }

    protected Single<String> validateAd(final AdItem adItem) {
        // doOnSubscribe sits last, so progress shows as soon as the chain is subscribed. doFinally
        // hides it after success, error or disposal. The true argument to toJsonObject is the only
        // difference from the payload createAdItem sends.
        return Single.just(adItem)
                .map(unused -> AdItemHelper.toJsonObject(adItem, true))
                .map(JSONObject::toString)
                .observeOn(Schedulers.io())
                .flatMap(commonRepository::validateAdItem)
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().showLoadingProgress(false))
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true));
    }

    private void processValidation(String resp) {
        try {
            // Malformed JSON in the reply is ignored, and the view then receives nothing.
            JSONObject json = new JSONObject(resp);
            getViewState().checkErrors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Every error is logged. Connection failures show the no-connection message. An HTTP error
     * whose body parses as JSON goes to checkErrors like a normal validation reply. If that body
     * cannot be read or parsed, a dialog shows the HTTP message. Other errors, and HTTP errors
     * with no body, show nothing.
     */
    protected void processError(final Throwable throwable) {
        Timber.e(throwable);
        if (Networks.isConnectionException(throwable)) {
            getViewState().showNoConnectionError();
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                ResponseBody errorBody = httpException.response().errorBody();
                String resp = errorBody != null ? errorBody.string() : null;
                if (resp != null) {
                    JSONObject json = new JSONObject(resp);
                    getViewState().checkErrors(json);
                }
            } catch (Exception ex) {
                Timber.d("Json parse error");
                getViewState().showErrorDialog(httpException.message());
            }
        }
    }

    protected Single<String> createTempFileSingle(Context context, Uri resultUri, int requestCode) {
        return ImageUtil.createTempFileSingle(context, resultUri, requestCode)
                .map(File::getAbsolutePath);
    }

    protected boolean isJobStep() {
        // setAdType must have run first, because this reads type.
        return type.getSlug() == Slug.JOBS;
    }

    public void goToNextScreen(String step) {
        openNextScreen();
    }

    public void sendPostAdValidationErrorEvent(String step) {

    }

    protected void addToDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    protected void dispose() {
        compositeDisposable.clear();
    }
}
