/*
 * Runs the tutorial pager screen. onCreate injects the view model and the analytics provider, then
 * subscribes to the results of two view-model commands. Each of those results logs an analytics
 * event and closes the hosting activity. Both subscriptions go into disposeBag, and
 * initializeCommand is executed only after both exist. onCreateView then connects the pager, its
 * page indicator and the view model's current page, and logs an event on every page selection.
 */
package de.melledor.spo.hunting.tutorial.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentTutorialBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.QuickGuideEvent
import de.melledor.spo.hunting.shared.extensions.OnPageSelectedListener
import de.melledor.spo.hunting.shared.extensions.bindToPager
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.tutorial.adapters.TutorialPageAdapter
import de.melledor.spo.hunting.tutorial.viewModels.TutorialViewModel

import javax.inject.Inject

class TutorialFragment : BaseFragment<FragmentTutorialBinding>() {

    companion object {}

    @Inject
    lateinit var viewModel: TutorialViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun getLayoutResId() = R.layout.fragment_tutorial

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both injected fields are lateinit and are read a few lines below, so injection has to
        // run before anything touches them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.currentPageCommand
            .results
            .subscribe {
                analyticsProvider.trackEventWithParams(QuickGuideEvent.Abort("$it"))

                // The result may arrive after the fragment is detached, so isAdded lets finish run
                // only while the fragment is still attached.
                if (isAdded) activity?.finish()
            }
            .addToDisposeBag(disposeBag)

        viewModel.nextPageCommand
            .results
            .subscribe {
                analyticsProvider.trackEventWithParams(QuickGuideEvent.Finish("$it"))

                if (isAdded) activity?.finish()
            }
            .addToDisposeBag(disposeBag)

        viewModel.initializeCommand.execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The pages are nested fragments, so the adapter uses childFragmentManager rather than the
        // activity's manager.
        binding.pager.adapter = TutorialPageAdapter(childFragmentManager, viewModel.items)

        binding.indicator.setObserveList(viewModel.items)
        binding.indicator.setupWith(viewModel.currentPage)

        viewModel.currentPage.bindToPager(binding.pager)

        binding.pager.addOnPageChangeListener(OnPageSelectedListener {
            analyticsProvider.trackEventWithParams(QuickGuideEvent.NextPage("$it"))
        })

        binding.viewModel = viewModel

        return binding.root
    }
}
