/*
 * Gives typed access to R.layout.fragment_payment_instruction: an exit button, two divider Views
 * and four text views under a ConstraintLayout root. bind searches the children in a fixed order,
 * takes pnlContent from the root itself, and either constructs the binding or throws naming the
 * first absent id. inflate only builds the tree and calls bind.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentPaymentInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton exitPayment;

  /**
   * pnlContent is the root view, not a child, so it and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pnlContent;

  /**
   * Typed as a plain View because only its id is required, so a view of any type with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View section1Divider;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvSection3;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaymentInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton exitPayment, @NonNull ConstraintLayout pnlContent,
      @NonNull View section1Divider, @NonNull View titleDivider, @NonNull TextView tvSection1,
      @NonNull TextView tvSection2, @NonNull TextView tvSection3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exitPayment = exitPayment;
    this.pnlContent = pnlContent;
    this.section1Divider = section1Divider;
    this.titleDivider = titleDivider;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvSection3 = tvSection3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exitPayment;
      AppCompatButton exitPayment = ViewBindings.findChildViewById(rootView, id);
      if (exitPayment == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check is needed; the cast throws a
      // ClassCastException if the root is another type, before any later lookup runs.
      ConstraintLayout pnlContent = (ConstraintLayout) rootView;

      // These resource ids use snake case (section_1_divider, title_divider, tv_section_1,
      // tv_section_2) while tvSection3 uses camel case, and all field names are camel case, so
      // each id must be matched individually when editing.
      id = R.id.section_1_divider;
      View section1Divider = ViewBindings.findChildViewById(rootView, id);
      if (section1Divider == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_section_1;
      TextView tvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1 == null) {
        break missingId;
      }

      id = R.id.tv_section_2;
      TextView tvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection2 == null) {
        break missingId;
      }

      id = R.id.tvSection3;
      TextView tvSection3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentInstructionBinding((ConstraintLayout) rootView, exitPayment,
          pnlContent, section1Divider, titleDivider, tvSection1, tvSection2, tvSection3, tvTitle);
    }
    // id still holds the value set just before the failed lookup; for example, it is
    // R.id.tvSection3 when the first two section texts exist but the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
