/*
 * Exposes a ShimmerFrameLayout as the ViewBinding root; getRoot returns the rootView field
 * unchanged, and no other views are declared.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutLoadingRecommendationItemCardBinding implements ViewBinding {

    @NonNull
    private ShimmerFrameLayout rootView;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

}
