/*
 * Shows the images of DiaryEntryOverviewViewModel in a pager, one DiaryEntryBigImageAdapter page
 * per image. A page indicator observes the same image list. The view model's pendingCount is bound
 * to both the pager and the indicator, so the current position and the indicator stay in step.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import de.melledor.spo.hunting.shared.extensions.bindPager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentDiaryGalleryBinding
import de.melledor.spo.hunting.diary.DiaryEntryBigImageAdapter
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel
import de.melledor.spo.hunting.shared.extensions.bindPendingCount
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

/**
 * Simple [Fragment] subclass.
 *
 */
class DiaryGalleryFragment : BaseFragment<FragmentDiaryGalleryBinding>() {

    companion object {}

    override fun getLayoutResId(): Int = R.layout.fragment_diary_gallery
    override fun getToolbarTitle(): String? = getString(R.string.diary_entries_title)

    @Inject
    lateinit var viewModel: DiaryEntryOverviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because onCreateView reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Pages are created through childFragmentManager, so they belong to this fragment.
        binding.viewPager.adapter = DiaryEntryBigImageAdapter(childFragmentManager, viewModel.images)
        binding.indicator.setObserveList(viewModel.images)

        viewModel.pendingCount.bindPager(binding.viewPager)
        binding.indicator.setupWith(viewModel.pendingCount)

        return view
    }

}
