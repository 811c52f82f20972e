/*
 * Hosts the forecast section: a pager of locations backed by the injected ForecastViewModel,
 * one-day and five-day tabs, an app bar whose scrolling drives the page indicator's margin, and
 * menu entries for the compass and settings screens. onCreate injects dependencies from the
 * application's forecast component and may start the add-location flow. onCreateView builds the
 * views and listeners and asks the view model to select a location. onActivityResult sends the
 * results of the settings and new-location screens into that same select command. Child fragments
 * reach the shared view model through getViewModel.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.GalleryClickListener;
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment;
import de.melledor.spo.hunting.databinding.FragmentForecastTabsBinding;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.forecast.activities.ForecastCompassActivity;
import de.melledor.spo.hunting.forecast.activities.ForecastNewLocationActivity;
import de.melledor.spo.hunting.forecast.activities.ForecastSettingsActivity;
import de.melledor.spo.hunting.forecast.adapters.LocationViewPagerAdapter;
import de.melledor.spo.hunting.forecast.interfaces.IForecastParentFragment;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;
import de.melledor.spo.hunting.main.models.CheckableMenuItem;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.LocationEvent;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

import javax.inject.Inject;

import timber.log.Timber;

public class ForecastTabsFragment extends BaseFragment<FragmentForecastTabsBinding> implements IForecastParentFragment, IMainSectionFragment {
    /**
     * Index of the tab selected when the view is created; 0 is the one-day tab, which is added
     * first.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    @Inject public ForecastViewModel viewModel;
    @Inject public IAnalyticsProvider analyticsProvider;

    /**
     * The start mode is stored as its ordinal, and onCreate maps it back with StartMode.values(),
     * so reordering the enum constants changes what stored values mean.
     */
    public static ForecastTabsFragment newInstance(StartMode startMode) {
        ForecastTabsFragment f = new ForecastTabsFragment();

        Bundle b = f.getArguments();
        // A newly constructed fragment has no arguments, so a new Bundle is normally created here.
        if (b == null) b = new Bundle();
        b.putInt("huntingapp:forecast.startmode", startMode.ordinal());
        f.setArguments(b);

        return f;
    }

    @Override public CheckableMenuItem getMenuItem() {
        return CheckableMenuItem.Forecast;
    }

    @Override public String getToolbarTitle() {
        return getString(R.string.forecast);
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_forecast_tabs;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected. Injection follows, and must come before analyticsProvider is used
        // below.
        setHasOptionsMenu(true);
        GlobalApplication application = (GlobalApplication) getActivity().getApplication();
        application.getForecastComponent().inject(this);

        // Analytics and the start-mode action run only on a fresh creation, not when the fragment
        // is restored from saved state. This way, recreation does not count another visit or
        // reopen the add-location screen.
        if (savedInstanceState == null) {
            analyticsProvider.trackEvent(MenuEvent.Forecast);

            // This needs the arguments that newInstance sets. A bundle without this key yields 0,
            // which maps to Default.
            final int startmode = getArguments().getInt("huntingapp:forecast.startmode");
            final StartMode startModeValue = StartMode.values()[startmode];
            switch (startModeValue) {
                // Only AddNew triggers an action; OpenSelected and Default do nothing here.
                case AddNew:
                    addLocation();
                    break;
                case OpenSelected:
                case Default:
                default:
                    break;
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // This runs after super.onDestroy and before the fragment detaches, so getActivity is
        // still available to reach the application and drop its forecast component.
        GlobalApplication application = (GlobalApplication) getActivity().getApplication();
        application.forecastComponent = null;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setViewModel(viewModel);

        binding.rootLayout.setOnClickListener(new GalleryClickListener(6, this));

        ViewCompat.setElevation(binding.appBar, 8.0f);

        // Get margin for expanded state and calculate ratio between colapsed/expand state
        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) binding.dotsIndicator.getLayoutParams();
        int expandTopMargin = pagerParams.topMargin;
        // ratio is the collapsed margin divided by the expanded margin. Example: a 12px dimension
        // against a 48px expanded margin gives 0.25, so the indicator's margin shrinks to a
        // quarter when the bar collapses.
        double ratio = getResources().getDimensionPixelSize(R.dimen.forecast_pager_indicator_top_margin) / (double) expandTopMargin;
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, ratio, expandTopMargin));

        // set view pager adapter
        LocationViewPagerAdapter adapter = new LocationViewPagerAdapter(getChildFragmentManager(), viewModel.locations);
        // The adapter gets the view model's locations list and this fragment's child fragment
        // manager.
        binding.pager.setAdapter(adapter);

        // add tabs + interactions
        TabLayout.Tab tabs = binding.tabLayout.newTab();
        tabs.setText(getString(R.string.one_day));
        // Each tab's tag carries its Section. ForecastTabsFragmentTabSelectedListener switches on
        // that tag, so a tab without a tag does nothing when selected.
        tabs.setTag(ForecastViewModel.Section.ONE_DAY);

        TabLayout.Tab fiveTabs = binding.tabLayout.newTab();
        fiveTabs.setText(getString(R.string.five_days));
        fiveTabs.setTag(ForecastViewModel.Section.FIVE_DAYS);

        // fabContainer is the view that the tab listener shows for the five-day tab, so it starts
        // hidden to match the default one-day tab.
        binding.fabContainer.setVisibility(View.GONE);

        binding.tabLayout.addTab(tabs);
        binding.tabLayout.addTab(fiveTabs);

        binding.tabLayout.addOnTabSelectedListener(new ForecastTabsFragmentTabSelectedListener(this));

        binding.tabLayout.getTabAt(DEFAULT_TAB_INDEX).select();

        // Posting runs the selection after this method returns and the view is attached.
        // newInstance never stores huntingapp:forecast.id, so getLong returns 0 unless a caller
        // adds that key.
        binding.getRoot().post(() -> viewModel.selectLocationCommand.execute(getArguments().getLong("huntingapp:forecast.id")));

        return binding.getRoot();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu and inflater are stored in fields before the menu resource is inflated.
        this.menu = menu;
        this.menuInflater = menuInflater;
        menuInflater.inflate(R.menu.fragment_forecast_tabs, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mn_forecast_compass:
                startActivity(new Intent(getContext(), ForecastCompassActivity.class));
                break;
            case R.id.forecast_settings:
                // Request code 1 is matched in onActivityResult, which reselects the location once
                // settings close.
                startActivityForResult(new Intent(getContext(), ForecastSettingsActivity.class), 1);
                break;
        }

        // Every item, recognised or not, is reported as handled.
        return true;
    }

    public void addLocation() {
        // More than 10 locations always blocks adding. At exactly 10, adding is still allowed when
        // the first location's id is 0, and any other first id blocks it.
        if (viewModel.locations.size() > 10) {
            Toast.makeText(getContext(), getString(R.string.maximum_forecast_cities), Toast.LENGTH_SHORT).show();
            return;
        }
        if (viewModel.locations.size() == 10 && viewModel.locations.get(0).locationId != 0) {
            Toast.makeText(getContext(), getString(R.string.maximum_forecast_cities), Toast.LENGTH_SHORT).show();
            return;
        }
        // 813 is the request code that onActivityResult matches for the new-location result.
        startActivityForResult(new Intent(getContext(), ForecastNewLocationActivity.class), 813);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: // Settings activity
                // Any settings result, whether OK or cancelled, runs the select command with null.
                viewModel.selectLocationCommand.execute(null);
                break;
            case 813:
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("result ok");
                    // On RESULT_OK a non-null data intent is required; if it has no data_id extra,
                    // id -1 is selected.
                    long id = data.getLongExtra("data_id", -1);
                    analyticsProvider.trackEvent(LocationEvent.New);
                    viewModel.selectLocationCommand.execute(id);
                } else {
                    Timber.d("result no ok");
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Child fragments such as ForecastFiveDayFragment fetch the shared view model through this
     * method in their onCreate.
     */
    @Override public ForecastViewModel getViewModel() {
        return viewModel;
    }

    public enum StartMode {
        Default, OpenSelected, AddNew
    }
}
