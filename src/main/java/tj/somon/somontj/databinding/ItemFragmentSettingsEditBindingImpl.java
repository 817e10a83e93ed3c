/*
 * Implements the editable settings-field binding. Setters store a value, set one dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, then pushes only the
 * changed values into the input layout and the edit text. inputEnabled and textInputType are
 * unboxed before use, so null reaches the views as false and 0.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.syverix.jacars.R;

public class ItemFragmentSettingsEditBindingImpl extends ItemFragmentSettingsEditBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageDelete has no bound value, so it is mapped here by id and lands in slot 3 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageDelete, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFragmentSettingsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: 0 is the root, 1 the layout, 2 the edit text and 3
        // imageDelete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFragmentSettingsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is imageDelete, slot 1 the layout and
        // slot 2 the edit text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Tags are cleared only on the views that carry bound values; imageDelete is left as is.
        this.layoutField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every mask in executeBindings includes it, so the
                // first pass applies all four values.
                mDirtyFlags = 0x10L;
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
        // Variable ids are matched against this binding's four variables; any other id returns
        // false with no change.
        if (13 == variableId) {
            setValue((String) variable);
        }
        else if (5 == variableId) {
            setHint((String) variable);
        }
        else if (7 == variableId) {
            setInputEnabled((Boolean) variable);
        }
        else if (12 == variableId) {
            setTextInputType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setValue(java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0 is value, tested with mask 0x11 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setInputEnabled(java.lang.Boolean InputEnabled) {
        this.mInputEnabled = InputEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTextInputType(java.lang.Integer TextInputType) {
        this.mTextInputType = TextInputType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps bits set by a concurrent setter for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String hint = mHint;
        java.lang.Boolean inputEnabled = mInputEnabled;
        java.lang.Integer textInputType = mTextInputType;
        // These defaults are used only on a pass where the matching bit is clear, and then the
        // value is not applied.
        boolean inputEnabledUnboxed = false;
        int textInputTypeUnboxed = 0;

        // Unboxing uses the same masks as the writes below. E.g. setInputEnabled(null) gives flags
        // 0x4, mask 0x14 matches, and both views get setEnabled(false).
        if ((dirtyFlags & 0x14L) != 0) {
            inputEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(inputEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            textInputTypeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(textInputType);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.layoutField.setEnabled(inputEnabledUnboxed);
            this.text.setEnabled(inputEnabledUnboxed);
        }
        // The hint goes on the TextInputLayout, not on the edit text.
        if ((dirtyFlags & 0x12L) != 0) {
            this.layoutField.setHint(hint);
        }
        // The input type is applied only when the SDK check passes as well as the 0x18 mask.
        if ((dirtyFlags & 0x18L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
            this.text.setInputType(textInputTypeUnboxed);
        }
        // The text is written last, after the enabled state, hint and input type.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, value);
        }
    }
    /**
     * Bits 0 to 3 follow the setter order value, hint, inputEnabled and textInputType; the
     * constructor resets the all-ones start value to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): hint
        flag 2 (0x4L): inputEnabled
        flag 3 (0x8L): textInputType
        flag 4 (0x10L): null
    flag mapping end*/
}
