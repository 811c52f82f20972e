/*
 * Reacts to results of the ASV calculation view model for its fragment. The kind chosen at
 * construction decides what a delivered value is: either a view mode that picks which step adapter
 * fills the result list, or an error that is logged before the host's calculation is reset.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel;
import de.melledor.spo.hunting.command.deferred.EventHandler;

public final class CalculationASVEventHandler implements EventHandler {
    public final int kind;
    public final CalculationASVFragment fragment;

    public CalculationASVEventHandler(CalculationASVFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    // Kind 0 swaps the result adapter for a new view mode, any other kind handles an error.
    @Override
    public void handle(Object value) {
        // The value is cast to the type its kind expects, so each handler must be wired to a
        // source that delivers that type.
        switch (kind) {
            case 0: {
                BallisticASVCalculationViewModel.ViewMode mode = (BallisticASVCalculationViewModel.ViewMode) value;
                RecyclerView.Adapter adapter;
                if (mode == BallisticASVCalculationViewModel.ViewMode.Linear) {
                    // Both adapters wrap the same step list from the view model, so switching mode
                    // changes how rows are shown but not which steps they hold.
                    adapter = new CalculationASVLinearStepAdapter(fragment, (ObservableArrayList) fragment.viewModel.getSteps());
                } else {
                    adapter = new CalculationASVRegularStepAdapter(fragment, (ObservableArrayList) fragment.viewModel.getSteps());
                }
                // Stable ids must be set before the adapter is attached, because RecyclerView
                // rejects the change once an adapter has observers.
                adapter.setHasStableIds(true);
                fragment.binding.resultList.setAdapter(adapter);
                return;
            }
            default: {
                Throwable error = (Throwable) value;
                Log.e("CalculationASVEventHandler", "ASV calculation failed", error);
                fragment.getCalculatorCallback().onCalculationReset();
                return;
            }
        }
    }
}
