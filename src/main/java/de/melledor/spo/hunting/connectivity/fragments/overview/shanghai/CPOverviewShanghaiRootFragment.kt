/*
 * Hosts the Shanghai overview flow as a root fragment that hands most of its work to an injected
 * navigator and view model. The parcelled state model stored under "data" initializes the view
 * model once the view exists, and the navigator shows the overview once the activity is created.
 * Back presses and connection results go to the navigator. The parent fragment, which must
 * implement ICPRootCallback, is told about every back press. newInstance writes the arguments that
 * onViewCreated later reads.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiStateModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.ICPOverviewShanghaiRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import javax.inject.Inject

class CPOverviewShanghaiRootFragment : BaseRootFragment(), HasAndroidInjector, ICPConnectingResultListener {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ICPOverviewShanghaiRootNavigator

    @Inject
    lateinit var viewModel: CPOverviewShanghaiRootViewModel

    lateinit var connectedProductsRootCallback: ICPRootCallback

    // region LifeCycle

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any base
        // class lifecycle code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Throws if there is no parent fragment or if the parent does not implement
        // ICPRootCallback, so the fragment must be nested under such a parent.
        connectedProductsRootCallback = parentFragment as ICPRootCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "data" argument the init command is never run.
        arguments?.getParcelable<ShanghaiStateModel>("data")?.let {
            viewModel.initCommand.execute(it)
        }
    }

    override fun handleBackPressed(): Boolean {
        // The base class handles the press first.
        val baseReturn = super.handleBackPressed()

        connectedProductsRootCallback.onRootEvent()
        // Because of the short circuit, navigator.goBack runs only when the base class did not
        // consume the press, but onRootEvent has already fired either way.
        return baseReturn || navigator.goBack()
    }

    // endregion

    // region User Interaction

    override fun onConnectionResult(result: ConnectionResult) {
        // Throws if the result is not a ShanghaiConnectionResult, so only Shanghai results may be
        // delivered here.
        navigator.handleConnectionResult(result as ShanghaiConnectionResult)
    }

    override fun onProductTypeConnected(type: ConnectedProductType) {
        // The connected type is ignored, and every such event shows the error dialog.
        navigator.showConnectingErrorDialog()
    }

    // endregion

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the view model is already initialized when the
        // overview is shown.
        navigator.showOverview()
    }

    companion object {

        /**
         * Create a new instance of this fragment using the provided parameters.
         *
         * @return A new instance of fragment [CPOverviewShanghaiRootFragment].
         */
        @JvmStatic
        fun newInstance(
            model: ShanghaiStateModel,
            mode: ConnectedProductMode
        ): CPOverviewShanghaiRootFragment {
            val fragment = CPOverviewShanghaiRootFragment()
            val args = fragment.arguments ?: Bundle()
            args.putParcelable("data", model)

            fragment.arguments = args
            // The mode is stored as a JSON string, and the same Bundle is still modified after
            // being set as the arguments.
            args.putSerializable("mode", GsonFactory.gson.toJson(mode, ConnectedProductMode::class.java))

            return fragment
        }
    }
}
