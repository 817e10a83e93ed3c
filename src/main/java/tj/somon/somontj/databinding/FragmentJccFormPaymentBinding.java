/*
 * Hands the payment form layout's WebView to callers as a typed field under a FrameLayout root.
 * Both inflate overloads lead into bind, which resolves the WebView by id. bind returns a binding
 * only if the WebView exists; otherwise it fails with the id's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_jcc_form_payment: a FrameLayout root with
 * wvJccPurchaseView. bind either finds every field's view or throws.
 */
public final class FragmentJccFormPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wvJccPurchaseView;

  private FragmentJccFormPaymentBinding(@NonNull FrameLayout rootView, @NonNull WebView
      wvJccPurchaseView) {
    this.rootView = rootView;
    this.wvJccPurchaseView = wvJccPurchaseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJccFormPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJccFormPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root. A true
    // attachToParent then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jcc_form_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJccFormPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that the throw below can name it if the WebView is
    // absent.
    missingId: {
      id = R.id.wvJccPurchaseView;
      WebView wvJccPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (wvJccPurchaseView == null) {
        break missingId;
      }

      return new FragmentJccFormPaymentBinding((FrameLayout) rootView, wvJccPurchaseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
