/*
 * Shows a full-screen image gallery for a product. It takes its images from the injected overview
 * root view model and feeds them both to a pager of big images and to a page indicator. It binds
 * the view model's counter to the pager and to the indicator.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentDiaryGalleryBinding
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewRootViewModel
import de.melledor.spo.hunting.shared.extensions.bindToPager
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.gallery.BigImagesAdapter
import javax.inject.Inject

class MyProductsGalleryFragment : BaseFragment<FragmentDiaryGalleryBinding>() {

    @Inject
    lateinit var viewModel: MPProductOverviewRootViewModel

    override fun getToolbarTitle(): String {
        return getString(R.string.my_products)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is only used after the base onCreateView has returned the inflated view.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter gets the child fragment manager, so the page fragments are managed inside
        // this fragment.
        binding.viewPager.adapter = BigImagesAdapter(childFragmentManager, viewModel.images)
        binding.indicator.setObserveList(viewModel.images)

        viewModel.counter.bindToPager(binding.viewPager)
        binding.indicator.setupWith(viewModel.counter)


        return view
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_diary_gallery
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModel is set before view creation starts.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
