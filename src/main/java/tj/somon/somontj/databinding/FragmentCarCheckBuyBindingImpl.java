/*
 * Binds the car-check purchase layout to a CarCheckViewModel: the constructor finds the views
 * once, and executeBindings later copies the view model's error and price LiveData into text
 * views. Setting the view model, or a change in either observed LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings reads and clears those bits under the lock
 * and refreshes only the views whose inputs changed. Bit 0x8, set by invalidateAll, forces every
 * binding, including the constant bottom-info text. The error LiveData is observed as local field
 * 0 and the price LiveData as local field 1.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.syverix.jacars.R;

/**
 * Concrete binding whose superclass holds the public view fields such as tvBottomInfo; this class
 * fills them and evaluates the expressions.
 */
public class FragmentCarCheckBuyBindingImpl extends FragmentCarCheckBuyBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-located view to its slot in the bindings array, here slots 4 to 16. Slot 0 is
     * the root, and slots 1 to 3 are the three tagged views whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.dots, 8);
        sViewsWithIds.put(R.id.tvSubtitle, 9);
        sViewsWithIds.put(R.id.tilPhone, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.tilName, 12);
        sViewsWithIds.put(R.id.etName, 13);
        sViewsWithIds.put(R.id.tilEmail, 14);
        sViewsWithIds.put(R.id.etEmail, 15);
        sViewsWithIds.put(R.id.buttonContinue, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCarCheckBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 covers slot 0 plus slots 1 to 16; mapBindings walks the tree once and fills the
        // array by tag and by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCarCheckBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching registrations 0 and 1 in
        // executeBindings. Argument order must match the superclass constructor, and each cast
        // throws ClassCastException if the layout holds a different view type in that slot.
        super(bindingComponent, root, 2
            , (tj.somon.somontj.view.AdDetailAction) bindings[16]
            , (com.afollestad.viewpagerdots.DotsIndicator) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served mapBindings to find these views; they are cleared once the views
        // are held.
        this.mboundView0.setTag(null);
        this.tvBottomInfo.setTag(null);
        this.tvEmailError.setTag(null);
        this.tvServiceLinks.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; the views show bound values only after executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the pending bits. Because 0x8 lies in both the 0xd and 0xe masks,
     * the next pass re-reads the view model, both LiveData values and the constant text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending; the bits are cleared only at the start of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Entry point for setting a variable by id: only id 3 is accepted, as the view model, and any
     * other id returns false with no side effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCarCheckViewModel((tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Bit 0x4 lies in both 0xd and 0xe, so a new view model, or null, re-registers both LiveData
     * observers and refreshes the error and price views.
     */
    @Override
    public void setCarCheckViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel CarCheckViewModel) {
        this.mCarCheckViewModel = CarCheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot passed to
     * updateLiveDataRegistration. Returning true makes the base class request a rebind, and
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarCheckViewModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCarCheckViewModelCarCheckPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed; it sets bit 0x1, which of the two inner masks falls
     * only in 0xd, so only tvEmailError is refreshed.
     */
    private boolean onChangeCarCheckViewModelError(androidx.lifecycle.MutableLiveData<java.lang.String> CarCheckViewModelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the price LiveData with bit 0x2, which of the two inner masks falls only in
     * 0xe, so only tvServiceLinks is refreshed.
     */
    private boolean onChangeCarCheckViewModelCarCheckPrice(androidx.lifecycle.MutableLiveData<java.lang.String> CarCheckViewModelCarCheckPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives while views are
        // being set marks fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> carCheckViewModelError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> carCheckViewModelCarCheckPrice = null;
        int carCheckViewModelErrorGetValueIsEmptyViewGONEViewVISIBLE = 0;
        tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel carCheckViewModel = mCarCheckViewModel;
        java.lang.String carCheckViewModelCarCheckPriceCarCheckViewModelCarCheckPrice = null;
        boolean carCheckViewModelErrorGetValueIsEmpty = false;
        java.lang.String carCheckViewModelErrorGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 (error) | 0x4 (view model) | 0x8 (full invalidate).
            if ((dirtyFlags & 0xdL) != 0) {

                if (carCheckViewModel != null) {
                    // read carCheckViewModel.error
                    carCheckViewModelError = carCheckViewModel.getError();
                }
                // Moves observer slot 0 to the current error LiveData; with a null view model it
                // is given null, which drops the earlier observation.
                updateLiveDataRegistration(0, carCheckViewModelError);


                if (carCheckViewModelError != null) {
                    // read carCheckViewModel.error.getValue()
                    carCheckViewModelErrorGetValue = carCheckViewModelError.getValue();
                }


                // Example: the value "Invalid email" gives isEmpty false and View.VISIBLE, and ""
                // gives View.GONE. A null LiveData or a null value leaves isEmpty false, so the
                // view is shown with null text.
                if (carCheckViewModelErrorGetValue != null) {
                    // read carCheckViewModel.error.getValue().isEmpty()
                    carCheckViewModelErrorGetValueIsEmpty = carCheckViewModelErrorGetValue.isEmpty();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(carCheckViewModelErrorGetValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read carCheckViewModel.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
                carCheckViewModelErrorGetValueIsEmptyViewGONEViewVISIBLE = ((carCheckViewModelErrorGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // 0xe is 0x2 (price) | 0x4 (view model) | 0x8.
        if ((dirtyFlags & 0xeL) != 0) {


                if (carCheckViewModel != null) {
                    // read carCheckViewModel.carCheckPrice
                    carCheckViewModelCarCheckPrice = carCheckViewModel.getCarCheckPrice();
                }
                updateLiveDataRegistration(1, carCheckViewModelCarCheckPrice);


                // A null LiveData leaves the price null, and that null is still passed as the
                // format argument of car_check_buy_price_text.
                if (carCheckViewModelCarCheckPrice != null) {
                    // read carCheckViewModel.carCheckPrice.getValue()
                    carCheckViewModelCarCheckPriceCarCheckViewModelCarCheckPrice = carCheckViewModelCarCheckPrice.getValue();
                }


                // read ((TextView)tvServiceLinks).getResources().getString(R.string.car_check_buy_price_text, carCheckViewModel.carCheckPrice.getValue())
                carCheckViewModelCarCheckPriceCarCheckViewModelCarCheckPrice = ((tvServiceLinks).getResources().getString(R.string.car_check_buy_price_text, carCheckViewModelCarCheckPriceCarCheckViewModelCarCheckPrice));
        }
        // Only invalidateAll sets bit 0x8, so this constant text is written on the first bind and
        // on later full invalidations. It is built by inserting one string resource into another.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomInfo, ((this.tvBottomInfo.getResources().getString(R.string.car_check_sheet_bottom_info, this.tvBottomInfo.getResources().getString(R.string.buy_carcheck_continue_payment)))));
        }
        // Uses the same mask as the computation above, so these views are written only in passes
        // that computed fresh values.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailError, carCheckViewModelErrorGetValue);
            this.tvEmailError.setVisibility(carCheckViewModelErrorGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceLinks, carCheckViewModelCarCheckPriceCarCheckViewModelCarCheckPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carCheckViewModel.error
        flag 1 (0x2L): carCheckViewModel.carCheckPrice
        flag 2 (0x4L): carCheckViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): carCheckViewModel.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): carCheckViewModel.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
