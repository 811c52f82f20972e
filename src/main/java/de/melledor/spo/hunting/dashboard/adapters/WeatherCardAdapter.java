/*
 * Supplies RecyclerView with weather dashboard cards inflated from one layout. Each holder binds
 * its item view in two ways: data binding for its fields and Butter Knife for its click methods.
 * The holder takes the view's context as the activity callback. openWeather builds a forecast tabs
 * fragment in default start mode and hands it to that callback.
 */
package de.melledor.spo.hunting.dashboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.dashboard.interfaces.MainActivityCallback;
import de.melledor.spo.hunting.databinding.WidgetDashboardWeatherBinding;
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment;

public class WeatherCardAdapter extends RecyclerView.Adapter<WeatherCardAdapter.WeatherViewHolder> {
    @NonNull
    @Override
    public final WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false leaves attaching to RecyclerView but still
        // applies the parent's layout params.
        View inflated = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_dashboard_weather, parent, false);

        return new WeatherViewHolder(inflated);
    }

    @Override
    public final void onBindViewHolder(@NonNull WeatherViewHolder holder, int position) {
        var binding = holder.binding;
        throw null;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    public class WeatherViewHolder extends RecyclerView.ViewHolder {
        public final WidgetDashboardWeatherBinding binding;

        public final MainActivityCallback activityCallback;

        public WeatherViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = (WidgetDashboardWeatherBinding) DataBindingUtil.bind(itemView);
            ButterKnife.bind(this, itemView);

            // The cast requires the view's context to implement MainActivityCallback; otherwise
            // building the holder throws ClassCastException.
            activityCallback = (MainActivityCallback)itemView.getContext();
        }

        @OnClick
        public void newLocation() {
            throw null;
        }

        @OnClick
        public void openWeather() {
            var f = ForecastTabsFragment.newInstance(ForecastTabsFragment.StartMode.Default);
            activityCallback.onMainSectionSelected(f);
        }
    }
}
