/*
 * Binds R.layout.fragment_payment_phone: a button, a SomonPhoneView and two text views inside a
 * NestedScrollView root, which is also exposed as scroll. inflate delegates to bind, which
 * resolves the children in order and throws naming the first id it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.util.SomonPhoneView;

public final class FragmentPaymentPhoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNextAction;

  /**
   * The lookup only checks that a view with id phone_view exists and assigns it as this type.
   */
  @NonNull
  public final SomonPhoneView phoneView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaymentPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNextAction, @NonNull SomonPhoneView phoneView,
      @NonNull NestedScrollView scroll, @NonNull TextView textDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.phoneView = phoneView;
    this.scroll = scroll;
    this.textDescription = textDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      // The resource id phone_view is snake case while the field is phoneView, so the two must be
      // changed together when renaming.
      id = R.id.phone_view;
      SomonPhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // Cast from the root between two lookups with no search, so its position does not change
      // which id a failure reports.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentPhoneBinding((NestedScrollView) rootView, btnNextAction, phoneView,
          scroll, textDescription, tvTitle);
    }
    // id here is btnNextAction, phone_view, textDescription or tvTitle, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
