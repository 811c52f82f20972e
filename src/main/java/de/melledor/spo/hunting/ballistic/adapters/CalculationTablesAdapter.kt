/*
 * Shows ballistic table rows in a RecyclerView, one data-bound row for each step measurement in
 * the observable list. The constructor registers a list-change handler on that list, so later
 * edits to the list reach this adapter. Each bind passes the row's binding its measurement along
 * with the adapter-wide unit selection and measurement system, so every row shares those two
 * settings.
 */
package de.melledor.spo.hunting.ballistic.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.helpers.CalculationTablesListChangedHandler
import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement
import de.melledor.spo.hunting.ballistic.models.constants.CalculationTablesUnit
import de.melledor.spo.hunting.databinding.ListviewBallisticTablesRowBinding
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import java.util.EnumSet

class CalculationTablesAdapter(
    val dataset: ObservableArrayList<BallisticCurveStepMeasurement>,
    val units: BindableObject<EnumSet<CalculationTablesUnit>>,
    val measurementSystem: MeasurementSystem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Runs once per adapter instance. From then on, each change to the list goes through the
        // handler, which receives this adapter.
        dataset.addOnListChangedCallback(CalculationTablesListChangedHandler(this))
    }

    /**
     * The id is the row's distance truncated to a whole number and widened to Long, so a distance
     * of 150.7 gives id 150.
     */
    override fun getItemId(position: Int) = dataset[position].Distance.value.toInt().toLong()
    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates RowViewHolder instances.
        val viewHolder = holder as RowViewHolder
        val pos = position
        // The given position is used, since adapterPosition can be -1 while the holder is
        // pending layout or removal.
        if (pos >= 0) {
            val stepMeasurement = dataset[pos]
            // All three values go into the generated row binding; units and measurementSystem are
            // the same objects for every row.
            viewHolder.binding.apply {
                this.stepMeasurement = stepMeasurement
                this.measurementSystem = this@CalculationTablesAdapter.measurementSystem
                this.setUnits(this@CalculationTablesAdapter.units)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself, and the null
        // argument uses the default binding component.
        val binding = DataBindingUtil.inflate<ListviewBallisticTablesRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.listview_ballistic_tables_row,
            parent,
            false,
            null
        )

        return RowViewHolder(binding)
    }

    inner class RowViewHolder(val binding: ListviewBallisticTablesRowBinding) : RecyclerView.ViewHolder(binding.root)
}
