/*
 * Turns a Unit trigger into the Rx stream for one of three root view model operations, chosen by
 * caseId. Case 0 marks profileNames as Loading. It then either refreshes demo data or zips the
 * image shift read with the profile name fetch for the current device model. Case 1 marks
 * zeroingProfilesBackup as Loading and downloads the backup, reporting success and errors on the
 * main thread. Any other case opens the device's zeroing profiles and builds a backup from them.
 * In the non-demo branches, a missing tokio model yields a Single that fails with
 * ProductIdNullPointerException.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.models.shanghai.api.TokioZeroingProfileBackup
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

/**
 * Builds the profile list refresh (0), the backup download (1) or the backup creation (other) for the root view model.
 */
class RootViewModelFunction(
    val rootViewModel: CPTokioZeroingProfilesRootViewModel,
    val caseId: Int
    ) : Function<Any, Any> {
    override fun apply(unit: Any): Any {
        return when(caseId){

            0 -> {
                // The cast throws ClassCastException for any input other than Unit.
                unit as Unit

                // Loading is published before the demo check and before the model lookup, so it is
                // set even when the model turns out to be null.
                rootViewModel.profileNames.set(Resource.Loading()).let{

                    if(rootViewModel.isDemoMode) rootViewModel.refreshDemoData(0, null)
                    else{

                        // The zip emits only after both sources succeed and passes both values to
                        // UpdateProfileListSuccess. doOnError runs UpdateProfileListError when
                        // either source fails, and the error still travels downstream. The
                        // fallback Single.error below has no doOnError attached.
                        rootViewModel.tokioModel.getFieldValue()?.let { tokioModel ->
                            Single.zip(
                                rootViewModel.repository.readImageShift(),
                                rootViewModel.repository.getProfileNames(tokioModel.id.toInt()),
                                Function2Adapter(
                                    UpdateProfileListSuccess(rootViewModel) as Function2<Any, Any, Any>,
                                    3
                                )
                            ).doOnError(
                                Function1Consumer(
                                    7,
                                    UpdateProfileListError(rootViewModel) as Function1<Any, Any>
                                )
                            )
                        }
                            ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())


                    }

                }

            }

            1 -> {
                unit as Unit

                // Unlike case 0, the model is looked up first, so a missing model leaves
                // zeroingProfilesBackup untouched.
                rootViewModel.tokioModel.getFieldValue()?.let { tokioModel ->
                    rootViewModel.zeroingProfilesBackup.set(Resource.Loading()).let {
                        // observeOn comes before doOnSuccess and doOnError, so both callbacks run
                        // on the Android main thread.
                        rootViewModel.repository.getZeroingProfilesBackup(tokioModel.id.toInt()).observeOn(
                            AndroidSchedulers.mainThread()).doOnSuccess(
                            Function1Consumer(
                                9,
                                GetZeroingProfilesBackupSuccess(rootViewModel) as Function1<Any, Any>
                            )
                        )
                            .doOnError(Function1Consumer(
                                10,
                                GetZeroingProfilesBackupError(rootViewModel) as Function1<Any, Any>
                            ))

                    }
                }
                    ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())

            }

            else ->
                {
                    unit as Unit

                    rootViewModel.tokioModel.getFieldValue()?.let {tokioModel ->

                        val backupModel: ArrayList<TokioZeroingProfileBackup> = ArrayList()

                        // The value emitted by openZeroingProfiles is passed to
                        // CreateBackupFromDevice together with the model id and the empty
                        // backupModel list. The Single it returns becomes the result.
                        rootViewModel.repository.openZeroingProfiles().flatMap {
                                CreateBackupFromDevice(
                                    rootViewModel,
                                    tokioModel.id.toInt(),
                                    backupModel
                                ).invoke(it)
                        }
                    }
                        ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())
                }
        }
    }
}
