package de.melledor.spo.hunting.shared.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.adapters.SelectionAdapter
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.databinding.ActivitySingleSearchBinding
import de.melledor.spo.hunting.databinding.DialogBallisticSearchableAddNewItemBinding
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import de.melledor.spo.hunting.shared.activities.viewHandlers.BaseSelectionViewHandler
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.binding.bindable.BindableString
import de.melledor.spo.hunting.shared.extensions.GsonFactory

/**
 * Picks one item from a searchable list. The preselected item comes in as JSON under
 * [SELECTED_ITEM_EXTRA]; the chosen one goes back as JSON under the same key with RESULT_OK.
 * Where [isCustomEntryAllowed], the button opens a dialog whose text becomes a new item.
 */
abstract class BaseSingleSelectionActivity : BaseToolbarActivity(), BaseSelectionViewHandler {

    companion object {
        const val SELECTED_ITEM_EXTRA = "huntingapp:selection.selectedItem"
        const val extraKey = SELECTED_ITEM_EXTRA
        const val resultKey = SELECTED_ITEM_EXTRA
    }

    lateinit var searchBinding: ActivitySingleSearchBinding

    abstract fun getSearchViewModel(): BaseSingleSearchViewModel<*>

    /**
     * The item in [json]; null when there is none or it cannot be read.
     */
    abstract fun parseSearchable(json: String?): ISearchable?

    /**
     * A new item from text the user typed; null when typed text makes no item.
     */
    abstract fun createSearchable(text: String): ISearchable?

    open val isCustomEntryAllowed: Boolean
        get() = false

    /**
     * Rows call [selectItem] when tapped.
     */
    @Suppress("UNCHECKED_CAST")
    open fun createAdapter(): RecyclerView.Adapter<*> {
        val viewModel = getSearchViewModel() as BaseSingleSearchViewModel<ISearchable>
        return SelectionAdapter(viewModel.visibleItems, viewModel.selectedItem, TaggedCallbackRelay(11, this))
    }

    fun selectItem(searchable: ISearchable?) = onItemSelected(searchable)

    /**
     * Returns [searchable] as the result and closes; null closes without a result.
     */
    open fun onItemSelected(searchable: ISearchable?) {
        searchable ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(searchable)))
        finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getSearchViewModel() as BaseSingleSearchViewModel<ISearchable>
        viewModel.selectedItem.set(parseSearchable(intent.getStringExtra(SELECTED_ITEM_EXTRA)))
        viewModel.loadCommand.execute(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun inflateToolbarLayout() {
        searchBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_single_search, binding.frameLayout, true)
        searchBinding.setViewModel(getSearchViewModel() as BaseSingleSearchViewModel<ISearchable>)
        searchBinding.setSelectionHandler(this)
        searchBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        searchBinding.recyclerView.adapter = createAdapter()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getScreenTitle()?.let { binding.toolbarBinding?.toolbar?.title = it }
    }

    /**
     * A search field in the toolbar filters the list as the user types.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchView = SearchView(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String): Boolean {
                getSearchViewModel().searchCommand.execute(newText)
                return true
            }
        })
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go)
            .setActionView(searchView)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * The button's action: asks for the text of a new item.
     */
    override fun refresh() {
        if (!isCustomEntryAllowed) return
        val text = BindableString()
        val dialogBinding: DialogBallisticSearchableAddNewItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_ballistic_searchable_add_new_item, null, false)
        dialogBinding.setText(text)
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok, SingleSelectionClickListener(this, text))
            .setNegativeButton(android.R.string.cancel, DialogButtonListener(0))
            .show()
    }
}
