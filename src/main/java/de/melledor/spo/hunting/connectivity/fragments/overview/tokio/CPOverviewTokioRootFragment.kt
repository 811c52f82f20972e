/*
 * Hosts the Tokio overview flow: it reads a TokioStateModel and a ConnectedProductMode from its
 * arguments, where the mode is stored as a JSON string. Dagger fills the navigator and view model
 * in onAttach, and the fragment also grabs its parent's ICPRootCallback there. Loading by the
 * model's id starts from onViewCreated and from one activity result. Load results arrive through a
 * subscription made in onCreate and end the loading state in Livestream mode. Connection results,
 * back presses and dismissals are handed to the navigator or the parent callback.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.dialogs.CPTokioHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.FunctionConsumer
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioConnectionResult
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPOverviewTokioRootFragment : BaseRootFragment(),
HasAndroidInjector,
ICPConnectingResultListener,
CPTokioHowToConnectFragment.Listener {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ICPOverviewTokioRootNavigator

    @Inject
    lateinit var viewModel: CPOverviewTokioRootViewModel
    lateinit var connectedProductsRootCallback: ICPRootCallback

    /**
     * Read again from the arguments on every access, so it is null when there are no arguments or
     * no "data" entry, and callers then skip loading.
     */
    private val model: TokioStateModel?
        get() = arguments?.getParcelable("data")

    companion object {
        // The mode is serialized with the same Gson instance that onCreate uses to parse it back,
        // so both sides must keep using GsonFactory.gson.
        fun newInstance(data: TokioStateModel, mode: ConnectedProductMode): CPOverviewTokioRootFragment {
            val fragment = CPOverviewTokioRootFragment()
            val args = Bundle()
            args.putParcelable("data", data)
            val json = GsonFactory.gson.toJson(mode, ConnectedProductMode::class.java)
            args.putString("mode", json)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both a connected product type and the creation of the activity lead to the setup guide, so
     * it can be opened more than once.
     */
    override fun onProductTypeConnected(type: ConnectedProductType) {
        navigator.openSetupGuide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navigator.openSetupGuide()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before anything
        // later in the lifecycle reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // The cast throws when there is no parent fragment or the parent does not implement
        // ICPRootCallback, so this fragment must be nested inside such a parent.
        connectedProductsRootCallback = parentFragment as ICPRootCallback
    }

    override fun onConnectionResult(model: ConnectionResult) {
        // Any ConnectionResult that is not a TokioConnectionResult makes this cast throw a
        // ClassCastException.
        navigator.handleConnectionResult(model as TokioConnectionResult)
    }

    override fun handleBackPressed(): Boolean {
        val backHandled = super.handleBackPressed()
        // The parent is told about every back press, whether or not it was handled; the result is
        // true if the base class handled it or if the navigator reports the network as available.
        connectedProductsRootCallback.onRootEvent()
        return backHandled || navigator.isNetworkAvailable()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 111 triggers the same reload by model id as onViewCreated, code 128 opens the
            // connecting dialog with no argument, and any other code goes to the base class.
            111 -> {
                val model = this.model
                if (model != null) {
                    viewModel.loadCommand.execute(model.id)
                }
            }
            128 -> navigator.createConnectingDialog(null)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The mode is parsed again for each load result; only Livestream clears the loading state,
        // and every other mode, including a missing or unparsable one, leaves it unchanged.
        val disposable = viewModel.loadCommand.results.subscribe(FunctionConsumer(21) {
            val json = arguments?.getString("mode")
            // A mode that cannot be parsed is treated as no mode
            val mode = try {
                GsonFactory.gson.fromJson(json, ConnectedProductMode::class.java)
            } catch (e: Exception) {
                null
            }
            if (mode === ConnectedProductMode.Livestream) {
                navigator.setLoadingState(false)
            }
        })
        // Registering the disposable with disposeBag ends the subscription together with the
        // fragment's other subscriptions.
        disposable.disposeWith(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = this.model
        if (model != null) {
            viewModel.loadCommand.execute(model.id)
        }
    }

    override fun onHowToConnectDismissed() {
        navigator.closeFlow()
    }
}
