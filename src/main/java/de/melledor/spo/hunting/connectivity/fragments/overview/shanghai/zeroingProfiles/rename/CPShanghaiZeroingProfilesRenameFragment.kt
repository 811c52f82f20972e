/*
 * Hosts the rename screen for the four Shanghai zeroing profiles, binds its view model and reacts
 * to the view model's save command. In onAttach, Dagger injects the navigator, the view model and
 * the child injector. In onViewCreated the fragment subscribes to the command's executing, success
 * and error streams through activeStateDisposeBag. It wires the image view to the name-conflict
 * prompt and the button to saving, both via RenameProfileClickListener.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.rename

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.shared.extensions.handleCommandResponse
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles.ICPShanghaiZeroingProfilesRenameNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRenameViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiZeroingProfilesRenameBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject
import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfilesRenameFragment :
        BaseFragment<FragmentConnectedProductsShanghaiZeroingProfilesRenameBinding>(),
        HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ICPShanghaiZeroingProfilesRenameNavigator

    @Inject
    lateinit var viewModel: CPShanghaiZeroingProfilesRenameViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_shanghai_zeroing_profiles_rename

    override fun getToolbarTitle(): String = getString(R.string.cp_shanghai_zeroing_profiles_title)

    /**
     * Returning the injected dispatching injector through HasAndroidInjector lets fragments nested
     * in this one be injected from it.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the Executing state shows the saving indicator; every other state is ignored.
        viewModel.saveCommand.executing.handleCommandResponse(activeStateDisposeBag) { state ->
            if (state == ActionState.Executing) navigator.showSaving()
        }
        // Success and error are handled the same way: the rename dialog is dismissed and the back
        // stack popped. The screen therefore closes whether or not the save worked.
        viewModel.saveCommand.success.handleCommandResponse(activeStateDisposeBag) { profilesModel ->
            profilesModel.let {
                navigator.dismissRenameDialog()
                navigator.popBackStack()
            }
        }
        viewModel.saveCommand.error.handleCommandResponse(activeStateDisposeBag) { throwable ->
            throwable.let {
                navigator.dismissRenameDialog()
                navigator.popBackStack()
            }
        }
        binding.viewModel = viewModel
        binding.imageView.setOnClickListener(RenameProfileClickListener(this,0))
        binding.button.setOnClickListener(RenameProfileClickListener(this,1))
        // Registers the view model's disposables container with this fragment's
        // destroyDisposables.
        viewModel.disposables.apply { destroyDisposables.add(this) }
    }

    companion object
}
