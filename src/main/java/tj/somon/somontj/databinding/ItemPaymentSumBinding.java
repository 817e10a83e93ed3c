/*
 * Offers inflate, which creates the view from the layout and passes it to bind, and bind, which
 * wraps a view inflated elsewhere. Both end with one lookup of the radio button. The binding is
 * returned only if that view exists under the root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_payment_sum: a FrameLayout root with rbChecker. bind
 * either finds every field's view or throws.
 */
public final class ItemPaymentSumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRadioButton rbChecker;

  private ItemPaymentSumBinding(@NonNull FrameLayout rootView, @NonNull MaterialRadioButton
      rbChecker) {
    this.rootView = rootView;
    this.rbChecker = rbChecker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, so the returned
    // view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_payment_sum, parent, false);
    if (attachToParent) {
      // attachToParent must be false whenever parent is null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is rb_checker while the field is rbChecker; on failure the message shows
      // the rb_checker entry name.
      id = R.id.rb_checker;
      MaterialRadioButton rbChecker = ViewBindings.findChildViewById(rootView, id);
      if (rbChecker == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ItemPaymentSumBinding((FrameLayout) rootView, rbChecker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
