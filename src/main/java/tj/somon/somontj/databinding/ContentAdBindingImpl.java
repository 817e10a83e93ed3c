/*
 * Connects a scrollable ad-detail layout to an AdsViewModel and an AuthorViewModel. It copies
 * their LiveData values into the text and visibility of views, and it passes the author model, a
 * price and a loading flag into nested layout bindings. Construction maps the inflated view tree
 * into an 81-slot array (by tag, by view id and by included layout), hands the typed views to the
 * superclass, and then marks everything dirty. Setters and LiveData change callbacks OR bits into
 * the shared mDirtyFlags word under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits in one locked step and updates only the views whose masks match.
 * Invalidation, pending checks, lifecycle owner and execution are forwarded to the same seven
 * contained bindings in a fixed order.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

/**
 * Holds no view references of its own; the views it touches are superclass fields filled from the
 * bindings array. Its own state is the two view-model references and the dirty-bit word that
 * records what must be re-read on the next executeBindings pass.
 */
public class ContentAdBindingImpl extends ContentAdBinding  {

    /**
     * Describes which layouts are included inside which parent views, so that mapBindings can
     * create child bindings for them instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag: slot 10 and slots 18 through 80.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size, 81, must equal the array length passed to mapBindings and cover the highest
        // slot, 80; every cast index in the private constructor falls in 0..80.
        sIncludes = new ViewDataBinding.IncludedLayouts(81);
        // Slot 1 is the ConstraintLayout passed as content; its five included layouts get child
        // bindings in slots 11–15, paired by position with the layout names and resource ids.
        sIncludes.setIncludes(1, 
            new String[] {"download_carcheck_report", "layout_buy_carcheck", "layout_imei_block", "car_check_view", "item_loading_ad_details"},
            new int[] {11, 12, 13, 14, 15},
            new int[] {R.layout.download_carcheck_report, R.layout.layout_buy_carcheck, R.layout.layout_imei_block, R.layout.car_check_view,
                R.layout.item_loading_ad_details});
        // Slot 7 is the LinearLayout passed as authorBlock; its two included layouts become child
        // bindings in slots 16 and 17.
        sIncludes.setIncludes(7, 
            new String[] {"layout_ad_author", "layout_ad_buttons"},
            new int[] {16, 17},
            new int[] {R.layout.layout_ad_author,
                R.layout.layout_ad_buttons});
        // Slot numbers here must stay in step with the casts in the private constructor. A view id
        // mapped to the wrong slot would be handed to the superclass under another field's type
        // and fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cityContainer, 10);
        sViewsWithIds.put(R.id.startGuideline, 18);
        sViewsWithIds.put(R.id.endGuideline, 19);
        sViewsWithIds.put(R.id.textPrice, 20);
        sViewsWithIds.put(R.id.textSquareMetersPrice, 21);
        sViewsWithIds.put(R.id.textStartPrice, 22);
        sViewsWithIds.put(R.id.textPriceDescription, 23);
        sViewsWithIds.put(R.id.priceAdditionalBlock, 24);
        sViewsWithIds.put(R.id.labelBlock, 25);
        sViewsWithIds.put(R.id.textFloorPlan, 26);
        sViewsWithIds.put(R.id.textCarReport, 27);
        sViewsWithIds.put(R.id.textPhoneVerified, 28);
        sViewsWithIds.put(R.id.textVirtualTour, 29);
        sViewsWithIds.put(R.id.textOnlineViewing, 30);
        sViewsWithIds.put(R.id.textDelivery, 31);
        sViewsWithIds.put(R.id.textCredit, 32);
        sViewsWithIds.put(R.id.textVerified, 33);
        sViewsWithIds.put(R.id.newInStock, 34);
        sViewsWithIds.put(R.id.newToOrder, 35);
        sViewsWithIds.put(R.id.vinStatusGroup, 36);
        sViewsWithIds.put(R.id.vinStatusBackground, 37);
        sViewsWithIds.put(R.id.iconVinStatus, 38);
        sViewsWithIds.put(R.id.textVinStatusTitle, 39);
        sViewsWithIds.put(R.id.textVinStatusDescription, 40);
        sViewsWithIds.put(R.id.viewInfoDivider, 41);
        sViewsWithIds.put(R.id.viewCityDivider, 42);
        sViewsWithIds.put(R.id.attrList, 43);
        sViewsWithIds.put(R.id.mapComposeView, 44);
        sViewsWithIds.put(R.id.groupLocation, 45);
        sViewsWithIds.put(R.id.textLocationTitle, 46);
        sViewsWithIds.put(R.id.groupStatistic, 47);
        sViewsWithIds.put(R.id.iconStatisticBackground, 48);
        sViewsWithIds.put(R.id.textStatisticTitle, 49);
        sViewsWithIds.put(R.id.textStatisticDescription, 50);
        sViewsWithIds.put(R.id.btnStatisticAction, 51);
        sViewsWithIds.put(R.id.statisticBottomSpace, 52);
        sViewsWithIds.put(R.id.groupTopDeals, 53);
        sViewsWithIds.put(R.id.iconTopDealsBackground, 54);
        sViewsWithIds.put(R.id.textTopDealsTitle, 55);
        sViewsWithIds.put(R.id.textTopDealsDescription, 56);
        sViewsWithIds.put(R.id.btnTopDealsAction, 57);
        sViewsWithIds.put(R.id.topDealsBottomSpace, 58);
        sViewsWithIds.put(R.id.pnlVideo, 59);
        sViewsWithIds.put(R.id.ivVideo, 60);
        sViewsWithIds.put(R.id.youtubeProgress, 61);
        sViewsWithIds.put(R.id.videoPlayer, 62);
        sViewsWithIds.put(R.id.iconPlayVideo, 63);
        sViewsWithIds.put(R.id.tvShowOrigin, 64);
        sViewsWithIds.put(R.id.llTranslateArea, 65);
        sViewsWithIds.put(R.id.pbLoadingDesc, 66);
        sViewsWithIds.put(R.id.btnVirtualTour, 67);
        sViewsWithIds.put(R.id.categoriesBlock, 68);
        sViewsWithIds.put(R.id.viewUserInfoDivider, 69);
        sViewsWithIds.put(R.id.textScammersAlert, 70);
        sViewsWithIds.put(R.id.viewReportDivider, 71);
        sViewsWithIds.put(R.id.report, 72);
        sViewsWithIds.put(R.id.bannerBlock, 73);
        sViewsWithIds.put(R.id.bannerAd, 74);
        sViewsWithIds.put(R.id.viewBannerPreLoader, 75);
        sViewsWithIds.put(R.id.viewRecommendationDivider, 76);
        sViewsWithIds.put(R.id.galleryComposeView, 77);
        sViewsWithIds.put(R.id.pnlRecommendation, 78);
        sViewsWithIds.put(R.id.rvRecommendation, 79);
        sViewsWithIds.put(R.id.feedRecyclerView, 80);
    }

    /**
     * Walks root once through mapBindings, which fills an Object array of 81 entries using the
     * include table and id table above, then delegates to the private constructor with that array.
     */
    public ContentAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view or binding type its superclass parameter expects. The cast order
     * must match the superclass constructor's parameter order exactly.
     */
    private ContentAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable slots this binding can watch; it matches localFieldId
        // cases 0 through 16 in onFieldChange. Slot 10 may be null, in which case the geopoint
        // binding argument is null instead of a bound child.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.LinearLayout) bindings[7]
            , (com.yandex.mobile.ads.banner.BannerAdView) bindings[74]
            , (android.widget.FrameLayout) bindings[73]
            , (com.google.android.material.button.MaterialButton) bindings[51]
            , (com.google.android.material.button.MaterialButton) bindings[57]
            , (tj.somon.somontj.view.AdDetailAction) bindings[67]
            , (tj.somon.somontj.databinding.LayoutBuyCarcheckBinding) bindings[12]
            , (tj.somon.somontj.databinding.DownloadCarcheckReportBinding) bindings[11]
            , (tj.somon.somontj.databinding.CarCheckViewBinding) bindings[14]
            , (com.google.android.flexbox.FlexboxLayout) bindings[68]
            , bindings[10] != null ? tj.somon.somontj.databinding.ContentAdGeopointBinding.bind((android.view.View) bindings[10]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (tj.somon.somontj.databinding.ItemLoadingAdDetailsBinding) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (androidx.compose.ui.platform.ComposeView) bindings[77]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[53]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[63]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[48]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[54]
            , (android.widget.ImageView) bindings[38]
            , (tj.somon.somontj.databinding.LayoutImeiBlockBinding) bindings[13]
            , (android.widget.ImageView) bindings[60]
            , (com.google.android.flexbox.FlexboxLayout) bindings[25]
            , (tj.somon.somontj.databinding.LayoutAdButtonsBinding) bindings[17]
            , (tj.somon.somontj.databinding.LayoutAdAuthorBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.compose.ui.platform.ComposeView) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ProgressBar) bindings[66]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (android.widget.TextView) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.Space) bindings[52]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Space) bindings[58]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[64]
            , (androidx.media3.ui.PlayerView) bindings[62]
            , (android.widget.FrameLayout) bindings[75]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[69]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (android.widget.ProgressBar) bindings[61]
            );
        // Slots 0–9 were located through binding tags; clearing them here means later lookups do
        // not mistake these views for unmapped binding targets.
        this.adDescription.setTag(null);
        this.adInfo.setTag(null);
        this.adTitle.setTag(null);
        this.authorBlock.setTag(null);
        // Registers each included child binding with this one, so that child changes are reported
        // back through onFieldChange using the slot numbers handled there.
        setContainedBinding(this.carCheckBuyBlock);
        setContainedBinding(this.carCheckReportBlock);
        setContainedBinding(this.carCheckView);
        this.content.setTag(null);
        setContainedBinding(this.contentLoadingBlock);
        this.hitCount.setTag(null);
        setContainedBinding(this.imeiBlock);
        setContainedBinding(this.layoutAdButtons);
        setContainedBinding(this.layoutAuthor);
        this.nestedScrollView.setTag(null);
        this.rvImages.setTag(null);
        this.textSellerLabel.setTag(null);
        this.tvAllAuthorsAds.setTag(null);
        // Attaches this binding to the root view so the binding can later be fetched from the
        // view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and overwrites it with
        // the invalidateAll bit alone. Every mask in executeBindings includes 0x80000, so the
        // first pass still refreshes every view.
        invalidateAll();
    }

    /**
     * Forces a full refresh: bit 19 (0x80000) alone is enough, because each block in
     * executeBindings tests a mask containing it.
     */
    @Override
    public void invalidateAll() {
        // The lock is shared with the setters, the change handlers and executeBindings, so a flag
        // OR from another thread cannot be lost between read and write.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Each child is invalidated before requestRebind, so the scheduled pass also finds the
        // children dirty when executeBindingsOn runs on them.
        carCheckReportBlock.invalidateAll();
        carCheckBuyBlock.invalidateAll();
        imeiBlock.invalidateAll();
        carCheckView.invalidateAll();
        contentLoadingBlock.invalidateAll();
        layoutAuthor.invalidateAll();
        layoutAdButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the seven contained bindings still has work queued,
     * and stops at the first one found. Only the own-flag check runs under the lock; the children
     * handle their own locking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carCheckReportBlock.hasPendingBindings()) {
            return true;
        }
        if (carCheckBuyBlock.hasPendingBindings()) {
            return true;
        }
        if (imeiBlock.hasPendingBindings()) {
            return true;
        }
        if (carCheckView.hasPendingBindings()) {
            return true;
        }
        if (contentLoadingBlock.hasPendingBindings()) {
            return true;
        }
        if (layoutAuthor.hasPendingBindings()) {
            return true;
        }
        if (layoutAdButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its binding-variable id. Id 2 is the author model and id 14 is the ads
     * model; these are the same ids passed to notifyPropertyChanged, and they are a separate
     * numbering from the localFieldId slots in onFieldChange. Any other id returns false and
     * leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAuthorViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else if (14 == variableId) {
            setViewModel((tj.somon.somontj.ui.detail.viewmodel.AdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and then sets bit 17 (0x20000). The next pass matches that bit in masks
     * 0xa0040 and 0xa0000, re-reads otherAdsText and passes the new model to the three
     * author-related children. A null model makes those reads produce null text and null children
     * models.
     */
    public void setAuthorViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel AuthorViewModel) {
        this.mAuthorViewModel = AuthorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 18 (0x40000), which is part of every per-LiveData mask of the ads model (0xc....).
     * The next pass therefore re-reads and re-registers all nine AdsViewModel LiveData fields. For
     * example, with dirtyFlags = 0x40000, the test against 0xa0040 fails and the author block is
     * skipped, but every 0xc.... block runs.
     */
    public void setViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AdsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every contained binding, so their LiveData observations follow the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        carCheckReportBlock.setLifecycleOwner(lifecycleOwner);
        carCheckBuyBlock.setLifecycleOwner(lifecycleOwner);
        imeiBlock.setLifecycleOwner(lifecycleOwner);
        carCheckView.setLifecycleOwner(lifecycleOwner);
        contentLoadingBlock.setLifecycleOwner(lifecycleOwner);
        layoutAuthor.setLifecycleOwner(lifecycleOwner);
        layoutAdButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. The slot numbers are the first arguments
     * given to updateLiveDataRegistration below (2, 5–10, 12, 14, 15) and the child-binding slots
     * (0, 1, 3, 4, 11, 13, 16). A true return asks the framework to schedule a rebind; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarCheckView((tj.somon.somontj.databinding.CarCheckViewBinding) object, fieldId);
            case 1 :
                return onChangeCarCheckReportBlock((tj.somon.somontj.databinding.DownloadCarcheckReportBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCarCheckPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCarCheckBuyBlock((tj.somon.somontj.databinding.LayoutBuyCarcheckBinding) object, fieldId);
            case 4 :
                return onChangeImeiBlock((tj.somon.somontj.databinding.LayoutImeiBlockBinding) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAuthorViewModelOtherAdsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelContentLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelViewCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelImageBlock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeLayoutAdButtons((tj.somon.somontj.databinding.LayoutAdButtonsBinding) object, fieldId);
            case 12 :
                return onChangeViewModelCarCheckDownloadBlock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeLayoutAuthor((tj.somon.somontj.databinding.LayoutAdAuthorBinding) object, fieldId);
            case 14 :
                return onChangeViewModelInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelCarCheckBuyBlock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeContentLoadingBlock((tj.somon.somontj.databinding.ItemLoadingAdDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here follows one pattern: only fieldId 0 counts as a change. It ORs the slot's
     * own bit (1 shifted by the slot number) into mDirtyFlags and returns true; any other fieldId
     * returns false and causes no rebind.
     */
    private boolean onChangeCarCheckView(tj.somon.somontj.databinding.CarCheckViewBinding CarCheckView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarCheckReportBlock(tj.somon.somontj.databinding.DownloadCarcheckReportBinding CarCheckReportBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarCheckPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCarCheckPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarCheckBuyBlock(tj.somon.somontj.databinding.LayoutBuyCarcheckBinding CarCheckBuyBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImeiBlock(tj.somon.somontj.databinding.LayoutImeiBlockBinding ImeiBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: the title LiveData emits, this sets 0x20, and the next pass matches only the
     * 0xc0020 checks, so only adTitle's text is rewritten.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthorViewModelOtherAdsText(androidx.lifecycle.MutableLiveData<java.lang.String> AuthorViewModelOtherAdsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageBlock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelImageBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAdButtons(tj.somon.somontj.databinding.LayoutAdButtonsBinding LayoutAdButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarCheckDownloadBlock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCarCheckDownloadBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAuthor(tj.somon.somontj.databinding.LayoutAdAuthorBinding LayoutAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarCheckBuyBlock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCarCheckBuyBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLoadingBlock(tj.somon.somontj.databinding.ItemLoadingAdDetailsBinding ContentLoadingBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only what the dirty bits select, computes derived values into locals, then applies
     * them to views and child bindings. It finishes by running each child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing the shared word in one locked step means changes that
        // arrive during this pass set fresh bits and trigger another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model references are read once into locals, so a setter running on another thread
        // mid-pass cannot mix two models within one pass.
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;
        androidx.lifecycle.LiveData<java.lang.String> authorViewModelOtherAdsText = null;
        tj.somon.somontj.ui.detail.viewmodel.AdsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCarCheckPrice = null;
        java.lang.String viewModelCarCheckPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLoading = null;
        int viewModelCarCheckBuyBlockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelViewCount = null;
        java.lang.String viewModelViewCountGetValue = null;
        java.lang.String authorViewModelOtherAdsTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelImageBlock = null;
        boolean viewModelImageBlockGetValue = false;
        int viewModelImageBlockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInfo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCarCheckDownloadBlock = null;
        int viewModelCarCheckDownloadBlockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCarCheckBuyBlock = null;
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel1 = null;
        java.lang.Boolean viewModelContentLoadingGetValue = null;
        java.lang.String viewModelInfoGetValue1 = null;
        boolean viewModelCarCheckBuyBlockGetValue = false;
        java.lang.String viewModelDescriptionGetValue1 = null;
        boolean viewModelCarCheckDownloadBlockGetValue = false;

        // Mask 0xa0040 is invalidateAll, authorViewModel or otherAdsText; any of them means the
        // author's other-ads text must be re-read.
        if ((dirtyFlags & 0xa0040L) != 0) {



                if (authorViewModel != null) {
                    // read authorViewModel.otherAdsText
                    authorViewModelOtherAdsText = authorViewModel.getOtherAdsText();
                    // Copied only when the model is non-null; otherwise it stays null and the
                    // three children below receive null.
                    authorViewModel1 = authorViewModel;
                }
                // Called even with null, so the observation of slot 6 moves to the new LiveData or
                // is dropped when there is none.
                updateLiveDataRegistration(6, authorViewModelOtherAdsText);


                if (authorViewModelOtherAdsText != null) {
                    // read authorViewModel.otherAdsText.getValue()
                    authorViewModelOtherAdsTextGetValue = authorViewModelOtherAdsText.getValue();
                }
        }
        // Mask 0xcd7a4 is the union of invalidateAll, viewModel and the nine ads-model LiveData
        // bits. The inner checks then narrow it down to each field.
        if ((dirtyFlags & 0xcd7a4L) != 0) {


            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carCheckPrice
                        viewModelCarCheckPrice = viewModel.getCarCheckPrice();
                    }
                    updateLiveDataRegistration(2, viewModelCarCheckPrice);


                    if (viewModelCarCheckPrice != null) {
                        // read viewModel.carCheckPrice.getValue()
                        viewModelCarCheckPriceGetValue = viewModelCarCheckPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // The contentLoading value is unboxed into viewModelCarCheckBuyBlockGetValue, with
            // null becoming false. That boolean is what later goes to
            // contentLoadingBlock.setIsVisible, despite the variable's name.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentLoading
                        viewModelContentLoading = viewModel.getContentLoading();
                    }
                    updateLiveDataRegistration(7, viewModelContentLoading);


                    if (viewModelContentLoading != null) {
                        // read viewModel.contentLoading.getValue()
                        viewModelContentLoadingGetValue = viewModelContentLoading.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentLoading.getValue())
                    viewModelCarCheckBuyBlockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLoadingGetValue);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewCount
                        viewModelViewCount = viewModel.getViewCount();
                    }
                    updateLiveDataRegistration(8, viewModelViewCount);


                    if (viewModelViewCount != null) {
                        // read viewModel.viewCount.getValue()
                        viewModelViewCountGetValue = viewModelViewCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(9, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue1 = viewModelDescription.getValue();
                    }
            }
            // The boxed scratch variable viewModelContentLoadingGetValue is reused for imageBlock.
            // The contentLoading value was already unboxed above, so overwriting it here does not
            // change the loading flag.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageBlock
                        viewModelImageBlock = viewModel.getImageBlock();
                    }
                    updateLiveDataRegistration(10, viewModelImageBlock);


                    // The reset to null matters: without it, a null imageBlock LiveData would
                    // leave the previous boxed value in place and unbox to a stale visibility.
                    viewModelContentLoadingGetValue = null;
                    if (viewModelImageBlock != null) {
                        // read viewModel.imageBlock.getValue()
                        viewModelContentLoadingGetValue = viewModelImageBlock.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageBlock.getValue())
                    viewModelImageBlockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLoadingGetValue);
                // Example: imageBlock holding false or null unboxes to false, so rvImages is set
                // to View.GONE; only a true value gives View.VISIBLE.
                if((dirtyFlags & 0xc0400L) != 0) {
                    if(viewModelImageBlockGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageBlock.getValue()) ? View.VISIBLE : View.GONE
                    viewModelImageBlockViewVISIBLEViewGONE = ((viewModelImageBlockGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same scratch-reset and unbox steps as imageBlock. The resulting visibility is
            // computed before the boolean variable is reused further down.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carCheckDownloadBlock
                        viewModelCarCheckDownloadBlock = viewModel.getCarCheckDownloadBlock();
                    }
                    updateLiveDataRegistration(12, viewModelCarCheckDownloadBlock);


                    viewModelContentLoadingGetValue = null;
                    if (viewModelCarCheckDownloadBlock != null) {
                        // read viewModel.carCheckDownloadBlock.getValue()
                        viewModelContentLoadingGetValue = viewModelCarCheckDownloadBlock.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.carCheckDownloadBlock.getValue())
                    viewModelCarCheckDownloadBlockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLoadingGetValue);
                if((dirtyFlags & 0xc1000L) != 0) {
                    if(viewModelCarCheckDownloadBlockGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.carCheckDownloadBlock.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCarCheckDownloadBlockViewVISIBLEViewGONE = ((viewModelCarCheckDownloadBlockGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The info text is read as-is, so a null value is passed straight to setText for
            // adInfo.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    updateLiveDataRegistration(14, viewModelInfo);


                    if (viewModelInfo != null) {
                        // read viewModel.info.getValue()
                        viewModelInfoGetValue1 = viewModelInfo.getValue();
                    }
            }
            // The unboxed carCheckBuyBlock value is written into
            // viewModelCarCheckDownloadBlockGetValue. This does not disturb the download block,
            // because its visibility int was already computed above; the two blocks must stay in
            // this order.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carCheckBuyBlock
                        viewModelCarCheckBuyBlock = viewModel.getCarCheckBuyBlock();
                    }
                    updateLiveDataRegistration(15, viewModelCarCheckBuyBlock);


                    viewModelContentLoadingGetValue = null;
                    if (viewModelCarCheckBuyBlock != null) {
                        // read viewModel.carCheckBuyBlock.getValue()
                        viewModelContentLoadingGetValue = viewModelCarCheckBuyBlock.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.carCheckBuyBlock.getValue())
                    viewModelCarCheckDownloadBlockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLoadingGetValue);
                if((dirtyFlags & 0xc8000L) != 0) {
                    if(viewModelCarCheckDownloadBlockGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.carCheckBuyBlock.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCarCheckBuyBlockViewVISIBLEViewGONE = ((viewModelCarCheckDownloadBlockGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View updates follow. Each uses the same mask that guarded its read, so a view is touched
        // only when its input could have changed.
        if ((dirtyFlags & 0xc0200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adDescription, viewModelDescriptionGetValue1);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adInfo, viewModelInfoGetValue1);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTitle, viewModelTitleGetValue);
        }
        // Visibility is set on the included layout's root view, so the whole buy block shows or
        // hides as one unit.
        if ((dirtyFlags & 0xc8000L) != 0) {

            this.carCheckBuyBlock.getRoot().setVisibility(viewModelCarCheckBuyBlockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // Passes the price text to the child binding as a variable; the child shows it on its
            // own pass, triggered at the end of this method.
            this.carCheckBuyBlock.setPrice(viewModelCarCheckPriceGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.carCheckReportBlock.getRoot().setVisibility(viewModelCarCheckDownloadBlockViewVISIBLEViewGONE);
        }
        // Mask 0xa0000 is invalidateAll or authorViewModel. A change of otherAdsText alone does
        // not re-push the model to these children.
        if ((dirtyFlags & 0xa0000L) != 0) {

            this.carCheckView.setViewModel(authorViewModel1);
            this.layoutAdButtons.setAuthorViewModel(authorViewModel1);
            this.layoutAuthor.setViewModel(authorViewModel1);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            // Receives the contentLoading value; when contentLoading is null, this is false.
            this.contentLoadingBlock.setIsVisible(viewModelCarCheckBuyBlockGetValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hitCount, viewModelViewCountGetValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.rvImages.setVisibility(viewModelImageBlockViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation, since the label depends on string resources and not on
        // either model. The app_link string is inserted into the tell_seller_found_on_s format.
        if ((dirtyFlags & 0x80000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSellerLabel, this.textSellerLabel.getResources().getString(R.string.tell_seller_found_on_s, this.textSellerLabel.getResources().getString(R.string.app_link)));
        }
        if ((dirtyFlags & 0xa0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllAuthorsAds, authorViewModelOtherAdsTextGetValue);
        }
        // Children run after this binding has set their variables above, so price, visibility and
        // author-model changes reach their views in the same pass.
        executeBindingsOn(carCheckReportBlock);
        executeBindingsOn(carCheckBuyBlock);
        executeBindingsOn(imeiBlock);
        executeBindingsOn(carCheckView);
        executeBindingsOn(contentLoadingBlock);
        executeBindingsOn(layoutAuthor);
        executeBindingsOn(layoutAdButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carCheckView
        flag 1 (0x2L): carCheckReportBlock
        flag 2 (0x4L): viewModel.carCheckPrice
        flag 3 (0x8L): carCheckBuyBlock
        flag 4 (0x10L): imeiBlock
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): authorViewModel.otherAdsText
        flag 7 (0x80L): viewModel.contentLoading
        flag 8 (0x100L): viewModel.viewCount
        flag 9 (0x200L): viewModel.description
        flag 10 (0x400L): viewModel.imageBlock
        flag 11 (0x800L): layoutAdButtons
        flag 12 (0x1000L): viewModel.carCheckDownloadBlock
        flag 13 (0x2000L): layoutAuthor
        flag 14 (0x4000L): viewModel.info
        flag 15 (0x8000L): viewModel.carCheckBuyBlock
        flag 16 (0x10000L): contentLoadingBlock
        flag 17 (0x20000L): authorViewModel
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): invalidateAll
        flag 20 (0x100000L): viewModel.carCheckBuyBlock.getValue() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.carCheckBuyBlock.getValue() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.imageBlock.getValue() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.imageBlock.getValue() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.carCheckDownloadBlock.getValue() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.carCheckDownloadBlock.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
