/*
 * Reuses the product edit screen to create a product, changing only the toolbar title and the
 * handler of the save command's finished event.
 */
package de.melledor.spo.hunting.products.fragments.detail.create

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment
import javax.inject.Inject

class MPProductCreateFragment : MPProductEditFragment() {

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent's onCreate runs first so the view model exists and its own handler is set
        // before being replaced below.
        super.onCreate(savedInstanceState)

        // Replace the saved event's handler with one bound to this screen
        viewModel.saveCommand.finished.handler = TaggedCallbackRelay(12, this)
    }

    override fun getToolbarTitle(): String = getString(R.string.my_products_create_title)

}
