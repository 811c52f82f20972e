/*
 * Handles two steps of the update chain, chosen by kind. With kind 0 it takes the Shanghai product
 * list and starts the next listing, which passes through ShanghaiDoneCallback and
 * UpdateChecksDoneCallback and ends in a batch of checks that reports back here with another kind.
 * That branch splits the batch's MultipleResults into three fixed checks and three product groups
 * sized by counts stored on the owner. It then seeds the progress table and runs the matching
 * update commands together. The static counters on AssetsUpdater serve as running result offsets,
 * so the order in which they are updated matters.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.ballistic.fragments.details.TaggedDoneCallback
import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.shared.extensions.bindToViewModel
import org.jdeferred.DoneCallback
import org.jdeferred.impl.DefaultDeferredManager
import org.jdeferred.multiple.MultipleResults

class AssetsUpdateDoneCallback<T>(
    val owner: AssetsUpdater,
    val forceUpdate: Boolean,
    val kind: Int
) : DoneCallback<T> {
    override fun onDone(o: T) {
        when (kind) {
            0 -> {
                val shanghaiList: List<ShanghaiModel> = o as List<ShanghaiModel>
                bindToViewModel(
                    owner.connectedProductsService.listSingapur().asPromise(),
                    { }
                ).then(ShanghaiDoneCallback(owner, shanghaiList, forceUpdate))

            }
            else -> {
                val multisRes = o as MultipleResults
                if (forceUpdate) {
                    owner.listener?.onUpdateFailure()

                    // The first three results belong to the ammunition, riflescope and products checks
                    val ammunition = AssetsUpdater.getSyncApiResult(multisRes, 0)
                    val riflescope = AssetsUpdater.getSyncApiResult(multisRes, 1)
                    val products = AssetsUpdater.getSyncApiResult(multisRes, 2)
                    // These shared counters are reset to 3, the first index after the fixed
                    // checks, and then grow with each group to mark where the next one starts.
                    AssetsUpdater.maxParallelTasks = 3
                    AssetsUpdater.maxRetryCount = 3

                    val allShanghai = ArrayList<SyncCPFirmwareApiModel?>()
                    if (owner.totalCount > 0) {
                        // This first group, sized by totalCount, holds the Singapur pair checks in
                        // the task order of UpdateChecksDoneCallback. For example, totalCount 4,
                        // downloadedCount 2 and failedCount 2 give indices 3 to 6 here, 7 to 8 in
                        // the next loop and 9 to 10 in the last.
                        for (i in 3..(owner.totalCount + 2)) {
                            AssetsUpdater.maxParallelTasks += 1
                            AssetsUpdater.maxRetryCount += 1

                            allShanghai.add(
                                AssetsUpdater.getSyncCPFirmwareResult(
                                    multisRes,
                                    i
                                )
                            )
                        }
                    }

                    val allSingapurL1 = ArrayList<SyncCPFirmwareApiModel?>()
                    if (owner.downloadedCount > 0) {
                        // This loop starts where the first group ended. maxRetryCount keeps
                        // counting, so after this loop it points at the first index of the last
                        // group.
                        for (i in AssetsUpdater.maxParallelTasks until AssetsUpdater.maxParallelTasks + owner.downloadedCount) {
                            AssetsUpdater.maxRetryCount += 1
                            allSingapurL1.add(
                                AssetsUpdater.getSyncCPFirmwareResult(
                                    multisRes,
                                    i
                                )
                            )
                        }
                    }

                    val allSingapurL2 = ArrayList<SyncCPFirmwareApiModel?>()
                    if (owner.failedCount > 0) {
                        // The last group covers failedCount results, which are the Dti4 pair
                        // checks.
                        for (i in AssetsUpdater.maxRetryCount until AssetsUpdater.maxRetryCount + owner.failedCount) {
                            allSingapurL2.add(
                                AssetsUpdater.getSyncCPFirmwareResult(
                                    multisRes,
                                    i
                                )
                            )
                        }
                    }

                    val allShanghaiL2 = ArrayList<SyncApiModel>()
                    val allSingapurL1L2 = ArrayList<SyncApiModel>()
                    val allDti4L1 = ArrayList<SyncApiModel>()

                    // Only non-null results get a progress entry of 0 and go into the lists passed
                    // to the update commands, so a null result is left out of both.
                    owner.progressMap.apply {
                        ammunition?.let { this[ammunition] = 0 }
                        riflescope?.let { this[riflescope] = 0 }
                        products?.let { this[products] = 0 }

                        allShanghai.forEach {
                            if (it != null) {
                                this[it] = 0
                                allShanghaiL2.add(it)
                            }
                        }
                        allSingapurL1.forEach {
                            if (it != null) {
                                this[it] = 0
                                allSingapurL1L2.add(it)
                            }
                        }
                        allSingapurL2.forEach {
                            if (it != null) {
                                this[it] = 0
                                allDti4L1.add(it)
                            }
                        }
                    }

                    // With no entries at all, the listener is told 100 percent at once.
                    if (owner.progressMap.isEmpty()) {
                        owner.listener?.onUpdateProgress(100)
                    }

                    // The six updates run together. allShanghaiL2, built from the first group,
                    // goes to updateAllSingapurCommand, and allSingapurL1L2, built from the
                    // second, goes to updateAllShanghaiCommand.
                    DefaultDeferredManager().`when`(
                        owner.updateAmmunitionCommand.execute(ammunition),
                        owner.updateRiflescopeCommand.execute(riflescope),
                        owner.updateProductsCommand.execute(products),
                        owner.updateAllSingapurCommand.execute(allShanghaiL2),
                        owner.updateAllDTI4Command.execute(allDti4L1),
                        owner.updateAllShanghaiCommand.execute(allSingapurL1L2)
                    )
                        .then(DoneCallback<MultipleResults> { TaggedDoneCallback(9, owner).onDone(it) })
                        .fail(AssetsUpdateFailCallback(owner, 1))
                } else {
                    // Without forceUpdate only the checks run, and no update command is started.
                    owner.listener?.onUpdateSuccess()
                }
            }
        }
    }
}
