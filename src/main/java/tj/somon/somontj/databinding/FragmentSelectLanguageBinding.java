/*
 * Binds the language selection layout: a LinearLayout root holding a language list and a save
 * button. inflate builds and optionally attaches the root, then bind reads both children and wraps
 * them together with the root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLanguages;

  @NonNull
  public final MaterialButton btnSave;

  private FragmentSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLanguages, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.recyclerLanguages = recyclerLanguages;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. A true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // These lookups use plain findViewById without the labeled-block check. findViewById returns
    // null when no descendant has the id, and that value is stored as it is.
    RecyclerView recyclerLanguages = rootView.findViewById(R.id.recyclerLanguages);
    MaterialButton btnSave = rootView.findViewById(R.id.btnSave);
    return new FragmentSelectLanguageBinding((LinearLayout) rootView, recyclerLanguages, btnSave);
  }
}
