/*
 * Both inflate overloads delegate to bind after inflating. Every instance, whether inflated here
 * or bound to an existing view, therefore has passed the same cbTitle check.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_attributes_multi_choice: a FrameLayout root with
 * cbTitle. bind either finds every field's view or throws.
 */
public final class ItemAttributesMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox cbTitle;

  private ItemAttributesMultiChoiceBinding(@NonNull FrameLayout rootView, @NonNull MaterialCheckBox
      cbTitle) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent; the caller must add the view itself
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the new root rather than parent, which bind needs;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.item_attributes_multi_choice, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding bind(@NonNull View rootView) {
    int id;
    // cbTitle is the only required view, so the error always names it.
    missingId: {
      id = R.id.cbTitle;
      MaterialCheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      return new ItemAttributesMultiChoiceBinding((FrameLayout) rootView, cbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
