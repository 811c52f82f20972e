/*
 * Shows a paged flow whose page models and current position come from an injected
 * WhatsNewViewModel, wired into a pager and a page indicator. The host activity must implement
 * WhatsNewFragmentCallback, and both the finish and next-page command results are forwarded to its
 * onFinished. Setup order matters: onAttach takes the callback, onCreate injects and subscribes,
 * and only then runs the initialize command. onCreateView uses the already injected view model,
 * which holds because onCreate runs before onCreateView.
 */
package de.melledor.spo.hunting.whatsnew.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.databinding.FragmentWhatsnewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.extensions.OnPageSelectedListener
import de.melledor.spo.hunting.shared.extensions.bindPager
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.whatsnew.adapters.WhatsNewPageAdapter
import de.melledor.spo.hunting.whatsnew.interfaces.WhatsNewFragmentCallback
import de.melledor.spo.hunting.whatsnew.viewModels.WhatsNewViewModel
import javax.inject.Inject

class WhatsNewFragment : BaseFragment<FragmentWhatsnewBinding>() {

    /* region Fields */

    lateinit var callback: WhatsNewFragmentCallback

    /**
     * Field injection fills these lateinit fields in onCreate, and reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: WhatsNewViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /* endregion */

    /* region Methods */

    /* region BaseFragment */

    override fun getLayoutResId(): Int = de.melledor.spo.hunting.R.layout.fragment_whatsnew

    /* endregion */

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // The unchecked cast throws ClassCastException if the hosting activity does not implement
        // WhatsNewFragmentCallback.
        callback = activity as WhatsNewFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the subscriptions below, because they read viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Each subscription goes into disposeBag, so its lifetime is tied to the bag rather than
        // leaked.
        viewModel.finishCommand.results
                .subscribe { callback.onFinished() }
                .addToDisposeBag(disposeBag)

        viewModel.nextPageCommand.results
                .subscribe { callback.onFinished() }
                .addToDisposeBag(disposeBag)

        // This runs after both subscriptions, so any result emitted from now on already reaches
        // the callback.
        viewModel.initializeCommand.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is discarded; binding is read only after this call, and
        // binding.root is returned.
        super.onCreateView(inflater, container, savedInstanceState)

        // Page fragments are nested inside this fragment, so they are managed by
        // childFragmentManager.
        binding.pager.adapter = WhatsNewPageAdapter(childFragmentManager, viewModel.models)
        binding.indicator.setObserveList(viewModel.models)
        // The indicator and bindPager share viewModel.currentPage, so both follow one position.
        binding.indicator.setupWith(viewModel.currentPage)
        viewModel.currentPage.bindPager(binding.pager)
        binding.pager.addOnPageChangeListener(OnPageSelectedListener { })
        // This exposes viewModel to the layout's binding expressions.
        binding.viewModel = viewModel

        return binding.root
    }

    /* endregion */

    /* region Companion */

    companion object

    /* endregion */
}
