/*
 * Binds a FrameLayout root that holds two custom ad views and exposes them as typed fields.
 * inflate creates the view tree and passes it to bind. bind resolves both views in order and
 * builds the instance only when both are found, so a returned object never lacks a view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.somon.somontj.view.AdvertView;
import tj.somon.somontj.view.VacancyAdView;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_map_advert: a FrameLayout root with advertView,
 * vacancyView. bind either finds every field's view or throws.
 */
public final class FragmentMapAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdvertView advertView;

  @NonNull
  public final VacancyAdView vacancyView;

  private FragmentMapAdvertBinding(@NonNull FrameLayout rootView, @NonNull AdvertView advertView,
      @NonNull VacancyAdView vacancyView) {
    this.rootView = rootView;
    this.advertView = advertView;
    this.vacancyView = vacancyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand, so root is the inflated
    // FrameLayout rather than the parent. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_map_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapAdvertBinding bind(@NonNull View rootView) {
    int id;
    // advertView is checked before vacancyView. If both are absent, the error names advertView
    // because id still holds that value at the break.
    missingId: {
      id = R.id.advertView;
      AdvertView advertView = ViewBindings.findChildViewById(rootView, id);
      if (advertView == null) {
        break missingId;
      }

      id = R.id.vacancyView;
      VacancyAdView vacancyView = ViewBindings.findChildViewById(rootView, id);
      if (vacancyView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMapAdvertBinding((FrameLayout) rootView, advertView, vacancyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
