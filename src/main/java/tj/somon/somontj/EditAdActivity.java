/*
 * Edits an advert draft kept in Realm: the draft fills the form panels, and the user's edits
 * collect in the holder objects (mPrice, mCategory, mPhone, geoPoint) and in the attribute views.
 * bindDraftFromUI writes all of that back into draftItem inside one Realm transaction and keeps a
 * detached copy. Sending runs validateData, then sendCreatedAd removes VIN documents the user
 * dropped, uploads unsent images one by one, posts the edited JSON, can activate a hidden advert,
 * clears local storage and finishes. Photos, floor plans, video and VIN scans each go out through
 * activity-result launchers and come back to handlers that update Realm and the adapters. Work
 * subscribed through compositeDisposable is disposed in onStop, and onStart replaces the disposed
 * container.
 */
package tj.somon.somontj;

import static tj.somon.somontj.helper.ErrorHandling.addBreadcrumb;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.cloudinary.android.MediaManager;
import com.google.android.gms.maps.model.LatLng;
import com.syverix.core.network.VigoCategory;
import com.syverix.domain.LocationFilter;
import com.syverix.models.domain.ValueType;
import com.syverix.presentation.vin.VinScannerActivity;
import com.syverix.presentation.vin.images.util.VinDocuments;
import com.syverix.presentation.vin.images.util.VinScannerArgs;
import com.syverix.repository.locationfilter.LocationFilterRepository;
import com.aldenex.MediaPermissionCallback;
import com.aldenex.coreui.items.VinItem;
import com.aldenex.picker.SourceItem;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.sentry.Breadcrumb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.syverix.jacars.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

import tj.somon.somontj.databinding.ActivityCreateAdBinding;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.extension.ContextExtKt;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.helper.GlideSyverix;
import tj.somon.somontj.model.AdAttributeDescription;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.AuthorExtKt;
import tj.somon.somontj.model.Coordinates;
import tj.somon.somontj.model.PhoneType;
import tj.somon.somontj.model.SimpleCurrencyParams;
import tj.somon.somontj.model.advert.AddImageItem;
import tj.somon.somontj.model.advert.CategoryValue;
import tj.somon.somontj.model.advert.CityEditableItem;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.ImageItem;
import tj.somon.somontj.model.advert.MultiChoice;
import tj.somon.somontj.model.advert.Phone;
import tj.somon.somontj.model.advert.Price;
import tj.somon.somontj.model.advert.StringValue;
import tj.somon.somontj.model.advert.Vin;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType;
import tj.somon.somontj.presentation.global.error.TooLargeSizeException;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.realm.States;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.retrofit.response.UploadedImage;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.city.SelectLocationActivity;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.geopoint.GeoPoint;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;
import tj.somon.somontj.util.CustomFormats;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.FileUtil;
import tj.somon.somontj.utils.Networks;
import tj.somon.somontj.utils.Strings;
import tj.somon.somontj.utils.ViewExtKt;
import tj.somon.somontj.utils.Views;
import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.Editable;
import tj.somon.somontj.view.PickerComponent;

