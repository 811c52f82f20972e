/*
 * Binds AsvLinearStep items to the listview_ballistic_asv_linear row layout through the model
 * binding variable. Each bind also sets the row's measurementSystem variable from the owning
 * fragment's view model, so a row bound after a unit change shows the current system. Item ids
 * come from each step's curve distance.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.calculations.AsvLinearStep;
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

class CalculationASVLinearStepAdapter extends SimpleRecyclerViewAdapter<AsvLinearStep>
{

	private final CalculationASVFragment fragment;

	CalculationASVLinearStepAdapter( final CalculationASVFragment fragment,
			final ObservableArrayList<AsvLinearStep> list )
	{
		super( list, R.layout.listview_ballistic_asv_linear, BR.model );
		this.fragment = fragment;
	}

	@Override
	public void onBindViewHolder(
			final SimpleRecyclerViewAdapter<AsvLinearStep>.ListItemViewHolder<AsvLinearStep> holder,
			final int position )
	{
		super.onBindViewHolder( holder, position );
		final MeasurementSystem measurementSystem = this.fragment.viewModel.getMeasurementSystem();
		holder.binding.setVariable( BR.measurementSystem, measurementSystem );

	}

	@Override
	public long getItemId( final int position )
	{
		// The value is cast to int before it widens to long, so a fractional distance such as
		// 100.8 gives the id 100.
		return (int) this.items.get( position ).CurveDistance.value;
	}


}
