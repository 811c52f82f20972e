/*
 * Root fragment of the ballistic section. On creation it injects its fields, tracks a menu event,
 * attaches a handler to the add-to-groups command and starts the main load, reloading groups once
 * that load settles either way. Its view always shows the tabs fragment first and, for the mode
 * that newInstance stored in its arguments, stacks a details fragment on top for creating or
 * showing a profile. It gives children a lazily built Dagger subcomponent and its child injector,
 * and reloads when back is requested.
 */
package de.melledor.spo.hunting.ballistic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.callback.IBallisticRootCallback;
import de.melledor.spo.hunting.ballistic.callback.IBallisticRootComponentCallback;
import de.melledor.spo.hunting.ballistic.fragments.dagger.BallisticRootComponent;
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment;
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainViewModel;
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.main.models.CheckableMenuItem;
import de.melledor.spo.hunting.shared.activities.BaseActivity;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment;

import javax.inject.Inject;

import timber.log.Timber;

public class BallisticRootFragment extends BaseRootFragment implements IBallisticRootCallback,
    IMainSectionFragment, HasAndroidInjector, IBallisticRootComponentCallback {
  public static final int defaultIndex = 0;
  @Inject
  public IAnalyticsProvider analyticsProvider;
  @Inject
  public BallisticMainViewModel mainViewModel;
  @Inject
  public DispatchingAndroidInjector<Object> childInjector;
  /**
   * Cached subcomponent: built on the first getRootComponent call and cleared in onDestroy.
   */
  public BallisticRootComponent component;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Timber.d("onCreate");
    // Injection fills analyticsProvider and mainViewModel, which the next two lines use; without
    // it they are null and onCreate throws.
    AndroidSupportInjection.inject(this);
    analyticsProvider.trackEvent(MenuEvent.Ballistic);
    // The handler is attached before any load starts, so results of the add-to-groups command
    // reach RootFragmentEventHandler.
    mainViewModel.addToGroupsCommand.finished.handler = new RootFragmentEventHandler(this);

    super.onCreate(savedInstanceState);

    // Index 0 makes the dispatcher run loadGroupsCommand once this load resolves or rejects, so
    // groups load only after the main load has settled.
    mainViewModel.loadCommand.execute(null)
        .always(new AlwaysCallbackDispatcher(0, this));
  }

  /**
   * Mode is stored only as an int; a freshly constructed fragment has no arguments yet, so a new
   * Bundle is made.
   */
  public static BallisticRootFragment newInstance(BallisticMode mode) {
    BallisticRootFragment fragment = new BallisticRootFragment();
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      bundle = new Bundle();
    }

    // Kept as an ordinal, so reordering BallisticMode constants changes what existing argument
    // bundles mean.
    bundle.putInt("huntingapp:ballisicRoot.mode", mode.ordinal());

    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Only on first creation: after recreation the restored fragment manager already holds the
    // children, and rebuilding them here would stack them twice.
    if (getArguments() != null && savedInstanceState == null) {
      // A missing key falls back to BallisticTabs; e.g. a stored 2 maps through values() to
      // CreateProfile, while an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
      int weatherModeIndex = getArguments().getInt("huntingapp:ballisicRoot.mode", BallisticMode.BallisticTabs.ordinal());
      BallisticMode mode = BallisticMode.values()[weatherModeIndex];

      // Tabs replace the container first, so a details fragment added next sits above them on the
      // back stack and back returns to the tabs.
      BaseFragment fragment = new BallisticTabsFragment();
      navigateToFragment(fragment, TransactionOptions.JustReplace);

      BaseFragment otherFragment = null;
      switch (mode) {
        case CreateProfile:
          // The is_tablet resource picks which layout variant of the details root newInstance
          // builds.
          boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
          otherFragment = BallisticDetailsRootFragment.Companion.newInstance(isTablet);
          break;
        case ProfileDetails:
          // The profile arrives as JSON under its own argument key and is turned back into a model
          // with the ballistic Gson instance.
          String profileJson = getArguments().getString("huntingapp:ballisicRoot.data");
          IBallisticProfileModel profileModel = BallisticGsonFactory.getGson()
              .fromJson(profileJson, IBallisticProfileModel.class);

          boolean isTablet2 = getResources().getBoolean(R.bool.is_tablet);
          otherFragment = BallisticDetailsRootFragment.Companion.newInstance(isTablet2, profileModel);
          break;
        // BallisticTabs, and ListProfiles through the default branch, leave otherFragment null, so
        // only the tabs are shown.
        case BallisticTabs:
        default:
      }

      if (otherFragment != null) {
        navigateToFragment(otherFragment, TransactionOptions.AddToBackStack);
      }
    }
    return view;
  }

  @Override
  public CheckableMenuItem getMenuItem() {
    return CheckableMenuItem.Ballistic;
  }

  @Override
  public void onBackRequested() {
    // A fragment no longer added skips the reload.
    if (!isAdded()) {
      return;
    }
    mainViewModel.loadCommand.execute(null);
  }

  @Override
  public BallisticRootComponent getRootComponent() {
    // Built from the hosting activity, which must be a BaseActivity, and reused until onDestroy
    // clears it.
    if(component == null){
      component = ((BaseActivity) getActivity()).getActivityComponent().ballisticRootComponent();
    }
    return component;
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return childInjector;
  }

  @Override
  public void showFragment(BaseFragment fragment) {
    navigateToFragment(fragment, TransactionOptions.AddToBackStack);
  }

  @Override
  public void onDestroy() {
    // Dropping the reference means a later getRootComponent call builds a new subcomponent instead
    // of returning one tied to this destroyed instance.
    component = null;
    super.onDestroy();
  }
}
