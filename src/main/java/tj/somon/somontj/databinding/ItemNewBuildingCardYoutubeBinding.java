/*
 * Binds a FrameLayout root holding a YouTubePlayerView. bind finds the player by ID and wraps
 * both, or throws a NullPointerException naming the ID when it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardYoutubeBinding implements ViewBinding {

  /**
   * Unlike the ConstraintLayout roots of the other card bindings, this root is a FrameLayout, and
   * getRoot returns it with that type.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final YouTubePlayerView youtubePlayerView;

  private ItemNewBuildingCardYoutubeBinding(@NonNull FrameLayout rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardYoutubeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after the player was found, so a root of another type
      // throws ClassCastException here.
      return new ItemNewBuildingCardYoutubeBinding((FrameLayout) rootView, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
