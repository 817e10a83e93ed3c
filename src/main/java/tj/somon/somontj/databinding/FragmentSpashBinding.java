/*
 * Gives the splash screen typed access to its guideline, content panel, progress bar and error
 * text. `inflate` builds the view tree, attaching it only on request, and `bind` finds children by
 * id in a fixed order. The content panel is not looked up, because it is the root view itself. A
 * failed lookup throws with the resource name of the id that was absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentSpashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout pnlContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvError;

  private FragmentSpashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout pnlContent, @NonNull ProgressBar progress,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.pnlContent = pnlContent;
    this.progress = progress;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so layout attributes on
   * the root element are not applied.
   */
  @NonNull
  public static FragmentSpashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root for bind; attaching happens by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_spash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpashBinding bind(@NonNull View rootView) {
    int id;
    // A break from a failed lookup skips the return; id keeps the id of that lookup.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The panel is the root itself, cast rather than searched, so this step never breaks and
      // leaves id unchanged. It throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout pnlContent = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The same root object is passed twice, as the binding root and as pnlContent.
      return new FragmentSpashBinding((ConstraintLayout) rootView, guideline3, pnlContent, progress,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
