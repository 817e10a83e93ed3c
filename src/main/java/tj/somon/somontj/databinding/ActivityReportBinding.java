/*
 * Wraps an inflated activity_report layout so its CoordinatorLayout root, the included report
 * content and the toolbar are typed fields. Both inflate overloads end in bind, which either
 * returns a binding with every field set or throws.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.somon.somontj.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included report content, made by ContentReportBinding.bind on the view found
   * under R.id.layoutReport, so that call checks its own required views.
   */
  @NonNull
  public final ContentReportBinding layoutReport;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentReportBinding layoutReport, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutReport = layoutReport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the parent supply layout params without adding the
    // view; attachToParent true needs a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the exception below names the first missing view, for example the toolbar id when only
    // layoutReport was found.
    missingId: {
      id = R.id.layoutReport;
      View layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }
      ContentReportBinding binding_layoutReport = ContentReportBinding.bind(layoutReport);

      // This id comes from net.syverix.jacars.R, not tj.somon.somontj.R, so the lookup uses
      // whatever value that class holds.
      id = net.syverix.jacars.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReportBinding((CoordinatorLayout) rootView, binding_layoutReport, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
