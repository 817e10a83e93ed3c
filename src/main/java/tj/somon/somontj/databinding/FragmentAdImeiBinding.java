/*
 * Inflates the IMEI entry layout and binds its masked input, scan and next buttons, check icon,
 * error and hint texts, explanatory texts and an included progress layout into one object. The
 * inflate overloads pass the inflated root to bind, which resolves sixteen children in a fixed
 * order. bind wraps the included progress view in its own LayoutProgressBinding and only then
 * calls the private constructor around the ConstraintLayout root. Any absent child stops binding
 * and throws with its resource name, so a partly bound object is never returned.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.github.selberia.MaskedEditText;

import net.syverix.jacars.R;

public final class FragmentAdImeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final MaterialButton btnScan;

  /**
   * The view under id divider is declared a TextView, so the layout must put a TextView there or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final View dividerInput;

  @NonNull
  public final MaskedEditText inputBox;

  @NonNull
  public final AppCompatImageView ivCheckCode;

  /**
   * Stored as the nested binding rather than a View, so callers reach the progress layout's views
   * through this object.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDescriptionFlag;

  @NonNull
  public final TextView textDescriptionReport;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textFindImeiDesc;

  @NonNull
  public final TextView textFindImeiDesc2;

  @NonNull
  public final TextView textFindImeiDesc3;

  @NonNull
  public final TextView textFindImeiTitle;

  @NonNull
  public final AppCompatTextView tvTopHint;

  /**
   * Only bind calls this, after every lookup has succeeded; the progress argument arrives already
   * wrapped as a binding, not as the raw view.
   */
  private FragmentAdImeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextAction, @NonNull MaterialButton btnScan,
      @NonNull TextView divider, @NonNull View dividerInput, @NonNull MaskedEditText inputBox,
      @NonNull AppCompatImageView ivCheckCode, @NonNull LayoutProgressBinding progress,
      @NonNull NestedScrollView scrollView, @NonNull TextView textDescriptionFlag,
      @NonNull TextView textDescriptionReport, @NonNull TextView textError,
      @NonNull TextView textFindImeiDesc, @NonNull TextView textFindImeiDesc2,
      @NonNull TextView textFindImeiDesc3, @NonNull TextView textFindImeiTitle,
      @NonNull AppCompatTextView tvTopHint) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.btnScan = btnScan;
    this.divider = divider;
    this.dividerInput = dividerInput;
    this.inputBox = inputBox;
    this.ivCheckCode = ivCheckCode;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textDescriptionFlag = textDescriptionFlag;
    this.textDescriptionReport = textDescriptionReport;
    this.textError = textError;
    this.textFindImeiDesc = textFindImeiDesc;
    this.textFindImeiDesc2 = textFindImeiDesc2;
    this.textFindImeiDesc3 = textFindImeiDesc3;
    this.textFindImeiTitle = textFindImeiTitle;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdImeiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, addView below appends the root as the
    // parent's last child.
    View root = inflater.inflate(R.layout.fragment_ad_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdImeiBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to the error below.
    int id;
    // Checks run top to bottom: if inputBox and tvTopHint are both absent, the break happens at
    // inputBox and the later lookups never run.
    missingId: {
      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerInput;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.inputBox;
      MaskedEditText inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.ivCheckCode;
      AppCompatImageView ivCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCode == null) {
        break missingId;
      }

      // The progress id marks an included layout; its root is located first, so a missing include
      // is reported by id like any other view.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The include's root goes to LayoutProgressBinding.bind, which resolves that layout's own
      // children; this runs before scrollView and the later ids are checked.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDescriptionFlag;
      TextView textDescriptionFlag = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionFlag == null) {
        break missingId;
      }

      id = R.id.textDescriptionReport;
      TextView textDescriptionReport = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionReport == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textFindImeiDesc;
      TextView textFindImeiDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiDesc == null) {
        break missingId;
      }

      id = R.id.textFindImeiDesc2;
      TextView textFindImeiDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiDesc2 == null) {
        break missingId;
      }

      id = R.id.textFindImeiDesc3;
      TextView textFindImeiDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiDesc3 == null) {
        break missingId;
      }

      id = R.id.textFindImeiTitle;
      TextView textFindImeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiTitle == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      AppCompatTextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // binding_progress, not the raw progress view, is stored, and the cast requires the root to
      // be a ConstraintLayout.
      return new FragmentAdImeiBinding((ConstraintLayout) rootView, btnNextAction, btnScan, divider,
          dividerInput, inputBox, ivCheckCode, binding_progress, scrollView, textDescriptionFlag,
          textDescriptionReport, textError, textFindImeiDesc, textFindImeiDesc2, textFindImeiDesc3,
          textFindImeiTitle, tvTopHint);
    }
    // id holds the last value set before the break, for example R.id.scrollView when that is the
    // first missing view, giving a message ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
