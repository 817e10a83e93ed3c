/*
 * Binds a LinearLayout row made of an ImageView and two TextViews. bind checks imageAttribute,
 * textAttributeName and textSplitter in that order, then either builds the binding from all three
 * or throws naming the first one it could not find. The views sit in final public fields, so
 * callers read them directly after bind, and getRoot returns the row itself.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemFeatureAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAttribute;

  @NonNull
  public final TextView textAttributeName;

  @NonNull
  public final TextView textSplitter;

  private ItemFeatureAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAttribute, @NonNull TextView textAttributeName,
      @NonNull TextView textSplitter) {
    this.rootView = rootView;
    this.imageAttribute = imageAttribute;
    this.textAttributeName = textAttributeName;
    this.textSplitter = textSplitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureAttributeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break the code below the block can resolve
    // it to a resource name for the message.
    missingId: {
      id = R.id.imageAttribute;
      ImageView imageAttribute = ViewBindings.findChildViewById(rootView, id);
      if (imageAttribute == null) {
        break missingId;
      }

      id = R.id.textAttributeName;
      TextView textAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (textAttributeName == null) {
        break missingId;
      }

      id = R.id.textSplitter;
      TextView textSplitter = ViewBindings.findChildViewById(rootView, id);
      if (textSplitter == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast, so it must be a
      // LinearLayout.
      return new ItemFeatureAttributeBinding((LinearLayout) rootView, imageAttribute,
          textAttributeName, textSplitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
