/*
 * Binds a ConstraintLayout dialog containing a RecyclerView of languages and a title text view.
 * inflate, with or without a parent, inflates the dialog layout and passes the root to bind. bind
 * looks up the RecyclerView and then the title by id, and throws with the resource name of the
 * first missing id. Otherwise it casts the root and builds the binding.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerLanguages;

  @NonNull
  public final TextView title;

  private DialogSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerLanguages, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerLanguages = recyclerLanguages;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so nothing is attached.
   */
  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, since false is always passed. With attachToParent true
    // and a null parent, the call fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If neither child is found, the message names recyclerLanguages, because it is checked first.
    missingId: {
      id = R.id.recyclerLanguages;
      RecyclerView recyclerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSelectLanguageBinding((ConstraintLayout) rootView, recyclerLanguages, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
