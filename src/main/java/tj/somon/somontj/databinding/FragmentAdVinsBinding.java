/*
 * Gives typed access to the views of the fragment_ad_vins layout, including pure layout helpers
 * such as a Barrier, two Guidelines and a Space. The public entry points are inflate and bind.
 * inflate creates the tree and delegates to bind. bind resolves each child in a fixed order and
 * nests the progress include in a LayoutProgressBinding. If every lookup succeeds, bind builds one
 * immutable instance. If any lookup fails, it stops at the first gap and throws, naming the
 * resource ID it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

/**
 * Instances are immutable holders; changing what a field points to means binding a new tree.
 */
public final class FragmentAdVinsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers avoid casting the root
   * themselves.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final MaterialButton btnSkipAction;

  /**
   * Helper views such as this Barrier, the Guidelines and the Space draw nothing, yet bind still
   * treats each as required.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconLeftBlockRemove;

  @NonNull
  public final ImageView iconRightBlockRemove;

  @NonNull
  public final ShapeableImageView leftBlock;

  @NonNull
  public final TextView leftBlockText;

  /**
   * Holds the included progress layout as its own binding, so its inner views are not direct
   * fields here.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final TextView paragraph1;

  @NonNull
  public final TextView paragraph2;

  @NonNull
  public final TextView paragraph3;

  @NonNull
  public final ShapeableImageView paragraphBackground;

  @NonNull
  public final ShapeableImageView rightBlock;

  @NonNull
  public final TextView rightBlockText;

  @NonNull
  public final Space space;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textVin;

  /**
   * Only bind calls this, after confirming all nineteen children exist; it performs no checks of
   * its own.
   */
  private FragmentAdVinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextAction, @NonNull MaterialButton btnSkipAction,
      @NonNull Barrier buttonBarrier, @NonNull Guideline endGuideline,
      @NonNull ImageView iconLeftBlockRemove, @NonNull ImageView iconRightBlockRemove,
      @NonNull ShapeableImageView leftBlock, @NonNull TextView leftBlockText,
      @NonNull LayoutProgressBinding loader, @NonNull TextView paragraph1,
      @NonNull TextView paragraph2, @NonNull TextView paragraph3,
      @NonNull ShapeableImageView paragraphBackground, @NonNull ShapeableImageView rightBlock,
      @NonNull TextView rightBlockText, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView textHeader, @NonNull TextView textVin) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.btnSkipAction = btnSkipAction;
    this.buttonBarrier = buttonBarrier;
    this.endGuideline = endGuideline;
    this.iconLeftBlockRemove = iconLeftBlockRemove;
    this.iconRightBlockRemove = iconRightBlockRemove;
    this.leftBlock = leftBlock;
    this.leftBlockText = leftBlockText;
    this.loader = loader;
    this.paragraph1 = paragraph1;
    this.paragraph2 = paragraph2;
    this.paragraph3 = paragraph3;
    this.paragraphBackground = paragraphBackground;
    this.rightBlock = rightBlock;
    this.rightBlockText = rightBlockText;
    this.space = space;
    this.startGuideline = startGuideline;
    this.textHeader = textHeader;
    this.textVin = textVin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent is applied by calling addView after inflation, not by passing it to the
   * inflater. That way the root always reaches bind, whatever the parent. A true flag with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static FragmentAdVinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_vins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every ID below; the cast at the end throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentAdVinsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id keeps the most
    // recent ID tried, so if paragraph_2 is the first absent view, its name is the one reported.
    missingId: {
      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.btnSkipAction;
      MaterialButton btnSkipAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAction == null) {
        break missingId;
      }

      id = R.id.buttonBarrier;
      // Looked up like any other child; a missing helper aborts binding just as a missing button
      // would.
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconLeftBlockRemove;
      ImageView iconLeftBlockRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftBlockRemove == null) {
        break missingId;
      }

      id = R.id.iconRightBlockRemove;
      ImageView iconRightBlockRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRightBlockRemove == null) {
        break missingId;
      }

      id = R.id.leftBlock;
      ShapeableImageView leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.leftBlockText;
      TextView leftBlockText = ViewBindings.findChildViewById(rootView, id);
      if (leftBlockText == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutProgressBinding.bind always receives
      // an existing view.
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      // The resource IDs use underscores while the fields do not, so renaming paragraph_1 in the
      // layout also changes R.id.paragraph_1 here.
      id = R.id.paragraph_1;
      TextView paragraph1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph1 == null) {
        break missingId;
      }

      id = R.id.paragraph_2;
      TextView paragraph2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph2 == null) {
        break missingId;
      }

      id = R.id.paragraph_3;
      TextView paragraph3 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph3 == null) {
        break missingId;
      }

      id = R.id.paragraphBackground;
      ShapeableImageView paragraphBackground = ViewBindings.findChildViewById(rootView, id);
      if (paragraphBackground == null) {
        break missingId;
      }

      id = R.id.rightBlock;
      ShapeableImageView rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.rightBlockText;
      TextView rightBlockText = ViewBindings.findChildViewById(rootView, id);
      if (rightBlockText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textVin;
      TextView textVin = ViewBindings.findChildViewById(rootView, id);
      if (textVin == null) {
        break missingId;
      }

      // Reached only when no lookup failed, so none of the arguments is null.
      return new FragmentAdVinsBinding((ConstraintLayout) rootView, btnNextAction, btnSkipAction,
          buttonBarrier, endGuideline, iconLeftBlockRemove, iconRightBlockRemove, leftBlock,
          leftBlockText, binding_loader, paragraph1, paragraph2, paragraph3, paragraphBackground,
          rightBlock, rightBlockText, space, startGuideline, textHeader, textVin);
    }
    // Runs only after a break; getResourceName gives the readable package:type/entry form of the
    // failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
