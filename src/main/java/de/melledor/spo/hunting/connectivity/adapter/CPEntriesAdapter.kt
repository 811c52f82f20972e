/*
 * Binds the connected-product cells of a CPTableViewModel to list rows, starting each cell's load
 * command when its row is bound and giving rows stable ids taken from the cell model's id.
 */
package de.melledor.spo.hunting.connectivity.adapter

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.CPTableViewModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPEditableCellViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.executeCommand

class CPEntriesAdapter(viewModel: CPTableViewModel) : SimpleRecyclerViewAdapter<CPEditableCellViewModel>(
    viewModel.cells,
    R.layout.listview_connected_products,
    BR.model
) {

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder<CPEditableCellViewModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs on every bind, so a row scrolled back into view starts its load command again.
        executeCommand(items[position].loadCommand)
    }

    override fun getItemId(position: Int): Long {
        return items[position].model.id
    }
}
