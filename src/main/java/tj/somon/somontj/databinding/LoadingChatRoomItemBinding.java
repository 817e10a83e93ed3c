/*
 * Binds a placeholder layout for a chat-room row: a ShimmerFrameLayout root with a
 * ShapeableImageView and two children typed only as View, textLastMessage and textTitle. bind
 * checks the three children in order and throws on the first one that is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class LoadingChatRoomItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final View textLastMessage;

  @NonNull
  public final View textTitle;

  private LoadingChatRoomItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull ShapeableImageView iconImage,
      @NonNull View textLastMessage, @NonNull View textTitle) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
    this.iconImage = iconImage;
    this.textLastMessage = textLastMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingChatRoomItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The root cast comes first and outside any lookup, so a root that is not a
      // ShimmerFrameLayout throws ClassCastException before any id is checked; containerShimmer
      // and rootView end up as the same object.
      ShimmerFrameLayout containerShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textLastMessage;
      // The result is typed as View, so any view with this id satisfies the lookup whatever its
      // class.
      View textLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLastMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      View textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LoadingChatRoomItemBinding((ShimmerFrameLayout) rootView, containerShimmer,
          iconImage, textLastMessage, textTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
