/*
 * Edits a Victory device's ballistic settings: nine fixed standard cells, a list of user cells,
 * and a favourite ballistic index. The init block builds the standard cells, loads the user cells
 * and the favourite from overviewRoot.model, and ties canAddBallistic to the user list size. Each
 * command first changes the local lists or the favourite. It then rebuilds a VictoryModel with
 * buildVictoryModel. In demo mode that model is applied locally and the promise is rejected;
 * otherwise it is saved through connectedProductService and the response is written back to
 * overviewRoot with applyVictoryModel.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticConfigurationModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsStandardCellViewModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsUserCellViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService

import java.util.Collections

import javax.inject.Inject

import org.jdeferred.Promise
import org.joda.time.DateTime

class CPVictoryBallisticViewModel @Inject constructor(
        val overviewRoot: CPOverviewVictoryRootViewModel,
        private val connectedProductService: IConnectedProductService
) {

    companion object {
        private const val DEFAULT_INDEX = 0

        @Suppress("MemberVisibilityCanBePrivate")
        private fun updateFavouriteBallistic(model: CPVictoryBallisticViewModel) {
            var useDefault = true

            model.userCells.firstOrNull { it.selected.getFieldValue() == true }?.let { selected ->
                useDefault = false
                selected.positionInDevice.getFieldValue()?.let {
                    model.favouriteBallistic.setFieldValue(it + 9)
                }
            }

            model.standardCells.firstOrNull { it.selected.getFieldValue() == true }?.let { selected ->
                useDefault = false
                selected.index.getFieldValue()?.let {
                    model.favouriteBallistic.setFieldValue(it)
                }
            }

            // With no selected cell the favourite falls back to 0. This only happens when standard
            // cell 0 has a non-null index, and it needs standardCells to be non-empty.
            if (useDefault) {
                model.standardCells[DEFAULT_INDEX].index.getFieldValue()?.let {
                    model.favouriteBallistic.setFieldValue(DEFAULT_INDEX)
                }
            }
        }
    }

    // region properties

    val standardCells: ObservableArrayList<CPBallisticsStandardCellViewModel> = ObservableArrayList()
    /**
     * User cells are kept in device order, and the cell at list position i is expected to carry
     * positionInDevice i, because the move commands use that value as a list index.
     */
    val userCells: ObservableArrayList<CPBallisticsUserCellViewModel> = ObservableArrayList()
    val demoMode: Boolean = overviewRoot.demoMode

    /**
     * Holds 0..8 for a standard cell or 9 plus the user position for a user cell;
     * buildVictoryModel sends 0 when it is unset.
     */
    val favouriteBallistic: ObservableField<Int> = ObservableField()
    /**
     * Starts false, but the init block recomputes it before the view model is used.
     */
    val canAddBallistic: ObservableField<Boolean> = ObservableField(false)

    // endregion

    // region commands

    val saveFavouriteCommand = PromiseCommand(this::saveFavourite)

    val moveUserBallisticToUpCommand = PromiseCommand(this::moveUserBallisticToUp)
    val moveUserBallisticToDownCommand = PromiseCommand(this::moveUserBallisticToDown)

    val deleteUserBallisticCommand = PromiseCommand(this::deleteUserBallistic)
    val deleteUserBallisticQuestionCommand = PromiseCommand(this::deleteUserBallisticQuestion)

    val addBallisticCommand = PromiseCommand(this::addBallistic)

    // endregion

    // region constructor

    init {
        /*
         * listen for user list change (add/remove) & calculate new [canAddBallistic] state then
         */
        userCells.addOnListChangedCallback(object : ListChangedSingleHandler<CPBallisticsUserCellViewModel>() {
            override fun onChanged(sender: ObservableList<CPBallisticsUserCellViewModel>) {
                // Allows at most nine user cells. The value is recomputed on every add, remove or
                // swap of the list.
                canAddBallistic.setFieldValue(userCells.size < 9)
            }
        })

        /*
         * build standard cells [0..8]
         */
        listOf(0, 1, 2, 3, 4, 5, 6, 7, 8).map {
            // Each standard cell gets the index it stands for, which is the same value the
            // favourite encoding uses below 9.
            CPBallisticsStandardCellViewModel(it, this)
        }.run {
            standardCells.addAll(this)
        }

        /*
         * build user cell's (if any..) & favourite configuration when model is set
         */
        overviewRoot.model.getFieldValue()?.let {
            // User cells are only built from the model present at construction time; a later
            // change to overviewRoot.model does not rebuild them here.
            userCells.addAll(it.ballisticConfigurations.userProfiles.map { userModel ->
                CPBallisticsUserCellViewModel(userModel, this)
            })

            favouriteBallistic.setFieldValue(it.menuSettings.favouriteBallistic)
        }

        /*
         * manual calculate initial [canAddBallistic] state
         */
        canAddBallistic.setFieldValue(userCells.size < 9)
    }

    // endregion

    // region public methods

    fun buildVictoryModel(): VictoryModel? {
        // Copies the root model field by field. The ninth argument is replaced with
        // DateTime.now(), the favourite comes from this view model, and the user profiles are
        // taken from userCells in their current order. Returns null when the root has no model.
        return overviewRoot.model.getFieldValue()?.let {
            VictoryModel(it.id,
                    it.name,
                    it.serialNumber,
                    it.modified,
                    it.firmwareVersion,
                    it.created,
                    it.type,
                    it.lastSyncTimestamp,
                    DateTime.now(),
                    it.displayConfigurations,

                    VictoryMenuSettingsModel(it.menuSettings.displayBrightness,
                            it.menuSettings.unitsInDevice,
                            it.menuSettings.buttonOrientation,
                            it.menuSettings.targetMode,
                            favouriteBallistic.getFieldValue() ?: 0,
                            it.menuSettings.favouriteResultDisplay),

                    it.usageData,
                    VictoryBallisticConfigurationModel(userCells.map { cell ->
                        cell.model
                    })
            )
        }
    }

    /**
     * A null model is ignored. Otherwise both the root model and the root's lastEditTimestamp are
     * replaced, while the cell lists here are left as they are.
     */
    fun applyVictoryModel(model: VictoryModel?) {
        model?.let {
            overviewRoot.run {
                this.model.setFieldValue(it)

                lastEditTimestamp.setFieldValue(it.lastEditTimestamp)
            }
        }
    }

    // endregion

    // region private command methods

    private fun saveFavourite(index: Int): Promise<Unit, Throwable, Int> {
        // The favourite is set before the model is built, so the rebuilt model carries the new
        // index.
        return favouriteBallistic.run {
            if (demoMode) {
                setFieldValue(index)
                applyVictoryModel(buildVictoryModel())

                // Demo mode keeps the change locally but rejects with ThrowableDemoMode so callers
                // can tell this case apart from a failure.
                Deferred<Unit>().reject(ThrowableDemoMode())
            } else {
                setFieldValue(index)
                buildVictoryModel()?.let {
                    // Unlike the other commands, this uses the favourite-specific save call; its
                    // response replaces the root model.
                    connectedProductService.saveFavouriteBallistic(it).thenMap { response ->
                        applyVictoryModel(response)
                    }
                } ?: Deferred<Unit>().reject(Throwable())
            }
        }
    }

    private fun moveUserBallisticToUp(viewModel: CPBallisticsUserCellViewModel): Promise<Unit, Throwable, Int> {
        // positionInDevice is used directly as the list index. A null position, or position 0,
        // rejects without touching the list.
        return viewModel.positionInDevice.getFieldValue()?.let { index ->
            if (index > 0) {
                Unit.toDeferred().thenMap {
                    // re-assign index to siblings user cell & it self
                    // also swap list..
                    userCells[index - 1].positionInDevice.setFieldValue(index)
                    // Example: moving the cell at position 2 gives its upper neighbour position 2
                    // and gives this cell position 1, and then the two list slots are swapped.
                    userCells[index].positionInDevice.setFieldValue(index - 1)

                    Collections.swap(userCells, index, index - 1)

                    // Recomputed after the swap, so a selected user cell that moved from position
                    // 2 to 1 changes the favourite from 11 to 10.
                    updateFavouriteBallistic(this)
                }.thenPipe {
                    if (demoMode) {
                        applyVictoryModel(buildVictoryModel())

                        // In the move, delete and add commands, demo mode rejects with a plain
                        // Throwable rather than ThrowableDemoMode.
                        Deferred<Unit>().reject(Throwable())
                    } else {
                        buildVictoryModel()?.let { model ->
                            connectedProductService.saveConnectedProduct(model).thenMap { response ->
                                applyVictoryModel(response)
                            }
                        } ?: Deferred<Unit>().reject(Throwable())
                    }
                }.thenMap {
                    // the save result is already Unit
                }
            } else {
                // Rejects when the cell is already at the top.
                Deferred<Unit>().reject(Throwable())
            }
        } ?: Deferred<Unit>().reject(Throwable())
    }

    private fun moveUserBallisticToDown(viewModel: CPBallisticsUserCellViewModel): Promise<Unit, Throwable, Int> {
        // The mirror of moving up. The last position, size minus 1, rejects, and a null position
        // also rejects.
        return viewModel.positionInDevice.getFieldValue()?.let { index ->
            if (index < userCells.size - 1) {
                Unit.toDeferred().thenMap {
                    // re-assign index to siblings user cell & it self
                    // also swap list..
                    userCells[index + 1].positionInDevice.setFieldValue(index)
                    // Example: with three cells, moving position 1 down gives the cell at position
                    // 2 position 1 and gives this cell position 2 before the swap.
                    userCells[index].positionInDevice.setFieldValue(index + 1)

                    Collections.swap(userCells, index, index + 1)

                    updateFavouriteBallistic(this)
                }.thenPipe {
                    if (demoMode) {
                        applyVictoryModel(buildVictoryModel())

                        Deferred<Unit>().reject(Throwable())
                    } else {
                        buildVictoryModel()?.let { model ->
                            connectedProductService.saveConnectedProduct(model).thenMap { response ->
                                applyVictoryModel(response)
                            }
                        } ?: Deferred<Unit>().reject(Throwable())
                    }
                }.thenMap {
                    // the save result is already Unit
                }
            } else {
                Deferred<Unit>().reject(Throwable())
            }
        } ?: Deferred<Unit>().reject(Throwable())
    }

    private fun deleteUserBallisticQuestion(viewModel: CPBallisticsUserCellViewModel): Promise<CPBallisticsUserCellViewModel, Throwable, Int> {
        // Only resolves with the given cell, so the confirmation itself is left to whoever
        // observes this command; the actual delete goes through deleteUserBallistic.
        return viewModel.toDeferred()
    }

    private fun deleteUserBallistic(model: VictoryBallisticUserModel) : Promise<Unit, Throwable, Int> {

        // The cell is found by comparing its model with the given one.
        return userCells.firstOrNull { it.model == model }.toDeferred().thenMap {
            // remove from user list
            userCells.remove(it)
            // Renumbers the remaining cells so positions stay contiguous. Example: removing
            // position 1 of three leaves the former position 2 as position 1.
            userCells.forEachIndexed { i, cell -> cell.positionInDevice.setFieldValue(i) }

            // update favourite ballistic (if needed)..
            updateFavouriteBallistic(this)
        }.thenPipe {
            if (demoMode) {
                applyVictoryModel(buildVictoryModel())

                Deferred<Unit>().reject(Throwable())
            } else {
                buildVictoryModel()?.let { model ->
                    connectedProductService.saveConnectedProduct(model).thenMap { response ->
                        applyVictoryModel(response)
                    }
                } ?: Deferred<Unit>().reject(Throwable())
            }
        }
    }

    private fun addBallistic(userModel: VictoryBallisticUserModel): Promise<Unit, Throwable, Int> {

        // Adding to the list fires the listener, which updates canAddBallistic before the model is
        // built. The new cell takes its position from userModel, not from this method.
        return userCells.toDeferred().thenPipe { list ->
            // add new user ballistic
            list.add(CPBallisticsUserCellViewModel(userModel, this))

            // store in device..
            if (demoMode) {
                applyVictoryModel(buildVictoryModel())

                Deferred<Unit>().reject(Throwable())
            } else {
                // The saved model includes the new cell's profile at the end of the user list.
                buildVictoryModel()?.let {  model ->
                    connectedProductService.saveConnectedProduct(model).thenMap { updatedModel ->
                        applyVictoryModel(updatedModel)
                    }
                } ?: Deferred<Unit>().reject(Throwable())
            }
        }
    }

    // endregion
}
