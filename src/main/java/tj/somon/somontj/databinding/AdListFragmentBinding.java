package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * A view binding for the {@code ad_list_fragment} layout resource file.
 */
public final class AdListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * {@link R.id#progress}
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * {@link R.id#recyclerView}
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * {@link R.id#refreshAdItems}
   */
  @NonNull
  public final SwipeRefreshLayout refreshAdItems;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private AdListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshAdItems) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshAdItems = refreshAdItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_list_fragment}.
   *
   * @param inflater The inflater to use to instantiate layout XML file into a View hierarchy.
   * @return A new instance of view binding type {@code AdListFragmentBinding} for
   *     {@code ad_list_fragment}.
   */
  @NonNull
  public static AdListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_list_fragment}.
   *
   * @param inflater  The inflater to use to instantiate layout XML file into a View hierarchy.
   * @param parent    The parent view that this View hierarchy will be attached to.
   * @param attachToParent Whether this View hierarchy should be attached to the parent View.
   * @return A new instance of view binding type {@code AdListFragmentBinding} for
   *     {@code ad_list_fragment}.
   */
  @NonNull
  public static AdListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the next step; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ad_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view binding type {@code AdListFragmentBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdListFragmentBinding} for
   *     {@code ad_list_fragment}.
   */
  @NonNull
  public static AdListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, with id naming the first missing view in this
    // order.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshAdItems;
      SwipeRefreshLayout refreshAdItems = ViewBindings.findChildViewById(rootView, id);
      if (refreshAdItems == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all views were found; any other root type
      // throws ClassCastException.
      return new AdListFragmentBinding((FrameLayout) rootView, progress, recyclerView,
          refreshAdItems);
    }
    // Gives a name of the form package:id/refreshAdItems for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
