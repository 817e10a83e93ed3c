/*
 * Drives the floor-plan step of advert creation, using the Realm instance and draft advert held by
 * the base presenter. The presenter shows the newest floor-plan image stored for the draft. It
 * adds images from a picked or camera URI, replaces the file with a cropped copy, and deletes the
 * image. When the user moves on, it uploads the newest floor plan not yet uploaded, writes the
 * returned id into the stored row and the draft, validates the draft, saves it and opens the next
 * screen. The image shown and the camera file path are kept in fields shared by these handlers.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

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
import io.realm.Sort;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import moxy.InjectViewState;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter;
import tj.somon.somontj.retrofit.response.UploadedImage;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.utils.FileUtil;

@InjectViewState
public class AdFloorPlanPresenter extends BaseAdPresenter<AdFloorPlanContract.View> implements AdFloorPlanContract.Presenter {

    /**
     * Current floor-plan image, set from Realm in onAttach and addLocalImage and cleared by
     * removeImageClicked. onFloorPlanClick, removeImageClicked and retrievedCroppedImage
     * dereference it, so they require a non-null value.
     */
    private AdImage planImage;
    /**
     * Camera output path. retrievedCameraResult parses it, so savePhotoPath or a restored bundle
     * must set it first.
     */
    private String currentPhotoPath;

    @Inject
    public AdFloorPlanPresenter(ProfileInteractor profileInteractor,
                                CategoryInteractor categoryInteractor,
                                SchedulersProvider schedulers,
                                ResourcesProvider resources,
                                CommonRepository commonRepository,
                                EventTracker eventTracker) {
        super(profileInteractor, categoryInteractor, schedulers, commonRepository, eventTracker);
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // false counts any floor plan, uploaded or not, so an image already sent to the server is
        // still shown on return to this step.
        planImage = getFloorPlanImage(false);
        boolean floorPlanExists = planImage != null;
        getViewState().bindFloorPlanIconBlock(floorPlanExists);
        getViewState().changeBtnTitle(floorPlanExists);
        if (floorPlanExists) {
            getViewState().addImage(planImage);
        }
    }

    /**
     * Copies the picked URI into a temp file with createTempFileSingle from the base presenter. It
     * then stores a new floor-plan row in Realm and shows it. A failure at any step hides the
     * progress indicator and passes the error to processError.
     */
    public void addLocalImage(@NonNull Context context, @NonNull Uri localUri) {
        getViewState().showLoadingProgress(true);
        // Only the just() emission is subscribed on computation. Because observeOn(ui) comes
        // before flatMap, the file copy and the Realm transaction both run on the ui scheduler.
        addToDisposable(Observable.just(localUri)
                .subscribeOn(getSchedulers().computation())
                .observeOn(getSchedulers().ui())
                .flatMap(uri -> {
                    return createTempFileSingle(context, uri, draftItem.getId()).toObservable();
                })
                .map(s -> {
                    realm.beginTransaction();
                    AdImage adImage = new AdImage(s, true, draftItem.getId(), true);
                    adImage.setUploaded(false);
                    // The id of -1 stays until processUploadedImage replaces it with the id
                    // returned by the upload.
                    adImage.setImageId(-1);
                    adImage.setFloorPlan(true);
                    // This timestamp is the key that processUploadedImage and getStoredImage use
                    // later to find the row.
                    adImage.setTimestamp(System.currentTimeMillis());
                    // The managed copy returned by copyToRealm is kept, not the local object, so
                    // later setters on planImage inside a transaction change the stored row.
                    AdImage finalAdImage = realm.copyToRealm(adImage);
                    realm.commitTransaction();
                    return finalAdImage;
                })
                .subscribe(finalAdImage -> {
                    planImage = finalAdImage;
                    getViewState().changeBtnTitle(true);
                    getViewState().bindFloorPlanIconBlock(true);
                    getViewState().addImage(planImage);
                    getViewState().showLoadingProgress(false);
                }, throwable -> {
                    getViewState().showLoadingProgress(false);
                    processError(throwable);
                }));
    }

    public void loadFromCameraClicked() {
        getViewState().loadFromCamera(draftItem.getId());
    }


    /**
     * The path must be stored before the camera launches, because retrievedCameraResult reads it
     * back.
     */
    public void savePhotoPath(String photoPath) {
        currentPhotoPath = photoPath;
    }

    public void onSaveInstanceStateCalled(Bundle outState){
        if(outState != null) {
            // This key must match the one read in onViewStateRestoredCalled. A null bundle is
            // ignored.
            outState.putString("tj.somon.somontj.photo_path", currentPhotoPath);
        }
    }

    public void onViewStateRestoredCalled(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("tj.somon.somontj.photo_path");
        }
    }

    public void retrievedCameraResult(Context context) {
        // Reuses the picked-image path, so camera output is stored the same way as a gallery
        // image.
        addLocalImage(context, Uri.parse(currentPhotoPath));
    }

    @Override
    public void onNextActionClicked() {
        // true limits the lookup to the newest floor plan not yet uploaded. If there is none,
        // including when the only plan was already uploaded, the base class handles the next
        // action.
        AdImage image = getFloorPlanImage(true);
        if (image != null) {
            realm.executeTransaction(realm -> {
                draftItem = realm.copyToRealm(draftItem);
                // This only assembles and subscribes the chain. The upload runs on io after the
                // transaction has closed, and processUploadedImage then opens its own transaction
                // on the main thread. firstOrError turns the single upload result into a Single
                // for validateAd.
                addToDisposable(
                        Observable.just(image)
                                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                                .concatMap(image1 -> uploadImage(image1, createFile(image1)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(this::processUploadedImage)
                                .firstOrError()
                                .flatMap(pair -> validateAd(draftItem))
                                .subscribe(s -> handleResult(), this::handleError)
                );
            });
        } else {
            super.onNextActionClicked();
        }
    }

    private void handleError(Throwable throwable) {
        processError(throwable);
        getViewState().showLoadingProgress(false);
    }

    /**
     * Saves the draft with the uploaded image id added, hides progress and then navigates.
     * copyToRealmOrUpdate overwrites the stored draft with the same key.
     */
    private void handleResult() {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(draftItem);
        realm.commitTransaction();
        getViewState().showLoadingProgress(false);
        openNextScreen();
    }

    @NotNull
    private File createFile(AdImage adImage) {
        // The stored url is turned into a file system path before the File is built.
        String filePath = FileUtil.convertFilePathToPath(adImage.getUrl());
        return new File(filePath);
    }

    @NonNull
    private Observable<Pair<AdImage, UploadedImage>> uploadImage(final AdImage adImage,
                                                                 final File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/plain"), file);
        // zipWith pairs the server result with the image. The lambda swaps them, so the Pair holds
        // the AdImage first and the UploadedImage second.
        return commonRepository.uploadFloorPlanImage(requestFile, true)
                .subscribeOn(Schedulers.io())
                .zipWith(Single.just(adImage), (image, image1) -> Pair.create(image1, image))
                .toObservable();
    }

    @NonNull
    private Pair<AdImage, UploadedImage> processUploadedImage(Pair<AdImage, UploadedImage> pair) {
        final int id = pair.second.getId();
        final AdImage image = pair.first;
        final long timestamp = image.getTimestamp();

        realm.executeTransaction(realm -> {
            AdImage imageFromDb = realm.where(AdImage.class)
                    .equalTo("timestamp", timestamp)
                    .equalTo("mAdvertId", draftItem.getId())
                    .equalTo("mUploaded", false)
                    .equalTo("isFloorPlan", true)
                    .findFirst();

            if (imageFromDb != null) {
                imageFromDb.setImageId(id);
                imageFromDb.setUploaded(true);
            } else {
                Timber.wtf("processUploadedImage: Missing stored image!!! %s, timestamp %s, id %s ", image.getUrl(), timestamp, id);
            }
            draftItem.addUploadedImageId(id);
        });

        Timber.v("processUploadedImage: %s, timestamp %s, id %s ", image.getUrl(), timestamp, id);

        return pair;
    }

    public void onFloorPlanClick() {
        // The URI is built from the raw url without convertFilePathToPath, unlike the upload path.
        getViewState().startCropScreen(Uri.fromFile(new File(planImage.getUrl())));
    }

    /**
     * Inside a transaction, deletes the newest floor plan of the draft, whatever its upload state.
     * It does this only while planImage is still a valid Realm object, then clears the field and
     * resets the view.
     */
    public void removeImageClicked() {
        realm.executeTransaction(realm -> {
            if (planImage.isValid()) {
                AdImage image = getFloorPlanImage(false);
                if (image != null) {
                    image.deleteFromRealm();
                }
            }
        });

        planImage = null;
        getViewState().changeBtnTitle(false);
        getViewState().bindFloorPlanIconBlock(false);
    }

    /**
     * Copies the cropped result into a new temp jpeg, then points the image at that file inside
     * one transaction. An IOException from the copy happens before the transaction begins and goes
     * to processError.
     */
    public void retrievedCroppedImage(Context context, Uri resultUri) {
        File file = FileUtil.createTmpFile(context, draftItem.getId(), ".jpeg");
        try {
            String path = FileUtil.copy(context, resultUri, file);
            realm.beginTransaction();

            planImage.setUrl(path);
            planImage.setLocal(true);
            // Resetting the uploaded flag makes getFloorPlanImage(true) in onNextActionClicked
            // select this image again, so the cropped file is uploaded.
            planImage.setUploaded(false);
            planImage.setFloorPlan(true);

            getViewState().addImage(planImage);

            // The timestamp set when the image was added finds its row. If no row is found,
            // planImage is inserted as a new row.
            AdImage storedImage = getStoredImage(planImage.getTimestamp());

            if (storedImage != null) {
                storedImage.setUrl(path);
                storedImage.setLocal(true);
                storedImage.setUploaded(false);
                storedImage.setFloorPlan(true);
            } else {
                realm.copyToRealm(planImage);
            }
            realm.commitTransaction();
        } catch (IOException e) {
            processError(e);
        }
    }

    /**
     * The descending timestamp sort makes findFirst return the newest floor plan of the draft, or
     * null if there is none. Passing true also excludes uploaded images.
     */
    private AdImage getFloorPlanImage(boolean isCheckUploaded) {
        RealmQuery<AdImage> imagesQuery = realm.where(AdImage.class)
                .equalTo("mAdvertId", draftItem.getId())
                .equalTo("isFloorPlan", true)
                .sort("timestamp", Sort.DESCENDING);

        if (isCheckUploaded) {
            imagesQuery.equalTo("mUploaded", false);
        }

        return imagesQuery.findFirst();
    }

    /**
     * Matches the exact timestamp among the draft's floor plans and returns null when nothing
     * matches.
     */
    private AdImage getStoredImage(long timestamp) {
        RealmQuery<AdImage> imagesQuery = realm.where(AdImage.class)
                .equalTo("timestamp", timestamp)
                .equalTo("mAdvertId", draftItem.getId())
                .equalTo("isFloorPlan", true)
                .sort("timestamp", Sort.DESCENDING);

        return imagesQuery.findFirst();
    }
}
