package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

/**
 * The layout consists of the list alone, so rootView and recyclerLanguages refer to the same
 * RecyclerView.
 */
public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerLanguages;

  private FragmentSelectLanguageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerLanguages) {
    this.rootView = rootView;
    this.recyclerLanguages = recyclerLanguages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would slip through the cast and be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerLanguages = (RecyclerView) rootView;
    return new FragmentSelectLanguageBinding((RecyclerView) rootView, recyclerLanguages);
  }
}
