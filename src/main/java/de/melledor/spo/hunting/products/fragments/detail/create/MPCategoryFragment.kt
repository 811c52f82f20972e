/*
 * Shows the view model's product categories as a two-column grid and forwards the chosen one to
 * the navigator. A tap goes from the adapter's item handler into the select command, and the
 * command's success result is what calls navigator.selectCategory. The success observer is
 * registered in onCreate before the init command runs, while the adapter is built in onCreateView
 * from the view model's categories.
 */
package de.melledor.spo.hunting.products.fragments.detail.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.databinding.FragmentMyProductsCategoryBinding
import de.melledor.spo.hunting.products.adapters.MPCategoryAdapter
import de.melledor.spo.hunting.products.navigation.IMyProductsCategoryNavigator
import de.melledor.spo.hunting.products.viewModels.detail.create.MPCategoryViewModel
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class MPCategoryFragment : BaseFragment<FragmentMyProductsCategoryBinding>() {

    @Inject
    lateinit var viewModel: MPCategoryViewModel

    @Inject
    lateinit var navigator: IMyProductsCategoryNavigator

    override fun getLayoutResId() = R.layout.fragment_my_products_category

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so viewModel and navigator are set before
        // anything below touches them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        observe(viewModel.selectCommand.success) { navigator.selectCategory(it) }

        viewModel.initCommand.executeCommand()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstance: Bundle?): View? {
        super.onCreateView(inflater, group, savedInstance)
        setHasOptionsMenu(true)

        with(viewModel) {
            // The item handler only executes the select command; navigation happens in the success
            // observer, not here.
            val adapter =
                MPCategoryAdapter(list = categories, itemViewHandler = { selectCommand.execute(it) })

            binding.recyclerView.apply {
                this.adapter = adapter
                layoutManager =
                    GridLayoutManager(this@MPCategoryFragment.context, NUM_COLUMNS)
                // Fixed size lets the RecyclerView skip relayout of itself when the adapter
                // contents change.
                setHasFixedSize(true)
            }

        }
        return binding.root
    }

    override fun getToolbarTitle(): String? = getString(R.string.title_my_products_category)

    companion object {
        private const val NUM_COLUMNS = 2
    }
}
