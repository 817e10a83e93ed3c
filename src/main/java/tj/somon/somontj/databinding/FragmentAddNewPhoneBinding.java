/*
 * Binds the fragment_add_new_phone layout to typed fields: a masked phone input, a spinner with
 * its container, a confirm button, a clear icon, a title and a nested progress binding. inflate
 * creates the tree and calls bind. bind checks each child in turn and builds the instance only if
 * all are present. Otherwise it throws, naming the missing ID.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.selberia.MaskedEditText;

import net.syverix.jacars.R;

public final class FragmentAddNewPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaPhone;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final MaskedEditText phoneInput;

  /**
   * A nested binding over the included progress layout, created by LayoutProgressBinding.bind once
   * its container is found.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final FrameLayout spinnerBox;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private FragmentAddNewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaPhone, @NonNull Button btnConfirm, @NonNull ImageView imageClear,
      @NonNull MaskedEditText phoneInput, @NonNull LayoutProgressBinding progress,
      @NonNull Spinner spinner, @NonNull FrameLayout spinnerBox, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.areaPhone = areaPhone;
    this.btnConfirm = btnConfirm;
    this.imageClear = imageClear;
    this.phoneInput = phoneInput;
    this.progress = progress;
    this.spinner = spinner;
    this.spinnerBox = spinnerBox;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent is used during inflation without attaching; attachment happens afterwards via addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentAddNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; another root type fails the cast at construction with
   * ClassCastException.
   */
  @NonNull
  public static FragmentAddNewPhoneBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last ID attempted. If spinner is the first view absent, the block exits
    // there and spinner's name goes into the exception.
    missingId: {
      id = R.id.areaPhone;
      FrameLayout areaPhone = ViewBindings.findChildViewById(rootView, id);
      if (areaPhone == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      MaskedEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerBox;
      FrameLayout spinnerBox = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBox == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentAddNewPhoneBinding((ConstraintLayout) rootView, areaPhone, btnConfirm,
          imageClear, phoneInput, binding_progress, spinner, spinnerBox, textTitle);
    }
    // Only reached through a break; converts the failing ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
