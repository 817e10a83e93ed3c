/*
 * Binds an author view model to a floating row of seven ad action buttons in a LinearLayout. Each
 * button is shown only when the model's quick action set contains its seller action, and the code
 * sets the credit button's icon, title and background and the buy-now button's title. Setters and
 * five LiveData callbacks only OR bits into mDirtyFlags under the instance lock and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the affected LiveData,
 * re-registers observers and writes the results to the views. Compared with the constraint-layout
 * row, it adds a contact-seller button and a credit background, which moves the model bit to 0x20
 * and the full-refresh bit to 0x40.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAdButtonsFloatBindingImpl extends LayoutAdButtonsFloatBinding  {

    /**
     * No views here are located by id and there are no included layouts, so both lookups are null
     * and all eight views are found through binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings fills 8 slots from the root, and the private constructor casts them in the order
     * the base class expects.
     */
    public LayoutAdButtonsFloatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAdButtonsFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, and slots 7, 3, 2, 1, 6, 5 and 4 become the buy-now,
        // CV, call, contact-seller, credit, message and WhatsApp buttons; 5 is the count of
        // observed LiveData slots, ids 0 to 4.
        super(bindingComponent, root, 5
            , (tj.somon.somontj.view.AdDetailAction) bindings[7]
            , (tj.somon.somontj.view.AdDetailAction) bindings[3]
            , (tj.somon.somontj.view.AdDetailAction) bindings[2]
            , (tj.somon.somontj.view.AdDetailAction) bindings[1]
            , (tj.somon.somontj.view.AdDetailAction) bindings[6]
            , (tj.somon.somontj.view.AdDetailAction) bindings[5]
            , (tj.somon.somontj.view.AdDetailAction) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that located these views now that they are held in fields.
        this.btnBuyNow.setTag(null);
        this.btnCV.setTag(null);
        this.btnCall.setTag(null);
        this.btnContactSeller.setTag(null);
        this.btnCredit.setTag(null);
        this.btnMessage.setTag(null);
        this.btnWhatsapp.setTag(null);
        this.pnlButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a complete first pass so every button gets a visibility even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every section mask (0x61, 0x62, 0x64, 0x68, 0x70), so it forces
                // a full pass; assigning it replaces pending bits that it already covers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter or change until executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches the id passed to notifyPropertyChanged; other ids return false and change
        // nothing.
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
            // 0x20 is in all five section masks, so a new or null model makes executeBindings
            // re-read each LiveData and move every observer to the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than updating the views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot used in updateLiveDataRegistration: 0 credit icon, 1 credit
        // content, 2 quick action set, 3 buy button text, 4 credit background; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorViewModelCreditImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAuthorViewModelCreditButtonContent((androidx.lifecycle.LiveData<tj.somon.somontj.ui.detail.viewmodel.ButtonContent>) object, fieldId);
            case 2 :
                return onChangeAuthorViewModelQuickActionSet((androidx.lifecycle.LiveData<java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction>>) object, fieldId);
            case 3 :
                return onChangeAuthorViewModelBuyButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAuthorViewModelCreditBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorViewModelCreditImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> AuthorViewModelCreditImageRes, int fieldId) {
        // Only field id 0, a whole-value change, sets a bit and returns true to request a rebind;
        // the handlers below use the same rule with bits 0x2, 0x4, 0x8 and 0x10.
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
    private boolean onChangeAuthorViewModelQuickActionSet(androidx.lifecycle.LiveData<java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction>> AuthorViewModelQuickActionSet, int fieldId) {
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
    /**
     * The credit background's bit 0x10 is tested only by the 0x70 section, so its changes touch
     * nothing but the credit background.
     */
    private boolean onChangeAuthorViewModelCreditBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> AuthorViewModelCreditBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes arriving during the view
        // updates set new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every section of this pass works on the same model instance.
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;
        boolean quickActionSetBuyNow = false;
        boolean quickActionSetMsg = false;
        boolean quickActionSetCredit = false;
        boolean quickActionSetContactSeller = false;
        boolean quickActionSetWhatsapp = false;
        boolean quickActionSetCV = false;
        boolean quickActionSetCall = false;
        androidx.lifecycle.LiveData<java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction>> authorViewModelQuickActionSet = null;
        java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction> quickActionSet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> authorViewModelCreditBackground = null;
        int contactSellerVisibility = 0;
        int callVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> authorViewModelCreditImageRes = null;
        int buyNowVisibility = 0;
        java.lang.Integer authorViewModelCreditImageResValue = null;
        androidx.lifecycle.LiveData<tj.somon.somontj.ui.detail.viewmodel.ButtonContent> authorViewModelCreditButtonContent = null;
        int cvVisibility = 0;
        tj.somon.somontj.ui.detail.viewmodel.ButtonContent creditButtonContent = null;
        int creditVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> authorViewModelBuyButtonText = null;
        int whatsappVisibility = 0;
        java.lang.String buyButtonTextValue = null;
        int messageVisibility = 0;
        java.lang.String creditButtonText = null;
        java.lang.Integer creditBackgroundValue = null;
        int buttonIcon = 0;

        // 0x7f covers bits 0 to 6. Example: a change of creditBackground alone gives 0x10; only
        // 0x10 & 0x70 is nonzero, so only setButtonBackground runs, and the icon, titles and
        // visibilities are left untouched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs for an icon change (0x1), a new model (0x20) or a full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.creditImageRes
                    authorViewModelCreditImageRes = authorViewModel.getCreditImageRes();
                }
                // Observes the current model's LiveData in slot 0, or nothing when it is null, so
                // updates reach onChangeAuthorViewModelCreditImageRes.
                updateLiveDataRegistration(0, authorViewModelCreditImageRes);

                // A missing LiveData or value leaves the Integer null, which safeUnbox turns into
                // icon 0.
                if (authorViewModelCreditImageRes != null) {
                    // read authorViewModel.creditImageRes.getValue()
                    authorViewModelCreditImageResValue = authorViewModelCreditImageRes.getValue();
                }
                // read safeUnbox(authorViewModel.creditImageRes.getValue())
                buttonIcon = androidx.databinding.ViewDataBinding.safeUnbox(authorViewModelCreditImageResValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.creditButtonContent
                    authorViewModelCreditButtonContent = authorViewModel.getCreditButtonContent();
                }
                updateLiveDataRegistration(1, authorViewModelCreditButtonContent);

                if (authorViewModelCreditButtonContent != null) {
                    // read authorViewModel.creditButtonContent.getValue()
                    creditButtonContent = authorViewModelCreditButtonContent.getValue();
                }

                // Without content the title stays null and null is still applied to the credit
                // button.
                if (creditButtonContent != null) {
                    // read authorViewModel.creditButtonContent.getValue().getText()
                    creditButtonText = creditButtonContent.getText();
                }
            }
            // Reads quickActionSet rather than actionSet and registers it in slot 2, so this row
            // follows its own set of seller actions.
            if ((dirtyFlags & 0x64L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.quickActionSet
                    authorViewModelQuickActionSet = authorViewModel.getQuickActionSet();
                }
                updateLiveDataRegistration(2, authorViewModelQuickActionSet);

                if (authorViewModelQuickActionSet != null) {
                    // read authorViewModel.quickActionSet.getValue()
                    quickActionSet = authorViewModelQuickActionSet.getValue();
                }

                // With no set (null model, null LiveData or no value), all seven flags stay false
                // and every button becomes GONE.
                if (quickActionSet != null) {
                    // read quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.BUYNOW)
                    quickActionSetBuyNow = quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.BUYNOW);
                    // read quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.MSG)
                    quickActionSetMsg = quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.MSG);
                    // read quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CREDIT)
                    quickActionSetCredit = quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CREDIT);
                    // read quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CONTACT_SELLER)
                    quickActionSetContactSeller = quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CONTACT_SELLER);
                    // read quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.WHATSAPP)
                    quickActionSetWhatsapp = quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.WHATSAPP);
                    // read quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CV)
                    quickActionSetCV = quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CV);
                    // read quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CALL)
                    quickActionSetCall = quickActionSet.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CALL);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if(quickActionSetBuyNow) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                    if(quickActionSetMsg) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                    if(quickActionSetCredit) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                    if(quickActionSetContactSeller) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                    if(quickActionSetWhatsapp) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                    if(quickActionSetCV) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                    if(quickActionSetCall) {
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read quickActionSetBuyNow ? View.VISIBLE : View.GONE
                    buyNowVisibility = ((quickActionSetBuyNow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read quickActionSetMsg ? View.VISIBLE : View.GONE
                    messageVisibility = ((quickActionSetMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read quickActionSetCredit ? View.VISIBLE : View.GONE
                    creditVisibility = ((quickActionSetCredit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read quickActionSetWhatsapp ? View.VISIBLE : View.GONE
                    whatsappVisibility = ((quickActionSetWhatsapp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read quickActionSetCV ? View.VISIBLE : View.GONE
                    cvVisibility = ((quickActionSetCV) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read quickActionSetCall ? View.VISIBLE : View.GONE
                    callVisibility = ((quickActionSetCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read quickActionSetContactSeller ? View.VISIBLE : View.GONE
                    contactSellerVisibility = ((quickActionSetContactSeller) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs for a buy button text change (0x8), a new model or a full refresh; a null text
            // is still applied.
            if ((dirtyFlags & 0x68L) != 0) {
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
            // Runs for a background change (0x10), a new model or a full refresh; the value stays
            // boxed, so a null reaches setButtonBackground as null.
            if ((dirtyFlags & 0x70L) != 0) {
                if (authorViewModel != null) {
                    // read authorViewModel.creditBackground
                    authorViewModelCreditBackground = authorViewModel.getCreditBackground();
                }
                updateLiveDataRegistration(4, authorViewModelCreditBackground);

                if (authorViewModelCreditBackground != null) {
                    // read authorViewModel.creditBackground.getValue()
                    creditBackgroundValue = authorViewModelCreditBackground.getValue();
                }
            }
        }
        // Writes the visibilities only when the quick action set section ran. For example, a set
        // of {CONTACT_SELLER, CREDIT} shows just the contact-seller and credit buttons and hides
        // the other five.
        if ((dirtyFlags & 0x64L) != 0) {
            this.btnBuyNow.setVisibility(buyNowVisibility);
            this.btnCV.setVisibility(cvVisibility);
            this.btnCall.setVisibility(callVisibility);
            this.btnContactSeller.setVisibility(contactSellerVisibility);
            this.btnCredit.setVisibility(creditVisibility);
            this.btnMessage.setVisibility(messageVisibility);
            this.btnWhatsapp.setVisibility(whatsappVisibility);
        }
        // Uses the buy text section's own mask, so a text left at its default is never written.
        if ((dirtyFlags & 0x68L) != 0) {
            tj.somon.somontj.view.AdDetailActionKt.setTitle(this.btnBuyNow, buyButtonTextValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The credit button's background, icon and title each have their own mask, so each one
            // is refreshed independently of the others.
            tj.somon.somontj.view.AdDetailActionKt.setButtonBackground(this.btnCredit, creditBackgroundValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The icon is 0 when the model, LiveData or value is missing.
            tj.somon.somontj.view.AdDetailActionKt.setButtonIcon(this.btnCredit, buttonIcon);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Sets the credit title from the content's text, which may be null.
            tj.somon.somontj.view.AdDetailActionKt.setTitle(this.btnCredit, creditButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorViewModel.creditImageRes
        flag 1 (0x2L): authorViewModel.creditButtonContent
        flag 2 (0x4L): authorViewModel.quickActionSet
        flag 3 (0x8L): authorViewModel.buyButtonText
        flag 4 (0x10L): authorViewModel.creditBackground
        flag 5 (0x20L): authorViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
