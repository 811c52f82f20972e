/*
 * Last listing step: with the Dti4 list in hand, it starts every check command in one batch and
 * records on the owner how many results each product group adds. AssetsUpdateDoneCallback later
 * uses those counts to find each group in the combined results. Singapur and Dti4 products each
 * get two checks, with true and with false, both through checkSingapurCommand, while each Shanghai
 * product gets one.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import org.jdeferred.DoneCallback
import org.jdeferred.Promise
import org.jdeferred.impl.DefaultDeferredManager

class UpdateChecksDoneCallback<T>(
    val owner: AssetsUpdater,
    val shanghaiList: List<ShanghaiModel>,
    val singapurList: List<SingapurModel>,
    val forceUpdate: Boolean
) : DoneCallback<T> {
    override fun onDone(o: T) {
        val dti4List = o as List<Dti4Model>
        // The order of allTasks sets the result indices: the three fixed checks at 0 to 2, then
        // the Singapur pairs, then the Shanghai checks, then the Dti4 pairs.
        val allTasks: MutableList<Promise<*, *, *>> = mutableListOf(
            executeCommand(owner.checkAmmunitionCommand),
            executeCommand(owner.checkRiflescopeCommand),
            executeCommand(owner.checkProductsCommand)
        )

        for (it in singapurList) {
            owner.checkSingapurCommand
                .execute(it.productNumber to true)
                .also {
                    allTasks.add(it)
                }
            owner.checkSingapurCommand
                .execute(it.productNumber to false)
                .also {
                    allTasks.add(it)
                }
        }
        // The counts are stored before the callbacks are attached below, so the done callback
        // reads counts that match this run. For example, 3 Singapur products give a totalCount of
        // 6.
        owner.totalCount = singapurList.size * 2

        shanghaiList.forEach {
            val promise = owner.checkShanghaiCommand
                .execute(it.productNumber)
            allTasks.add(promise)
        }
        owner.downloadedCount = shanghaiList.size

        for (it in dti4List) {
            owner.checkSingapurCommand
                .execute(it.productNumber to true)
                .also {
                    allTasks.add(it)
                }
            owner.checkSingapurCommand
                .execute(it.productNumber to false)
                .also {
                    allTasks.add(it)
                }
        }
        owner.failedCount = dti4List.size * 2

        // The batch rejects on the first failed task and reaches the fail callback with kind 0. If
        // all tasks succeed, the results arrive in task order at the done callback with kind 1.
        DefaultDeferredManager()
            .`when`(*allTasks.toTypedArray())
            .fail(AssetsUpdateFailCallback(owner, 0))
            .done(AssetsUpdateDoneCallback(owner, forceUpdate, 1))

    }
}
