/*
 * Turns the fragment_publish_advert layout, a ConstraintLayout root, into one object with a typed
 * field per id'd view. inflate produces the view tree and passes its root to bind, which looks up
 * each id in turn and stops at the first one not found, throwing with that id's resource name.
 * Four fields, premiumArea, progress, regularArea and topArea, are not views but nested bindings
 * built by calling the included layout's own bind on the found view. The constructor only stores
 * what bind found, so every field is set once an instance exists.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class FragmentPublishAdvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPublishContinue;

  @NonNull
  public final View continueBottomDivider;

  @NonNull
  public final Group continueGroup;

  @NonNull
  public final View continueTopDivider;

  @NonNull
  public final LinearLayoutCompat discountArea;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final PublishPremiumLayoutBinding premiumArea;

  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final PublishRegularLayoutBinding regularArea;

  @NonNull
  public final RecyclerView rvDiscounts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PublishTopLayoutBinding topArea;

  @NonNull
  public final TextView tvBreadcrumbs;

  @NonNull
  public final TextView tvContinuePaymentDesc;

  @NonNull
  public final TextView tvContinuePremiumDesc;

  @NonNull
  public final TextView tvContinueTitle;

  @NonNull
  public final TextView tvContinueTopDesc;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentPublishAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnPublishContinue,
      @NonNull View continueBottomDivider, @NonNull Group continueGroup,
      @NonNull View continueTopDivider, @NonNull LinearLayoutCompat discountArea,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull PublishPremiumLayoutBinding premiumArea, @NonNull LayoutProgressBinding progress,
      @NonNull PublishRegularLayoutBinding regularArea, @NonNull RecyclerView rvDiscounts,
      @NonNull MaterialToolbar toolbar, @NonNull PublishTopLayoutBinding topArea,
      @NonNull TextView tvBreadcrumbs, @NonNull TextView tvContinuePaymentDesc,
      @NonNull TextView tvContinuePremiumDesc, @NonNull TextView tvContinueTitle,
      @NonNull TextView tvContinueTopDesc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPublishContinue = btnPublishContinue;
    this.continueBottomDivider = continueBottomDivider;
    this.continueGroup = continueGroup;
    this.continueTopDivider = continueTopDivider;
    this.discountArea = discountArea;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.premiumArea = premiumArea;
    this.progress = progress;
    this.regularArea = regularArea;
    this.rvDiscounts = rvDiscounts;
    this.toolbar = toolbar;
    this.topArea = topArea;
    this.tvBreadcrumbs = tvBreadcrumbs;
    this.tvContinuePaymentDesc = tvContinuePaymentDesc;
    this.tvContinuePremiumDesc = tvContinuePremiumDesc;
    this.tvContinueTitle = tvContinueTitle;
    this.tvContinueTopDesc = tvContinueTopDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and attaching is done below
    // when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_publish_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishAdvertBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the missing one, so the error
    // can name it.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the end returns
    // the finished binding. Lookups run in field order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.appBarLayout;
      // The generic lookup casts on assignment, so a view with this id but of another class fails
      // with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPublishContinue;
      Button btnPublishContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishContinue == null) {
        break missingId;
      }

      // The resource id is continue_bottom_divider while the field is camelCase; renaming either
      // side breaks the link.
      id = R.id.continue_bottom_divider;
      View continueBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (continueBottomDivider == null) {
        break missingId;
      }

      id = R.id.continueGroup;
      Group continueGroup = ViewBindings.findChildViewById(rootView, id);
      if (continueGroup == null) {
        break missingId;
      }

      id = R.id.continue_top_divider;
      View continueTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (continueTopDivider == null) {
        break missingId;
      }

      id = R.id.discountArea;
      LinearLayoutCompat discountArea = ViewBindings.findChildViewById(rootView, id);
      if (discountArea == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Looked up as a plain View and passed to PublishPremiumLayoutBinding.bind on the next line;
      // the constructor receives the nested binding, not the view.
      id = R.id.premiumArea;
      View premiumArea = ViewBindings.findChildViewById(rootView, id);
      if (premiumArea == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here, so it propagates out of this bind
      // unchanged.
      PublishPremiumLayoutBinding binding_premiumArea = PublishPremiumLayoutBinding.bind(premiumArea);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress include follows the same pattern, bound with LayoutProgressBinding before the
      // lookups continue.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.regularArea;
      View regularArea = ViewBindings.findChildViewById(rootView, id);
      if (regularArea == null) {
        break missingId;
      }
      // The regularArea view is wrapped by PublishRegularLayoutBinding in the same way.
      PublishRegularLayoutBinding binding_regularArea = PublishRegularLayoutBinding.bind(regularArea);

      id = R.id.rvDiscounts;
      RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscounts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topArea;
      View topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }
      // The topArea view is wrapped by PublishTopLayoutBinding in the same way.
      PublishTopLayoutBinding binding_topArea = PublishTopLayoutBinding.bind(topArea);

      id = R.id.tvBreadcrumbs;
      TextView tvBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.tvContinuePaymentDesc;
      TextView tvContinuePaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePaymentDesc == null) {
        break missingId;
      }

      id = R.id.tvContinuePremiumDesc;
      TextView tvContinuePremiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePremiumDesc == null) {
        break missingId;
      }

      id = R.id.tvContinueTitle;
      TextView tvContinueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTitle == null) {
        break missingId;
      }

      id = R.id.tvContinueTopDesc;
      TextView tvContinueTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTopDesc == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; rootView is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentPublishAdvertBinding((ConstraintLayout) rootView, appBarLayout,
          btnPublishContinue, continueBottomDivider, continueGroup, continueTopDivider,
          discountArea, guidelineLeft, guidelineRight, binding_premiumArea, binding_progress,
          binding_regularArea, rvDiscounts, toolbar, binding_topArea, tvBreadcrumbs,
          tvContinuePaymentDesc, tvContinuePremiumDesc, tvContinueTitle, tvContinueTopDesc);
    }
    // Example: if tvBreadcrumbs is absent, id holds R.id.tvBreadcrumbs at the break and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
