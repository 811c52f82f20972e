/*
 * Hosts the product overview as a root container. It starts its injected view model with a product
 * and opens the category root screen on first creation. It saves the current product as JSON so
 * the product survives recreation. The product travels in the arguments as JSON through
 * modelArgument, which newInstance sets along with the start mode. The class also acts as the
 * injector for its child fragments. When a ballistic coefficient edit finishes, it steps back and
 * posts the new value on the EventBus.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.ballistic.interfaces.ICoefficiencyEditCallback
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewRootNavigator
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewRootViewModel
import de.melledor.spo.hunting.shared.events.BallisticCoefficientUpdatedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class MPProductOverviewRootFragment : BaseRootFragment(), HasAndroidInjector, ICoefficiencyEditCallback {

    /**
     * These are the modes passed to newInstance. The chosen mode is stored in the arguments as
     * JSON under _modeKey.
     */
    enum class StartMode {
        Default,
        JustView
    }

    @Inject
    lateinit var viewModel: MPProductOverviewRootViewModel

    @Inject
    lateinit var navigator: IMyProductsProductOverviewRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen first, because the saved-state block below already uses viewModel.
        AndroidSupportInjection.inject(this)

        //reset the viewModel value on re-init. ie. screen rotation.
        savedInstanceState?.getString(_stateKey)?.let {
            try {
                GsonFactory.gson.fromJson(it, MPProductModel::class.java)
            } catch (e: Exception) {
                null
            }
        }?.also {
            viewModel.initCommand.execute(it)
        }

        super.onCreate(savedInstanceState)

        // Only a first creation starts from the arguments. This way a recreated fragment keeps its
        // restored product and is not reset to the one it was opened with.
        if (savedInstanceState == null) {
            viewModel.initCommand.execute(modelArgument)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The navigator is asked to open the category root only on first creation. It is not asked
        // again after recreation.
        if (savedInstanceState == null) {
            navigator.openCategoryRoot()
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the product the view model holds right now, so edits made on screen are what
        // onCreate restores.
        val value = GsonFactory.gson.toJson(viewModel.product.getFieldValue(), MPProductModel::class.java)
        outState.putString(_stateKey, value)
        super.onSaveInstanceState(outState)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Reading parses the JSON on each access and gives null when the argument is missing or
     * malformed. Writing reuses the current bundle, so other keys such as the mode stay in place.
     */
    var modelArgument: MPProductModel?
        get() = arguments?.getString(_key)?.let {
            try {
                GsonFactory.gson.fromJson(it, MPProductModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            arguments = (arguments ?: Bundle()).apply {
                putString(_key, GsonFactory.gson.toJson(value, MPProductModel::class.java))
            }
        }

    override fun onCoefficientEdit(model: BCV0ParameterModel) {
        // Closes the current screen through the back action first, then posts the updated
        // coefficient to any EventBus subscribers.
        requireActivity().onBackPressed()
        EventBus.getDefault().post(BallisticCoefficientUpdatedEvent(model))
    }

    companion object {

        private const val _key = "DataKey"
        private const val _modeKey = "ModeKey"
        private const val _stateKey = ".state"

        fun newInstance(model: MPProductModel, mode: StartMode): MPProductOverviewRootFragment {
            val fragment = MPProductOverviewRootFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString(_modeKey, GsonFactory.gson.toJson(mode, StartMode::class.java))
            }
            fragment.modelArgument = model
            return fragment
        }
    }
}
