/*
 * Runs the photo step of advert creation. It keeps the draft's photos as AdImage rows in the
 * inherited Realm, holds a display copy in images, and refreshes the view after each change.
 * onAttach loads the category and the photo limit, then lists the stored photos. Adding, cropping,
 * removing and reordering all write to Realm inside transactions and match rows by timestamp.
 * onNextActionClicked uploads pending photos one at a time, records their server ids, validates
 * the draft and then routes to the next screen. For camera shots, savePhotoPath has to run before
 * retrievedCameraResult.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.aldenex.ResourcesProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

import net.syverix.jacars.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.advert.Slug;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.categoies.CategoryKt;
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter;
import tj.somon.somontj.retrofit.response.UploadedImage;
import tj.somon.somontj.retrofit.response.UserSettings;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.utils.FileUtil;

@InjectViewState
public class AdAddPhotoPresenter extends BaseAdPresenter<AdAddPhotoContract.View>
        implements AdAddPhotoContract.Presenter {

    private final AdvertInteractor adInteractor;
    private final ResourcesProvider resources;
    private final SettingsInteractor settingsInteractor;
    /**
     * Display list in localOrder. getImages fills it with detached copies, while the add paths
     * append managed objects returned by copyToRealm.
     */
    private volatile List<AdImage> images = new ArrayList<>();
    /**
     * Stays at 8 until the user settings arrive in onAttach. It decides whether the add block is
     * shown and how many photos the picker may return.
     */
    private int maxPhotoCount = 8;
    /**
     * Path of the pending camera shot. It survives recreation through the bundle key written in
     * onSaveInstanceStateCalled.
     */
    private String currentPhotoPath;
    /**
     * Set in onAttach. When the lookup finds nothing it holds EMPTY_CATEGORY; openNextScreen
     * dereferences it, so it must be loaded first.
     */
    private Category category;
    /**
     * Set by onPhotoClicked, read by cropIsGranted and retrievedCroppedImage, and cleared once a
     * crop has been applied.
     */
    private AdImage selectedImage;
    private boolean isFromAllCategories;

    @Inject
    public AdAddPhotoPresenter(
            AdvertInteractor adInteractor,
            ProfileInteractor profileInteractor,
            CategoryInteractor categoryInteractor,
            SettingsInteractor settingsInteractor,
            SchedulersProvider schedulers,
            ResourcesProvider resources,
            CommonRepository commonRepository,
            EventTracker eventTracker) {
        super(profileInteractor, categoryInteractor, schedulers, commonRepository, eventTracker);
        this.adInteractor = adInteractor;
        this.resources = resources;
        this.settingsInteractor = settingsInteractor;
    }

    public void setIsFromAllCategories(boolean isFromAllCategories) {
        this.isFromAllCategories = isFromAllCategories;
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // defaultIfEmpty keeps the chain going when no category exists. observeOn(ui) sits before
        // the map so that getImages reads Realm on the UI thread, since a Realm instance may only
        // be used on the thread that opened it.
        addToDisposable(getCategoryInteractor()
                .getCategory(draftItem.getCategory())
                .defaultIfEmpty(CategoryKt.EMPTY_CATEGORY)
                .doOnSuccess(category -> this.category = category)
                .flatMapSingle(category -> settingsInteractor.userSettings())
                .observeOn(getSchedulers().ui())
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                .doFinally(() -> getViewState().showLoadingProgress(false))
                .doOnSuccess(settings -> maxPhotoCount = getMaxPhotoCount(settings))
                .map(userSettings -> getImages(true))
                .subscribe(images -> {
                    this.images = images;
                    // The add block is shown only while there is room left; for example, 8 photos
                    // with a limit of 8 hides it.
                    getViewState().showAddPhotoBlock(this.images.size() < maxPhotoCount);
                    getViewState().bindImages(this.images);
                    getViewState().changeBtnTitle(!this.images.isEmpty());
                    getViewState().showEmptyState(this.images.isEmpty());
                }, this::processError));
    }

    // A count of 0 from the settings falls back to the default of 8.
    private int getMaxPhotoCount(UserSettings settings) {
        return settings.getAdvertImagesCount() != 0 ? settings.getAdvertImagesCount()
                : 8;
    }

    public void addLocalImages(final Context context, @NotNull final List<? extends Uri> uris) {
        // The cast only relabels the list's type; the list is read, never written.
        convertToAdImage(context, (List<Uri>) uris, draftItem.getId());
    }

    /**
     * Copies each Uri to a temp file on the computation scheduler. flatMap lets the copies
     * interleave, so toList collects the paths in completion order. A single failed copy fails the
     * whole batch, and then nothing is stored.
     */
    private void convertToAdImage(Context context, List<Uri> uris, int advertId) {
        addToDisposable(Observable.just(uris)
                .subscribeOn(getSchedulers().computation())
                .flatMapIterable((uriList) -> uriList)
                .flatMap((uri) -> createTempFileSingle(context, uri, advertId).toObservable())
                .toList()
                .observeOn(getSchedulers().ui())
                .map(this::copyLocalImagesToRealm)
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                .doOnSuccess(adImages -> images.addAll(adImages))
                .subscribe(
                        adImages -> {
                            getViewState().bindImages(images);
                            getViewState().changeBtnTitle(!images.isEmpty());
                            getViewState().showAddPhotoBlock(images.size() < maxPhotoCount);
                            getViewState().showEmptyState(images.isEmpty());
                            getViewState().showLoadingProgress(false);
                        }, e -> {
                            getViewState().showLoadingProgress(false);
                            processError(e);
                        })
        );
    }

    @NonNull
    private List<AdImage> copyLocalImagesToRealm(List<String> paths) {
        // Called from the map step before doOnSuccess appends the result, so images.size() is
        // still the old count. For example, with 3 existing photos two new ones get orders 3 and
        // 4. Each timestamp is offset by its index because rows are looked up by timestamp, so
        // photos in one batch need distinct values. An imageId of -1 marks a photo that has no
        // server id yet.
        final List<AdImage> adImages = new ArrayList<>();
        realm.beginTransaction();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            AdImage adImage = new AdImage(path, true, draftItem.getId());
            adImage.setUploaded(false);
            adImage.setImageId(-1);
            adImage.setTimestamp(System.currentTimeMillis() + i);
            adImage.setLocalOrder(images.size() + i);
            adImages.add(realm.copyToRealm(adImage));
        }
        realm.commitTransaction();
        return adImages;
    }

    /**
     * Single-photo version of the batch path. The Realm transaction opens on the UI thread inside
     * subscribe, and the view is refreshed before the commit.
     */
    private void addLocalImage(Context context, Uri resultUri) {
        addToDisposable(createTempFileSingle(context, resultUri, draftItem.getId())
                .subscribeOn(getSchedulers().computation())
                .observeOn(getSchedulers().ui())
                .subscribe(uriTemp -> {
                    realm.beginTransaction();
                    AdImage adImage = new AdImage(uriTemp, true, draftItem.getId());
                    adImage.setUploaded(false);
                    adImage.setImageId(-1);
                    adImage.setTimestamp(System.currentTimeMillis());
                    adImage.setLocalOrder(images.size());
                    images.add(realm.copyToRealm(adImage));
                    getViewState().bindImages(images);
                    getViewState().changeBtnTitle(!images.isEmpty());
                    getViewState().showAddPhotoBlock(images.size() < maxPhotoCount);
                    getViewState().showEmptyState(images.isEmpty());
                    realm.commitTransaction();
                }, e -> {
                    processError(e);
                }));
    }

    public void loadFromCameraClicked(boolean isGranted) {
        getViewState().loadFromCamera(draftItem.getId(), isGranted);
    }

    public void loadImageFromCustomClicked(boolean isGranted) {
        // Passes the number of free slots, for example a limit of 8 with 5 photos gives 3.
        getViewState().loadImageFromStorage(isGranted, maxPhotoCount - images.size());
    }

    public void savePhotoPath(String path) {
        currentPhotoPath = path;
    }

    public void onSaveInstanceStateCalled(Bundle bundle) {
        // onViewStateRestoredCalled reads the same key back, so the two strings must stay
        // identical.
        bundle.putString("tj.somon.somontj.photo_path", currentPhotoPath);
    }

    public void onViewStateRestoredCalled(Bundle savedInstanceState) {
        currentPhotoPath = savedInstanceState.getString("tj.somon.somontj.photo_path");
    }

    public void retrievedCameraResult(@NonNull Context context) {
        // Relies on currentPhotoPath set earlier by savePhotoPath or restored from the bundle.
        addLocalImage(context, Uri.parse(currentPhotoPath));
    }

    @Override
    public void onNextActionClicked() {
        // Three cases. If some photos are not yet uploaded, they are uploaded and the draft is
        // validated. If there are no photos at all, routing happens without validation. If every
        // photo is already uploaded, the flow goes straight to nextActionAfterHandleImages.
        List<AdImage> images = getImages(false);
        if (images != null && !images.isEmpty()) {
            realm.executeTransaction(realm -> {
                // Makes draftItem managed, so the addUploadedImageId calls inside
                // processUploadedImage's transactions are written to the stored draft.
                draftItem = realm.copyToRealm(draftItem);
                addToDisposable(
                        Observable.fromIterable(images)
                                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                                .concatMap(adImage -> uploadImage(adImage, createFile(adImage)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(this::processUploadedImage)
                                .toList()
                                .flatMap(imageIdsList -> validateAd(draftItem))
                                .subscribe(
                                        advert -> nextActionAfterHandleImages(),
                                        this::handleError
                                )
                );
            });
        } else if (getImages(true).isEmpty()) {
            openCommonNextScreen();
        } else {
            nextActionAfterHandleImages();
        }
    }

    @Override
    protected Single<String> validateAd(final AdItem adItem) {
        return Single.just(adItem)
                .map(ad -> AdItemHelper.toJsonObject(ad, true))
                .map(JSONObject::toString)
                .observeOn(Schedulers.io())
                .flatMap(json -> commonRepository.validateAdItem(json))
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true));
    }

    private void openCommonNextScreen() {
        // Routes from the all-categories flow first. Otherwise THINGS adverts go to the category
        // picker, and every other type goes to the base class's next action.
        if (isFromAllCategories) {
            getViewState().openNextScreenFromAllCategories(draftItem.getId(), type, category, isEditMode);
            return;
        }

        if (type.getSlug() == Slug.THINGS) {
            getViewState().openCategoryScreen(type.getId(), draftItem.getId(), type, isEditMode);
        } else {
            super.onNextActionClicked();
        }
    }

    /**
     * Every failed upload or validation in onNextActionClicked reaches this handler, and each one
     * is logged as a validation error tagged with the screen title.
     */
    private void handleError(Throwable e) {
        processError(e);
        getViewState().showLoadingProgress(false);
        eventTracker.logEvent(new Event.PostAdValidationError(type, resources.getString(R.string.ad_photo_screen_title)),
                AnalyticsType.YANDEX);
    }

    /**
     * Rebuilds the draft's uploaded-id list from scratch out of the stored rows in localOrder,
     * skipping rows whose id is -1. For example, ids 12, -1 and 15 leave 12 and 15. Edit mode
     * skips the success event. THINGS adverts then look for category suggestions unless they came
     * from all categories.
     */
    private void nextActionAfterHandleImages() {
        getViewState().showLoadingProgress(true);
        realm.beginTransaction();
        List<AdImage> savedImages = getImages(true);
        draftItem.setUpdloadedImages("");
        for (AdImage adImage : savedImages) {
            if (adImage.getImageId() != -1) {
                draftItem.addUploadedImageId(adImage.getImageId());
            }
        }
        realm.copyToRealmOrUpdate(draftItem);
        realm.commitTransaction();

        if (isEditMode) {
            openNextScreen();
        } else {
            eventTracker.logEvent(new Event.PostAdValidationSuccess(type,
                    resources.getString(R.string.ad_photo_screen_title)), AnalyticsType.YANDEX);
            if (type.getSlug() == Slug.THINGS) {
                if (isFromAllCategories) {
                    getViewState().openNextScreenFromAllCategories(draftItem.getId(), type, category, isEditMode);
                } else {
                    loadSuggestedCategoryByPhoto();
                }
            } else {
                openNextScreen();
                getViewState().showLoadingProgress(false);
            }
        }
    }

    @Override
    protected void openNextScreen() {
        // Dereferences category, so it depends on onAttach having completed.
        getViewState().openNextScreen(draftItem.getId(), type, category, isBusinessAccount(), isEditMode, category.isFloorPlanEnable());
    }

    private void loadSuggestedCategoryByPhoto() {
        // Uses only the first uploaded id. If the draft has none, the method returns without
        // navigating. An empty suggestion list or an error falls back to openCommonNextScreen.
        List<String> uploadedImages = Arrays.asList(draftItem.getUploadedImageId());

        if (!uploadedImages.isEmpty()) {
            addToDisposable(adInteractor.suggestedByImage(
                    Integer.parseInt(uploadedImages.get(0)), type.getId())
                    .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                    .subscribe(
                            suggestions -> {
                                if (suggestions.isEmpty()) {
                                    openCommonNextScreen();
                                } else {
                                    getViewState().openSuggestedScreen(draftItem.getId(), type, suggestions);
                                }
                            },
                            e -> openCommonNextScreen()
                    ));
        }
    }

    public void removeImageClicked(AdImage adImage) {
        realm.beginTransaction();
        // Matches the stored row by timestamp only when the passed object is still valid. The list
        // is then reloaded from Realm and renumbered without gaps; for example, removing the
        // middle photo of orders 0, 1 and 2 leaves 0 and 1.
        if (adImage.isValid()) {
            final AdImage storedImage = realm.where(AdImage.class)
                    .equalTo("timestamp", adImage.getTimestamp())
                    .findFirst();
            if (storedImage != null) {
                storedImage.deleteFromRealm();
            }
        }
        images = getImages(true);
        updateImagesLocalOrder(images);

        getViewState().changeBtnTitle(!images.isEmpty());
        getViewState().showAddPhotoBlock(images.size() < maxPhotoCount);
        getViewState().showEmptyState(images.isEmpty());
        getViewState().bindImages(images);

        realm.commitTransaction();
    }

    /**
     * Needs an open transaction, which every caller provides. The list item may be a detached
     * copy, so the stored row found by timestamp gets the same order, or the change would not
     * persist.
     */
    private void updateImagesLocalOrder(List<? extends AdImage> images) {
        final int size = images.size();
        int i = 0;
        while (i < size) {
            final AdImage adImage = images.get(i);
            adImage.setLocalOrder(i);
            AdImage storedImage = getStoredImage(adImage.getTimestamp());
            if (storedImage != null) {
                storedImage.setLocalOrder(i);
                realm.copyToRealm(storedImage);
            }
            i++;
        }
    }

    /**
     * The list arrives from the view already in its new display order and becomes images as it is.
     */
    public void itemMoved(@NotNull List<? extends AdImage> list) {
        realm.beginTransaction();

        updateImagesLocalOrder(list);
        images = (List<AdImage>) list;

        realm.commitTransaction();
    }

    public void onPhotoClicked(AdImage adImage) {
        // findImageFromList returns the argument itself when images holds a photo with the same
        // timestamp, and null otherwise. A null disables cropping in cropIsGranted.
        selectedImage = findImageFromList(adImage);
        getViewState().checkCropPermissions();
    }

    public void cropIsGranted() {
        if (selectedImage != null && selectedImage.getUrl() != null) {
            // The url holds a file path, so it is wrapped as a file Uri for the crop screen.
            getViewState().startCropScreen(Uri.fromFile(new File(selectedImage.getUrl())));
        }
    }

    private AdImage findImageFromList(AdImage adImage) {
        for (AdImage image : images) {
            if (image.getTimestamp() == adImage.getTimestamp()) {
                return adImage;
            }
        }
        return null;
    }

    /**
     * Copies the crop into a new temp .jpeg before any transaction opens, so an IOException leaves
     * no transaction open. The matched photo gets the new path and is marked local and not
     * uploaded, so the next onNextActionClicked uploads it again. selectedImage must be non-null
     * here.
     */
    public void retrievedCroppedImage(@NotNull Context context, @NotNull Uri resultUri) {
        File cropFile = FileUtil.createTmpFile(context, draftItem.getId(), ".jpeg");
        try {
            String croppedFilePath = FileUtil.copy(context, resultUri, cropFile);
            realm.beginTransaction();
            for (int i = 0; i < images.size(); i++) {
                AdImage adImage = images.get(i);
                if (selectedImage.getTimestamp() == adImage.getTimestamp()) {
                    adImage.setUrl(croppedFilePath);
                    adImage.setLocal(true);
                    adImage.setUploaded(false);
                    images.set(i, adImage);
                    getViewState().bindImages(images);

                    AdImage storedImage = getStoredImage(adImage.getTimestamp());
                    if (storedImage != null) {
                        storedImage.setUrl(croppedFilePath);
                        storedImage.setLocal(true);
                        storedImage.setUploaded(false);
                    } else {
                        realm.copyToRealm(adImage);
                    }
                    clearSelectedImage();
                    break;
                }
            }
            realm.commitTransaction();
        } catch (IOException io) {
            processError(io);
        }
    }

    public void clearSelectedImage() {
        selectedImage = null;
    }

    @NotNull
    private File createFile(AdImage adImage) {
        // Turns the stored url into a plain file path for upload.
        return new File(FileUtil.convertFilePathToPath(adImage.getUrl()));
    }

    /**
     * Returns the draft's photos that are not floor plans, sorted by localOrder; passing false
     * keeps only photos not yet uploaded. The results are detached copies, so changes made to them
     * persist only when written back to their stored rows.
     */
    private List<AdImage> getImages(boolean isAllImages) {
        final RealmQuery<AdImage> query = realm.where(AdImage.class).equalTo("mAdvertId", draftItem.getId());
        query.equalTo("isFloorPlan", false);
        if (!isAllImages) {
            query.equalTo("mUploaded", false);
        }
        query.sort("localOrder");
        final RealmResults<AdImage> results = query.findAll();

        return realm.copyFromRealm(results);
    }

    @NonNull
    private Observable<Pair<AdImage, UploadedImage>> uploadImage(final AdImage adImage, final File file) {
        // zipWith pairs each server reply with its local AdImage, so the next step knows which
        // photo received which id.
        final RequestBody photoFileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        return commonRepository.uploadImageRx(photoFileBody)
                .subscribeOn(Schedulers.io())
                .zipWith(Single.just(adImage), (uploadedImage, advertImage) -> Pair.create(advertImage, uploadedImage))
                .toObservable();
    }

    @NonNull
    private Pair<AdImage, UploadedImage> processUploadedImage(final Pair<AdImage, UploadedImage> pair) {
        final int id = pair.second.getId();
        final AdImage image = pair.first;
        final long timestamp = image.getTimestamp();
        realm.executeTransaction(r -> {
            AdImage adImage = r.where(AdImage.class)
                    .equalTo("timestamp", timestamp)
                    .equalTo("mAdvertId", draftItem.getId())
                    .equalTo("mUploaded", false)
                    .findFirst();
            if (adImage != null) {
                adImage.setImageId(id);
                adImage.setUploaded(true);
            } else {
                Timber.wtf("processUploadedImage: Missing stored image!!! %s, timestamp %s, id %s ", image.getUrl(), timestamp, id);
            }
            draftItem.addUploadedImageId(id);
        });
        Timber.v("processUploadedImage: %s, timestamp %s, id %s ", image.getUrl(), timestamp, id);
        return pair;
    }

    /**
     * Timestamp, scoped to the draft, serves as the lookup key for photos; this is why batch adds
     * offset each timestamp by its index.
     */
    private AdImage getStoredImage(long timestamp) {
        return realm.where(AdImage.class)
                .equalTo("timestamp", timestamp)
                .equalTo("mAdvertId", draftItem.getId())
                .findFirst();
    }
}
