/*
 * Binds the views of a data-binding layout and sets one text. The public constructor calls
 * mapBindings to collect 13 views into an array, with sViewsWithIds placing the views that have
 * ids at slots 3 to 12. The private constructor passes those slots to the superclass and wraps
 * slot 3 in a LayoutCheckPhoneBinding. mDirtyFlags is read and written only under
 * synchronized(this): invalidateAll sets it and requests a rebind, and executeBindings takes and
 * clears it, then writes phoneCheckText.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.syverix.jacars.R;

public class LayoutImeiBlockBindingImpl extends LayoutImeiBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        // no included layouts
        sIncludes = null;

        // views with ids
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to its slot in the array mapBindings returns, and these indices
        // must match the casts in the private constructor; for example, fullReport at 12 is cast
        // to Button there.
        sViewsWithIds.put(R.id.appCheckPhoneIcon, 3);
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.textReportTitle, 6);
        sViewsWithIds.put(R.id.textBlackListTitle, 7);
        sViewsWithIds.put(R.id.iconImeiCheck, 8);
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.rvInfoFields, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.fullReport, 12);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll then narrows it to
     * 1, the only bit executeBindings checks.
     */
    private long mDirtyFlags = -1L;

    public LayoutImeiBlockBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 to 12.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutImeiBlockBindingImpl(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // 0 is the count of observed local fields, which matches onFieldChange always returning
        // false; a null slot 3 leaves the nested check-phone binding null.
        super(bindingComponent, root, 0,
            bindings[3] != null ? LayoutCheckPhoneBinding.bind((View) bindings[3]) : null,
            (Barrier) bindings[11],
            (Barrier) bindings[9],
            (Button) bindings[12],
            (Guideline) bindings[5],
            (Guideline) bindings[4],
            (ImageView) bindings[8],
            (TextView) bindings[2],
            (RecyclerView) bindings[10],
            (TextView) bindings[7],
            (TextView) bindings[6]);

        this.mboundView0 = (FrameLayout) bindings[0];
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneCheckText.setTag(null);
        setRootTag(root);
        // Marks bit 1 dirty so the first executeBindings pass writes phoneCheckText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always false: the layout declares no variables, so every id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means an invalidateAll that arrives
            // during the update sets them again and triggers another pass instead of being lost.
            mDirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 1; the text is the phone_checked_with_s format string with
        // the app_name string as its argument.
        if ((dirtyFlags & 1L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneCheckText,
                this.phoneCheckText.getResources().getString(R.string.phone_checked_with_s, this.phoneCheckText.getResources().getString(R.string.app_name)));
        }
    }

}
