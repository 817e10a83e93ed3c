/*
 * Builds a data binding over a root and four child views whose slots come from mapBindings, then
 * clears the root's layout tag and records this binding on the root. Dirty bits guard rebinding:
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings clears them
 * under the same lock. No local fields are observed, so no change notification marks the binding
 * dirty.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

/**
 * Data-binding implementation of the car check block. Its texts are fixed in the layout, so the
 * view model is only stored.
 */
public class CarCheckViewBindingImpl extends CarCheckViewBinding {

    /**
     * null means the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 plus the root slot give the five entries that the constructor asks
        // mapBindings for.
        sViewsWithIds.put(R.id.btnRemindMe, 1);
        sViewsWithIds.put(R.id.ivCarCheckLogo, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a five-element array by tag and by the ids in
     * sViewsWithIds.
     */
    public CarCheckViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarCheckViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and slots 1 to 4 are cast in slot order to the view types
        // the base constructor takes, slot 1 being the btnRemindMe view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root once the view has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 stands for a full rebind, and bit 0x1 is the
                // one setViewModel sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit remains, for example after setViewModel and before the next
        // executeBindings.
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
        // Only id 14 is handled, the same id setViewModel notifies; any other id returns false,
        // and a non-AuthorViewModel value throws ClassCastException.
        if (14 == variableId) {
            setViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 under the lock before notifying and requesting a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setViewModel call made during this
        // pass set new bits and request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expression to the view model; it is only held for the screen.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
