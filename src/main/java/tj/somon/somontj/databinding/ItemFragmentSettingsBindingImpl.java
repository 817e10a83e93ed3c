/*
 * Implements the settings-row binding. Each setter stores its value, sets one dirty bit, announces
 * the change and asks for a rebind; executeBindings later copies only the dirty values into the
 * ImageView and the two TextViews. mDirtyFlags is the shared state, read and cleared under the
 * object lock. The constructor maps the views, then calls invalidateAll so the first pass writes
 * every view.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFragmentSettingsBindingImpl extends ItemFragmentSettingsBinding  {

    /**
     * No included layouts and no id-mapped views are passed to mapBindings here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views: slot 0 is the root ConstraintLayout, and slots 1
        // to 3 are the image, label and value passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on each bound view after mapping, and the root is then tagged with
        // setRootTag.
        this.image.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind sets all three views even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit from the flag mapping, and every mask in
                // executeBindings includes it, so one pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id it does not handle, leaving state unchanged; a value of the
        // wrong type throws ClassCastException in the cast.
        if (9 == variableId) {
            setLabel((String) variable);
        }
        else if (4 == variableId) {
            setData((String) variable);
        }
        else if (6 == variableId) {
            setImageSrc((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0 is label; executeBindings tests it with mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(java.lang.String Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setImageSrc(android.graphics.drawable.Drawable ImageSrc) {
        this.mImageSrc = ImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a bit set by a setter after this point
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String data = mData;
        android.graphics.drawable.Drawable imageSrc = mImageSrc;
        // 0xc is imageSrc (0x4) or the catch-all (0x8). E.g. after setImageSrc alone the flags are
        // 0x4, so the image is set and both texts are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageSrc);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        // 0xa covers data (0x2) plus the catch-all, so the value text changes only when data was
        // set or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, data);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): data
        flag 2 (0x4L): imageSrc
        flag 3 (0x8L): null
    flag mapping end*/
}
