/*
 * A dashboard card that lists the user's products read-only and opens the products screen in
 * details, new-product or list mode. The init block runs component.prepare(), inflates the layout
 * into this view, wires the @OnClick handlers and builds an adapter whose items are filled only
 * once setModel is called. The bound card model doubles as the value getModel returns. Tapping a
 * cell serialises that product to JSON with Gson and passes it to the details fragment in its
 * arguments bundle.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife
import butterknife.OnClick

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.models.cards.DashboardMyProductCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.databinding.WidgetDashboardMyProductsBinding
import de.melledor.spo.hunting.products.fragments.MPRootFragment
import de.melledor.spo.hunting.products.models.MPMode
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory

/**
 * Registers itself as the adapter's callback, so a tap on a product cell arrives in onItemClick.
 */
class DashboardMyProductsCardView(context: Context, component: DashboardComponent) : BaseCardView(context), SimpleRecyclerViewAdapter.Callback<MPCellViewModel> {

    /**
     * Assigned once in init; binding.card is the only place the current card model is kept.
     */
    private val binding: WidgetDashboardMyProductsBinding
    private lateinit var adapter: SimpleRecyclerViewAdapter<MPCellViewModel>

    init {
        component.prepare()

        // Attaches the inflated layout to this card, which must happen before ButterKnife.bind so
        // the click targets exist in the hierarchy.
        binding = WidgetDashboardMyProductsBinding.inflate(LayoutInflater.from(context), this, true)
        ButterKnife.bind(this, this)

        // adapter of products
        val adapterData = ObservableArrayList<MPCellViewModel>()
        // 101 is the data binding variable id of the cell layout
        adapter = object : SimpleRecyclerViewAdapter<MPCellViewModel>(adapterData, R.layout.listview_my_product_readonly, BR.model) {
            // Stable ids are product ids, so two cells for the same product id would share one id.
            override fun getItemId(position: Int): Long {
                return items[position].model.id
            }
        }

        adapter.callback = this
        adapter.maxItems = 5
        adapter.setHasStableIds(true)
        binding.productList.adapter = adapter

        // Keeps the list from taking part in nested scrolling with an enclosing scrolling parent.
        binding.productList.isNestedScrollingEnabled = false
        // Not fixed, since the list height changes with the number of products in the feed.
        binding.productList.setHasFixedSize(false)

        // add shadow item decoration
        binding.productList.layoutManager = LinearLayoutManager(context)
        binding.productList.addItemDecoration(ShadowItemDecoration(context))
    }

    /**
     * The cast throws ClassCastException for any other card model type. The list is cleared before
     * adding, so each call replaces the shown products instead of appending.
     */
    override fun setModel(model: IDashboardCardModel) {
        model as DashboardMyProductCardModel
        binding.card = model
        adapter.items.clear()
        adapter.items.addAll(model.feed)
    }

    override fun getModel(): IDashboardCardModel? {
        return binding.card
    }

    /**
     * The product JSON is stored under MPRootFragment.modelKey. An existing arguments bundle is
     * reused, so whatever setMode put there is kept and not overwritten.
     */
    override fun onItemClick(model: MPCellViewModel) {
        val product = model.model
        val fragment = MPRootFragment().apply {
            setMode(MPMode.Details)
            arguments = (arguments ?: Bundle()).apply {
                val modelString = GsonFactory.gson.toJson(product, MPProductModel::class.java)
                putString(MPRootFragment.modelKey, modelString)
            }
        }
        mainActivityCallback.onMainSectionSelected(fragment)
    }

    @OnClick
    fun onNewEntry() {
        // The add button opens the products screen in NewProduct mode, with no product passed.
        mainActivityCallback.onMainSectionSelected(MPRootFragment.newInstance(MPMode.NewProduct))
    }

    @OnClick
    fun onMore() {
        // The more button opens the full product list in ListProducts mode.
        mainActivityCallback.onMainSectionSelected(MPRootFragment.newInstance(MPMode.ListProducts))
    }

}
