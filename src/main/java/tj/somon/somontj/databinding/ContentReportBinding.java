/*
 * Inflating or binding both end in bind, which resolves the report input layout, its edit text and
 * the button in that order. A missing id jumps out of the labeled block and is reported by name,
 * and only when all three exist is the binding built around the LinearLayout root. Every field is
 * a plain view; this layout includes no other bound layout.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.content_report: a LinearLayout root with
 * claimEditTextLayout, claimEdiText, button2. bind either finds every field's view or throws.
 */
public final class ContentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout claimEditTextLayout;

  @NonNull
  public final TextInputEditText claimEdiText;

  @NonNull
  public final MaterialButton button2;

  private ContentReportBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout
      claimEditTextLayout, @NonNull TextInputEditText claimEdiText, @NonNull MaterialButton button2)
      {
    this.rootView = rootView;
    this.claimEditTextLayout = claimEditTextLayout;
    this.claimEdiText = claimEdiText;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attachToParent only controls the addView call that follows,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.claimEditTextLayout;
      TextInputLayout claimEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimEditTextLayout == null) {
        break missingId;
      }

      // The edit text is looked up with the id spelled claimEdiText, matching the field name
      // exactly.
      id = R.id.claimEdiText;
      TextInputEditText claimEdiText = ViewBindings.findChildViewById(rootView, id);
      if (claimEdiText == null) {
        break missingId;
      }

      // button2 is looked up last, so a layout missing both the edit text and button2 reports the
      // edit text.
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ContentReportBinding((LinearLayout) rootView, claimEditTextLayout, claimEdiText,
          button2);
    }
    // id is the lookup that broke out, and its full resource name is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
