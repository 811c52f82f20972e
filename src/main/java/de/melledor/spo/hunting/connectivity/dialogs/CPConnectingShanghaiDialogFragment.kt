/*
 * Shows a non-cancelable connecting dialog that starts the view model's connect command once its
 * view exists, with an animated icon loaded by Glide. A result dismisses the dialog and goes to
 * the nearest ICPConnectingResultListener, searched up the parent fragments, then the activity,
 * then the application. An error dismisses, disconnects bleController and asks the navigator for
 * the timeout error. Both subscriptions are held in disposeBag.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPShanghaiConnectingNavigator
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPConnectingShanghaiViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingShanghaiBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.execute
import javax.inject.Inject

class CPConnectingShanghaiDialogFragment
    : BaseDialogFragment<FragmentConnectedProductsConnectingShanghaiBinding>() {

    companion object {

        /**
         * Boolean argument key, also exposed publicly.
         */
        const val RESULT_LISTENER_ATTACHED_ARG = "ShanghaiConnectingFragment"
        /**
         * String argument key; its value becomes the view model's errorMessage, or null when
         * absent.
         */
        private const val CONNECTION_SUBSTRING_ARG = "ShanghaiConnectingFragment_connectionSubstring"

    }

    @Inject
    lateinit var viewModel: CPConnectingShanghaiViewModel

    @Inject
    lateinit var navigator: ICPShanghaiConnectingNavigator

    override fun getLayoutId() = R.layout.fragment_connected_products_connecting_shanghai

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel and navigator are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back press and outside taps cannot close the dialog; only the action button or a command
        // outcome does.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing flag reads as false, so enabled is true; null arguments give null == false, so
        // enabled is false, as does a stored true.
        binding.enabled = arguments?.getBoolean(RESULT_LISTENER_ATTACHED_ARG) == false
        binding.actionButton.setOnClickListener {
            navigator.dismiss()
        }
        // Set before execute so the command can read it.
        viewModel.errorMessage = arguments?.getString(CONNECTION_SUBSTRING_ARG)
        viewModel.connectCommand.execute()
    }

    override fun initViewModel() {
        viewModel.connectCommand.results
            .subscribe { result ->
                navigator.dismiss()
                // Ищу не только в родительских фрагментах
                var target: Fragment? = parentFragment
                // Stops at the first listener or above the root fragment, leaving target null.
                while (null != target && target !is ICPConnectingResultListener) {
                    target = target.parentFragment
                }
                val listener = (target as? ICPConnectingResultListener)
                // ... так что ищу и в Activity, и в Application
                    ?: (activity as? ICPConnectingResultListener)
                    ?: (activity?.application as? ICPConnectingResultListener)
                // With no listener anywhere the result is dropped after dismissal.
                listener?.onConnectionResult(result)
            }
            .disposeWith(disposeBag)
        viewModel.connectCommand.errors
            .subscribe {
                navigator.dismiss()
                // Drops the BLE link before the timeout error is shown.
                viewModel.bleController.disconnect()
                navigator.showTimeoutError()
            }
            .disposeWith(disposeBag)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        Glide.with(requireActivity())
            .load(R.raw.image_connected_shanghai_animation)
            .into(binding.iconView)
    }
}
