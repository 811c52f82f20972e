/*
 * Lets the user rename four zeroing profiles through four text inputs and sends the names to the
 * view model's rename command. While the command executes, navigator.saveRename() runs. Both
 * success and error end with cancelRename() and navigateBack(). A back press with edited names is
 * consumed and goes to navigator.confirmRename(). A later dialog dismissal with the matching
 * result code navigates back.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename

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
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles.ICPTokioZeroingProfilesRenameNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfilesRenameHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRenameViewModel
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioZeroingProfilesRenameBinding
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

@ExperimentalUnsignedTypes
class CPTokioZeroingProfilesRenameFragment :
    BaseFragment<FragmentConnectedProductsTokioZeroingProfilesRenameBinding>(),
    HasAndroidInjector, CPTokioZeroingProfilesRenameHandler,
    OnBackPressedListener, DoubleAnswerQuestionDialogCallback {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ICPTokioZeroingProfilesRenameNavigator

    @Inject
    lateinit var viewModel: CPTokioZeroingProfilesRenameViewModel

    override fun getLayoutResId() = R.layout.fragment_connected_products_tokio_zeroing_profiles_rename

    override fun getToolbarTitle(): String = getString(R.string.cp_tokio_zeroing_profiles_rename_title)

    /**
     * Hands fragmentInjector to Dagger so that fragments below this one are injected through it.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection must precede super.onAttach and onViewCreated, which read viewModel and
        // navigator.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // saveRename() runs only for the ActionState.Executing state, not for the other states of
        // the executing stream.
        viewModel.renameCommand.executing.handleCommandResponse(activeStateDisposeBag) { state -> if (state == ActionState.Executing) navigator.saveRename() }
        viewModel.renameCommand.success.handleCommandResponse(activeStateDisposeBag) { navigator.cancelRename(); navigator.navigateBack() }
        // An error closes the screen exactly like a success.
        viewModel.renameCommand.error.handleCommandResponse(activeStateDisposeBag) { navigator.cancelRename(); navigator.navigateBack() }

        binding.viewModel = viewModel
        binding.handler = this
        destroyDisposables.add(viewModel.disposables)
    }

    override fun onRenameConfirmed() {
        // Sends the current input texts, indexed in list-item order.
        viewModel.renameCommand.execute(profileNames)
    }

    override fun onRenameCancelled() {
        navigator.showRenameHelp()
    }

    override fun onDismissed(resultCode: Long) {
        when (resultCode) {
            // Only a dismissal with result code 12300 navigates back, and any other code leaves
            // the screen open.
            12300L -> navigator.navigateBack()
            else -> {}
        }
    }

    override fun onConfirmed(resultCode: Long) {}

    /**
     * Returns true, which consumes the press, when any name was edited, and false otherwise. For
     * example, stored A,B,C,D with inputs A,B,X,D differ at index 2, so confirmRename() is shown.
     * If profiles holds no data, each stored name reads as null, so the names count as changed.
     */
    override fun handleBackPressed(): Boolean {
        val names = profileNames
        val profiles = viewModel.profiles
        // Any of the four names differs from the stored profile names
        return if (names[0] != profiles.fieldValue?.data?.rowItems?.get(0) ||
            names[1] != profiles.fieldValue?.data?.rowItems?.get(1) ||
            names[2] != profiles.fieldValue?.data?.rowItems?.get(2) ||
            names[3] != profiles.fieldValue?.data?.rowItems?.get(3)
        ) {
            navigator.confirmRename()
            true
        } else false
    }

    /**
     * Reads the inputs from the binding on every access, so it is usable only while the view
     * exists.
     */
    val profileNames: List<String>
        get() = with(binding) {
            listOf(
                listItemOne.profileNameInput.text.toString(),
                listItemTwo.profileNameInput.text.toString(),
                listItemThree.profileNameInput.text.toString(),
                listItemFour.profileNameInput.text.toString()
            )
        }

    companion object {
    }
}
