/*
 * Holds typed references to the views of the stately_picker layout, whose root is a
 * ConstraintLayout. inflate builds the view tree without attaching it, adds it to parent when
 * asked, then hands it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException with the resource name of the first one it cannot find. Once construction
 * succeeds, every field is non-null, and root and the private rootView are the same
 * ConstraintLayout.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

public final class StatelyPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputLayout etInputLayout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivState;

  /**
   * This is the same object as rootView, cast from the view given to bind, so callers can reach
   * the layout root through a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHint;

  private StatelyPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull TextInputEditText etInput,
      @NonNull TextInputLayout etInputLayout, @NonNull ImageView iconArrow,
      @NonNull ImageView ivClear, @NonNull ImageView ivState, @NonNull ConstraintLayout root,
      @NonNull TextView tvCounter, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.etInput = etInput;
    this.etInputLayout = etInputLayout;
    this.iconArrow = iconArrow;
    this.ivClear = ivClear;
    this.ivState = ivState;
    this.root = root;
    this.tvCounter = tvCounter;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatelyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view. The explicit addView
    // below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stately_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatelyPickerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each id is assigned before its lookup. For example, if etInput is absent, the block exits
    // with id equal to R.id.etInput after btnContainer was already found, and the later views are
    // never searched.
    missingId: {
      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etInputLayout;
      TextInputLayout etInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etInputLayout == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root is not searched for but taken from the argument. If the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new StatelyPickerBinding((ConstraintLayout) rootView, btnContainer, etInput,
          etInputLayout, iconArrow, ivClear, ivState, root, tvCounter, tvHint);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
