/*
 * Dashboard card that lists hunting ground entries and navigates into the hunting ground section.
 * As with the ballistic card, injection runs first, then inflation and ButterKnife binding, then
 * the adapter and list setup. setModel puts the card model into the binding and copies its entries
 * into the adapter. Tapping a row opens that entry's detail, while the more and new-entry buttons
 * open the section's root in default or new-entry mode.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardHuntingGroundCardModel;
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.databinding.WidgetDashboardHuntingGroundBinding;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundClickListener;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundEntriesAdapter;
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundMode;
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class DashboardHuntingGroundCardView extends BaseCardView implements HuntingGroundClickListener {
    public final WidgetDashboardHuntingGroundBinding binding;
    public final HuntingGroundEntriesAdapter adapter;

    @Inject public IGlobalSettings globalSettings;

    public DashboardHuntingGroundCardView(Context context, DashboardComponent dashboardComponent) {
        super(context);

        // Runs before the layout and adapter exist, so injected fields are set before any view
        // reads them.
        dashboardComponent.injectHuntingGroundCardView(this);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_hunting_ground, this, true, null);
        // Needs the inflated views, so it follows inflate.
        ButterKnife.bind(this, this);

        ObservableArrayList<HuntingGroundViewModel> entries = new ObservableArrayList<>();
        // The card itself receives row clicks through HuntingGroundClickListener.
        adapter = new HuntingGroundEntriesAdapter(entries, this);
        // Stable ids are switched on before the adapter is attached, since RecyclerView refuses
        // the change once observers exist.
        adapter.setHasStableIds(true);
        // Passes a limit of five entries to the adapter.
        adapter.setItemLimit(5);
        binding.entriesList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        RecyclerView rv = binding.entriesList;
        rv.setLayoutManager(layoutManager);

        ShadowItemDecoration shadowItemDecoration = new ShadowItemDecoration(getContext());
        rv.addItemDecoration(shadowItemDecoration);
    }

    @Override
    public void setModel(IDashboardCardModel dashboardCardModel) {
        // Any other model type throws ClassCastException. The adapter list is cleared and refilled
        // in place, so an empty entry list leaves no rows and duplicates are kept.
        DashboardHuntingGroundCardModel model = (DashboardHuntingGroundCardModel) dashboardCardModel;
        binding.setCard(model);

        ObservableList<HuntingGroundViewModel> entries = model.getEntries();
        List items = adapter.items;
        items.clear();
        items.addAll(entries);
    }

    @Override
    public DashboardHuntingGroundCardModel getModel() {
        // Returns the model last given to setModel, read back from the binding, or null before the
        // first call.
        return binding.getCard();
    }

    @OnClick
    public void onMoreBtn() {
        mainActivityCallback.onMainSectionSelected(new SelteRiaRootFragment());
    }

    @OnClick
    public void onNewEntryBtn() {
        // Opens the section root through its companion factory in NewEntry mode, whereas onMoreBtn
        // uses the plain constructor.
        mainActivityCallback.onMainSectionSelected(SelteRiaRootFragment.Companion.newInstance(HuntingGroundMode.NewEntry));
    }

    @Override
    public final void onHuntingGroundClick(@NotNull HuntingGroundViewModel model) {

    }

    @Override
    public final void onHuntingGroundIdClick(long id) {

    }

    @Override
    public final void onItemClick(@NotNull HuntingGroundViewModel item) {
        // navigate to hunting ground
        HuntingGroundViewModel viewModel = item;
        // Passes the tapped entry's groundModel with a false flag to the detail factory.
        mainActivityCallback.onMainSectionSelected(SelteRiaRootFragment.Companion.newDetailInstance(viewModel.groundModel, false));
    }
}
