/*
 * Gives typed access to the translate_fragment layout: a LinearLayout root containing an app bar,
 * toolbar, progress bar, list and message text. inflate creates the tree without attaching it,
 * adds it to parent when asked, then calls bind. bind searches for the five children in a fixed
 * order and throws a NullPointerException carrying the resource name of the first missing one.
 * Every public field is non-null once construction succeeds.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class TranslateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  private TranslateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar loader,
      @NonNull RecyclerView rvItems, @NonNull TextView textMessage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loader = loader;
    this.rvItems = rvItems;
    this.textMessage = textMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view while still using parent for layout
    // params. The explicit addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.translate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // If loader is found but rvItems is not, the block exits with id set to R.id.rvItems, and
    // textMessage and toolbar are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after every child has been found.
      return new TranslateFragmentBinding((LinearLayout) rootView, appBarLayout, loader, rvItems,
          textMessage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
