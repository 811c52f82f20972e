/*
 * Runs profile selection on a CPShanghaiZeroingProfilesViewModel as an RxJava Function, with kind
 * choosing whether the index is also reset.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import io.reactivex.Single
import io.reactivex.functions.Function

// kind 0 selects the profile and resets the index; any other kind selects it unchanged
class ZeroingProfilesAction(
    private val viewModel: CPShanghaiZeroingProfilesViewModel,
    private val kind: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Any input other than Unit throws ClassCastException here, so this Function belongs only
        // in chains that emit Unit.
        val unit = t as Unit
        return when (kind) {
            0 -> {
                // The selection reads currentIndex before the reset, so it uses the old index. The
                // reset runs as soon as apply runs, not when the returned value is later consumed.
                viewModel.rootVm.selectActiveProfile(viewModel.currentIndex).let {
                    viewModel.currentIndex = 0
                    it
                }
            }
            else -> {
                viewModel.rootVm.selectActiveProfile(viewModel.currentIndex)
                    .map { it }
            }
        }
    }
}
