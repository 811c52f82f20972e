/*
 * Dashboard card that lists ballistic profiles and opens the ballistic section in list, detail or
 * create mode. Construction runs in a fixed order: injection first so globalSettings exists when
 * rows bind, then layout inflation, then ButterKnife binding of the inflated buttons, then adapter
 * and RecyclerView setup. setModel copies the card model's entries into the adapter's list, and
 * each row is bound with the current measurement system and compact mode. A tap on a row
 * serializes that profile to JSON and passes it to the detail fragment through its arguments.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.fragments.BallisticMode;
import de.melledor.spo.hunting.ballistic.fragments.BallisticRootFragment;
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardBallisticCardModel;
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.databinding.WidgetDashboardBallisticBinding;
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration;
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import java.util.List;

import javax.inject.Inject;

public class DashboardBallisticCardView extends BaseCardView implements SimpleRecyclerViewAdapter.Callback {
    public final WidgetDashboardBallisticBinding binding;
    public final SimpleRecyclerViewAdapter<IBallisticProfileModel> adapter;

    @Inject public IGlobalSettings globalSettings;

    public DashboardBallisticCardView(Context context, DashboardComponent dashboardComponent) {
        super(context);

        // Must precede the adapter setup, because onBindViewHolder reads globalSettings for every
        // row.
        dashboardComponent.injectBallisticCardView(this);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_ballistic, this, true, null);
        // Runs after inflation so the required buttons exist; binding earlier would make
        // findRequiredView throw.
        ButterKnife.bind(this, this);

        ObservableArrayList<IBallisticProfileModel> entries = new ObservableArrayList<>();
        adapter = new SimpleRecyclerViewAdapter<IBallisticProfileModel>(entries, R.layout.listview_ballistic, BR.model) {
            @Override
            public final void onBindViewHolder(SimpleRecyclerViewAdapter<IBallisticProfileModel>.ListItemViewHolder<IBallisticProfileModel> holder, int position) {
                super.onBindViewHolder(holder, position);

                // Read at bind time, so a changed measurement system shows on rows as they are
                // rebound.
                MeasurementSystem system = globalSettings.getMeasurementSystem();
                holder.binding.setVariable(BR.measurement, system);
                holder.binding.setVariable(BR.compactMode, true);
            }

            @Override
            public final long getItemId(int position) {
                // Stable ids come from the profile's own id, letting RecyclerView keep row
                // identity when the list is cleared and refilled.
                return items.get(position).getId();
            }
        };
        adapter.callback = this;
        // Sets the adapter's item cap to five.
        adapter.maxItems = 5;

        // Set before setAdapter because RecyclerView rejects changing stable ids once observers
        // are registered.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);

        RecyclerView rv = binding.recyclerView;
        // Nested scrolling is off so the list does not take scroll gestures from an enclosing
        // scroll container; fixed size is off because the entry count changes the list height.
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        ShadowItemDecoration shadowItemDecoration = new ShadowItemDecoration(getContext());
        rv.addItemDecoration(shadowItemDecoration);
    }

    @Override
    public void setModel(IDashboardCardModel dashboardCardModel) {
        // Throws ClassCastException for any other model type. Entries replace the adapter's
        // contents in place, so an empty entry list leaves the card with no rows.
        DashboardBallisticCardModel model = (DashboardBallisticCardModel) dashboardCardModel;
        binding.setBallisticCard(model);

        List<IBallisticProfileModel> entries = model.getEntries();
        List items = adapter.items;
        items.clear();
        items.addAll(entries);
    }

    @Override
    public IDashboardCardModel getModel() {
        return binding.getBallisticCard();
    }

    @OnClick
    public void onMoreBtn() {
        mainActivityCallback.onMainSectionSelected(BallisticRootFragment.newInstance(BallisticMode.ListProfiles));
    }

    @Override
    public final void onItemClick(Object item) {
        IBallisticProfileModel model = (IBallisticProfileModel) item;
        // navigate to ballistic profile
        BallisticRootFragment fragment = BallisticRootFragment.newInstance(BallisticMode.ProfileDetails);
        // Reuses any arguments newInstance already set, so the mode is kept; a new Bundle is made
        // only when none exists.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Serialized with the shared BallisticGsonFactory instance, typed as the interface, and
        // stored under this exact key, which the reading side must match.
        arguments.putString("huntingapp:ballisicRoot.data",
                BallisticGsonFactory.getGson().toJson(model, IBallisticProfileModel.class));
        fragment.setArguments(arguments);
        mainActivityCallback.onMainSectionSelected(fragment);
    }

    @OnClick
    public void onNewEntry() {
        mainActivityCallback.onMainSectionSelected(BallisticRootFragment.newInstance(BallisticMode.CreateProfile));
    }
}
