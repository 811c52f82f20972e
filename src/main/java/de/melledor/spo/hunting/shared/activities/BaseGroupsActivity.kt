package de.melledor.spo.hunting.shared.activities

import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.shared.adapters.GroupsSearchAdapter
import de.melledor.spo.hunting.shared.activities.viewModels.BaseGroupsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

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
        // The groups checked at the start arrive with the load, which may end after the menu exists.
        disposeBag.add(mViewModel.loadCommand.success.observeOn(AndroidSchedulers.mainThread()).subscribe {
            onQueryTextUpdated(mViewModel.selectedItems.isNotEmpty())
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        onQueryTextUpdated(mViewModel.selectedItems.isNotEmpty())
        return result
    }

    /**
     * Tells the screen whether any group is checked.
     */
    fun onQueryTextUpdated(hasSelection: Boolean) {
        confirmItem?.isEnabled = hasSelection
    }
}
