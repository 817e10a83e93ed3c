/*
 * Holds typed references to the fullscreen image-preview layout: an app bar with its toolbar, a
 * counter text and the image list, all under a ConstraintLayout root. inflate produces the tree
 * and delegates to bind. bind is also the entry point for a tree inflated elsewhere, and either
 * way an instance exists only after all four children were found.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_fullscreen_images_preview: a ConstraintLayout
 * root with appBarLayout, toolbar, textCounter, rvImages. bind either finds every field's view or
 * throws.
 */
public final class FragmentFullscreenImagesPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final RecyclerView rvImages;

  private FragmentFullscreenImagesPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView textCounter,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.textCounter = textCounter;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the root
    // unattached. The returned view is therefore the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_fullscreen_images_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenImagesPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order, each recording its id first, and the first null exits with
    // that id. For example, a layout with appBarLayout and toolbar but no textCounter reports
    // R.id.textCounter and never checks rvImages.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The four children are passed
      // in the constructor's parameter order.
      return new FragmentFullscreenImagesPreviewBinding((ConstraintLayout) rootView, appBarLayout,
          toolbar, textCounter, rvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown as NullPointerException even though nothing was dereferenced; it
    // marks a layout whose views do not match this class's fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
