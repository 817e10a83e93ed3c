/*
 * Both inflate overloads end in bind, which looks up the three child ids in a fixed order inside a
 * labeled block and hands the found views to the private constructor. A failed lookup breaks out
 * of the block with id still holding the failing resource id, which then names the view in the
 * exception. The incomeBlock child is an included layout, so its view is wrapped in its own
 * LayoutIncomeBlockBinding rather than stored as a plain view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_my_ads: a LinearLayout root with incomeBlock,
 * tablayout, viewpager. bind either finds every field's view or throws.
 */
public final class ActivityMyAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutIncomeBlockBinding incomeBlock;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMyAdsBinding(@NonNull LinearLayout rootView, @NonNull LayoutIncomeBlockBinding
      incomeBlock, @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.incomeBlock = incomeBlock;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; when attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_my_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incomeBlock;
      View incomeBlock = ViewBindings.findChildViewById(rootView, id);
      if (incomeBlock == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before tablayout and viewpager
      // are looked up.
      LayoutIncomeBlockBinding binding_incomeBlock = LayoutIncomeBlockBinding.bind(incomeBlock);

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMyAdsBinding((LinearLayout) rootView, binding_incomeBlock, tablayout,
          viewpager);
    }
    // Reached only through a break. With incomeBlock present but tablayout absent, id holds
    // R.id.tablayout, so the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
