/*
 * Keeps the buyTechReport title in step with a price string. setPrice stores the value, sets dirty
 * flag 0x1 and requests a rebind. executeBindings later takes and clears the flags under the
 * object's lock. When the price flag or the full-refresh flag 0x2 is set, it formats
 * buy_carcheck_button_text with the price and passes the result to AdDetailActionKt.setTitle. The
 * views are found once, when mapBindings in the public constructor fills a five-slot array that
 * the private constructor unpacks.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

import tj.somon.somontj.view.AdDetailAction;
import tj.somon.somontj.view.AdDetailActionKt;

public class LayoutBuyCarcheckBindingImpl extends LayoutBuyCarcheckBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 4 for mapBindings; slot 0, the root, and slot 1,
        // buyTechReport, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(net.syverix.jacars.R.id.fullTechReport, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutBuyCarcheckBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the highest slot index plus one, so mapBindings returns an array indexed 0 to 4,
        // which the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBuyCarcheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (AdDetailAction) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.buyTechReport.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer's all-ones value and replaces it with 0x2, so the first
        // executeBindings sets the title even though no price was given, formatting it with a null
        // price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized(this) {
            // The flag update is locked because executeBindings reads and clears the same field
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches, so listeners for that property are told of
        // the change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false; a non-String value for id
        // 11 throws ClassCastException in the cast.
        if (11 == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // Clearing inside the lock means a setPrice that arrives during the rest of this
            // method sets a fresh flag and causes another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        String price = mPrice;
        String buyTechReportTitle = null;

        // Mask 0x3 covers both flags. Example: after setPrice("500") the flags are 0x1, 0x1 & 0x3
        // is nonzero, and the title is formatted with "500"; with flags at 0 nothing is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read buyTechReport.getResources().getString(net.syverix.jacars.R.string.buy_carcheck_button_text, price)
                    buyTechReportTitle = buyTechReport.getResources().getString(net.syverix.jacars.R.string.buy_carcheck_button_text, price);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AdDetailActionKt.setTitle(this.buyTechReport, buyTechReportTitle);
        }
    }
    /**
     * Bit 0 marks a new price and bit 1 a full refresh; hasPendingBindings reports true while any
     * bit is set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): null
    flag mapping end*/
}
