/*
 * Renders the connected-products dashboard card: a swipeable visible and hidden page pair plus a
 * RecyclerView of product cells, all driven by one DashboardConnCardModel. The constructor
 * inflates the layout, assigns the two page bindings to visibleCard and hiddenCard, and builds the
 * list adapter. setModel must run before viewModel is read, because the property is lateinit and
 * the pre-draw refresh, bindCard and pagesSize all use it. setModel fills the list from feed and
 * binds the visible page, and bindCard later binds whichever page card it is given. Handler
 * callbacks either swipe the card out or open a CPRootFragment through mainActivityCallback.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPCellViewModel
import de.melledor.spo.hunting.dashboard.OnPanListener
import de.melledor.spo.hunting.dashboard.adapters.DashboardAdapter
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.models.cards.DashboardConnCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.dashboard.views.cards.interfaces.IDashboardConnCardHandler
import de.melledor.spo.hunting.databinding.ElementWidgetConnectedProductsBodyBinding
import de.melledor.spo.hunting.databinding.WidgetDashboardConnectedProductsBinding
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.extensions.subscribeCommand
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

class DashboardConnCardView(context: Context
                            , component: DashboardComponent
                            , val bluetoothConnector: ILegacyBluetoothConnector
                            , val dashboardAdapterCallback: DashboardAdapter.DashboardAdapterCallback
) : SwipeableBaseCardView(context)
	, SimpleRecyclerViewAdapter.Callback<CPCellViewModel>
	, IDashboardConnCardHandler
{
	lateinit var adapter:SimpleRecyclerViewAdapter<CPCellViewModel>
	lateinit var viewModel:DashboardConnCardModel

	// Assigned once in init; all later view access goes through it.
	val binding:WidgetDashboardConnectedProductsBinding


	init {
		component.release()

		val inflater = LayoutInflater.from(context)
		binding = DataBindingUtil.inflate<WidgetDashboardConnectedProductsBinding>(inflater, R.layout.widget_dashboard_connected_products, this, true)

		visibleCard = binding.visibleLayout
		hiddenCard = binding.hiddenLayout


        // Once the hidden card is about to be drawn, refresh the card with a delay
        (hiddenCard as ElementWidgetConnectedProductsBodyBinding).run {
            // One pre-draw pass re-applies the current model after 400 ms, so viewModel must
            // already be set when the hidden card first draws.
            root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                override fun onPreDraw(): Boolean {
                    postDelayed({ setModel(viewModel) }, 400)
                    viewTreeObserver.removeOnPreDrawListener(this)
                    // Returning true lets the current frame draw as usual.
                    return true
                }
            })
        }
		// Binds annotated members against the card itself and against each page root, because the
		// two pages are separate inflated views.
		ButterKnife.bind(this)
        ButterKnife.bind(this, (visibleCard as ElementWidgetConnectedProductsBodyBinding).root)
        ButterKnife.bind(this, (hiddenCard as ElementWidgetConnectedProductsBodyBinding).root)
        binding.buttonsBinding.apply {
            secondaryLabel.setOnClickListener { onCardDismissed() }
            primaryLabel.setOnClickListener { onCardClicked() }
		}

		val cardsList = ObservableArrayList<CPCellViewModel>()
		// The adapter owns cardsList, so setModel replaces its contents through adapter.items and
		// never swaps the list.
		adapter = object : SimpleRecyclerViewAdapter<CPCellViewModel>(cardsList, R.layout.listview_connected_products_dashboard, BR.model){
			override fun onBindViewHolder(holder: ListItemViewHolder<CPCellViewModel>, position: Int) {
				super.onBindViewHolder(holder, position)

                // Each bind triggers the cell's load command, so a cell reloads every time it is
                // scrolled into view or rebound.
                items[position].loadCommand.subscribeCommand()
			}

			// Stable ids come from the product model id, so replacing the list in setModel lets
			// RecyclerView match cells by product instead of by position.
			override fun getItemId(position: Int) = items[position].model.id
		}

		with(adapter){
			callback = this@DashboardConnCardView
			maxItems = 5
			setHasStableIds(true)
		}

		binding.productsList.apply {
			adapter = this@DashboardConnCardView.adapter
			// Nested scrolling is off so the list scrolls with the dashboard instead of inside the
			// card.
			isNestedScrollingEnabled = false
			setHasFixedSize(false)
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(ShadowItemDecoration(context))
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun setModel(model: IDashboardCardModel){
		// Any model other than DashboardConnCardModel throws ClassCastException here.
		viewModel = model as DashboardConnCardModel

        binding.let {
            it.setVariable(BR.model, viewModel)
		}

		// Clearing and then adding replaces the cells with the current feed in one pass, and the
		// observable list notifies the adapter.
		with(adapter.items){
			clear()
			addAll(viewModel.feed)
		}

        (visibleCard as ElementWidgetConnectedProductsBodyBinding).run {
            // The page at position must exist, so position must stay below pages.size.
            setVariable(BR.model, viewModel.pages[position])
            setVariable(BR.pagesCount, viewModel.pages.size)
            setVariable(BR.currentPage, position)
			setVariable(BR.handler, this@DashboardConnCardView)

            dotsIndicator.setSelected(position)
			rootLayout.setOnTouchListener(object : OnPanListener() {
				override fun onPan(dir: OnPanListener.Direction) {
					swipeOut(dir)
				}
			})
		}
		(hiddenCard as ElementWidgetConnectedProductsBodyBinding).run {
			setVariable(BR.pagesCount, viewModel.pages.size)
			setVariable(BR.currentPage, position)
			setVariable(BR.handler, this@DashboardConnCardView)
			rootLayout.setOnTouchListener(object : OnPanListener() {
				override fun onPan(dir: OnPanListener.Direction) {
					swipeOut(dir)
				}
			})
		}
	}

	// Binds a page card to the page at the current position, reusing the page count and handler
	// that setModel already set.
	override fun bindCard(card: ViewDataBinding) {
        with(card as ElementWidgetConnectedProductsBodyBinding){
            setVariable(BR.model, viewModel.pages[position])
			setVariable(BR.currentPage, position)
		}
	}
	//region Interface Methods

	override fun onCardClicked() {
		// Clicking the primary label swipes right, and dismissing swipes left, so the base class
		// can tell the two actions apart by direction.
		swipeOut(OnPanListener.Direction.Right)
	}

	override fun onProductSelected(type: ConnectedProductType) {
        mainActivityCallback.onMainSectionSelected(CPRootFragment.newInstanceWithType(ConnectedProductMode.NewEntry, type))
	}

	override fun onCardDismissed() {
		swipeOut(OnPanListener.Direction.Left)
	}

	override fun onProductConnected(type: ConnectedProductType) {

		// Connecting a product opens its screen in demo mode, while selecting a product opens it
		// as a new entry.
		mainActivityCallback.onMainSectionSelected(CPRootFragment.newInstanceWithType(ConnectedProductMode.DemoMode, type))
	}

	override fun onItemClick(productApiModel: CPCellViewModel) {
        // A list cell opens the existing product model as a simple entry.
        mainActivityCallback.onMainSectionSelected(CPRootFragment.newInstanceWithModel(ConnectedProductMode.SimpleEntry, productApiModel.model))
	}

	override fun onProductDisconnected(type: ConnectedProductType) {
		val context = binding.root.context

        // The when is used as an expression over the enum, so a new ConnectedProductType will not
        // compile until it gets its own URL resource here.
        val urlResId = when(type){
			ConnectedProductType.Delhi -> R.string.InstructionVideos_Delhi_Url
			ConnectedProductType.Dti4 -> R.string.InstructionVideos_DTI4_Url
			ConnectedProductType.Sentosa -> R.string.InstructionVideos_Sentosa_Url
			ConnectedProductType.Shanghai -> R.string.InstructionVideos_Shanghai_Url
			ConnectedProductType.Singapur -> R.string.InstructionVideos_Singapore_Url
			ConnectedProductType.Tokio -> R.string.InstructionVideos_Tokio_Url
			ConnectedProductType.VictoryRF -> R.string.InstructionVideos_VictoryRF_Url
        }

        val url = context.getString(urlResId)

		// Only opens the instruction video when a connection is available; otherwise a long
		// snackbar shows on the card.
		if (SystemServiceHelper.isOnline(context)){
            openUrlInCustomTab(context, url)
		}else{

			Snackbar.make(binding.root, R.string.dashboard_snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show()
		}
	}

	override fun getModel(): IDashboardCardModel {
		return viewModel
	}

	// Read through viewModel, so it throws if accessed before setModel.
	override val pagesSize: Int
		get() = viewModel.pages.size

	//endregion

	companion object {
		const val DEFAULT_POSITION = 0
	}
}
