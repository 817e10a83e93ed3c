/*
 * Binds the fragment_advertising_text layout, whose root is a LinearLayout, to three typed
 * children: a close icon, a RecyclerView and a title. inflate builds the tree and calls bind. bind
 * either returns a complete instance or throws, naming the first child it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

/**
 * Every field is final and non-null once bind succeeds.
 */
public final class FragmentAdvertisingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView iconClose;

  @NonNull
  public final RecyclerView rvAdvertising;

  @NonNull
  public final TextView textTitle;

  private FragmentAdvertisingTextBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView iconClose, @NonNull RecyclerView rvAdvertising,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.rvAdvertising = rvAdvertising;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentAdvertisingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advertising_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other root type fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentAdvertisingTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent child. If both
    // rvAdvertising and textTitle are missing, rvAdvertising is reported because it is checked
    // first.
    missingId: {
      id = R.id.iconClose;
      ShapeableImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rvAdvertising;
      RecyclerView rvAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvertising == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentAdvertisingTextBinding((LinearLayout) rootView, iconClose, rvAdvertising,
          textTitle);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
