/*
 * Lists the injected advertisement view model's info entries in a non-scrolling RecyclerView
 * inside a NestedScrollView. Any scroll of that outer view reports the model to the nearest
 * ICalculatorCallback. newInstance stores an advertisement model as JSON in the arguments.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.AdvertisementViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticAdvertisementBinding
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class CalculationAdvertisementFragment : BaseCalculationNestedFragment<FragmentBallisticAdvertisementBinding>() {

    @Inject
    lateinit var viewModel: AdvertisementViewModel

    override fun getLayoutResId() = R.layout.fragment_ballistic_advertisement

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so that viewModel exists by the time onCreateView binds
        // it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.let {
            it.advertisementViewModel = viewModel

            // Leaves all scrolling to the outer NestedScrollView, whose scroll events drive the
            // listener below.
            it.recyclerView.setNestedScrollingEnabled(false)
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            // Copies infos into a new observable list once, so later changes to model.infos do not
            // reach the adapter.
            it.recyclerView.setAdapter(SimpleRecyclerViewAdapter(ObservableArrayList<Any>().apply {
                addAll(viewModel.model.infos)
            }, R.layout.listview_ballistic_advertisement_item, BR.model))
            // Fires on every scroll change, so pushAdvertisements can be called many times during
            // a single gesture.
            it.scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        calculatorCallback?.pushAdvertisements(viewModel.model)
                    })
        }

        return view
    }

    companion object {

        private const val KEY_DATA = ".data"

        fun newInstance(data: IAdvertisementModel): CalculationAdvertisementFragment {
            return CalculationAdvertisementFragment().apply {
                // Reuses any existing arguments so their other entries survive. The model is
                // serialised through its interface type.
                val args = arguments ?: Bundle()
                args.putString(KEY_DATA, GsonFactory.gson.toJson(data, IAdvertisementModel::class.java))
                arguments = args
            }
        }
    }
}
