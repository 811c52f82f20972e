/*
 * Shows every product type's card in a ViewPager2, ordered by displayOrder, and keeps the current
 * page index in the view model's cardsCount. Mode and type come from the arguments set by
 * newInstance and are read in onCreate; onViewCreated then builds all cards at once, each with its
 * own mode resolved by the view model. The cards step the index forward or back through the tab
 * callbacks, which clamp it to the list. Child fragments are injected through the injector this
 * fragment exposes.
 */
package de.melledor.spo.hunting.connectivity.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDelhiFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDti4Fragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSentosaFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPShanghaiFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSingapurFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPTokioFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPVictoryFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.CPCardsNavigator
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPCardsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.CPViewHandler
import de.melledor.spo.hunting.connectivity.viewModels.CPProductsCardsViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsCardsBinding
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.adapters.SimpleFragmentViewPager2Adapter
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

/**
 * Pages through one card per product type, in display order. The card of the given type is
 * shown first; in NewEntry mode only that card starts its connect flow. The cards call back here
 * through CPTabHandler to move to the next or the previous card.
 */
class CPCardsFragment : BaseFragment<FragmentConnectedProductsCardsBinding>(), CPViewHandler, CPTabHandler, HasAndroidInjector {

    /** Injects the product cards (CPInjectors_CPCardsFragment's subcomponent holds their factories). */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Child cards asking their parent for an injector get fragmentInjector, so it must be injected
     * before they attach.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so fragmentInjector is set before onCreate and before any
        // child card attaches.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Built with the fragment, not injected, so a recreated fragment starts from a fresh model and
     * rebuilds its state from the arguments in onCreate.
     */
    private val viewModel = CPProductsCardsViewModel()
    private val navigator: ICPCardsNavigator = CPCardsNavigator(this)

    /**
     * A card's page position is its index here; the adapter and cardsCount both rely on this one
     * order.
     */
    private val types = ConnectedProductType.values().sortedBy { it.displayOrder }

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_cards

    /**
     * In Locked mode the navigator leaves the cards (side effects on the host); otherwise the
     * back press is not handled here.
     */
    override fun onBackPressed(): Boolean =
        navigator.isModeSupported(viewModel.productCardsMode.get() ?: ConnectedProductCardsMode.Initial)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-matching argument falls back to Initial through the safe cast.
        val mode = arguments?.getSerializable(KEY_MODE) as? ConnectedProductCardsMode
            ?: ConnectedProductCardsMode.Initial
        // Without a type argument the view model's current productType is kept.
        val type = arguments?.getSerializable(KEY_TYPE) as? ConnectedProductType
            ?: viewModel.productType
        viewModel.productCardsMode.set(mode)
        viewModel.productType = type
        // Since types holds every enum value, indexOf always finds the type; for the type with the
        // third-lowest displayOrder this stores 2, so that card is shown first.
        viewModel.cardsCount.set(types.indexOf(type))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cards are built in the same order as types, so page i shows the card of types[i]; they
        // are rebuilt each time the view is created.
        binding.viewPager.adapter = SimpleFragmentViewPager2Adapter(this, types.map { createCard(it) })
        binding.viewModel = viewModel
    }

    private fun createCard(type: ConnectedProductType): Fragment {
        // An exhaustive when over the enum with no else, so a new ConnectedProductType will not
        // compile until it gets a branch here.
        val card = when (type) {
            ConnectedProductType.VictoryRF -> CPVictoryFragment()
            ConnectedProductType.Tokio -> CPTokioFragment()
            ConnectedProductType.Shanghai -> CPShanghaiFragment()
            ConnectedProductType.Delhi -> CPDelhiFragment()
            ConnectedProductType.Dti4 -> CPDti4Fragment()
            ConnectedProductType.Singapur -> CPSingapurFragment()
            ConnectedProductType.Sentosa -> CPSentosaFragment()
        }
        // Reads the view model after onCreate has set mode and type, so each card's mode follows
        // those arguments.
        card.arguments = Bundle().apply { putSerializable(KEY_MODE, viewModel.resolveCardsMode(type)) }
        return card
    }

    override fun onTabSelected() {
        // Moves one page forward; with seven types and the index at 6, next is 7, which fails the
        // check and leaves the index on the last card.
        val next = viewModel.cardsCount.get() + 1
        if (next < types.size) viewModel.cardsCount.set(next)
    }

    override fun onTabReselected() {
        // Moves one page back; at index 0 previous is -1 and the index stays on the first card.
        val previous = viewModel.cardsCount.get() - 1
        if (previous >= 0) viewModel.cardsCount.set(previous)
    }

    companion object {
        /**
         * The same key names the fragment's mode argument and each card's mode argument.
         */
        private const val KEY_MODE = "mode"
        private const val KEY_TYPE = "type"

        /**
         * Both values go into arguments, which Android restores with the fragment, so onCreate can
         * read them again after recreation.
         */
        fun newInstance(mode: ConnectedProductCardsMode, type: ConnectedProductType): CPCardsFragment =
            CPCardsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_MODE, mode)
                    putSerializable(KEY_TYPE, type)
                }
            }
    }
}
