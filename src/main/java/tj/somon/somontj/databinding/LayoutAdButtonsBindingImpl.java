/*
 * Binds an author view model to a row of six ad action buttons inside a constraint layout. It
 * shows or hides each button depending on which seller actions the model's action set contains,
 * and it sets the credit button's icon and title and the buy-now button's title.
 * setAuthorViewModel and four LiveData change callbacks only OR bits into mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected LiveData, re-registers observers on them and pushes the results to the views.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.syverix.jacars.R;

public class LayoutAdButtonsBindingImpl extends LayoutAdButtonsBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is located by its view id and stored in slot 7 of the bindings array. The
        // views that get their tags cleared in the constructor fill the remaining slots.
        sViewsWithIds.put(R.id.barrier1, 7);
    }

    /**
     * mapBindings walks the root and fills an array of 8 views, which the private constructor then
     * casts and passes to the base class.
     */
    public LayoutAdButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAdButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching local field ids 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (tj.somon.somontj.view.AdDetailAction) bindings[6]
            , (tj.somon.somontj.view.AdDetailAction) bindings[2]
            , (tj.somon.somontj.view.AdDetailAction) bindings[1]
            , (tj.somon.somontj.view.AdDetailAction) bindings[5]
            , (tj.somon.somontj.view.AdDetailAction) bindings[4]
            , (tj.somon.somontj.view.AdDetailAction) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags the layout used to mark these views now that they are held in fields;
        // the barrier, found by id, is not cleared.
        this.btnBuyNow.setTag(null);
        this.btnCV.setTag(null);
        this.btnCall.setTag(null);
        this.btnCredit.setTag(null);
        this.btnMessage.setTag(null);
        this.btnWhatsapp.setTag(null);
        this.pnlButton.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every section mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so it forces each section to run;
                // assigning it replaces pending bits that it already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or any setter or LiveData change until executeBindings
        // clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id setAuthorViewModel passes to notifyPropertyChanged; any other id
        // returns false and changes nothing, while a non-AuthorViewModel object under id 2 fails
        // the cast.
        if (2 == variableId) {
            setAuthorViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setAuthorViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel AuthorViewModel) {
        this.mAuthorViewModel = AuthorViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four section masks, so a new model, or null, makes
            // executeBindings re-read every LiveData from it and move each observer off the old
            // model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Listeners are told the variable changed, then requestRebind schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to its handler by the local field id it was registered under in
        // executeBindings: 0 credit icon, 1 credit button content, 2 action set, 3 buy button
        // text; an unknown id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorViewModelCreditImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAuthorViewModelCreditButtonContent((androidx.lifecycle.LiveData<tj.somon.somontj.ui.detail.viewmodel.ButtonContent>) object, fieldId);
            case 2 :
                return onChangeAuthorViewModelActionSet((androidx.lifecycle.MutableLiveData<java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction>>) object, fieldId);
            case 3 :
                return onChangeAuthorViewModelBuyButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorViewModelCreditImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> AuthorViewModelCreditImageRes, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, marks bit 0x1, and returning true
        // tells the caller a rebind is needed; the three handlers below follow the same rule with
        // bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthorViewModelCreditButtonContent(androidx.lifecycle.LiveData<tj.somon.somontj.ui.detail.viewmodel.ButtonContent> AuthorViewModelCreditButtonContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthorViewModelActionSet(androidx.lifecycle.MutableLiveData<java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction>> AuthorViewModelActionSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthorViewModelBuyButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> AuthorViewModelBuyButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the dirty bits under the lock, so a change arriving while the views
        // are being updated sets a fresh bit and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every section of this pass uses the same model instance.
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;
        int buttonIcon = 0;
        java.lang.String creditButtonText = null;
        java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction> actionSet = null;
        int cvVisibility = 0;
        boolean actionSetIsCV = false;
        int messageVisibility = 0;
        boolean actionSetIsCredit = false;
        int whatsappVisibility = 0;
        boolean actionSetIsWhatsapp = false;
        int buyNowVisibility = 0;
        boolean actionSetIsBuyNow = false;
        androidx.lifecycle.LiveData<tj.somon.somontj.ui.detail.viewmodel.ButtonContent> authorViewModelCreditButtonContent = null;
        int callVisibility = 0;
        boolean actionSetIsMsg = false;
        tj.somon.somontj.ui.detail.viewmodel.ButtonContent creditButtonContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> authorViewModelCreditImageRes = null;
        int creditVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction>> authorViewModelActionSet = null;
        boolean actionSetIsCall = false;
        java.lang.Integer authorViewModelCreditImageResValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> authorViewModelBuyButtonText = null;
        java.lang.String buyButtonTextValue = null;

        // 0x3f covers bits 0 to 5, so nothing is read when nothing is dirty. Example: if only the
        // action set changed, dirtyFlags is 0x4; 0x4 & 0x34 is nonzero, so visibilities are
        // recomputed, while 0x4 & 0x31, 0x32 and 0x38 are zero, so the icon and both titles keep
        // their current values.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs for a credit icon change (0x1), a new model (0x10) or a full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.creditImageRes
                    authorViewModelCreditImageRes = authorViewModel.getCreditImageRes();
                }
                // Points slot 0 at the current LiveData, or at nothing when it is null, so later
                // value changes reach onChangeAuthorViewModelCreditImageRes and a replaced model's
                // LiveData is no longer observed.
                updateLiveDataRegistration(0, authorViewModelCreditImageRes);

                // A null model, LiveData or value leaves the Integer null, which safeUnbox below
                // turns into icon 0 instead of throwing.
                if (authorViewModelCreditImageRes != null) {
                    // read authorViewModel.creditImageRes.getValue()
                    authorViewModelCreditImageResValue = authorViewModelCreditImageRes.getValue();
                }
                // read safeUnbox(authorViewModel.creditImageRes.getValue())
                buttonIcon = androidx.databinding.ViewDataBinding.safeUnbox(authorViewModelCreditImageResValue);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.creditButtonContent
                    authorViewModelCreditButtonContent = authorViewModel.getCreditButtonContent();
                }
                updateLiveDataRegistration(1, authorViewModelCreditButtonContent);

                if (authorViewModelCreditButtonContent != null) {
                    // read authorViewModel.creditButtonContent.getValue()
                    creditButtonContent = authorViewModelCreditButtonContent.getValue();
                }

                // A null model, LiveData or content leaves creditButtonText null, and that null is
                // still passed to setTitle below.
                if (creditButtonContent != null) {
                    // read authorViewModel.creditButtonContent.getValue().getText()
                    creditButtonText = creditButtonContent.getText();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.actionSet
                    authorViewModelActionSet = authorViewModel.getActionSet();
                }
                // Slot 2 must be re-registered on every run of this section, because the set's
                // LiveData is fetched from whichever model is current.
                updateLiveDataRegistration(2, authorViewModelActionSet);

                if (authorViewModelActionSet != null) {
                    // read authorViewModel.actionSet.getValue()
                    actionSet = authorViewModelActionSet.getValue();
                }

                // With no set (null model, null LiveData or no value yet), every flag stays false,
                // so all six buttons become GONE.
                if (actionSet != null) {
                    // read actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CV)
                    actionSetIsCV = actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CV);
                    // read actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CALL)
                    actionSetIsCall = actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CALL);
                    // read actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.BUYNOW)
                    actionSetIsBuyNow = actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.BUYNOW);
                    // read actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.MSG)
                    actionSetIsMsg = actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.MSG);
                    // read actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.WHATSAPP)
                    actionSetIsWhatsapp = actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.WHATSAPP);
                    // read actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CREDIT)
                    actionSetIsCredit = actionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CREDIT);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if(actionSetIsCV) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                    if(actionSetIsCall) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                    if(actionSetIsBuyNow) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                    if(actionSetIsMsg) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                    if(actionSetIsWhatsapp) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                    if(actionSetIsCredit) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read actionSetIsCV ? View.VISIBLE : View.GONE
                    cvVisibility = ((actionSetIsCV) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read actionSetIsCall ? View.VISIBLE : View.GONE
                    callVisibility = ((actionSetIsCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read actionSetIsBuyNow ? View.VISIBLE : View.GONE
                    buyNowVisibility = ((actionSetIsBuyNow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read actionSetIsMsg ? View.VISIBLE : View.GONE
                    messageVisibility = ((actionSetIsMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read actionSetIsCredit ? View.VISIBLE : View.GONE
                    creditVisibility = ((actionSetIsCredit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read actionSetIsWhatsapp ? View.VISIBLE : View.GONE
                    whatsappVisibility = ((actionSetIsWhatsapp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs for a buy button text change (0x8), a new model or a full refresh; a null text
            // is still applied.
            if ((dirtyFlags & 0x38L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.buyButtonText
                    authorViewModelBuyButtonText = authorViewModel.getBuyButtonText();
                }
                updateLiveDataRegistration(3, authorViewModelBuyButtonText);

                if (authorViewModelBuyButtonText != null) {
                    // read authorViewModel.buyButtonText.getValue()
                    buyButtonTextValue = authorViewModelBuyButtonText.getValue();
                }
            }
        }
        // Applies the visibilities computed above only when their section ran. For a set of {CALL,
        // MSG}, only the call and message buttons become VISIBLE and the other four GONE.
        if ((dirtyFlags & 0x34L) != 0) {
            this.btnBuyNow.setVisibility(buyNowVisibility);
            this.btnCV.setVisibility(cvVisibility);
            this.btnCall.setVisibility(callVisibility);
            this.btnCredit.setVisibility(creditVisibility);
            this.btnMessage.setVisibility(messageVisibility);
            this.btnWhatsapp.setVisibility(whatsappVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Each view update uses the same mask as the section that computed its value, so a
            // local left at its default is never written to a view.
            tj.somon.somontj.view.AdDetailActionKt.setTitle(this.btnBuyNow, buyButtonTextValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The icon is 0 when the model, the LiveData or its value is missing.
            tj.somon.somontj.view.AdDetailActionKt.setButtonIcon(this.btnCredit, buttonIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            tj.somon.somontj.view.AdDetailActionKt.setTitle(this.btnCredit, creditButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorViewModel.creditImageRes
        flag 1 (0x2L): authorViewModel.creditButtonContent
        flag 2 (0x4L): authorViewModel.actionSet
        flag 3 (0x8L): authorViewModel.buyButtonText
        flag 4 (0x10L): authorViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
