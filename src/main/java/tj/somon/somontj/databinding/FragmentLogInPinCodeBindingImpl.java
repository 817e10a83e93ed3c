/*
 * Binds the PIN entry layout to a LogInVerifyViewModel so that the error TextView shows the
 * model's error text and is hidden when that text is empty. Bits in mDirtyFlags record the causes
 * of change (error 0x1, new model 0x2, full invalidation 0x4). executeBindings takes and clears
 * them, re-registers the observer on the error LiveData and then writes the text and the
 * visibility.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import net.syverix.jacars.R;

public class FragmentLogInPinCodeBindingImpl extends FragmentLogInPinCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by view id; slot 0 is the root and slot 1 the error view, both
        // found by their binding tags.
        sViewsWithIds.put(R.id.enterPinCodeText, 2);
        sViewsWithIds.put(R.id.pinCode, 3);
        sViewsWithIds.put(R.id.tvSignSmsCode, 4);
        sViewsWithIds.put(R.id.tvSignByCall, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentLogInPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array for slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLogInPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed error LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.poovam.pinedittextfield.CirclePinField) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tag on the error view once it has been found, as is done for the
        // root.
        this.error.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask used below, so this forces a full read of the
                // error.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 10 selects setModel; other ids return false to show that the layout does not
        // declare them.
        if (10 == variableId) {
            setModel((tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the error from the new model and move the observer
            // onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the error LiveData registered in executeBindings; other slots are not
                // used and return false.
                return onChangeModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ModelError, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
            // sets new bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel model = mModel;
        int errorVisibility = 0;
        java.lang.String modelErrorValue = null;

        // 0x7 covers all three causes, so any of them leads to the same full read of the error.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<java.lang.String> modelError = null;
                if (model != null) {
                    // read model.error
                    modelError = model.getError();
                }
                // Observes the current model's error, or drops the observer when there is no model
                // or no error LiveData.
                updateLiveDataRegistration(0, modelError);
                if (modelError != null) {
                    // read model.error.value
                    modelErrorValue = modelError.getValue();
                }
                boolean modelErrorValueIsEmpty = false;
                if (modelErrorValue != null) {
                    // read model.error.value.isEmpty()
                    modelErrorValueIsEmpty = modelErrorValue.isEmpty();
                }
                // A null error keeps modelErrorValueIsEmpty false, so the view stays VISIBLE with
                // null text; only "" gives GONE.
                if(modelErrorValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read model.error.value.isEmpty() ? View.GONE : View.VISIBLE
                errorVisibility = ((modelErrorValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Text and visibility are set together from the one error value, so the two cannot
            // disagree.
            TextViewBindingAdapter.setText(this.error, modelErrorValue);
            this.error.setVisibility(errorVisibility);
        }
    }
}
