/*
 * Keeps the shot-pictures screen's state as data-binding observables: the current index, the image
 * list with its title, and the start mode. initCommand runs initialize with a profile model, which
 * is wrapped as a deferred. On the UI thread the bound image list and title are then overwritten
 * from that profile. The result is mapped to Unit to fit the command's output type. currentIndex
 * and startMode are not changed here.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue

import javax.inject.Inject

class BallisticShotPicturesViewModel @Inject constructor()  {

    val currentIndex = ObservableInt()
    val images = ObservableArrayList<BallisticImageModel>()
    val imagesTitle = ObservableField("")

    val startMode = ObservableField(BallisticDetailsStartMode.Default)

    val initCommand = PromiseCommand<IBallisticProfileModel?, Unit>(::initialize)

    private fun initialize(model: IBallisticProfileModel?) = model
            .toDeferred()
            .onDoneOnUiThread {

                // orEmpty turns a null image list into an empty one, so the pictures of a
                // previously loaded profile are cleared rather than kept.
                images.replaceAll(it.images.orEmpty())
                imagesTitle.setFieldValue(it.imagesTitle)
            }
            .thenMap {  }

}
