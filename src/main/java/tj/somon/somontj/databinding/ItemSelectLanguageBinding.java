/*
 * Binds a language-picker row: a ConstraintLayout holding a ShapeableImageView flag, an ImageView
 * radio indicator and a TextView label. bind finds the three children by ID in that order and
 * returns the binding only when all are present. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first ID it did not find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageFlag;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final TextView textLanguage;

  private ItemSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageFlag, @NonNull ImageView imageRadio,
      @NonNull TextView textLanguage) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.imageRadio = imageRadio;
    this.textLanguage = textLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // If the flag is absent, the search ends at once and imageRadio and textLanguage are never
    // looked up; id still equals R.id.imageFlag for the message.
    missingId: {
      id = R.id.imageFlag;
      ShapeableImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imageRadio;
      ImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.textLanguage;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all child lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than a missing-view error.
      return new ItemSelectLanguageBinding((ConstraintLayout) rootView, imageFlag, imageRadio,
          textLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
