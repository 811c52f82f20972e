/*
 * A dashboard card for a connected product's livestream that shows the card model and a
 * product-type subtitle. The constructor keeps the shared disposable container and adapter
 * callback, inflates the layout, and attaches click listeners to the divider and the primary
 * button. setModel casts the model, registers it with the container, binds it to the layout and
 * observes its product model. Each product emission updates the subtitle.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.adapters.DashboardAdapter
import de.melledor.spo.hunting.dashboard.models.cards.DashboardLivestreamCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.databinding.WidgetDashboardLivestreamBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.observe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.disposables.DisposableContainer

class DashboardLivestreamCardView @JvmOverloads constructor(
    context: Context,
    disposeBag: CompositeDisposable,
    dashboardAdapterCallback: DashboardAdapter.DashboardAdapterCallback
) : BaseCardView(context) {

    /**
     * Shared container from the caller; every model passed to setModel is added to it.
     */
    private val disposables: DisposableContainer
    val callback: DashboardAdapter.DashboardAdapterCallback

    /** Binding. */
    private val binding: WidgetDashboardLivestreamBinding =
        DataBindingUtil.inflate<WidgetDashboardLivestreamBinding>(
            LayoutInflater.from(context), R.layout.widget_dashboard_livestream, this, true
        )

    /**
     * Last model passed to setModel; null until then.
     */
    var model: DashboardLivestreamCardModel? = null

    override fun getModel(): IDashboardCardModel? {
        return model
    }

    /**
     * The cast throws for any other model type.
     */
    override fun setModel(model: IDashboardCardModel) {
        this.model = (model as DashboardLivestreamCardModel).apply {
            addToDisposeBag(this@DashboardLivestreamCardView.disposables)
        }
        binding.card = this.model
        // Null product emissions leave the subtitle as it was.
        this.model?.model?.observe { productModel ->
            productModel?.let { setTitle(productModel.type) }
        }
    }

    /** Updates the title. */
    private fun setTitle(productType: ConnectedProductType) {
        // Product types not listed here fall back to an empty subtitle.
        val subtitle = when (productType) {
            ConnectedProductType.Delhi -> context.getString(R.string.delhi)
            ConnectedProductType.Singapur -> context.getString(R.string.singapur)
            ConnectedProductType.Dti4 -> context.getString(R.string.dti_4)
            ConnectedProductType.Tokio -> context.getString(R.string.tokio)
            ConnectedProductType.Sentosa -> context.getString(R.string.sentosa)
            else -> ""
        }
        binding.subtitle = subtitle
    }

    companion object {}

    init {
        // Runs after the binding initializer above, since Kotlin runs property initializers and
        // init blocks in source order, so binding is already inflated here.
        this.disposables = disposeBag
        this.callback = dashboardAdapterCallback

        // bind views
        ButterKnife.bind(this, binding.root)

        // register for listen-click
        binding.divider.setOnClickListener(DashboardLivestreamClickListener(this, 1))
        // The card itself is passed in, with index 0 for the primary button and 1 for the divider.
        binding.buttons.primaryLabel.setOnClickListener(DashboardLivestreamClickListener(this, 0))
    }
}
