/*
 * Wraps the notifications screen layout in a binding whose three children are resolved once, at
 * bind time. The progress child is an included layout, so bind finds it as a plain View and
 * converts it into a nested LayoutProgressBinding before constructing the outer binding. Callers
 * reach the inner views of the included layout through that nested object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_notifications: a FrameLayout root with
 * recyclerNotifications, shimmerNotification, progress. bind either finds every field's view or throws.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final ShimmerFrameLayout shimmerNotification;

  /**
   * A nested binding for the included progress layout, not the raw included View.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView
      recyclerNotifications, @NonNull ShimmerFrameLayout shimmerNotification,
      @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.recyclerNotifications = recyclerNotifications;
    this.shimmerNotification = shimmerNotification;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerNotifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.shimmerNotification;
      ShimmerFrameLayout shimmerNotification = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNotification == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is only built after the null check above, so it is never created for an
      // absent included view.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      return new FragmentNotificationsBinding((FrameLayout) rootView, recyclerNotifications,
          shimmerNotification, binding_progress);
    }
    // id holds whichever of the three lookups failed first, in the order recyclerNotifications,
    // shimmerNotification, progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
