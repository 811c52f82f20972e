/*
 * Turns a trigger into the Rx stream for a zeroing profile action, chosen by caseId. Each case
 * casts viewModel to the concrete type it needs. Cases 0 and 1 select the profile at
 * selectedIndex. Case 1 also routes the result through updateIndexOfSelectedProfile outside demo
 * mode. Other cases save a list of new names.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.functions.Function
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Selects the active profile (0), updates the selected profile index (1) or saves renamed profiles (other).
 */
class ViewModelFunction (
    val viewModel: BaseViewModel,
    val caseId: Int
    ) : Function<Any, Any> {
    override fun apply(unit: Any): Any {
        return when(caseId){

            0 ->{
                // These casts throw ClassCastException when the view model or the input does not
                // match the case.
                viewModel as CPTokioZeroingProfilesViewModel
                unit as Unit

                viewModel.rootViewModel.selectActiveProfile(viewModel.selectedIndex)
            }

            1 -> {
                viewModel as CPTokioZeroingProfilesViewModel

                unit as Unit

                viewModel.rootViewModel.let{

                    // In demo mode, the selection is returned as is, because flatMap with
                    // Single.just re-emits the same value. Otherwise it fails with a
                    // TimeoutException after 30 s without a result. A successful result is emitted
                    // 300 ms late.
                    if(it.isDemoMode) it.selectActiveProfile(viewModel.selectedIndex).flatMap { index -> Single.just(index) }

                    else viewModel.updateIndexOfSelectedProfile(
                        it.selectActiveProfile(viewModel.selectedIndex).timeout(30000L,TimeUnit.MILLISECONDS)
                            .delay(300L, TimeUnit.MILLISECONDS)
                    )

                }
            }

            else -> {
                viewModel as CPTokioZeroingProfilesRenameViewModel

                // This checks only that the input is a List. The cast to List<String> below does
                // not check the elements.
                unit as List<*>

                viewModel.rootViewModel.saveProfilesNames(unit as List<String>)
            }
        }
    }
}
