/*
 * Hosts the zeroing profile screens and steers the loading indicator, the help dialog and the exit
 * path from the view model's profileNames resource. Dagger fills the injected fields in onAttach,
 * onViewCreated wires up the observer, and onActivityCreated has the navigator show the profiles.
 * Loading, success and error states show or hide the indicator, may open the instruction dialog,
 * or close the profiles and go back. Answers come back from the instruction dialog through
 * onInstructionResult and from loading dialogs through onDataLoaded.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles.ICPTokioZeroingProfilesRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRootViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.LoadingDataCallback
import de.melledor.spo.hunting.shared.extensions.observeValue
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@ExperimentalUnsignedTypes
class CPTokioZeroingProfilesRootFragment
    : BaseRootFragment()
    , HasAndroidInjector
    , CPTokioZeroingProfilesInstructionDialog.CPTokioZeroingProfilesInstructionCallback
    , LoadingDataCallback
{
    companion object
    {
        // The ref that onDataLoaded answers with a back navigation; any other ref is ignored.
        private const val profileSelectedCode = 10001L
    }

    @Inject
    lateinit var navigator: ICPTokioZeroingProfilesRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: CPTokioZeroingProfilesRootViewModel

    override fun onAttach(context: Context)
    {
        // Injects before super.onAttach, so navigator and viewModel are already set when the later
        // lifecycle callbacks read them.
        AndroidSupportInjection.inject(this@CPTokioZeroingProfilesRootFragment)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        navigator.showProfiles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        viewModel.profileNames.observeValue {
            when (it) {
                is Resource.Loading -> {
                    // isSaving suppresses the indicator for one Loading emission and is then
                    // cleared, so the next Loading shows it again.
                    if (!viewModel.isSaving) {
                        navigator.showLoading()
                    }
                    else {
                        viewModel.isSaving = false
                    }
                }
                is Resource.Success -> {
                    // Hides the indicator here only while resumed; showMessage hides it again
                    // whenever the fragment is added.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        navigator.hideLoading()
                    }
                    showMessage(data = it.data)
                }
                is Resource.Error -> {
                    // On error the profiles are closed and the screen is left whether closing
                    // succeeds or fails; both handlers run on the main thread because they drive
                    // navigation.
                    viewModel.closeZeroingProfiles().observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            navigator.hideLoading()
                            navigator.navigateBack()
                        },
                        {
                            navigator.hideLoading()
                            navigator.navigateBack()
                        }
                    ).addToDisposeBag(disposeBag)
                }
            }
        }
        disposeBag.add(viewModel.selectProfileCommand)
        // Arms the instruction dialog for this view; showMessage clears the flag when it shows the
        // dialog.
        viewModel.isBusy = true
        // The view model and the select command are disposed together with this fragment's
        // disposeBag.
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onDataLoaded(ref: Long)
    {
        when (ref) {
            profileSelectedCode -> {
                navigator.navigateBack()
            }
        }
    }

    override fun onInstructionResult(result: Boolean)
    {
        // Stores the dialog's answer; for example, false after the checkbox is ticked makes later
        // successes skip the dialog.
        viewModel.showInstructionDialog.set(result)
    }

    private fun showMessage(data: TokioProfilesSimpleModel?)
    {
        if (isAdded) {
            navigator.hideLoading()
            // The instruction dialog is shown at most once per view creation
            if (viewModel.showInstructionDialog.get() && viewModel.isBusy) {
                viewModel.isBusy = false
                navigator.showInstructions()
            }
        }
    }
}
