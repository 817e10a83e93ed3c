package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * A view binding for the {@code ad_list_selection_view} layout resource file.
 */
public final class AdListSelectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link R.id#rvFeature}
   */
  @NonNull
  public final RecyclerView rvFeature;

  /**
   * {@link R.id#tvFeatureHeader}
   */
  @NonNull
  public final TextView tvFeatureHeader;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private AdListSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeature, @NonNull TextView tvFeatureHeader) {
    this.rootView = rootView;
    this.rvFeature = rvFeature;
    this.tvFeatureHeader = tvFeatureHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_list_selection_view}.
   *
   * @param inflater  The inflater to use to instantiate layout XML file into a View hierarchy.
   * @param parent    The parent view that this View hierarchy will be attached to.
   * @param attachToParent Whether this View hierarchy should be attached to the parent View.
   * @return A new instance of view binding type {@code AdListSelectionViewBinding} for
   *     {@code ad_list_selection_view}.
   */
  @NonNull
  public static AdListSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is attached below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_list_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view binding type {@code AdListSelectionViewBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdListSelectionViewBinding} for
   *     {@code ad_list_selection_view}.
   */
  @NonNull
  public static AdListSelectionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below, with id still naming the view that was
    // missing.
    missingId: {
      id = R.id.rvFeature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.tvFeatureHeader;
      TextView tvFeatureHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureHeader == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing view is reported before a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new AdListSelectionViewBinding((ConstraintLayout) rootView, rvFeature, tvFeatureHeader);
    }
    // Yields a name of the form package:id/tvFeatureHeader for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
