package de.melledor.spo.hunting.shared.activities

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.shared.adapters.GroupsSearchAdapter
import de.melledor.spo.hunting.shared.activities.viewModels.BaseGroupsViewModel

/**
 * Picks groups. The confirm action is enabled only while at least one group is checked.
 */
abstract class BaseGroupsActivity<T : ISearchable> : BaseMultipleSearchActivity<T>() {

    abstract fun getGroupsViewModel(): BaseGroupsViewModel<T>

    val mViewModel: BaseGroupsViewModel<T>
        get() = getGroupsViewModel()

    override fun createAdapter(): RecyclerView.Adapter<*> = GroupsSearchAdapter(viewModel.items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposeBag.add(mViewModel.checkableChangedCommand.success.subscribe {
            onQueryTextUpdated(mViewModel.selectedItems.isNotEmpty())
        })
    }

    /**
     * Tells the screen whether any group is checked.
     */
    fun onQueryTextUpdated(hasSelection: Boolean) {
        confirmItem?.isEnabled = hasSelection
    }
}
