/*
 * Backs a screen for choosing and ordering the result displays of the victory model held by root.
 * The screen has seven fixed standard cells and a list of user-configured cells, which init builds
 * from root.model. Each command that changes something first edits the cell lists or
 * favouriteResultDisplay, then rebuilds a VictoryModel with toVictoryModel. Outside demo mode it
 * saves that model through service and writes the returned model back into root with
 * applyVictoryModel. In demo mode most commands apply the change only locally and then reject the
 * promise, so callers see a failure even though the state has changed.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryDisplayConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayStandardCellViewModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import java.util.Collections
import javax.inject.Inject
import org.jdeferred.Promise
import org.joda.time.DateTime

class CPVictoryResultDisplayViewModel @Inject constructor(
  val root: CPOverviewVictoryRootViewModel,
  val service: IConnectedProductService
) {
  /**
   * Built by init with positions 0 to 6; these indexes are the standard part of the favourite
   * numbering.
   */
  val standardCells = ObservableArrayList<CPResultDisplayStandardCellViewModel>()
  /**
   * Kept in the same order as each cell's position field, and the move and delete commands rely on
   * that.
   */
  val userCells = ObservableArrayList<CPResultDisplayUserCellViewModel>()

  /**
   * Read once from root when this view model is built, so later changes in root are not seen here.
   */
  val demoMode = root.demoMode
  /**
   * Uses one combined index: standard cells are 0 to 6 and user cells are their position plus 7.
   */
  val favouriteResultDisplay = ObservableField<Int>()
  val canAddConfiguration = ObservableField<Boolean>(false)
  val victory = root.model

  init {
    userCells.addOnListChangedCallback(object : ListChangedSingleHandler<CPResultDisplayUserCellViewModel>() {
      override fun onChanged(
        sender: ObservableList<CPResultDisplayUserCellViewModel>
      ) {
        // Runs on every list change, so with two user cells the flag is true and with three it is
        // false.
        canAddConfiguration.setFieldValue(userCells.size < 3)
      }
    })

    // Sets the starting value, because the callback only fires on later changes.
    canAddConfiguration.setFieldValue(userCells.size < 3)
  }

  /** INIT */
  val initCommand = PromiseCommand(this::init)
  /**
   * Runs on the UI thread. If root.model is empty, only the standard cells are rebuilt, and the
   * old user cells and favourite are kept.
   */
  fun init(unit: Unit) = unit.toDeferred().onDoneOnUiThread {
    standardCells.clear()
    standardCells.addAll((0..6).map { CPResultDisplayStandardCellViewModel(it, this) })

    root.model.getFieldValue()?.let { victory ->
      userCells.clear()
      userCells.addAll(victory.displayConfigurations.userConfigurations.map { CPResultDisplayUserCellViewModel(it, this) })

      favouriteResultDisplay.setFieldValue(victory.menuSettings.favouriteResultDisplay)
    }
  }

  /** SAVE FAVOURITE */
  val saveFavouriteCommand = PromiseCommand(this::saveFavourite)
  /**
   * Stores the new favourite before building the model, so toVictoryModel picks it up. Demo mode
   * rejects with ThrowableDemoMode, while the other commands reject with a plain Throwable.
   */
  fun saveFavourite(position: Int): Promise<Unit, Throwable, Int> {
    if (demoMode) {
      favouriteResultDisplay.setFieldValue(position)
      applyVictoryModel(toVictoryModel())
      return Deferred<Unit>().reject(ThrowableDemoMode())
    }

    favouriteResultDisplay.setFieldValue(position)

    // Runs the saved model through applyVictoryModel, so the promise resolves to Unit.
    return toVictoryModel()?.let { model ->
      service.saveFavouriteConfiguration(model).thenMap {
        applyVictoryModel(it)
      }
    } ?: Deferred<Unit>().reject(Throwable())
  }

  /** MOVE USER CONFIGURATION TO UP */
  val moveUserConfigurationToUpCommand = PromiseCommand(this::moveUserConfigurationToUp)
  /**
   * Takes the position from the cell's field, not from its index in the list. The promise is
   * rejected when the position is null or already 0. For example, at pos 2 the cell at index 1
   * gets position 2, the moved cell gets 1, and then the list entries are swapped.
   */
  fun moveUserConfigurationToUp(unit: CPResultDisplayUserCellViewModel) = unit.position.getFieldValue()?.let { pos ->
    if (pos > 0) {
      Unit
        .toDeferred()
        .thenMap {
          val targetIdx = pos - 1

          // The positions are set before the swap because userCells[targetIdx] and userCells[pos]
          // still point to the pre-swap cells here.
          userCells[targetIdx].position.setFieldValue(pos)
          userCells[pos].position.setFieldValue(targetIdx)

          Collections.swap(userCells, pos, targetIdx)

          // Runs after the swap so a selected user cell's new position reaches the favourite
          // index.
          updateFavourite()

          Unit
        }
        .thenPipe {
          if (demoMode) {
            applyVictoryModel(toVictoryModel())
            return@thenPipe Deferred<Unit>().reject(Throwable())
          }

          toVictoryModel()?.let { model ->
            service.saveConnectedProduct(model).thenMap {
              applyVictoryModel(it)
            }
          } ?: Deferred<Unit>().reject(Throwable())
        }
        .thenMap {
          Unit
        }
    } else {
      Deferred<Unit>().reject(Throwable())
    }
  } ?: Deferred<Unit>().reject(Throwable())

  /** MOVE USER CONFIGURATION TO DOWN */
  val moveUserConfigurationToDownCommand = PromiseCommand(this::moveUserConfigurationToDown)
  /**
   * Works like moveUserConfigurationToUp but moves the cell down one place. It is rejected for the
   * last cell, where pos equals userCells.size - 1.
   */
  fun moveUserConfigurationToDown(unit: CPResultDisplayUserCellViewModel) = unit.position.getFieldValue()?.let { pos ->
    if (pos < (userCells.size - 1)) {
      Unit
        .toDeferred()
        .thenMap {
          val targetIdx = pos + 1

          userCells[targetIdx].position.setFieldValue(pos)
          userCells[pos].position.setFieldValue(targetIdx)

          Collections.swap(userCells, pos, targetIdx)

          updateFavourite()

          Unit
        }
        .thenPipe {
          if (demoMode) {
            applyVictoryModel(toVictoryModel())
            return@thenPipe Deferred<Unit>().reject(Throwable())
          }

          toVictoryModel()?.let { model ->
            service.saveConnectedProduct(model).thenMap {
              applyVictoryModel(it)
            }
          } ?: Deferred<Unit>().reject(Throwable())
        }
        .thenMap {
          Unit
        }
    } else {
      Deferred<Unit>().reject(Throwable())
    }
  } ?: Deferred<Unit>().reject(Throwable())

  /** DELETE USER CONFIGURATION */
  val deleteUserConfigurationCommand = PromiseCommand(this::deleteUserConfiguration)
  /**
   * Finds the cell whose model equals the given configuration. After removing it, the remaining
   * positions are renumbered from 0, so deleting position 1 of three leaves positions 0 and 1.
   */
  fun deleteUserConfiguration(unit: VictoryUserConfigurationsModel) = userCells.firstOrNull { it.model == unit }.toDeferred()
    .thenMap { model ->
      userCells.remove(model)
      userCells.forEachIndexed { index, cell -> cell.position.setFieldValue(index) }
      updateFavourite()
      Unit
    }
    .thenPipe {
      if (demoMode) {
        applyVictoryModel(toVictoryModel())
        return@thenPipe Deferred<Unit>().reject(Throwable())
      }

      toVictoryModel()?.let { model ->
        service.saveConnectedProduct(model).thenMap {
          applyVictoryModel(it)
        }
      } ?: Deferred<Unit>().reject(Throwable())
    }
    .thenMap {
      Unit
    }

  /** DELETE USER CONFIGURATION QUESTION */
  val deleteUserConfigurationQuestionCommand = PromiseCommand(this::deleteUserConfigurationQuestion)
  /**
   * Only passes the cell on through the promise; a listener on the command decides what to do with
   * it.
   */
  fun deleteUserConfigurationQuestion(unit: CPResultDisplayUserCellViewModel) = unit.toDeferred()

  /** ADD CONFIGURATION */
  val addConfigurationCommand = PromiseCommand(this::addConfiguration)
  /**
   * Gives the new configuration positionInDevice equal to the size before adding, which is the
   * next free index. No limit is checked here; only canAddConfiguration reflects the limit of
   * three.
   */
  fun addConfiguration(unit: VictoryUserConfigurationsModel) = userCells.toDeferred().thenPipe { list ->
    list.add(CPResultDisplayUserCellViewModel(
      model = unit.copy(positionInDevice = userCells.size),
      rootViewModel = this
    ))

    if (demoMode) {
      applyVictoryModel(toVictoryModel())
      return@thenPipe Deferred<Unit>().reject(Throwable())
    }

    toVictoryModel()?.let { model ->
      service.saveConnectedProduct(model).thenMap {
        applyVictoryModel(it)
      }
    } ?: Deferred<Unit>().reject(Throwable())
  }

  /** SELECT */
  val selectCommand = PromiseCommand(this::select)
  /**
   * Passes the cell through unchanged.
   */
  fun select(unit: CPResultDisplayUserCellViewModel) = unit.toDeferred()

  /** EDIT */
  val editConfigurationCommand = PromiseCommand(this::edit)
  /**
   * Swaps in the edited model on the cell whose position matches positionInDevice. In demo mode it
   * rejects without applying anything locally. It resolves with the saved VictoryModel instead of
   * Unit.
   */
  fun edit(unit: VictoryUserConfigurationsModel) = unit.toDeferred().thenPipe {
    userCells.firstOrNull { it.position.getFieldValue() == unit.positionInDevice }?.model = unit

    if (demoMode) return@thenPipe Deferred<VictoryModel>().reject(Throwable())

    toVictoryModel()?.let { model ->
      service.saveConnectedProduct(model).thenMap {
        applyVictoryModel(it)
        it
      }
    } ?: Deferred<VictoryModel>().reject(Throwable())
  }

  /** HELPER */
  private fun toVictoryModel(): VictoryModel? = root.model.getFieldValue()?.let { model ->
    model.copy(
      menuSettings = model.menuSettings.copy(favouriteResultDisplay = favouriteResultDisplay.getFieldValue() ?: 0),
      displayConfigurations = VictoryDisplayConfigurationsModel(
        userConfigurations = userCells.map { it.model }
      ),
      lastEditTimestamp = DateTime.now()
    )
  }

  /**
   * A null model is ignored. Otherwise both root.model and root's own timestamp field are updated
   * from the saved model.
   */
  private fun applyVictoryModel(victory: VictoryModel?) {
    victory?.let {
      root.model.setFieldValue(it)
      root.lastEditTimestamp.setFieldValue(it.lastEditTimestamp)
    }
  }

  // User display positions are counted after the seven standard displays
  private fun updateFavourite() {
    // User cells are checked first and standard cells second, so if both have a selected cell the
    // standard one wins. A selected user cell at position 1 gives favourite 8.
    var hasUser = false
    var hasStandard = false

    userCells.firstOrNull { it.isSelected.getFieldValue() == true }?.let { cell ->
      cell.position.getFieldValue()?.let { favouriteResultDisplay.setFieldValue(it + 7) }
      hasUser = true
    }

    standardCells.firstOrNull { it.isSelected.getFieldValue() == true }?.let { cell ->
      cell.position.getFieldValue()?.let { favouriteResultDisplay.setFieldValue(it) }
      hasStandard = true
    }

    if (!hasUser && !hasStandard) {
      // Falls back to favourite 0 only when no cell is selected and standard cell 0 has a
      // position.
      standardCells[0].position.getFieldValue()?.let { favouriteResultDisplay.setFieldValue(0) }
    }
  }

  companion object
}