public class EditAdActivity extends Hilt_EditAdActivity
        implements PhotoChooseSourceListener, PlaceHandler {

    /**
     * Request code for the preview screen. onActivityResult calls sendAd when this code comes back
     * with RESULT_OK, so confirming in the preview publishes the edit.
     */
    public static int PREVIEW = 4;

    /**
     * Gate for the image and floor-plan adapters' click listeners. It stays false until
     * enableEditing runs after the draft is restored, so taps on the lists before then do nothing.
     */
    AtomicBoolean clickable = new AtomicBoolean(false);

    /**
     * Used in bindVideoBlock to build the preview URL of an uploaded video.
     */
    private final MediaManager mediaManager = MediaManager.get();
    /**
     * A disposed CompositeDisposable disposes anything added to it straight away. onStop disposes
     * this one and onStart swaps in a new one through initCompositeDisposableIfDispose, so
     * subscriptions made after a restart still run.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Location picked on the map. fillCityData shows it in place of the location filter whenever
     * its title is non-empty, and bindDraftFromUI turns its LatLng into the draft's Coordinates,
     * or null when no LatLng is set.
     */
    GeoPoint geoPoint = new GeoPoint();
    /**
     * Working copy of the advert. restoreDraft and bindDraftFromUI set it to a detached copy,
     * while openVinNewDesign and handleEditVinResult set it to the managed Realm object. Whether a
     * setter on it needs an open transaction depends on which of these ran last.
     */
    AdItem draftItem;
    /**
     * Price, category, city and phone holders are handed to their picker panels with setValue.
     * Dialogs change the holder and then set it on the panel again so the panel redraws, and
     * bindDraftFromUI reads the holders back when the draft is saved.
     */
    private Price mPrice = new Price();
    private CategoryValue mCategory = new CategoryValue();
    private Category category;
    private CityEditableItem cityEditableItem = new CityEditableItem();
    private Phone mPhone = new Phone();
    /**
     * Attribute descriptions of the current category, keyed by attribute name. loadAttributesViews
     * replaces the map and clearAttributes empties it. checkErrors, fillAttributes, addAttributes
     * and hasGeoPointFeature look attributes up here by the key each attribute view reports.
     */
    private Map<String, AdAttributeDescription> mAvailableAttributes = new HashMap<>();
    /**
     * -1 means no category is chosen. With -1, loadAttributesViews builds no views and
     * onPriceClick opens the non-job price dialog.
     */
    private int mCategoryId = -1;
    /**
     * Filled in asynchronously by loadUserSettings and read when the price dialog opens. It stays
     * false if the settings request fails or has not finished yet.
     */
    private boolean isMultiCurrencyEnable;
    private List<SimpleCurrencyParams> currencies;
    /**
     * Read once in onCreate. It decides whether a job advert can carry a salary range (min and
     * max) instead of a single price, in fillAdData, the price dialog and bindDraftFromUI.
     */
    private boolean salaryRangeForJobsEnabled;
    ActivityCreateAdBinding binding = null;
    /**
     * Non-null while the string error dialog is showing. showErrorDialog returns early in that
     * case, so a burst of field errors opens one dialog instead of a stack. The dialog's OK and
     * cancel handlers reset it.
     */
    private AlertDialog.Builder dlgAlert;
    private GroupieAdapter imageAdapter = new GroupieAdapter();
    private GroupieAdapter floorPlanAdapter = new GroupieAdapter();
    /**
     * VIN document ids the draft had when it was loaded. calculateVinIdsToDelete compares this
     * list with the ids left at send time and deletes on the server each id that is gone.
     */
    List<Long> initialVinDocumentIds;
    /**
     * Marks a missing side in the two-slot VIN id list. For example [-1, 57] means there is no
     * front document and the back document has id 57.
     */
    private final long invalidId = -1;
    /**
     * File URI that the camera writes into. It is saved in onSaveInstanceState and read back in
     * onRestoreInstanceState, so a capture result that arrives after the activity was recreated
     * can still be cropped or uploaded.
     */
    private Uri selectedMediaUri;
    /**
     * Result of the VIN scanner. On API 33 and higher the typed getParcelableExtra overload is
     * used, and older releases fall back to the untyped one. Returned documents are written into
     * the draft, and the VIN block is rebound even when nothing came back.
     */
    private final ActivityResultLauncher<Intent> vinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        VinDocuments documents = null;

        Intent intent = result.getData();
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                documents = intent.getParcelableExtra(VinDocuments.class.getName(), VinDocuments.class);
            } else {
                documents = intent.getParcelableExtra(VinDocuments.class.getName());
            }
        }

        if (documents != null) {
            processVinDocuments(documents);
        }
        if (this.category != null) {
            bindVinDocuments(this.draftItem, this.category);
        }
    });

    /**
     * Result of editing VINs, handled by handleEditVinResult.
     */
    private final ActivityResultLauncher<Intent> editVinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::handleEditVinResult);

    /**
     * The permission contract reports a single granted flag. Only a grant opens the image source
     * chooser; a denial is dropped without a message.
     */
    private final ActivityResultLauncher<String[]> imagePermissionLauncher = registerForActivityResult(
            new MediaPermissionCallback(),
            granted -> {
                if (granted) {
                    pickSource(SourceType.IMAGE);
                }
            }
    );

    /**
     * Same as the image permission launcher, but a grant opens the video source chooser.
     */
    private final ActivityResultLauncher<String[]> videoPermissionLauncher = registerForActivityResult(
            new MediaPermissionCallback(),
            granted -> {
                if (granted) {
                    pickSource(SourceType.VIDEO);
                }
            }
    );

    /**
     * The cropper returns a CropResult, and only successful results reach handleCropSuccessResult.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImageLauncher = registerForActivityResult(
            new CropImageContract(),
            this::handleCropResult
    );

    /**
     * Gallery pick for floor-plan photos. A null URI means the user backed out; any other URI goes
     * to the cropper.
     */
    private final ActivityResultLauncher<String> imageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            imageUri -> {
                if (imageUri != null) {
                    startCrop(imageUri);
                }
            }
    );

    /**
     * TakePicture writes into selectedMediaUri and reports only success or failure, so the crop
     * reads the file from that saved field.
     */
    private final ActivityResultLauncher<Uri> imageCaptureLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            result -> {
                if (Boolean.TRUE.equals(result)) {
                    startCrop(selectedMediaUri);
                }
            }
    );

    /**
     * A gallery video is uploaded as picked, without cropping.
     */
    private final ActivityResultLauncher<String> videoLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            videoUri -> {
                if (videoUri != null) {
                    uploadVideo(videoUri);
                }
            }
    );

    /**
     * CaptureVideo writes into selectedMediaUri, and on success that file is uploaded.
     */
    private final ActivityResultLauncher<Uri> videoCaptureLauncher = registerForActivityResult(
            new ActivityResultContracts.CaptureVideo(),
            result -> {
                if (Boolean.TRUE.equals(result)) {
                    uploadVideo(selectedMediaUri);
                }
            }
    );

    /**
     * Returning from the image-edit screen rebuilds the photo list through handleEditImagesResult.
     */
    private final ActivityResultLauncher<Intent> editImagesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleEditImagesResult
    );

    /**
     * Launchers built in helper code. placeLauncher gets geoLauncher so that the location screen
     * can go on to the map picker, and the results come back through the PlaceHandler methods
     * below.
     */
    private final ActivityResultLauncher<Intent> geoLauncher = EditAdActivityExtKt.geoLauncher(this);

    private final ActivityResultLauncher<Intent> placeLauncher = EditAdActivityExtKt.placeLauncher(this, () -> this, geoLauncher);

    @Inject
    SchedulersProvider schedulers;
    @Inject
    CommonRepository commonRepository;
    Profile profile;
    @Inject
    ProfileInteractor profileInteractor;
    @Inject
    CityInteractor cityInteractor;
    @Inject
    CategoryInteractor mCategoryInteractor;
    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    LocationFilterRepository locationFilterRepository;
    @Inject
    EventTracker eventTracker;
    @Inject
    PersonalRepository personalRepository;
    @Inject
    VinRepository vinRepository;
    @Inject
    AdvertInteractor advertInteractor;
    private final GroupieAdapter vinAdapter = new GroupieAdapter();

    /**
     * Gives geoPoint a title, so fillCityData shows the map point rather than the city filter.
     */
    @Override
    public void nextStepAfterGeoData(String name, LatLng latLng) {
        this.geoPoint = new GeoPoint(name, latLng);
        fillCityData();
    }

    @Override
    public void geoCanceled() {
    }

    /**
     * Stores the chosen location filter on the draft. fillCityData shows it only while geoPoint
     * has no title.
     */
    @Override
    public void saveLocation(@NotNull LocationFilter filter) {
        this.draftItem.setLocationFilter(filter);
        fillCityData();
    }

    /**
     * Checks the attribute map of the category loaded last, so the answer changes after
     * selectCategory.
     */
    @Override
    public boolean hasGeoPointFeature() {
        return EditAdActivityExtKt.hasGeoPointFeature(this, mAvailableAttributes);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Flags are read before the login check so they are set even if the activity then
        // finishes.
        super.onCreate(savedInstanceState);

        salaryRangeForJobsEnabled = PHFeatureFlag.isSalaryRangeForJobsEnabled();
        currencies = ContextExtKt.getCurrencies(this);

        // Returns before the layout is inflated, so binding stays null for a logged-out user.
        if (!AppSettings.isLogged()) {
            finishOrLogout();
            return;
        }
        // VIN items open the scanner only once Realm is open and a draft exists, because
        // openVinNewDesign copies the draft into Realm.
        vinAdapter.setOnItemClickListener((item, view) -> {
            if (mRealm == null || draftItem == null) {
                return;
            }
            openVinScreen();
        });
        binding = ActivityCreateAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The main panels stay disabled until enableEditing runs after the draft is loaded. This
        // keeps edits from landing on a draft that is not there yet.
        setEnabledViewCollections(false);
        binding.imageLayout.rvImages.setClickable(false);

        binding.vinLayout.rvVins.setAdapter(vinAdapter);
        binding.vinLayout.addVideoView.bind(R.string.ad_vin_title);

        // 70 is the default title limit. loadUserSettings replaces it with the server's
        // advertTitleMaxLength when the settings arrive.
        binding.pnlAdTittle.setMaxLength(70);
        binding.pnlAdTittle.setRawInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
        binding.pnlAdTittle.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.pnlEmail.setMaxLines(1);
        binding.pnlEmail.setSingleLine(true);
        binding.pnlEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.pnlEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.pnlDescription.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        linkify(binding.bottomLayout.tvInfo, R.string.bottomText1);
        linkify(binding.bottomLayout.adInfoText1, R.string.adInfoText1);
        linkify(binding.bottomLayout.adInfoText2, R.string.adInfoText2);

        // Category
        binding.pnlSelectCategory.setValue(mCategory);
        binding.pnlSelectCategory.setActionListener(this::onCategoryClick);
        // Clearing the category removes the attribute views, and passing a null category makes the
        // title visible and editable again.
        binding.pnlSelectCategory.setOnClearActionListener(() -> {
            clearAttributes();
            processAutoTitle(null, draftItem);
        });

        // Price
        binding.pnlSelectPrice.setValue(mPrice);
        binding.pnlSelectPrice.setActionListener(this::onPriceClick);

        binding.pnlSelectCity.setValue(cityEditableItem);
        // The location screen gets the draft's category id. Its answer reaches saveLocation or
        // nextStepAfterGeoData.
        binding.pnlSelectCity.setActionListener(() -> {
            placeLauncher.launch(
                    SelectLocationActivity.getStartIntent(this,
                            draftItem.getCategory())
            );
        });

        // Phone number
        binding.pnlSelectPhone.setValue(mPhone);
        // The phone picker fills mPhone from the profile's phones. The WhatsApp picker writes
        // straight into its own panel.
        binding.pnlSelectPhone.setRequired(true);
        binding.pnlSelectPhone.setActionListener(
                () -> showPhonePicker(PhoneType.PHONE));
        binding.pickerWhatsApp.setActionListener(
                () -> showPhonePicker(PhoneType.WHATSAPP));
        binding.videoLayout.btnDeleteVideo.setOnClickListener(v -> handleDeleteVideo());
        binding.videoLayout.addVideoView.setOnClickListener(v -> checkVideoPermissions());

        initImageAdapter();
        initFloorPlanImageAdapter();
        enableToolbarWithHomeAsUp();

        // Starts a fresh draft or restores the saved one. Both paths call enableEditing and
        // fillAdData once the data is ready.
        createDraft(savedInstanceState);
        updateEditorsInputType();
        loadUserSettings();

        // Single-click wrappers keep a double tap from opening two previews or sending the advert
        // twice.
        ExtensionsKt.setSingleOnClickListener(findViewById(R.id.btnPreview), view -> {
            onAdPreviewClick();
            return null;
        });
        ExtensionsKt.setSingleOnClickListener(binding.bottomLayout.btnSend, view -> {
            sendAd();
            return null;
        });

        // Starts as an empty baseline. restoreState swaps in the draft's own VIN id list when a
        // draft is restored.
        initialVinDocumentIds = new ArrayList<>();
    }


    /**
     * The scanner opens only while the draft reports no VIN through hasVin.
     */
    private void openVinScreen() {
        if (draftItem != null && !draftItem.hasVin()) {
            openVinNewDesign();
        }
    }

    private void openVinNewDesign() {
        // copyToRealmOrUpdate stores the draft and returns the managed instance. From here on
        // draftItem is the live object, so later setters on it need a transaction, which
        // processVinDocuments opens.
        mRealm.executeTransaction(realm ->
                draftItem = mRealm.copyToRealmOrUpdate(draftItem)
        );
        if (draftItem == null) {
            return;
        }
        // The documents are detached before they are parcelled. The second argument passes on
        // whether any document already exists.
        VinDocuments documents = getVinDocuments(draftItem);
        Intent intent = VinScannerActivity.Companion.newInstance(
                this,
                new VinScannerArgs(documents, documents.isNotEmpty())
        );
        vinLauncher.launch(intent);
    }

    /**
     * The first valid VIN becomes the front. Any later valid one becomes the back, and a third
     * would replace the second. A lone VIN is the back when vinDocumentIds marks the front
     * missing, as vinDocuments leaves no gap for it. Managed objects are copied out of Realm so the
     * result can be parcelled into the scanner intent. With no draft or no VINs, both sides are null.
     */
    private VinDocuments getVinDocuments(AdItem model) {
        if (model == null) {
            return new VinDocuments(null, null);
        }

        List<Vin> vins = model.getVinDocuments();
        if (vins == null || vins.isEmpty()) {
            return new VinDocuments(null, null);
        }

        Vin firstValidVin = null;
        Vin secondValidVin = null;

        for (Vin v : vins) {
            if (!RealmObject.isValid(v)) {
                continue;
            }

            Vin detached = v;
            // A managed VIN cannot be parcelled into the scanner intent, so it is copied out of
            // Realm while Realm is open. Otherwise the object is used as it is.
            if (RealmObject.isManaged(v) && mRealm != null && !mRealm.isClosed()) {
                detached = mRealm.copyFromRealm(v);
            }

            if (firstValidVin == null) {
                firstValidVin = detached;
            } else {
                secondValidVin = detached;
            }
        }

        List<Long> ids = model.getVinDocumentIds();
        // Example: ids [-1, 57] with one valid VIN gives (null, vin), so the VIN is the back. Ids
        // [12, -1] with one VIN gives (vin, null), so the VIN is the front.
        if (secondValidVin == null && !ids.isEmpty() && ids.get(0) == invalidId) {
            return new VinDocuments(null, firstValidVin);
        }
        return new VinDocuments(firstValidVin, secondValidVin);
    }

    /**
     * Saves the scanner's documents into the draft inside a transaction. The VIN list holds only
     * the sides that are present, while the id list always has two slots, front then back, with
     * invalidId for a missing side. Example: front id 31 and no back give ids [31, -1].
     */
    private void processVinDocuments(final @NotNull VinDocuments data) {
        mRealm.executeTransaction(realm -> {
            // The scanner returns unmanaged objects, so each one is copied into Realm before it is
            // put into a RealmList on the draft.
            Vin front = data.getFront() != null ? realm.copyToRealm(data.getFront()) : null;
            Vin back = data.getBack() != null ? realm.copyToRealm(data.getBack()) : null;
            RealmList<Vin> vins = new RealmList<>();
            if (front != null) {
                vins.add(front);
            }
            if (back != null) {
                vins.add(back);
            }

            RealmList<Long> vinIds = new RealmList<>();
            vinIds.add(data.getFront() != null ? data.getFront().getDocumentId() : invalidId);
            vinIds.add(data.getBack() != null ? data.getBack().getDocumentId() : invalidId);

            // If draftItem is the managed object, as after openVinNewDesign, these setters need
            // the enclosing transaction.
            if (draftItem != null) {
                draftItem.setVinDocuments(vins);
                draftItem.setVinDocumentsIds(vinIds);
            }
        });
    }

    /**
     * Waits for both the API settings and the user settings, but only the API settings are used:
     * the multi-currency flag and the title length limit. Errors are swallowed, which leaves the
     * flag false and the limit at 70.
     */
    private void loadUserSettings() {
        compositeDisposable.add(getApiSettings()
                .subscribeOn(Schedulers.io())
                .zipWith(settingsInteractor.userSettings().subscribeOn(Schedulers.io()), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                            isMultiCurrencyEnable = items.first.isMultiCurrencyEnable();
                            binding.pnlAdTittle.setMaxLength(items.first.getAdvertTitleMaxLength());
                        }, it -> {
                        }
                ));
    }

    private Single<ApiSetting> getApiSettings() {
        // Each successful fetch also updates States from the settings before anyone downstream
        // sees them.
        return settingsInteractor.settings().doOnSuccess(States::updateFrom);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs before any new subscription is added, so a container disposed in onStop is replaced
        // first.
        initCompositeDisposableIfDispose();
    }

    @Override
    protected void onStop() {
        // The loader is hidden before disposing, because disposed streams never reach the
        // doFinally blocks that would hide it.
        hideLoadingProgress();
        compositeDisposable.dispose();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            addBreadcrumb(Breadcrumb.navigation("onOptionsItemSelected: " + this.getClass().getSimpleName(), " (home)"));
            // Leaving through the toolbar throws away this draft's local data and finishes with
            // RESULT_CANCELED.
            cleanUp();
            cancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onSaveInstanceState(@NotNull final Bundle outState) {
        // bindDraftFromUI stores the form into Realm before only the draft id is saved.
        // restoreState later reloads the draft by that id, so edits survive the activity being
        // recreated.
        super.onSaveInstanceState(outState);
        outState.putParcelable("EXTRA_MEDIA_URI", selectedMediaUri);
        if (draftItem != null) {
            bindDraftFromUI();
            outState.putInt("EXTRA_TEMP_ID", draftItem.getId());
        }
    }

    @Override
    protected void onRestoreInstanceState(@NotNull final Bundle savedInstanceState) {
        // Gets back the camera target, so a capture result arriving after recreation still finds
        // its file.
        selectedMediaUri = savedInstanceState.getParcelable("EXTRA_MEDIA_URI");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3 is the category picker started in onCategoryClick. Its "id" extra becomes
        // the new category, and passing true clears the free-stuff flag chosen for the old
        // category.
        if (3 == requestCode && resultCode == RESULT_OK) {
            if (data == null) {
                Timber.d("Category data is null");
                return;
            }
            mCategoryId = data.getIntExtra("id", -1);

            if (draftItem == null) {
                ErrorHandling.handleHttpError(new Throwable("Some thing went wrong, draft ad is missed."));
                return;
            }
            selectCategory(mCategoryId, draftItem, true);
        }

        if (PREVIEW == requestCode && resultCode == RESULT_OK) // (4)
        {
            sendAd();
        }
    }

    /**
     * A titled map point takes precedence over the location filter. With neither set, the panel
     * keeps its current value.
     */
    void fillCityData() {

        if (!TextUtils.isEmpty(geoPoint.getTitle())) {
            binding.pnlSelectCity.setValue(geoPoint);
            return;
        }

        if (draftItem.getLocationFilter() != null) {
            cityEditableItem.setLocationFilter(draftItem.getLocationFilter());
            binding.pnlSelectCity.setValue(cityEditableItem);
        }
    }

    /**
     * Opens the cropper for a floor-plan photo. RESIZE_INSIDE with a 1200×1200 request keeps the
     * aspect ratio inside that box, so a 4000×3000 photo comes out at 1200×900. The result reaches
     * handleCropResult.
     */
    public void startCrop(final Uri imageUri) {
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.allowFlipping = false;
        cropImageOptions.activityTitle = getString(R.string.activity_edit_photo);
        cropImageOptions.cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action);
        cropImageOptions.initialCropWindowPaddingRatio = 0.f;
        cropImageOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        cropImageOptions.outputRequestHeight = 1200;
        cropImageOptions.outputRequestWidth = 1200;
        cropImageOptions.outputCompressQuality = 100;
        cropImageOptions.guidelines = CropImageView.Guidelines.OFF;
        cropImageLauncher.launch(new CropImageContractOptions(imageUri, cropImageOptions));
    }

    @Override
    public void onBackPressed() {
        addBreadcrumb(Breadcrumb.navigation("onBackPressed: " + this.getClass().getSimpleName(), ""));
        // The draft's local images and its Realm row are removed before the system handles the
        // back press.
        cleanUp();
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Rebuilds the attribute views for mCategoryId. The descriptions are loaded with blockingGet
     * on the calling thread and replace mAvailableAttributes. Geo descriptions get no view here.
     * Text and number types get an edit field and single choices get a picker. Multiple choices,
     * and any type not listed, go to the multi-choice spawner, which adds its view to the
     * container itself.
     */
    public void loadAttributesViews() {
        clearAttributes();
        if (mCategoryId == -1) {
            Timber.v("No category");
            return;
        }

        Map<String, AdAttributeDescription> attrsMap = mCategoryInteractor.getMapAttributesByCategoryId(mCategoryId).blockingGet();
        mAvailableAttributes = attrsMap;

        for (AdAttributeDescription attrDesc : attrsMap.values()) {
            if (attrDesc.isGeoAttrDescription()) {
                continue;
            }
            switch (attrDesc.getValueType()) {
                case INTEGER:
                case FLOAT:
                case STRING:
                    EditTextComponent textComponent = Views.spawnEditTextView(this, attrDesc);
                    binding.attributesContainer.addView(textComponent);
                    break;

                case SINGLE_CHOICE:
                case SINGLE_INTEGER_CHOICE:
                    PickerComponent<StringValue> component = Views.spawnSingleChoice(this, attrDesc);
                    binding.attributesContainer.addView(component);
                    break;

                case MULTIPLE_CHOICE:
                case MULTIPLE_INTEGER_CHOICE:
                default:
                    Views.spawnMultipleChoice(this, binding.attributesContainer, attrDesc);
                    break;
            }
        }

        binding.pnlEditAd.requestLayout();
        binding.attributesContainer.requestLayout();
        binding.attributesContainer.postInvalidate();
        binding.attributesContainer.invalidate();

        // Each child is invalidated after the container's layout is requested, so that views added
        // in this pass get drawn.
        if (binding.attributesContainer.getChildCount() > 0) {
            for (int x = 0; x < binding.attributesContainer.getChildCount(); x++) {
                binding.attributesContainer.getChildAt(x).postInvalidate();
            }
        }
    }

    public void removeAttributesViews() {
        if (binding.attributesContainer.getChildCount() > 0) binding.attributesContainer.removeAllViews();
    }

    /**
     * Shows the loader first, because the send path hides it only at its end. validateData returns
     * true when something is invalid. The send button stays unclickable until the upload chain or
     * an error re-enables it.
     */
    public void sendAd() {
        showLoadingProgress();

        // Validate
        if (validateData()) {
            hideLoadingProgress();
            return;
        }

        binding.bottomLayout.btnSend.setClickable(false);
        AdItem draftAdItem = bindDraftFromUI();
        sendCreatedAd(draftAdItem);
    }


    private void handleEditVinResult(ActivityResult result) {
        // The draft is reloaded from Realm before the result code is checked, so draftItem becomes
        // the managed row whatever the editor returned.
        draftItem = findAdItemById(draftItem.getId(), mRealm);
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (draftItem == null || category == null) {
            return;
        }
        bindVinDocuments(draftItem, category);
    }

    /**
     * The image list is rebuilt from storage, with the draft as it stands where it isn't stored yet
     * (an existing advert's draft is written only on Send). The add button returns only when no
     * images remain.
     */
    private void handleEditImagesResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (draftItem == null) {
            return;
        }

        // If the advert is not stored yet, defaultIfEmpty keeps the in-memory draft. Zipping with
        // the image list replaces the draft and the photo rows together.
        Disposable disposable = advertInteractor.getAdItem(draftItem.getId())
                .defaultIfEmpty(draftItem)
                .zipWith(advertInteractor.getAdImages(draftItem.getId(), false).toMaybe(), Pair::new)
                .subscribe(items -> {
                    draftItem = items.first;
                    imageAdapter.clear();
                    imageAdapter.update(buildImageItems(items.second));
                    invalidatePhotoIndicator(isHaveImages());

                    // After the adapter has been cleared, the add button is put back only when the
                    // rebuilt list is empty.
                    addAddImageButtonIfNeed();
                });

        disposeOnDestroy(disposable);
    }

    /**
     * Rows for ordinary photos: they are not flagged as floor plans and have no remove callback.
     */
    private List<ImageItem> buildImageItems(List<AdImage> images) {
        List<ImageItem> items = new ArrayList<>();
        for (AdImage image : images) {
            items.add(new ImageItem(image, false, null));
        }
        return items;
    }

    /**
     * The uploaded-image id list is rebuilt first. VIN documents missing from the draft are then
     * deleted on the server before updateAd. Example: baseline [12, 57] and draft ids [12, -1]
     * give valid ids [12], so 57 is deleted and updateAd follows.
     */
    public void sendCreatedAd(final @NonNull AdItem myAdItem) {
        addAlreadyUploadedImages();

        List<Long> vinDocumentIds = extractValidVinDocumentIds(myAdItem);
        List<Long> vinIdsToDelete = calculateVinIdsToDelete(vinDocumentIds);

        if (vinIdsToDelete.isEmpty()) {
            updateAd(myAdItem);
        } else {
            deleteVinDocuments(vinIdsToDelete, myAdItem);
        }
    }

    /**
     * Drops the invalidId placeholders, so [31, -1] gives [31]. A null list gives an empty result.
     */
    private List<Long> extractValidVinDocumentIds(@NonNull AdItem adItem) {
        List<Long> ids = new ArrayList<>();
        List<Long> vinDocumentIds = adItem.getVinDocumentIds();
        if (vinDocumentIds == null) {
            return ids;
        }

        for (Long id : vinDocumentIds) {
            if (id != invalidId) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * The baseline minus placeholders minus the ids still present. Baseline [12, -1] with current
     * [] gives [12]. Baseline [-1, -1] gives nothing to delete.
     */
    private List<Long> calculateVinIdsToDelete(List<Long> validIds) {
        List<Long> idsToDelete = new ArrayList<>(initialVinDocumentIds);
        idsToDelete.removeAll(Collections.singleton(invalidId));
        idsToDelete.removeAll(validIds);
        return idsToDelete;
    }

    private void deleteVinDocuments(List<Long> vinIdsToDelete, @NonNull AdItem updateItem) {
        // Every removal runs on the io scheduler at the same time. merge completes only after all
        // of them finish, and fails on the first error.
        Completable deda = Completable.merge(
                vinIdsToDelete.stream()
                        .map(id -> vinRepository.removeVin(id)
                                .subscribeOn(schedulers.io())
                                .observeOn(schedulers.ui()))
                        .collect(Collectors.toList())
        );


        // updateAd runs only after every removal succeeded. An error shows a dialog and makes the
        // send button clickable again. If the chain is disposed in onStop, doOnDispose makes the
        // button clickable again as well.
        Disposable disposable = deda
                .doOnSubscribe(d -> showLoadingProgress())
                .doFinally(this::hideLoadingProgress)
                .doOnDispose(() -> binding.bottomLayout.btnSend.setClickable(true))
                .subscribe(() -> updateAd(updateItem),
                        this::handleVinDeleteError);

        compositeDisposable.add(disposable);
    }

    private void handleVinDeleteError(Throwable error) {
        showErrorDialog(error);
        binding.bottomLayout.btnSend.setClickable(true);
        hideLoadingProgress();
    }

    /**
     * Maps a server validation body to form fields. Each field key holds a JSON array of messages,
     * and the nested "user" object carries the email and name errors. Every field with an error
     * scrolls the page to it, so the last such field in this order decides where the page ends up.
     * Attribute fields without a message have their error cleared.
     */
    public void checkErrors(final JSONObject errorJsonObject) {
        checkOnErrors(errorJsonObject, "title", binding.pnlAdTittle);
        checkOnErrors(errorJsonObject, "description", binding.pnlDescription);
        checkOnErrors(errorJsonObject, "rubric", binding.pnlSelectCategory);
        checkOnErrors(errorJsonObject, "imei", binding.pnlImei);
        checkOnErrors(errorJsonObject, "price", binding.pnlSelectPrice);
        checkOnErrors(errorJsonObject, "virtual_tour_link", binding.pnlVirtualTour);
        checkOnErrors(errorJsonObject, "video_link", binding.pnlVideo);
        checkOnErrors(errorJsonObject, "item_link", binding.pnlItemLink);
        try {
            if (!errorJsonObject.isNull("user")) {
                JSONObject userJSON = errorJsonObject.getJSONObject("user");
                checkOnErrors(userJSON, "email", binding.pnlEmail);
                checkOnErrors(userJSON, "name", binding.pnlUserName);
            }

            for (AdAttributeDescription desc : mAvailableAttributes.values()) {
                String key = desc.getName();
                Editable component = findComponent(key);
                if (component == null) {
                    continue;
                }
                if (!errorJsonObject.isNull(key)) {
                    final String errorString = getErrorString(key, errorJsonObject);
                    if (!TextUtils.isEmpty(errorString)) {
                        component.setError(errorString);
                        showErrorDialog(errorString);

                        final View editable = (View) component;
                        binding.nsvAdvert.scrollTo(0, getPosition(editable));
                        continue;
                    }
                }
                component.setError(null);
            }

            // Errors that belong to no field are joined with newlines into one dialog.
            if (!errorJsonObject.isNull("non_field_errors")) {
                try {
                    StringBuilder error = new StringBuilder();
                    JSONArray attributeErrorsJson = errorJsonObject.getJSONArray("non_field_errors");
                    for (int x = 0; x < attributeErrorsJson.length(); x++) {
                        error.append(attributeErrorsJson.getString(x));
                        error.append(x != attributeErrorsJson.length() - 1 ? "\n" : "");
                    }
                    AlertDialogFactory.createDialog(this, error.toString(), "ok", null);
                } catch (JSONException e) {
                    Timber.e(e);
                }
            }

        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    private void onAdPreviewClick() {
        // Previewing needs the same checks as sending. The draft is saved first, so the detail
        // screen can load it by id in preview mode.
        if (validateData()) {
            return;
        }
        final Intent intent = AdActivity.advertDetailIntent(this, bindDraftFromUI().getId(), false, null, false, null, true);
        startActivityForResult(intent, PREVIEW);  // for Catch .result from startActivityForResult
    }

    public void onPriceClick() {
        if (mCategoryId != -1) {
            // The category is loaded again so the dialog knows whether to show the job salary
            // fields.
            category = mCategoryInteractor.getCategory(mCategoryId).blockingGet();
            showPriceDialog(category.isJobRubric());
        } else {
            showPriceDialog(false);
        }
    }

    /**
     * Turns a price string into a BigDecimal with at most two decimals. A trailing decimal
     * separator is dropped first. With a point as separator, "1500." gives 1500, "12.345" rounds
     * half-even to 12.34, and "1500.00" gives 1500, because stripTrailingZeros followed by
     * toPlainString avoids exponent form. An empty string or any parse failure returns null.
     */
    @Nullable BigDecimal parsePrice(final String priceStr) {
        try {
            if (!TextUtils.isEmpty(priceStr)) {
                String adjustedPriceStr = priceStr;

                if (priceStr.endsWith(Character.toString(CustomFormats.getDecimalSeparator()))) {
                    adjustedPriceStr = priceStr.substring(0, priceStr.length() - 1);
                }

                String tmpPrice = new BigDecimal(CustomFormats.parse(adjustedPriceStr)).setScale(2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
                return new BigDecimal(tmpPrice);
            }
        } catch (Exception e) {
            /* Stub */
        }
        return null;
    }

    /**
     * Job adverts offer only the "phone and email" and "only email" choices. Other adverts offer
     * "phone and chat", "phone only" and "chat only", and "chat only" appears only when the
     * category allows the phone to be hidden.
     */
    private void setRadioButtonsVisibility(boolean isJobStep, boolean canPhoneHide) {
        binding.buttonPhoneChat.setVisibility(isJobStep ? View.GONE : View.VISIBLE);
        binding.buttonOnlyPhone.setVisibility(isJobStep ? View.GONE : View.VISIBLE);
        binding.buttonOnlyChat.setVisibility(isJobStep || !canPhoneHide ? View.GONE : View.VISIBLE);
        binding.buttonOnlyEmail.setVisibility(isJobStep ? View.VISIBLE : View.GONE);
        binding.buttonPhoneEmail.setVisibility(isJobStep ? View.VISIBLE : View.GONE);
    }

    private void clearRadioButtonsListener() {
        // Listeners are removed before bindSwitcherBlock calls setChecked, so checking a button
        // from code does not write to the draft.
        binding.buttonPhoneChat.setOnCheckedChangeListener(null);
        binding.buttonOnlyPhone.setOnCheckedChangeListener(null);
        binding.buttonOnlyChat.setOnCheckedChangeListener(null);
        binding.buttonOnlyEmail.setOnCheckedChangeListener(null);
        binding.buttonPhoneEmail.setOnCheckedChangeListener(null);
    }

    /**
     * Used when no category is chosen, so no contact choice can be made.
     */
    public void hideAllSwitcherBlock(){
        binding.buttonPhoneChat.setVisibility(View.GONE);
        binding.buttonOnlyPhone.setVisibility(View.GONE);
        binding.buttonOnlyChat.setVisibility(View.GONE);
        binding.buttonOnlyEmail.setVisibility(View.GONE);
        binding.buttonPhoneEmail.setVisibility(View.GONE);
    }

    /**
     * The block is shown only when the category enables video. The status icon turns to a check as
     * soon as any video object exists, while the preview needs a non-empty public id. An object
     * with an empty id therefore shows a check next to the add button.
     */
    public void bindVideoBlock(Category category, CloudinaryVideo video) {
        boolean cloudinaryVideoEnabled = category.isCloudinaryVideoEnabled();
        binding.videoLayout.containerVideo.setVisibility(cloudinaryVideoEnabled ? View.VISIBLE : View.GONE);
        String publicId = video != null ? video.getId() : null;
        boolean isUploaded = publicId != null && !publicId.isEmpty();

        if (cloudinaryVideoEnabled) {
            binding.videoLayout.iconVideoStatus.setImageResource(
                    video != null ? R.drawable.ic_check_circle_24dp_old : R.drawable.ic_circle_24dp_old
            );

            if (isUploaded) {
                String videoUrl = CommonExtensionsKt.getVideoPreview(video, mediaManager);
                GlideSyverix.Companion.with(getBaseContext())
                        .load(videoUrl, VigoCategory.IMAGE_PREVIEW)
                        .into(binding.videoLayout.iconVideoPreview);

                binding.videoLayout.addVideoView.setVisibility(View.INVISIBLE);
                binding.videoLayout.videoPreviewGroup.setVisibility(View.VISIBLE);

            } else {
                binding.videoLayout.addVideoView.bind(
                        R.string.ad_video_add_video,
                        R.drawable.ic_play_circle_32
                );

                binding.videoLayout.addVideoView.setVisibility(View.VISIBLE);
                binding.videoLayout.videoPreviewGroup.setVisibility(View.GONE);
            }
        }
    }

    public void bindPhotosBlock(Category category) {
        // Job categories hide the photo block.
        binding.imageLayout.getRoot().setVisibility(category.isJobRubric() ? View.GONE : View.VISIBLE);
    }

    public void bindFloorPlanBlock(Category category) {
        binding.floorplanLayout.containerFloorPlan.setVisibility(
                category.isFloorPlanEnable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the button that matches the draft's flags and then attaches listeners that write back
     * to draftItem in a transaction. For non-job adverts, hidePhone/disallowChat false/false
     * checks "phone and chat", false/true "phone only", true/false "chat only", and true/true
     * none. Listeners act only on checked=true, so the button being unchecked at the same moment
     * does not overwrite the new choice.
     */
    public void bindSwitcherBlock(boolean isJobStep, boolean isHidePhone, boolean isDisallowChat, boolean isCanPhoneHide) {
        clearRadioButtonsListener();
        setRadioButtonsVisibility(isJobStep, isCanPhoneHide);
        if (isJobStep) {
            binding.buttonPhoneEmail.setChecked(!isHidePhone);
            binding.buttonPhoneEmail.setOnCheckedChangeListener((compoundButton, value) -> {
                if (value) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(false);
                    });
                }
            });
            binding.buttonOnlyEmail.setChecked(isHidePhone);
            binding.buttonOnlyEmail.setOnCheckedChangeListener((compoundButton, value) -> {
                if (value) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(true);
                    });
                }
            });
        } else {
            binding.buttonPhoneChat.setChecked(!isHidePhone && !isDisallowChat);
            binding.buttonPhoneChat.setOnCheckedChangeListener((compoundButton, value) -> {
                if (value) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(false);
                        draftItem.setDisallowChat(false);
                    });
                }
            });
            binding.buttonOnlyPhone.setChecked(!isHidePhone && isDisallowChat);
            binding.buttonOnlyPhone.setOnCheckedChangeListener((compoundButton, value) -> {
                if (value) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(false);
                        draftItem.setDisallowChat(true);
                    });
                }
            });
            binding.buttonOnlyChat.setChecked(isHidePhone && !isDisallowChat);
            binding.buttonOnlyChat.setOnCheckedChangeListener((compoundButton, value) -> {
                if (value) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(true);
                        draftItem.setDisallowChat(false);
                    });
                }
            });
        }
    }

    /**
     * Fills every panel from the draft. The category is fetched with blockingGet, and the IMEI is
     * shown read-only. selectCategory comes before fillAttributes because it builds the attribute
     * views that fillAttributes then finds by key. With no category found, attributes and the
     * category panel are cleared.
     */
    void fillAdData(@NonNull final AdItem draftItem) {
        binding.pnlAdTittle.setValue(draftItem.getTitle());
        binding.pnlDescription.setValue(draftItem.getDescription());
        category = mCategoryInteractor.getCategory(draftItem.getCategory()).blockingGet();

        binding.pnlImei.setValue(draftItem.getImei());
        binding.pnlImei.setEnabled(false);
        binding.pnlImei.setClearButtonVisible(false);

        // Price
        mPrice.setPrice(draftItem.getPrice());
        mPrice.setCurrencyId(draftItem.getCurrencyId());
        mPrice.setExchange(draftItem.isExchange());
        mPrice.setFreeStuffRubric(draftItem.isFreeStuff());
        mPrice.setFromPrice(draftItem.realmGet$isPriceFrom());
        mPrice.setNegotiable(draftItem.isNegotiablePrice());

        // Stored salary bounds win. Only when both are empty is the display string parsed, by
        // applyJobSalaryRangeFromDisplayStringIfNeeded.
        if (salaryRangeForJobsEnabled && (!TextUtils.isEmpty(draftItem.getSalaryMin()) || !TextUtils.isEmpty(draftItem.getSalaryMax()))) {
            mPrice.setSalaryRange(true);
            mPrice.setSalaryMin(draftItem.getSalaryMin());
            mPrice.setSalaryMax(draftItem.getSalaryMax());
            mPrice.setPrice(null);
        } else {
            mPrice.setSalaryRange(false);
            mPrice.setSalaryMin(null);
            mPrice.setSalaryMax(null);
        }

        applyJobSalaryRangeFromDisplayStringIfNeeded(draftItem);

        mPrice.setCategory(category);
        binding.pnlSelectPrice.setValue(mPrice);

        if (category != null) {
            bindSwitcherBlock(category.isJobRubric(), draftItem.isHidePhone(), draftItem.isDisallowChat(), category.isCanPhoneHide());
            bindVinDocuments(draftItem, category);
            bindPhotosBlock(category);
            bindFloorPlanBlock(category);
            bindVideoBlock(category, draftItem.getCloudinaryVideo());

            binding.pnlImei.setVisibility(category.isImeiCheckEnabled() ? View.VISIBLE : View.GONE);
            if (category.isVirtualTourRubric()) {
                binding.pnlVirtualTour.setValue(draftItem.getVirtualTourLink());
                binding.pnlVirtualTour.setVisibility(View.VISIBLE);
            } else {
                binding.pnlVirtualTour.setVisibility(View.GONE);
            }
        }
        binding.pnlVideo.setValue(draftItem.getVideoLink());
        if (isBusinessAccount()) {
            binding.pnlArticle.setValue(draftItem.getArticle());
            binding.pnlArticle.setVisibility(View.VISIBLE);
            if (category != null && category.hasItemLinkRubric()) {
                binding.pnlItemLink.setValue(draftItem.getItemLink());
                binding.pnlItemLink.setVisibility(View.VISIBLE);
            }
        } else if (isNewCarsAccount()) {
            binding.pnlArticle.setValue(draftItem.getArticle());
            binding.pnlArticle.setVisibility(View.VISIBLE);
            binding.pnlItemLink.setValue(draftItem.getItemLink());
            binding.pnlItemLink.setVisibility(View.VISIBLE);
        } else {
            binding.pnlArticle.setVisibility(View.GONE);
            binding.pnlItemLink.setVisibility(View.GONE);
        }

        EditAdActivityExtKt.bindLocation(this, draftItem);

        if (this.category != null) {
            selectCategory(draftItem.getCategory(), draftItem);
        } else {
            clearAttributes();
            mCategory.clear();
            binding.pnlSelectCategory.setValue(mCategory);
        }

        binding.pnlUserName.setValue(AuthorExtKt.getAuthorTitle(draftItem.getAuthor()));
        binding.pnlEmail.setValue(draftItem.getAuthor().getEmail());
        mPhone.setPhone(draftItem.getPhone());
        binding.pnlSelectPhone.setValue(mPhone);
        setCategoryPanelState(draftItem);
        fillAttributes(draftItem);
        bindWhatsappBlock(draftItem);
    }

    /**
     * Recovers a salary range from the draft's display string for a job advert without stored
     * bounds. The string is split once on the separator resource, and whitespace is removed from
     * both parts, so "1 000", separator, "2 000" gives 1000 and 2000. With the feature off, the
     * lower bound becomes the price only if there is no price yet.
     */
    private void applyJobSalaryRangeFromDisplayStringIfNeeded(@NonNull AdItem item) {
        if (category == null
                || !category.isJobRubric()
                || mPrice.isSalaryRange()) {
            return;
        }
        final String raw = item.getSalary();
        if (TextUtils.isEmpty(raw)) {
            return;
        }

        String dash = getString(R.string.salary_range_separator);
        if (!raw.contains(dash)) {
            return;
        }
        String[] parts = raw.split(Pattern.quote(dash), 2);
        if (parts.length != 2) {
            return;
        }
        String minStr = parts[0].trim()
                .replaceAll("\\s+", "");
        String maxStr = parts[1].trim()
                .replaceAll("\\s+", "");

        if (TextUtils.isEmpty(minStr) || TextUtils.isEmpty(maxStr)) {
            return;
        }
        if (!salaryRangeForJobsEnabled) {
            if (mPrice.getPrice() == null) {
                mPrice.setPrice(parsePrice(minStr));
            }
            return;
        }
        mPrice.setSalaryRange(true);
        mPrice.setSalaryMin(minStr);
        mPrice.setSalaryMax(maxStr);
        mPrice.setPrice(null);
    }

    /**
     * Does nothing for job adverts or when no category is chosen. Business accounts get the
     * WhatsApp picker, which shows a placeholder when the number is empty. Other accounts get a
     * checkbox that is ticked whenever the draft has a WhatsApp number. bindDraftFromUI turns the
     * placeholder back into an empty string.
     */
    private void bindWhatsappBlock(@NotNull AdItem adItem) {
        if (category == null || category.isJobRubric()) {
            return;
        }
        binding.groupMessenger.setVisibility(isBusinessAccount() ? View.GONE : View.VISIBLE);
        binding.pickerWhatsApp.setVisibility(isBusinessAccount() ? View.VISIBLE : View.GONE);

        String whatsapp = adItem.getWhatsapp().isEmpty()
                ? (isBusinessAccount() ? getString(R.string.create_new_advert_whatsapp_empty) : null)
                : adItem.getWhatsapp();
        if (isBusinessAccount()) {
            binding.pickerWhatsApp.setValue(new StringValue(whatsapp));
        } else {
            binding.cbWhatsapp.setChecked(whatsapp != null);
        }
    }

    void selectCategory(int categoryId, @NonNull AdItem draftItem) {
        selectCategory(categoryId, draftItem, false);
    }

    /**
     * Applies a category: it loads the category with blockingGet and rebinds the photo, title,
     * contact, floor-plan, video, VIN and IMEI blocks, then rebuilds the attribute views. An
     * unknown id, or -1, clears the category and hides the contact choices and IMEI. The price
     * holder always gets the new category, so the price panel can redraw with it.
     */
    void selectCategory(int categoryId, @NonNull AdItem draftItem, boolean clearFreeStuffForNewCategory) {
        mCategoryId = categoryId;
        if (mCategoryId != -1) {
            category = mCategoryInteractor.getCategory(mCategoryId).blockingGet();
            if (category != null) {
                mCategory.setRubricId(mCategoryId);
                bindPhotosBlock(category);
                mCategory.setTitle(category.getName());
                processAutoTitle(category, draftItem);
                bindSwitcherBlock(category.isJobRubric(), this.draftItem.isHidePhone(), this.draftItem.isDisallowChat(), category.isCanPhoneHide());
                bindFloorPlanBlock(category);
                bindVideoBlock(category, this.draftItem.getCloudinaryVideo());
                bindVinDocuments(draftItem, category);

                binding.pnlImei.setVisibility(category.isImeiCheckEnabled() ? View.VISIBLE : View.GONE);
            } else {
                mCategory.clear();
                hideAllSwitcherBlock();
                bindVinDocuments(draftItem, null);
                binding.pnlImei.setVisibility(View.GONE);
            }
            loadAttributesViews();
        } else {
            clearAttributes();
            mCategory.clear();
            hideAllSwitcherBlock();
            bindVinDocuments(draftItem, null);
            binding.pnlImei.setVisibility(View.GONE);
        }

        binding.pnlSelectCategory.setValue(mCategory);
        mPrice.setCategory(category);
        if (clearFreeStuffForNewCategory) {
            mPrice.setFreeStuffRubric(false);
        }
        binding.pnlSelectPrice.setValue(mPrice);
    }

    private void showPriceDialog(final boolean isRubricJob) {
        // The category is fetched again because mCategoryId may have changed since it was last
        // loaded.
        category = mCategoryInteractor.getCategory(mCategoryId).blockingGet();

        final boolean isMultiCurrencyEnable = this.isMultiCurrencyEnable;
        final List<SimpleCurrencyParams> currencies =
                ViewExtKt.sortCurrenciesById(this.currencies, mPrice.getCurrencyId());

        AlertDialogFactory.createPriceDialog(this, isMultiCurrencyEnable, currencies, isNewCarsAccount(),
                binding.attributesContainer, isRubricJob, salaryRangeForJobsEnabled, mPrice.isSalaryRange(),
                mPrice.getSalaryMin(), mPrice.getSalaryMax(),
                mPrice.isExchange(), mPrice.isNegotiable(), mPrice.isFreeStuffRubric(),
                category != null && category.getAllowFreeStuff(),
                mPrice.isFromPrice(), mPrice.getPrice(),
                (isExchange, negotiable, isFreeStuffRubric, isFrom, salaryString, currencyId,
                        salaryRange, salaryMin, salaryMax) -> {
                    // The dialog can answer after the activity has started finishing; such answers
                    // are dropped.
                    if (EditAdActivity.this.isFinishing()) {
                        return;
                    }
                    mPrice.setExchange(isExchange);
                    mPrice.setCurrencyId(currencyId);
                    mPrice.setFreeStuffRubric(isFreeStuffRubric);
                    mPrice.setFromPrice(isFrom);
                    // The order of the branches sets which state wins. Free stuff clears the price
                    // and the range. A job salary range clears the price and negotiable. A
                    // negotiable job clears the price. Otherwise the entered text is parsed as the
                    // price. Example: a job with negotiable true and range off ends with a null
                    // price and negotiable true.
                    if (isFreeStuffRubric) {
                        mPrice.setNegotiable(negotiable);
                        mPrice.setPrice(null);
                        mPrice.setSalaryRange(false);
                        mPrice.setSalaryMin(null);
                        mPrice.setSalaryMax(null);
                    } else if (isRubricJob && salaryRange && salaryRangeForJobsEnabled) {
                        mPrice.setSalaryRange(true);
                        mPrice.setSalaryMin(salaryMin);
                        mPrice.setSalaryMax(salaryMax);
                        mPrice.setPrice(null);
                        mPrice.setNegotiable(false);
                    } else if (isRubricJob && negotiable) {
                        mPrice.setNegotiable(true);
                        mPrice.setPrice(null);
                        mPrice.setSalaryRange(false);
                        mPrice.setSalaryMin(null);
                        mPrice.setSalaryMax(null);
                    } else {
                        mPrice.setNegotiable(negotiable);
                        mPrice.setSalaryRange(false);
                        mPrice.setSalaryMin(null);
                        mPrice.setSalaryMax(null);
                        mPrice.setPrice(parsePrice(salaryString));
                    }
                    mPrice.setCategory(category);
                    binding.pnlSelectPrice.setValue(mPrice);
                });
    }

    /**
     * New adverts can always change category. An existing advert can change it only when the draft
     * allows it.
     */
    private void setCategoryPanelState(@NonNull final AdItem draftItem) {
        if (draftItem.isNewAd()) {
            binding.pnlSelectCategory.setEnabled(true);
            return;
        }
        binding.pnlSelectCategory.setEnabled(draftItem.isEditCanChangeRubric());
    }

    /**
     * With an auto-title category, a new advert hides the title, because bindDraftFromUI fills in
     * a fixed title. An existing advert shows its title read-only. Any other category, or none,
     * makes the title editable.
     */
    private void processAutoTitle(final Category aAdCategory,
                                  @NonNull final AdItem draftItem) {
        if (aAdCategory != null && aAdCategory.isAutoTitle()) {
            if (draftItem.isNewAd()) {
                binding.pnlAdTittle.setVisibility(View.GONE);
                return;
            }
            binding.pnlAdTittle.setVisibility(View.VISIBLE);
            binding.pnlAdTittle.setEnabled(false);
            return;
        }
        binding.pnlAdTittle.setVisibility(View.VISIBLE);
        binding.pnlAdTittle.setEnabled(true);
    }

    /**
     * Shown for HTTP 500. Retry runs the whole sendAd again, including validation and saving the
     * draft.
     */
    private void showError500RetryDialog() {
        AlertDialogFactory.createDialog(this,
                this.getString(R.string.dialog_server_error_title, this.getString(R.string.app_name)),
                this.getString(R.string.dialog_server_error_description),
                this.getString(R.string.retry), (DialogInterface.OnClickListener) (di, i) -> {
                    sendAd();
                    try {
                        di.dismiss();
                    } catch (Exception e) { /* Stub */ }
                },
                this.getString(R.string.cancel), (DialogInterface.OnClickListener) (di, i) -> {
                    try {
                        di.dismiss();
                    } catch (Exception e) { /* Stub */ }
                },
                di -> { /* Stub */ });
    }

    /**
     * Shown for send failures other than 500 and 504. Retry runs sendAd again.
     */
    private void showRetryDialog(final String errorMessage) {
        AlertDialogFactory.createDialog(this,
                this.getString(R.string.imageUploadError),
                errorMessage,
                this.getString(R.string.retry),
                (di, i) -> {
                    sendAd();
                    try {
                        di.dismiss();
                    } catch (Exception e) {
                        /* Stub */
                    }
                },
                this.getString(R.string.cancel),
                (di, i) -> {
                    try {
                        di.dismiss();
                    } catch (Exception e) { /* Stub. */ }
                },
                di -> { /* Stub */ });
    }

    /**
     * Removes the attribute views and empties the attribute map.
     */
    private void clearAttributes() {
        removeAttributesViews();
        mAvailableAttributes.clear();
    }

    /**
     * Puts the draft's stored attribute values into the views built for the current category. Keys
     * without a matching view are skipped. Text views get the raw value, single choices get the
     * matching option, and multiple choices parse a JSON array string. For example "[3,7]" with
     * choices {3: "A"} selects only 3, because keys missing from the choices are dropped.
     */
    private void fillAttributes(@NonNull final AdItem draftItem) {
        final Map<String, String> jsonObject = AdItem.getAttributesMap(draftItem.getAttributes());

        final Editable componentGeo = findComponentGeo();
        if (componentGeo != null) {
            final Coordinates coordinates = draftItem.getCoordinates();
            if (coordinates != null) {
                geoPoint.setLatLng(
                        new LatLng(
                                coordinates.getLatitude(),
                                coordinates.getLongitude()
                        )
                );
            } else {
                geoPoint.setLatLng(null);
            }

            // The place name is looked up from the coordinates. The first result's name is used,
            // and an empty list or an error shows the custom-location label.
            disposeOnDestroy(cityInteractor.geoPointName(geoPoint.getLatLng()).subscribe(items -> {
                if (!items.isEmpty()) {
                    geoPoint.setTitle(items.get(0).getName());
                } else {
                    geoPoint.setTitle(getString(R.string.custom_location));
                }
                ((PickerComponent) componentGeo).setValue(geoPoint);
            }, throwable -> {
                geoPoint.setTitle(getString(R.string.custom_location));
                ((PickerComponent) componentGeo).setValue(geoPoint);
            }));
        }

        for (Map.Entry<String, String> value : jsonObject.entrySet()) {
            Editable valueComponent = findComponent(value.getKey());
            if (valueComponent == null) continue;
            if (valueComponent instanceof EditTextComponent) {
                ((EditTextComponent) valueComponent).setValue(value.getValue());
            } else if (valueComponent instanceof PickerComponent) {
                AdAttributeDescription desc = mAvailableAttributes.get(value.getKey());
                if (desc == null) {
                    continue;
                }
                switch (desc.getValueType()) {
                    case SINGLE_CHOICE:
                    case SINGLE_INTEGER_CHOICE:
                        ((PickerComponent) valueComponent).setValue(Views.getAvailableValuesByKey(desc, value.getValue()));
                        break;
                    case MULTIPLE_CHOICE:
                    case MULTIPLE_INTEGER_CHOICE:
                        final PickerComponent<MultiChoice> multiChoiceComponent = ((PickerComponent<MultiChoice>) valueComponent);
                        final MultiChoice multiChoice = new MultiChoice();
                        final Map<String, String> choices = desc.getFilterChoices();
                        try {
                            JSONArray valuesArray = new JSONArray(value.getValue());
                            for (int x = 0; x < valuesArray.length(); x++) {
                                String key = String.valueOf(valuesArray.get(x));
                                String chooserValue = choices.get(key);
                                if (!TextUtils.isEmpty(chooserValue)) {
                                    multiChoice.getValue().put(key, chooserValue);
                                }
                            }
                            multiChoiceComponent.setValue(multiChoice);
                        } catch (JSONException e) {
                            Timber.d(e, "Attributes json array error");
                        }
                        break;
                }
            }
        }
    }

    /**
     * The first view in the container whose value type is GEO, or null.
     */
    private Editable findComponentGeo() {
        for (int i = 0; i < binding.attributesContainer.getChildCount(); i++) {
            final View view = binding.attributesContainer.getChildAt(i);
            if (view instanceof Editable && ((Editable) view).getValueType() == ValueType.GEO) {
                return (Editable) view;
            }
        }
        return null;
    }

    /**
     * The first view whose key matches. The key is the attribute name, the same key used in
     * mAvailableAttributes and in the server's error object.
     */
    private Editable findComponent(final String key) {
        for (int i = 0; i < binding.attributesContainer.getChildCount(); i++) {
            final View view = binding.attributesContainer.getChildAt(i);
            if (view instanceof Editable && ((Editable) view).getKey().equals(key)) {
                return (Editable) view;
            }
        }
        return null;
    }

    /**
     * The error is set even when it is null, which clears an old message from an earlier send.
     */
    private void checkOnErrors(final JSONObject jsonObject,
                               final String key,
                               final EditTextComponent componentView) {
        final String errorString = getErrorString(key, jsonObject);
        componentView.setError(errorString);
        if (errorString != null) {
            binding.nsvAdvert.scrollTo(0, getPosition(componentView));
        }
    }

    /**
     * Pickers treat an empty message the same as no message and clear the error.
     */
    private void checkOnErrors(final JSONObject jsonObject,
                               final String key,
                               final PickerComponent view) {
        final String errorString = getErrorString(key, jsonObject);
        if (!TextUtils.isEmpty(errorString)) {
            view.setError(errorString);
            binding.nsvAdvert.scrollTo(0, getPosition(view));
        } else {
            view.setError(null);
        }
    }


    /**
     * Skips empty messages and any message that arrives while another dialog from here is still
     * showing.
     */
    private void showErrorDialog(final String dialogMessage) {
        if (TextUtils.isEmpty(dialogMessage)) {
            return;
        }
        if (dlgAlert != null) {
            return;
        }

        dlgAlert = new AlertDialog.Builder(EditAdActivity.this);
        dlgAlert.setMessage(dialogMessage);
        dlgAlert.setPositiveButton("OK", (dialog, which) -> {
            if (dlgAlert != null) {
                dlgAlert = null;
            }
        });

        dlgAlert.setCancelable(true);
        dlgAlert.setOnCancelListener(dialog -> {
            if (dlgAlert != null) {
                dlgAlert = null;
            }
        });

        dlgAlert.show();
    }

    /**
     * Returns true when the data is invalid. Because of the short circuit, the city is checked
     * only after the email passes.
     */
    private boolean validateData() {
        return validateEmail() || verifyCity();
    }

    /**
     * The city counts as set only through the location filter, so a map point alone does not pass.
     */
    private boolean verifyCity() {
        if (draftItem.getLocationFilter() == null) {
            binding.pnlSelectCity.setError(getString(R.string.not_empy_field));
            binding.nsvAdvert.scrollTo(0, getPosition(binding.pnlSelectCity));
            binding.pnlSelectCity.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the draft's uploaded-image id list from the uploaded images in localOrder. The list
     * is cleared first, so images removed in the image editor drop out.
     */
    private void addAlreadyUploadedImages() {
        RealmResults<AdImage> images = mRealm.where(AdImage.class)
                .equalTo("mAdvertId", draftItem.getId())
                .equalTo("mUploaded", true)
                .sort("localOrder")
                .findAll();
        mRealm.beginTransaction();
        draftItem.setUpdloadedImages("");
        for (AdImage adImage : images) {
            draftItem.addUploadedImageId(adImage.getImageId());
        }
        mRealm.commitTransaction();
    }

    private Single<String> editAd(final AdItem draftAdItem) {
        // The status is set to moderating before serialising, so the edit is sent for review.
        draftAdItem.setStatus(AdvertStatus.MODERATING_TAB.getStatus());

        return Single.just(draftAdItem)
                .map(adItem -> {
                    final String adItemJsonString = AdItemHelper.toJsonObject(adItem).toString();
                    return Pair.create(adItemJsonString, adItem.getOriginalId());
                })
                .observeOn(Schedulers.io())
                .flatMap(pair -> commonRepository.editAdvert(pair.second, pair.first))
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    processError(throwable);
                    return "";
                });
    }

    /**
     * Returns true when the email fails. The email is required only for job adverts that hide the
     * phone, where it is the only contact.
     */
    private boolean validateEmail() {
        final String email = binding.pnlEmail.getValue();
        final boolean isEmailEmpty = email == null || email.isEmpty();
        final boolean emailOk = !isEmailEmpty &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (category != null && category.isJobRubric() && draftItem.isHidePhone()) {
            if (!emailOk) {
                AlertDialogFactory.createDialog(this,
                        getString(R.string.not_found_email),
                        getString(R.string.alertOKButton), null);
                binding.pnlEmail.setError(getString(R.string.ad_contact_empty_email));
                binding.pnlEmail.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with the add button. A tap on any row asks for the image permissions and then opens
     * the source chooser.
     */
    private void initFloorPlanImageAdapter() {
        floorPlanAdapter.add(new AddImageItem());

        floorPlanAdapter.setOnItemClickListener((item, view) -> {
            if (clickable.get()) {
                checkImagePermissions();
            }
        });

        binding.floorplanLayout.rvFloorPlanImages.setAdapter(floorPlanAdapter);
    }

    /**
     * Tapping any photo row opens the image editor for the draft, and its result rebuilds the
     * list.
     */
    private void initImageAdapter() {
        addAddImageButtonIfNeed();

        imageAdapter.setOnItemClickListener((item, view) -> {
            if (!clickable.get()) {
                return;
            }
            Intent intent = EditAdImagesActivity.getIntent(this, draftItem.getId());
            editImagesLauncher.launch(intent);
        });

        binding.imageLayout.rvImages.setAdapter(imageAdapter);
    }

    /**
     * The add button is added only while the list holds no image.
     */
    private void addAddImageButtonIfNeed() {
        if (isHaveImages()) {
            return;
        }

        imageAdapter.add(new AddImageItem());
    }

    /**
     * True when there is a first row and it is not the add button.
     */
    private boolean isHaveImages() {
        if (imageAdapter.getItemCount() >= 1) {
            Item first = imageAdapter.getItem(0);
            return !(first instanceof AddImageItem);
        }

        return false;
    }

    private void invalidatePhotoIndicator(boolean haveImages) {
        @DrawableRes
        final int resource = haveImages
                ? R.drawable.ic_check_circle_24dp_old
                : R.drawable.ic_circle_24dp_old;

        binding.imageLayout.ivPhotoCheckMark.setImageResource(resource);
    }

    /**
     * True when the first row is an image.
     */
    private void invalidateFloorPlanStatus() {
        boolean haveImages = floorPlanAdapter.getItemCount() > 0 &&
                floorPlanAdapter.getItem(0) instanceof ImageItem;

        @DrawableRes
        final int resource = haveImages
                ? R.drawable.ic_check_circle_24dp_old
                : R.drawable.ic_circle_24dp_old;

        binding.floorplanLayout.iconStatus.setImageResource(resource);
    }

    /**
     * Stores a new image and shows it, inside one transaction. A floor plan first clears the
     * existing floor plans, so there is at most one. The timestamp is later used by
     * processUploadedImage to find this row again after its upload.
     */
    private void addImage(final int aId, int aDraftId,
                          final String aUrl,
                          final boolean isLocal,
                          final boolean aUploaded,
                          final boolean aIsFloorPlan) {
        mRealm.executeTransaction(realm -> {
            if (aIsFloorPlan) {
                // Deleting from Realm needs the enclosing transaction.
                clearFloorPlanImages();
            }
            AdImage image = new AdImage(aUrl, isLocal, aDraftId);
            image.setUploaded(aUploaded);
            image.setImageId(aId);
            image.setFloorPlan(aIsFloorPlan);
            image.setTimestamp(System.currentTimeMillis());
            final AdImage copy = realm.copyToRealm(image);
            if (aIsFloorPlan) {
                addToFloorPlanAdapter(copy);
            } else {
                addToAdapter(copy);
            }
        });
    }

    /**
     * Deletes every floor-plan row of the draft and empties the adapter. Callers must be inside a
     * Realm transaction.
     */
    private void clearFloorPlanImages() {
        floorPlanAdapter.clear();
        getImages(true).deleteAllFromRealm();
    }

    /**
     * The floor-plan row gets a remove callback that drops the image from the list, Realm and
     * disk.
     */
    private void addToFloorPlanAdapter(final AdImage aImage) {
        ImageItem image = new ImageItem(aImage, true, adImage -> {
            removeFloorPlanImage(adImage);
            return null;
        });
        floorPlanAdapter.add(image);

        bindFloorPlanDescription(floorPlanAdapter.getItemCount() > 0);
        invalidateFloorPlanStatus();
    }

    /**
     * A local floor-plan file is deleted from disk, or scheduled for deletion on exit if that
     * fails. The Realm row is deleted, the list is reset to the add button alone, and the status
     * icon is cleared.
     */
    private void removeFloorPlanImage(AdImage adImage) {
        if (adImage.isValid() && adImage.isLocal()) {
            // delete from disk
            String url = adImage.getUrl();
            File file = new File(FileUtil.convertFilePathToPath(url));
            if (!file.delete()) {
                file.deleteOnExit();
            }
        }
        floorPlanAdapter.clear();
        mRealm.executeTransaction(realm -> {
            if (adImage.isValid()) {
                adImage.deleteFromRealm();
            }
        });
        bindFloorPlanDescription(false);
        floorPlanAdapter.add(new AddImageItem());
        invalidateFloorPlanStatus();
    }

    /**
     * The add button is removed once a real photo is in the list.
     */
    private void addToAdapter(final AdImage aImage) {
        ImageItem imageItem = new ImageItem(aImage, false, null);
        imageAdapter.add(imageItem);

        for (int index = 0; index < imageAdapter.getItemCount(); index++) {
            if (imageAdapter.getItem(index) instanceof AddImageItem) {
                imageAdapter.remove(imageAdapter.getItem(index));
                break;
            }
        }
        invalidatePhotoIndicator(isHaveImages());
    }

    private void showPhonePicker(PhoneType type) {
        // Offers the profile's phones in a list. WhatsApp adds the placeholder at index 0 so the
        // number can be left empty. PHONE writes to mPhone and WHATSAPP writes to its picker.
        Disposable disposable = profileInteractor.getProfile(false)
                .observeOn(schedulers.ui())
                .subscribe(profile -> {
                    final List<String> phones = new ArrayList<>(profile.getAllPhones());
                    if (type == PhoneType.WHATSAPP) {
                        phones.add(0, getString(R.string.create_new_advert_whatsapp_empty));
                    }

                    final String[] phonesArray = phones.toArray(new String[0]);
                    AlertDialogFactory.createListDialog(this, this.getString(R.string.edit_ad_choose_phone_dialog_title), phonesArray, (dialog, which) -> {
                        String phone = phones.get(which);
                        switch (type) {
                            case PHONE:
                                mPhone.setPhone(phone);
                                binding.pnlSelectPhone.setValue(mPhone);
                                break;
                            case WHATSAPP:
                                binding.pickerWhatsApp.setValue(new StringValue(phone));
                                break;
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            /* Stub */
                        }
                    });
                }, ErrorHandling::handleWarningException);

        disposeOnStop(disposable);
    }

    /**
     * False while the profile is not loaded yet.
     */
    private boolean isBusinessAccount() {
        return profile != null && profile.isBusinessUser();
    }

    private boolean isNewCarsAccount() {
        return profile != null && profile.isNewCarsUser();
    }

    @NonNull
    private AdItem bindDraftFromUI() {
        isRealmLive();

        mRealm.beginTransaction();
        // Category
        draftItem.setCategory(mCategory.getRubricId());
        category = mCategoryInteractor.getCategory(mCategory.getRubricId()).blockingGet();

        // Title
        if (category != null && draftItem.isNewAd() && category.isAutoTitle()) {
            // New auto-title adverts get a fixed placeholder title in place of user text.
            draftItem.setTitle("AutoTitle");
        } else {
            draftItem.setTitle(binding.pnlAdTittle.getValue().trim());
        }
        // Description
        draftItem.setDescription(binding.pnlDescription.getValue());

        // Geo point
        final LatLng latLng = geoPoint.getLatLng();
        if (latLng != null) {
            final Coordinates coordinates = new Coordinates();
            coordinates.setLatitude(latLng.latitude);
            coordinates.setLongitude(latLng.longitude);

            final Coordinates copy = mRealm.copyToRealm(coordinates);
            draftItem.setCoordinates(copy);
        } else {
            draftItem.setCoordinates(null);
        }

        // Price
        draftItem.setExchange(mPrice.isExchange());
        draftItem.setFreeStuff(mPrice.isFreeStuffRubric());

        // Salary bounds are saved only for a job advert in range mode with the feature on.
        // Otherwise the bounds are cleared and the price is saved as text, or null.
        if (category != null
                && category.isJobRubric()
                && mPrice.isSalaryRange() && salaryRangeForJobsEnabled) {
            draftItem.setSalaryMin(mPrice.getSalaryMin());
            draftItem.setSalaryMax(mPrice.getSalaryMax());
            draftItem.setPrice(null);
        } else {
            draftItem.setSalaryMin(null);
            draftItem.setSalaryMax(null);
            final BigDecimal price = mPrice.getPrice();
            draftItem.setPrice(price == null ? null : price.toString());
        }

        draftItem.setCurrencyId(mPrice.getCurrencyId());
        draftItem.setNegotiablePrice(mPrice.isNegotiable());
        draftItem.realmSet$isPriceFrom(mPrice.isFromPrice());

        // Businesses
        if (isBusinessAccount()) {
            draftItem.setArticle(binding.pnlArticle.getValue());
            if (category != null && category.hasItemLinkRubric()) {
                draftItem.setItemLink(binding.pnlItemLink.getValue());
            }
        } else if (isNewCarsAccount()) {
            draftItem.setArticle(binding.pnlArticle.getValue());
            draftItem.setItemLink(binding.pnlItemLink.getValue());
        }

        draftItem.setVirtualTourLink(binding.pnlVirtualTour.getValue());

        if (category != null) {
            if (category.isImeiCheckEnabled()) {
                draftItem.setImei(binding.pnlImei.getValue());
            }
            if (category.isJobRubric()) {
                draftItem.setHidePhone(binding.buttonOnlyEmail.isChecked());
            } else {
                // If no contact choice is checked, the draft keeps its previous flags.
                if (binding.buttonPhoneChat.isChecked()) {
                    draftItem.setHidePhone(false);
                    draftItem.setDisallowChat(false);
                } else if (binding.buttonOnlyPhone.isChecked()) {
                    draftItem.setHidePhone(false);
                    draftItem.setDisallowChat(true);
                } else if (binding.buttonOnlyChat.isChecked()) {
                    draftItem.setHidePhone(true);
                    draftItem.setDisallowChat(false);
                }
            }
        } else {
            // category not selected
            hideAllSwitcherBlock();
        }

        if (category != null && !category.isJobRubric()) {
            if (isBusinessAccount()) {
                @Nullable StringValue whatsapp = (binding.pickerWhatsApp.getValue() != null)
                        ? (StringValue) binding.pickerWhatsApp.getValue() : null;
                final String whatsappValue = whatsapp == null ? null : whatsapp.getValue();
                // The placeholder picked in the WhatsApp list is saved as an empty string. Other
                // accounts save the main phone when the checkbox is ticked.
                if (!getString(R.string.create_new_advert_whatsapp_empty).equals(whatsappValue)) {
                    draftItem.setWhatsapp(whatsappValue);
                } else {
                    draftItem.setWhatsapp("");
                }
            } else {
                draftItem.setWhatsapp(binding.cbWhatsapp.isChecked() ? mPhone.getPhone() : "");
            }
        }
        draftItem.setPhone(mPhone.getPhone());
        final String email = binding.pnlEmail.getValue().trim();
        draftItem.setVideoLink(binding.pnlVideo.getValue());

        if (category != null && category.isVirtualTourRubric()) {
            draftItem.setVirtualTourLink(binding.pnlVirtualTour.getValue());
        }
        final Author author = draftItem.getAuthor();
        author.setEmail(email);
        author.setName(binding.pnlUserName.getValue());
        author.setPhone(mPhone.getPhone());
        addAttributes(draftItem);

        addBreadcrumb(Breadcrumb.navigation("bindDraftFromUI: (before save)" + draftItem.getId(), ""));
        mRealm.copyToRealmOrUpdate(draftItem);
        final AdItem foundItem = findAdItemById(draftItem.getId(), mRealm);
        addBreadcrumb(Breadcrumb.navigation("bindDraftFromUI (after ->found): " + (foundItem == null ? "Not found!!!" : foundItem.getId()), ""));
        draftItem = mRealm.copyFromRealm(foundItem);

        mRealm.commitTransaction();
        return draftItem;
    }


    /**
     * Reopens the activity's Realm when it is missing or closed, because bindDraftFromUI opens a
     * transaction on it straight away.
     */
    private void isRealmLive() {
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = SafeRealm.get().getRealm();
        }
    }

    /**
     * Serialises the attribute views into a JSON object string. Empty text is skipped, single
     * choices store the option key, and multiple choices store an array of keys. Example:
     * {"a":"5","b":"2","c":["1","4"]}. With no views the draft keeps its earlier attributes. A
     * JSON error is logged and nothing is written.
     */
    private void addAttributes(final AdItem myAdItem) {
        try {
            int childCount = binding.attributesContainer.getChildCount();
            if (childCount > 0) {
                final JSONObject jsonAttribute = new JSONObject();
                for (int x = 0; x < childCount; x++) {
                    Editable component = (Editable) binding.attributesContainer.getChildAt(x);
                    String key = component.getKey();
                    AdAttributeDescription chooserDesc = mAvailableAttributes.get(key);
                    if (component instanceof EditTextComponent) {
                        final String value = ((EditTextComponent) component).getValue();
                        if (!TextUtils.isEmpty(value)) {
                            jsonAttribute.put(key, value);
                        }
                    } else if (component instanceof PickerComponent) {
                        final PickerComponent.EditableItem value = ((PickerComponent) component).getValue();
                        switch (chooserDesc.getValueType()) {
                            case SINGLE_CHOICE:
                            case SINGLE_INTEGER_CHOICE:
                                if (value != null && value.isValid()) {
                                    jsonAttribute.put(key, ((StringValue) value).getKey());
                                }
                                break;
                            case MULTIPLE_CHOICE:
                            case MULTIPLE_INTEGER_CHOICE:
                                if (value != null && value.isValid()) {
                                    final JSONArray values = new JSONArray(((MultiChoice) value).getValue().keySet());
                                    jsonAttribute.put(key, values);
                                }
                                break;
                        }
                    }
                }
                myAdItem.setAttributes(jsonAttribute.toString());
            }
        } catch (JSONException e) {
            Timber.d("Create Ad Json exception %s", e.getMessage());
        }
    }

    private void onCategoryClick() {
        final Intent intent = SelectCategoryActivity.getStartIntent(this, true, false, true);
        // Request code 3 is matched in onActivityResult.
        startActivityForResult(intent, 3);
    }

    /**
     * Joins the array under key with newlines, so ["Too short","Required"] gives "Too
     * short\nRequired". Returns null when the key is absent, null or not an array.
     */
    private String getErrorString(final String key, final JSONObject jsonObject) {
        StringBuilder error = new StringBuilder();
        if (jsonObject.isNull(key)) {
            return null;
        }
        try {
            JSONArray errors = jsonObject.getJSONArray(key);
            for (int x = 0; x < errors.length(); x++) {
                error.append(errors.getString(x))
                        .append(x != errors.length() - 1 ? "\n" : "");
            }
            return error.toString();
        } catch (JSONException e) {
            Timber.e(e);
            return null;
        }
    }

    private void linkify(final TextView textView, final int resId) {
        // The HTML resource is rendered and its links get the app's link colour.
        textView.setText(Strings.fromHtml(getString(resId)));
        Views.linkify(textView, true, getColor(R.color.urlspan_color));
    }


    private void createDraft(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            EditAdActivityExtKt.processAdvertise(this);
        } else {
            restoreState(savedInstanceState);
        }
    }

    private void restoreState(final Bundle savedInstanceState) {
        // Loads the profile, restores the draft by its saved id or creates a new one, takes its
        // VIN ids as the baseline, and fills the photo and floor-plan lists. Then it enables
        // editing and fills the form, user and city data in that order. Errors are ignored.
        int id = savedInstanceState.getInt("EXTRA_TEMP_ID");

        Disposable disposable = profileInteractor.getProfile()
                .observeOn(schedulers.ui())
                .doOnSubscribe(d -> showLoadingProgress())
                .doFinally(this::hideLoadingProgress)
                .subscribe(profile -> {
                    draftItem = restoreDraft(mRealm, id, profile);
                    if (draftItem != null && draftItem.getVinDocumentIds() != null) {
                        initialVinDocumentIds = draftItem.getVinDocumentIds();
                    }
                    addBreadcrumb(Breadcrumb.navigation("restoreState: Ad: " + (draftItem != null), ""));
                    for (final AdImage image : getImages(false)) {
                        addToAdapter(image);
                    }

                    RealmResults<AdImage> floorPlanImages = getImages(true);
                    if (floorPlanImages.isEmpty()) {
                        floorPlanAdapter.add(new AddImageItem());
                    } else {
                        for (AdImage image : floorPlanImages) {
                            addToFloorPlanAdapter(image);
                        }
                    }

                    enableEditing();
                    fillAdData(draftItem);
                    fillUserData(profile, draftItem);
                    fillCityData();
                }, throwable -> {
                });

        disposeOnDestroy(disposable);
    }

    /**
     * With no draft, the query uses id -1.
     */
    private RealmResults<AdImage> getImages(boolean isFloorPlan) {
        return mRealm.where(AdImage.class)
                .equalTo("mAdvertId", draftItem == null ? -1 : draftItem.getId())
                .equalTo("isFloorPlan", isFloorPlan)
                .findAll();
    }

    /**
     * Images already on the server are stored as uploaded and not local, so updateAd does not
     * upload them again.
     */
    void bindPhotos(AdItem draft) {
        List<AdImage> pictures = draft.getImages();
        if (pictures == null) {
            return;
        }
        for (AdImage image : pictures) {
            addImage(image.getImageId(), draft.getId(), image.getUrl(), false, true, image.isFloorPlan());
        }
    }

    /**
     * The block is shown only when the category collects VINs. The add view is shown when there
     * are no documents and the list when there are, and the status icon follows the same rule.
     * Null entries are skipped when the rows are built.
     */
    private void bindVinDocuments(AdItem draft, Category category) {
        RealmList<Vin> vinDocuments = draft.getVinDocuments();

        binding.vinLayout.getRoot().setOnClickListener(view -> {
            openVinScreen();
        });

        boolean isCollectVinEnabled = category != null && category.isCollectVinsEnabled();
        binding.vinLayout.containerVideo.setVisibility(isCollectVinEnabled ? View.VISIBLE : View.GONE);
        binding.vinLayout.addVideoView.setVisibility(vinDocuments.isEmpty() ? View.VISIBLE : View.GONE);
        binding.vinLayout.rvVins.setVisibility(vinDocuments.isEmpty() ? View.GONE : View.VISIBLE);
        binding.vinLayout.iconVinStatus.setImageResource(vinDocuments.isEmpty()
                ? R.drawable.ic_circle_24dp_old
                : R.drawable.ic_check_circle_24dp_old);

        List<VinItem> vinItems = new ArrayList<>();
        for (int i = 0; i < vinDocuments.size(); i++) {
            Vin vin = vinDocuments.get(i);
            if (vin != null) {
                vinItems.add(new VinItem(vin));
            }
        }
        vinAdapter.update(vinItems);
    }

    private void bindFloorPlanDescription(boolean haveFloorPlan) {
        binding.floorplanLayout.textFloorPlanDescription.setText(
                haveFloorPlan ? R.string.floor_plan_description : R.string.floor_plan_empty_description);
    }

    /**
     * Opens the form to input once the draft exists.
     */
    void enableEditing() {
        setEnabledViewCollections(true);
        clickable.set(true);
    }

    /**
     * Used for recover draft item from Realm
     *
     * @param aLocalId - (Draft ad) item local ID into DB
     * @return - AdItem - recovering draft item.
     */
    private AdItem restoreDraft(final Realm aRealm, int aLocalId,
                                @NonNull final Profile aProfile) {
        // A missing row gives a new draft under the same local id. A stored row is detached so the
        // form can change it outside a transaction.
        AdItem adItem = findAdItemById(aLocalId, aRealm);
        if (adItem == null) {
            AdItem draftItem = EditAdActivityExtKt.createNewDraftAd(aLocalId, aProfile);
            addBreadcrumb(Breadcrumb.navigation("restoreDraft: createNew " + draftItem, ""));
            return draftItem;
        } else {
            AdItem copiedDraft = aRealm.copyFromRealm(adItem);
            addBreadcrumb(Breadcrumb.navigation("restoreDraft: detached " + copiedDraft, ""));
            return copiedDraft;
        }
    }

    /**
     * Returns the managed row, or null.
     */
    private AdItem findAdItemById(final int aId, final Realm aRealm) {
        return aRealm.where(AdItem.class)
                .equalTo("id", aId)
                .findFirst();
    }

    /**
     * Dismissing the dialog in any way finishes the activity with RESULT_CANCELED.
     */
    void proceedAdUpdateError(final int resId) {
        AlertDialogFactory.createDialog(
                EditAdActivity.this,
                getString(resId),
                EditAdActivity.this.getString(R.string.alertOKButton),
                (dialog, id) -> dialog.dismiss(),
                null,
                null,
                dialog -> cancel());
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Fills the name, company, logo and email from the profile, but only while the activity is not
     * finishing. If the advert's phone is not one of the profile's phones, the phone becomes the
     * author's phone, else the login phone, else the first profile phone. Example: no author
     * phone, empty login phone and phones [A, B] give A.
     */
    void fillUserData(@NonNull final Profile aProfile,
                      final AdItem aAdItem) {
        if (!EditAdActivity.this.isFinishing() &&
                getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            binding.pnlUserName.setValue(aProfile.getName());
            if (aProfile.isBusinessUser()) {
                binding.pnlCompanyName.setVisibility(View.VISIBLE);
                binding.pnlCompanyName.setValue(aProfile.getCompanyName());
                binding.pnlCompanyName.setEnabled(false);
                if (TextUtils.isEmpty(aProfile.getLogo())) {
                    binding.ivLogo.setVisibility(View.GONE);
                } else {
                    binding.ivLogo.setVisibility(View.VISIBLE);
                    binding.ivLogo.setBackground(null);

                    final RequestOptions options = RequestOptions.centerInsideTransform();
                    GlideSyverix.Companion.with(this).load(aProfile.getLogo(), VigoCategory.IMAGE).apply(options).into(binding.ivLogo);
                }
            } else {
                binding.pnlCompanyName.setVisibility(View.GONE);
                binding.ivLogo.setVisibility(View.GONE);
            }
            binding.pnlEmail.setValue(aProfile.getEmail());

            final String advertPhone;
            if (aAdItem != null)
                advertPhone = aAdItem.getPhone();
            else {
                advertPhone = null;
            }
            final List<String> allPhones;
            if (aProfile.getAllPhones() != null)
                allPhones = aProfile.getAllPhones();
            else
                allPhones = Collections.emptyList();

            if (!allPhones.contains(advertPhone)) {
                final String loginPhone = AppSettings.getLoginPhone();
                if (aAdItem != null && !TextUtils.isEmpty(aAdItem.getAuthor().getPhone())) {
                    mPhone.setPhone(aAdItem.getAuthor().getPhone());
                } else if (!TextUtils.isEmpty(loginPhone)) {
                    mPhone.setPhone(loginPhone);
                } else if (allPhones.size() > 0) {
                    mPhone.setPhone(allPhones.get(0));
                }
                binding.pnlSelectPhone.setValue(mPhone);
            }
        }
    }

    /**
     * Returns RESULT_OK. The advert id is added only when it is not -1, and it is added under the
     * extra that asks the caller to publish.
     */
    private void closeActivity(int activateAdvertId) {
        final Intent data = new Intent();
        if (activateAdvertId != -1) {
            data.putExtra("net.syverix.jacars.EXTRA_NEED_PUBLISH_AD_ID", activateAdvertId);
        }
        setResult(Activity.RESULT_OK, data);
        if (binding != null) {
            binding.bottomLayout.btnSend.setClickable(true);
        }
        if (!this.isFinishing()) {
            this.finish();
        }
    }

    /**
     * Clears the upload folder, deletes every AdImage row and the draft row. The Realm instance is
     * opened in try-with-resources, so it is closed on the way out.
     */
    private void cleanUp() {
        FileUtil.clearUploadDir(this);

        try (Realm realm = SafeRealm.get().realm()) {
            RealmResults<AdImage> images = realm.where(AdImage.class).findAll();
            realm.executeTransaction(realmDb -> images.deleteAllFromRealm());

            if (draftItem != null) {
                int id = draftItem.getId();
                realm.executeTransaction(realmDb -> {
                    AdItem result = findAdItemById(id, realmDb);
                    if (result != null) {
                        result.deleteFromRealm();
                    }
                });
            }
        }
    }

    /**
     * Scroll target for an error: the view's top minus 40, so a top of 300 scrolls to 260. A null
     * view gives 0.
     */
    private int getPosition(final View view) {
        if (view == null) {
            return 0;
        }
        return view.getTop() - 40;
    }

    /**
     * Only HTTP errors are shown. A JSON body is mapped onto the fields by checkErrors, and an
     * unreadable body shows the HTTP message in a dialog. Other errors are only logged.
     */
    private void processError(final Throwable aThrowable) {
        Timber.e(aThrowable);
        if (aThrowable instanceof HttpException) {
            try {
                @Nullable final ResponseBody body = ((HttpException) aThrowable).response().errorBody();
                @Nullable final String jsonResponse = body != null ? body.string() : null;
                if (jsonResponse != null) {
                    checkErrors(new JSONObject(jsonResponse));
                }
            } catch (Exception e) {
                Timber.d("Json parse error");
                if (!this.isFinishing()) {
                    AlertDialogFactory.createDialog(this, ((HttpException) aThrowable).message(), "ok", null);
                }
            }
        }
    }

    /**
     * Uploads the draft's unsent images one at a time in timestamp order, marking each as
     * uploaded. Then it sends the edit, parses the reply into an advert and, when the start intent
     * asks for it and the advert is hidden, activates it. On success the local data is removed and
     * the activity closes once the parent categories are loaded.
     */
    private void updateAd(final AdItem myAdItem) {
        showLoadingProgress();
        Disposable disposable = Observable.fromIterable(getDetachedImages())
                .concatMap(image -> uploadImage(
                        AppSettings.getToken(),
                        image,
                        new File(FileUtil.convertFilePathToPath(image.getUrl()))
                ).toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::processUploadedImage)
                .toList()
                .ignoreElement()
                .andThen(editAd(myAdItem))
                .filter(string -> !TextUtils.isEmpty(string))
                .map(Advertises::createOrUpdateAd)
                .flatMapSingle(adaItem -> {
                    if (getIntent().getBooleanExtra("net.syverix.jacars.EXTRA_ACTIVATE_AD", false)
                            && adaItem.getStatus() == AdvertStatus.HIDDEN_TAB.getStatus()) {
                        return commonRepository.activateRx(adaItem.getId(), null, null)
                                .map(items -> Advertises.createOrUpdateAd(items.string()));
                    } else {
                        return Single.just(adaItem);
                    }
                })
                .doOnSuccess(adItem -> {
                    addBreadcrumb(Breadcrumb.navigation("sendAd: " + this.getClass().getSimpleName(), " (onSuccess)"));
                    cleanUp();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    binding.bottomLayout.btnSend.setClickable(true);
                    hideLoadingProgress();
                })
                .subscribe(adItem ->
                            getParentCategories(adItem.getCategory(), categories ->
                                    closeActivity(adItem.isNeedShowSuccess() ? adItem.getId() : -1)

                            ),
                        throwable -> {
                            // NoSuchElementException comes from an empty result after editAd has
                            // already shown its errors, and a missing file is dropped as well.
                            // HTTP 504 gets no dialog, 500 offers a server retry and anything else
                            // a general retry.
                            if (throwable instanceof NoSuchElementException) {
                            } else if (throwable instanceof FileNotFoundException) {

                            } else {
                                ErrorHandling.handleWarningException(throwable);
                                if (ErrorHandling.isHttpError500(throwable)) {
                                    showError500RetryDialog();
                                } else if (ErrorHandling.isHttpError504(throwable)) {
                                } else {
                                    showRetryDialog(getString(R.string.unable_connect_error));
                                }
                            }
                        });

        disposeOnStop(disposable);
    }

    /**
     * The unsent images are copied out of Realm so the upload chain holds plain objects.
     */
    private List<AdImage> getDetachedImages() {
        RealmResults<AdImage> adImages = mRealm.where(AdImage.class).equalTo("mAdvertId", draftItem.getId())
                .equalTo("mUploaded", false)
                .sort("timestamp")
                .findAll();
        return mRealm.copyFromRealm(adImages);
    }

    @NonNull
    private Pair<AdImage, UploadedImage> processUploadedImage(final Pair<AdImage, UploadedImage> aPair) {
        final int[] id = new int[]{aPair.second.getId()};
        final AdImage uploadedImage = aPair.first;
        final long timestamp = uploadedImage.getTimestamp();

        mRealm.executeTransaction(realm -> {
            final AdImage found = mRealm.where(AdImage.class)
                    .equalTo("timestamp", timestamp)
                    .equalTo("mAdvertId", draftItem.getId())
                    .equalTo("mUploaded", false)
                    .findFirst();

            if (found != null) {
                found.setImageId(id[0]);
                found.setUploaded(true);
            } else {
                Timber.wtf("processUploadedImage: Missing stored image!!! %s, timestamp %s, id %s ",
                        uploadedImage.getUrl(), timestamp, id[0]);
            }
        });

        draftItem.addUploadedImageId(id);
        Timber.v("processUploadedImage: %s, timestamp %s, id %s ", uploadedImage.getUrl(), timestamp, id[0]);
        return aPair;
    }

    /**
     * Sends the file as the request body. Floor plans use their own upload call. The result is
     * paired with the source image so processUploadedImage can find its row.
     */
    @NonNull
    private Single<Pair<AdImage, UploadedImage>> uploadImage(final String aToken,
                                                             final AdImage aAdImage,
                                                             final File aBitmapData) {
        final RequestBody filePart = RequestBody.create(MediaType.parse("text/plain"), aBitmapData);
        final Single<UploadedImage> imageRxCall = aAdImage.isFloorPlan()
                ? commonRepository.uploadFloorPlanImage(filePart, true)
                : commonRepository.uploadImageRx(filePart);

        return imageRxCall
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .zipWith(Single.just(aAdImage), (aUploadedImage, aAdImage1) -> Pair.create(aAdImage1, aUploadedImage));
    }

    void showLoadingProgress() {
        binding.loader.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the video loader with the upload progress from the stream.
     */
    private void showLoadingProgress(int progress) {
        binding.videoLoader.getRoot().setVisibility(View.VISIBLE);
        binding.videoLoader.progressBar.setProgress(progress);
        binding.videoLoader.text.setText(getString(R.string.uploading_video));
    }

    /**
     * The loaders are not touched once the activity is finishing.
     */
    void hideLoadingProgress() {
        if (!this.isFinishing()) {
            binding.loader.getRoot().setVisibility(View.INVISIBLE);
        }
        if (!this.isFinishing()) {
            binding.videoLoader.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * IME "next" on the edit fields in both containers moves the keyboard from field to field.
     */
    private void updateEditorsInputType() {
        for (int i = 0; i < binding.llEditors.getChildCount(); i++) {
            View view = binding.llEditors.getChildAt(i);
            if (view instanceof EditTextComponent) {
                ((EditTextComponent) view).setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        }
        for (int i = 0; i < binding.pnlEditAd.getChildCount(); i++) {
            View view = binding.pnlEditAd.getChildAt(i);
            if (view instanceof EditTextComponent) {
                ((EditTextComponent) view).setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        }
    }

    private void checkVideoPermissions() {
        // Checks the permissions the video flow needs. The chooser opens directly when they are
        // granted, and otherwise the launcher asks for the missing ones.
        String[] missingPermissions = Environment.getNotGrantedPermissions(this, Environment.getCameraPermissions(true));
        if (missingPermissions.length == 0) {
            pickSource(SourceType.VIDEO);
        } else {
            videoPermissionLauncher.launch(missingPermissions);
        }
    }

    /**
     * The chooser offers camera and gallery. The choice comes back through photoSourceSelected.
     */
    private void pickSource(SourceType type) {
        SourceChooserFragment fragment = SourceChooserFragment.newInstance(
                type,
                Arrays.asList(SourceItem.CAMERA, SourceItem.GALLERY)
        );
        fragment.show(getSupportFragmentManager());
    }

    @Override
    public void photoSourceSelected(@NotNull SourceType sourceType, @NotNull SourceItem sourceItem) {
        switch (sourceItem) {
            case CAMERA:
                startCamera(sourceType);
                break;
            case GALLERY:
                openGallery(sourceType);
                break;
        }
    }

    private void checkImagePermissions() {
        String[] missingPermissions = Environment.getNotGrantedPermissions(this, Environment.getCameraPermissions(false));
        if (missingPermissions.length == 0) {
            pickSource(SourceType.IMAGE);
        } else {
            imagePermissionLauncher.launch(missingPermissions);
        }
    }

    /**
     * The target URI is saved before launching, because the capture callbacks read it from the
     * field.
     */
    private void startCamera(SourceType sourceType) {
        selectedMediaUri = getUriForFile(draftItem.getId(), sourceType);
        switch (sourceType) {
            case IMAGE:
                imageCaptureLauncher.launch(selectedMediaUri);
                break;
            case VIDEO:
                videoCaptureLauncher.launch(selectedMediaUri);
                break;
        }
    }

    private void openGallery(SourceType sourceType) {
        switch (sourceType) {
            case IMAGE:
                imageLauncher.launch("image/*");
                break;
            case VIDEO:
                videoLauncher.launch("video/*");
                break;
        }
    }

    private void handleCropResult(CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            handleCropSuccessResult(result);
        }
    }

    private void handleCropError(Exception error) {
        String errorMessage = error != null ? error.getMessage() : getString(R.string.create_ad_pick_image_error);
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * The cropped image is copied into a temp file and stored as a local, not-uploaded floor plan
     * with id -1. updateAd uploads it later and sets the server id. A null URI shows the crop
     * error as a toast.
     */
    private void handleCropSuccessResult(CropImageView.CropResult result) {
        Uri uri = result.getUriContent();
        if (uri == null) {
            handleCropError(result.getError());
            return;
        }

        try {
            File file = FileUtil.createTmpFile(this, draftItem.getId(), ".jpeg");
            String path = FileUtil.copy(this, uri, file);
            addImage(-1, draftItem.getId(), path, true, false, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the uploaded video on the server and then clears it from the draft and the video
     * block.
     */
    private void handleDeleteVideo() {
        Disposable disposable = advertInteractor.removeCloudinaryVideo(draftItem.getCloudinaryVideo().getId())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(disposable1 -> showLoadingProgress())
                .doFinally(this::hideLoadingProgress)
                .subscribe(items -> {
                    draftItem.setCloudinaryVideo(null);
                    bindVideoBlock(category, null);
                }, this::showErrorDialog);

        compositeDisposable.add(disposable);
    }

    /**
     * Checks the size, refreshes the profile into the field, reads the settings, and uploads under
     * the public id "profileId-seconds", so profile 42 at 1000 seconds gives "42-1000". A progress
     * value of -1 marks the end and attaches the video; any other value moves the progress bar.
     */
    private void uploadVideo(Uri videoUri) {
        long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        Disposable disposable = getCheckSizeSingle(videoUri)
                .subscribeOn(schedulers.io())
                .flatMap(items -> profileInteractor.getProfile().doOnSuccess(profileItem -> this.profile = profileItem))
                .flatMap(profileItem -> settingsInteractor.settings())
                .observeOn(schedulers.io())
                .toObservable()
                .flatMap(settings -> {
                    Object[] objects = new Object[]{profile.getId(), timestamp};
                    String publicId = String.format(Locale.getDefault(), "%s-%d", objects);
                    return advertInteractor.uploadVideoToCloudinary(videoUri, settings.getCloudinaryApiKey(), publicId, timestamp);
                })
                .observeOn(schedulers.ui())
                .doOnSubscribe(disposable1 -> showLoadingProgress(0))
                .subscribe(
                        cloudinaryVideo -> {
                            if (cloudinaryVideo.getProgress() == -1) {
                                draftItem.setCloudinaryVideo(cloudinaryVideo);
                                bindVideoBlock(category, cloudinaryVideo);
                                hideLoadingProgress();
                            } else {
                                showLoadingProgress(cloudinaryVideo.getProgress());
                            }
                        },
                        throwable -> {
                            showErrorDialog(throwable);
                            hideLoadingProgress();
                        }
                );

        compositeDisposable.add(disposable);
    }

    /**
     * Integer division by 1,048,576: an available count of 524,288,000 gives 500 and passes, while
     * 525,336,576 gives 501 and fails with TooLargeSizeException.
     */
    private Single<Boolean> getCheckSizeSingle(Uri videoUri) {
        return Single.fromCallable(() -> {
            try (InputStream stream = getContentResolver().openInputStream(videoUri)) {

                if (stream.available() / (1024 * 1024) > 500) {
                    throw new TooLargeSizeException();
                } else {
                    return true;
                }
            }
        });
    }

    /**
     * Connection failures and oversize videos get their own messages, and everything else gets a
     * general error. No dialog is shown while finishing.
     */
    private void showErrorDialog(Throwable error) {
        if (!isFinishing()) {
            String dialogMessage;
            if (Networks.isConnectionException(error)) {
                dialogMessage = getString(R.string.error_message_socket_timeout);
            } else if (error instanceof TooLargeSizeException) {
                dialogMessage = getString(R.string.ad_video_too_large_error);
            } else {
                dialogMessage = getString(R.string.activity_remove_account_error);
            }
            AlertDialogFactory.createDialog(this, dialogMessage, "ok", null);
        }
    }

    private void initCompositeDisposableIfDispose() {
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * The controls that stay off until a draft is loaded.
     */
    private void setEnabledViewCollections(boolean enabled) {
        binding.bottomLayout.btnSend.setEnabled(enabled);
        binding.pnlSelectPhone.setEnabled(enabled);
        binding.pnlSelectCategory.setEnabled(enabled);
        binding.pnlSelectPrice.setEnabled(enabled);
        binding.pnlSelectCity.setEnabled(enabled);
        binding.imageLayout.rvImages.setEnabled(enabled);
    }

    /**
     * Errors are turned into an empty list, so the callback runs in both cases and a successful
     * send still closes the activity.
     */
    void getParentCategories(final int catId, final OnParentCategories callback) {
        Disposable disposable = mCategoryInteractor.getParents(catId)
                .subscribe(callback::retrieveParents,
                        throwable -> callback.retrieveParents(Collections.EMPTY_LIST));
        disposeOnDestroy(disposable);
    }

    /**
     * Callback for getParentCategories.
     */
    interface OnParentCategories {
        void retrieveParents(List<Category> categories);
    }
}
