/*
 * Inflates the ad-feature layout and binds its next button, scroll view and two LinearLayout
 * containers into one object whose fields need no further lookup. Callers go through an inflate
 * overload or call bind on an already inflated view. Either way, bind checks that all four ids
 * exist under the root before the private constructor runs, so a half-filled binding is never
 * returned.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class FragmentAdFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextAction;

  /**
   * Both containers are plain LinearLayouts whose children are not bound here, so anything added
   * to them or read from them is handled by the caller.
   */
  @NonNull
  public final LinearLayout llActiveComponent;

  @NonNull
  public final LinearLayout llEditComponents;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentAdFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextAction, @NonNull LinearLayout llActiveComponent,
      @NonNull LinearLayout llEditComponents, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.llActiveComponent = llActiveComponent;
    this.llEditComponents = llEditComponents;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_feature, parent, false);
    // addView reuses the layout params built during inflation against this same parent, so the
    // view keeps the layout attributes from its XML.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdFeatureBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to the error below.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id on the exact view that
    // failed, for example llEditComponents when only that one is absent.
    missingId: {
      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.llActiveComponent;
      LinearLayout llActiveComponent = ViewBindings.findChildViewById(rootView, id);
      if (llActiveComponent == null) {
        break missingId;
      }

      id = R.id.llEditComponents;
      LinearLayout llEditComponents = ViewBindings.findChildViewById(rootView, id);
      if (llEditComponents == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentAdFeatureBinding((ConstraintLayout) rootView, btnNextAction,
          llActiveComponent, llEditComponents, scrollView);
    }
    // An absent view is reported as a NullPointerException that carries the resource name, rather
    // than as a null returned to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
