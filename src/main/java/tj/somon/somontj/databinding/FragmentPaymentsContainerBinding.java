/*
 * Binds R.layout.fragment_payments_container, a CoordinatorLayout root whose single required child
 * is a ComposeView. inflate builds the view and calls bind, which either returns the binding or
 * throws naming paymentsContent. The binding itself sets no content on the ComposeView.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentPaymentsContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView paymentsContent;

  private FragmentPaymentsContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView paymentsContent) {
    this.rootView = rootView;
    this.paymentsContent = paymentsContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payments_container, parent, false);
    // attachToParent true requires a non-null parent; with false, the caller adds getRoot() where
    // needed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentsContent;
      ComposeView paymentsContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentsContent == null) {
        break missingId;
      }

      // Reached only when the ComposeView exists; the root must be a CoordinatorLayout or the cast
      // throws.
      return new FragmentPaymentsContainerBinding((CoordinatorLayout) rootView, paymentsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
