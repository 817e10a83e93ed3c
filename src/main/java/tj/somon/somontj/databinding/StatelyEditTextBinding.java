/*
 * Binds stately_edit_text, a ConstraintLayout root with six child views found by id: etInput,
 * etInputLayout, ivState, tvCounter, tvHint and tvMeasure. inflate builds the view tree and hands
 * it to bind, which checks the ids in field order. bind constructs the binding only when all six
 * resolve. A missing id stops the search at that id and is reported by resource name in a
 * NullPointerException, so later ids are not examined.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

public final class StatelyEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextInputLayout etInputLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMeasure;

  private StatelyEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextInputLayout etInputLayout, @NonNull ImageView ivState,
      @NonNull TextView tvCounter, @NonNull TextView tvHint, @NonNull TextView tvMeasure) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etInputLayout = etInputLayout;
    this.ivState = ivState;
    this.tvCounter = tvCounter;
    this.tvHint = tvHint;
    this.tvMeasure = tvMeasure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it when the
   * flag is true.
   */
  @NonNull
  public static StatelyEditTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, because inflate with attachToRoot true would return the parent
    // instead of the layout's root. The separate addView keeps bind working on the
    // ConstraintLayout root itself.
    View root = inflater.inflate(R.layout.stately_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatelyEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.etInput;
      // A view found with this id but of another class fails the assignment's cast with
      // ClassCastException rather than breaking out.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etInputLayout;
      TextInputLayout etInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etInputLayout == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, and the root cast to ConstraintLayout is the
      // last check that can fail.
      return new StatelyEditTextBinding((ConstraintLayout) rootView, etInput, etInputLayout, ivState,
          tvCounter, tvHint, tvMeasure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
