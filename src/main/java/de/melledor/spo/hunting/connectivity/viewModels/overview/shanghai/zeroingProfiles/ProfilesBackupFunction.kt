/*
 * Turns one trigger into a Single chosen by kind: reload the profiles, fetch the stored backup, or
 * upload a backup of the current profiles. Each branch reads its state from the shared root view
 * model. Kinds 0 and 1 set a Loading state as soon as apply runs, before anything subscribes.
 * Missing state becomes a Single.error value.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackup
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * kind 0: reloads the profiles, kind 1: loads the profiles backup,
 * any other kind: creates a backup of the current profiles.
 */
class ProfilesBackupFunction(val viewModel: CPShanghaiZeroingProfilesRootViewModel, val kind: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                // Loading is set synchronously here; in demo mode the reload goes through
                // refreshDemoData2(0) instead of refreshData2.
                viewModel.profilesState.set(Resource.Loading())
                if (viewModel.isDemoMode) {
                    viewModel.refreshDemoData2(0)
                } else {
                    viewModel.refreshData2()
                }
            }
            1 -> {
                viewModel.shanghaiModel.getFieldValue()?.let { productModel ->
                    val productId = productModel.id.toInt()
                    // backupState becomes Loading only when a product exists; observeOn makes the
                    // success and error consumers run on the Android main thread.
                    viewModel.backupState.set(Resource.Loading())
                    viewModel
                            .repository
                            .getZeroingProfilesBackup(productId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(Function1Consumer(5, GetZeroingProfilesBackup1(viewModel)))
                            .doOnError(Function1Consumer(6, GetZeroingProfilesBackup2(viewModel)))

                } ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())
            }
            else -> {
                viewModel.shanghaiModel.getFieldValue()?.let { shanghaiProductModel ->
                    val productId = shanghaiProductModel.id.toInt()
                    val list = mutableListOf<ZeroingProfileBackup>()
                    // Each row name is paired with the coordinates at the same index, so
                    // profilesCoordinates needs at least as many entries as rowItems. For example,
                    // rows [A, B] with active index 1 give [(A, c0, false), (B, c1, true)].
                    viewModel.profilesState.getFieldValue()?.data?.let { profilesModel ->
                        profilesModel.rowItems.forEachIndexed { index, item ->
                            list.add(
                                    index,
                                    ZeroingProfileBackup(item, profilesModel.profilesCoordinates[index], index == profilesModel.index)
                            )
                        }
                        val model = ZeroingProfileBackupModel(productId = productId, backup = list.toList())
                        viewModel
                                .repository
                                .createZeroingProfilesBackup(model)
                                .timeout(10L, TimeUnit.SECONDS)
                                .doOnSuccess(Function1Consumer(7, CreateBackup2(viewModel)))
                    } ?: Single.error(ZeroingProfileException.ProfilesNullPointerException())
                } ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())
            }
        }
    }
}
