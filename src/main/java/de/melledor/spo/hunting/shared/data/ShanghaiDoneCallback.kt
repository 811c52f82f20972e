/*
 * Middle step of the listing chain: it receives the Singapur list, fetches the Dti4 list, and
 * passes both on to UpdateChecksDoneCallback, together with the Shanghai list and the forceUpdate
 * flag it was built with.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.shared.extensions.bindToViewModel
import org.jdeferred.DoneCallback

class ShanghaiDoneCallback<T>(
    val owner: AssetsUpdater,
    val shanghaiList: List<ShanghaiModel>,
    val forceUpdate: Boolean
) : DoneCallback<T> {
    override fun onDone(o: T) {
        val singapurList = o as List<SingapurModel>
        bindToViewModel(
            owner.connectedProductsService.listDti4().asPromise(),
            { }
        )
            .then(UpdateChecksDoneCallback(owner, shanghaiList, singapurList, forceUpdate))
    }
}
