/*
 * Gives typed access to the root of a shimmer placeholder row in the user's own adverts list. The
 * layout has no child views with ids to look up. inflate creates the tree and passes its root to
 * bind, which checks for null and casts.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_my_ad_loading: a ShimmerFrameLayout root with no
 * other views. bind either finds every field's view or throws.
 */
public final class ItemMyAdLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemMyAdLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root. Adding to a parent happens below
    // only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAdLoadingBinding bind(@NonNull View rootView) {
    // This null check is the whole of bind's validation, since there are no child ids to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the bound view to be a ShimmerFrameLayout.
    return new ItemMyAdLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
