package de.melledor.spo.hunting.shared.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.databinding.ActivityMultipleSearchBinding
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel

/**
 * Picks any number of items from a searchable list. The items checked at the start come in under
 * [SELECTED_ITEMS_EXTRA]; the confirm action returns the checked items under the same key with
 * RESULT_OK. The subclass chooses how a selection is written.
 */
abstract class BaseMultipleSearchActivity<T : ISearchable> : BaseToolbarActivity() {

    companion object {
        const val SELECTED_ITEMS_EXTRA = ".selectedItems"
    }

    lateinit var searchBinding: ActivityMultipleSearchBinding

    /** The confirm action, once the menu exists. */
    var confirmItem: MenuItem? = null

    abstract val viewModel: BaseMultipleSearchViewModel<T>

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * The items in [selection]; empty when there is none or it cannot be read.
     */
    abstract fun decodeSelection(selection: String?): List<T>

    abstract fun encodeSelection(selectedItems: ArrayList<T>): String

    /**
     * The screen's title; null keeps the toolbar's.
     */
    open fun labelText(): String? = null

    /**
     * Reads what the list needs from the intent before it loads.
     */
    open fun readHuntingGroundId() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // None of the subclasses injects itself; the view model must be in place before the base sets up the list
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        readHuntingGroundId()
        viewModel.loadCommand.execute(decodeSelection(intent.getStringExtra(SELECTED_ITEMS_EXTRA)))
    }

    @Suppress("UNCHECKED_CAST")
    override fun inflateToolbarLayout() {
        searchBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_multiple_search, binding.frameLayout, true)
        searchBinding.setViewModel(viewModel as BaseMultipleSearchViewModel<ISearchable>)
        searchBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        searchBinding.recyclerView.adapter = createAdapter()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        labelText()?.let { binding.toolbarBinding?.toolbar?.title = it }
    }

    /**
     * A search field that filters the list as the user types, and the confirm action.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchView = SearchView(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchCommand.execute(newText)
                return true
            }
        })
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go)
            .setActionView(searchView)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        confirmItem = menu.add(Menu.NONE, android.R.id.button1, Menu.NONE, android.R.string.ok)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.button1) {
            setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_ITEMS_EXTRA, encodeSelection(viewModel.getCheckedItems())))
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
