/*
 * Binds AsvRegularStep items to the listview_ballistic_asv_regular row layout through the model
 * binding variable. Each bind also sets the row's measurementSystem variable from the owning
 * fragment's view model, so a row bound after a unit change shows the current system.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep;
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

class CalculationASVRegularStepAdapter extends SimpleRecyclerViewAdapter<AsvRegularStep> {

    private final CalculationASVFragment fragment;

    CalculationASVRegularStepAdapter( final CalculationASVFragment fragment,
                                      final ObservableArrayList<AsvRegularStep> list ) {

        super( list, R.layout.listview_ballistic_asv_regular, BR.model );
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(
            final SimpleRecyclerViewAdapter<AsvRegularStep>.ListItemViewHolder<AsvRegularStep> holder,
            final int position ) {

        super.onBindViewHolder( holder, position );
        // The fragment's viewModel is read on every bind, so binding needs the fragment to be
        // injected already.
        final MeasurementSystem measurementSystem = this.fragment.viewModel.getMeasurementSystem();
        holder.binding.setVariable( BR.measurementSystem, measurementSystem );

    }

    @Override
    public long getItemId( final int position ) {

        // The id is the curve distance cast to int and then widened to long. Steps at 100.2 and
        // 100.8 would both get the id 100.
        return (int) this.items.get( position ).CurveDistance.value;
    }
}
