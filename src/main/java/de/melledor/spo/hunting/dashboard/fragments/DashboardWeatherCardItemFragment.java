/*
 * Fragment that inflates the dashboard weather widget layout through BaseFragment and resets it to
 * an empty state. That state means no card item, a dots indicator with a count of zero, and
 * selection index 0. The two move handlers are reached through their click annotations and the
 * separate listener classes.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.WidgetDashboardWeatherBinding;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public class DashboardWeatherCardItemFragment extends BaseFragment<WidgetDashboardWeatherBinding> {
    @Override
    public final int getLayoutResId() {
        return R.layout.widget_dashboard_weather;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs the base creation first. binding is only used after this call.
        super.onCreateView(inflater, container, savedInstanceState);

        // Binds null as the card item, so the layout's bound expressions see no item.
        binding.setCardItem(null);
        binding.dotsIndicator.setSelected(0);
        // With a count of zero, the indicator shows no dots, which makes the earlier selection of
        // index 0 moot.
        binding.dotsIndicator.setCount(0);

        return binding.getRoot();
    }

    @OnClick({R.id.move_up_button})
    public void moveItemUp() {
    }

    @OnClick({R.id.move_down_button})
    public void moveItemDown() {
    }
}
