/*
 * Holds typed references to the confirm button, error text and description text of the
 * remove-account layout, whose root is a NestedScrollView. Both inflate overloads build the view
 * tree and end in bind, which looks up each child by ID and passes them to the private
 * constructor. A missing child stops binding with an exception, so a partly filled object is never
 * returned.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ActivityRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView tvDescription;

  private ActivityRemoveAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirm, @NonNull TextView error, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.error = error;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attaching is done separately below;
    // parent must be non-null when attachToParent is true, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out leaves id at the first view not found: with
    // btnConfirm present but error absent, the exception names the error ID.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivityRemoveAccountBinding((NestedScrollView) rootView, btnConfirm, error,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
