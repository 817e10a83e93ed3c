/*
 * Attaches ChoosePlaceFragment to Hilt on top of the app's BaseFragment. On attach it builds a
 * context wrapper bound to this fragment and then injects the fragment through the component held
 * by a lazily created FragmentComponentManager. The same wrapper is what getContext returns.
 * Inflated views and default view models are also resolved through this fragment's component.
 */
package tj.somon.somontj.ui.city;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import tj.somon.somontj.ui.global.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChoosePlaceFragment: builds its fragment component on attach and injects the
 * fields once, before onCreate.
 */
public abstract class Hilt_ChoosePlaceFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach; it is then reused, and re-attaching to another activity
   * fails the check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Decides whether getContext keeps returning the wrapper after the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * volatile, so the double-checked creation below publishes a complete manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(); this flag makes only the first call run the injector.
   */
  private boolean injected = false;

  Hilt_ChoosePlaceFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // When the host has an activity, super.onAttach(context) has already called onAttach(Activity)
    // below, which did the work; these calls are then no-ops.
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach because componentContext is null, and on a re-attach only if the
    // activity is the same one; otherwise it throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper's LayoutInflater comes from the base context, not a clone of the fragment's.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach and, unless the fix is disabled, after detach; otherwise it
    // returns the wrapper created on the first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt on a wrapper tied to this fragment, so views it inflates can reach
    // the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second check inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a re-entrant attach cannot inject twice.
      injected = true;
      ((ChoosePlaceFragment_GeneratedInjector) this.generatedComponent()).injectChoosePlaceFragment(UnsafeCasts.<ChoosePlaceFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are created by Hilt's factory; other view models go to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
