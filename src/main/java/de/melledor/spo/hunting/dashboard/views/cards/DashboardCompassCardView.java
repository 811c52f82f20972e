/*
 * Dashboard card that asks its compass callback to open the compass when tapped. It keeps the card
 * model and the dashboard view model in fields, and hands the view model to its data binding only
 * inside setModel. setDashboardViewModel has to come before setModel for the binding to receive a
 * view model, and the compass callback must be set before the first click.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardCompassCardModel;
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel;
import de.melledor.spo.hunting.databinding.WidgetDashboardCompassBinding;

public class DashboardCompassCardView extends BaseCardView {
    public final WidgetDashboardCompassBinding binding;

    public IDashboardCompassCallback compassCallback;
    public DashboardCompassCardModel model;
    public DashboardViewModel viewModel;

    public DashboardCompassCardView(Context context) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_compass, this, true, null);
        // Binds against the inflated root, so the whole card surface becomes the click target
        // wired in the view binding.
        ButterKnife.bind(this, binding.getRoot());
    }

    @Override
    public IDashboardCardModel getModel() {
        return this.model;
    }

    @Override
    public void setModel(IDashboardCardModel dashboardCardModel) {
        // Uses whatever viewModel holds at this moment; a later setDashboardViewModel call does
        // not reach the binding until setModel runs again.
        binding.setViewModel(viewModel);

        DashboardCompassCardModel model = (DashboardCompassCardModel) dashboardCardModel;
        this.model = model;
    }

    public void setCompassCallback(IDashboardCompassCallback callback) {
        this.compassCallback = callback;
    }

    public void setDashboardViewModel(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @OnClick
    public void openCompassActivity() {
        compassCallback.onOpenRequested();
    }

    /**
     * Receives the card's open requests; openCompassActivity forwards each accepted click to it.
     */
    public interface IDashboardCompassCallback {
        void onOpenRequested();
    }
}
