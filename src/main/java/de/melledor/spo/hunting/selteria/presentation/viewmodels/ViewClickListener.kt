package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Switches the entries list into edit mode (case 0, clearing the selection) or back to normal mode.
 */
class ViewClickListener(val viewModel: HuntingGroundEntriesViewModel, val caseIndex: Int) : SingleOnSubscribe<Unit> {
  /**
   * Both branches always succeed with Unit and never signal an error.
   */
  override fun subscribe(emitter: SingleEmitter<Unit>): Unit =
    when (caseIndex) {
      0 -> {
        // Cleared before switching, so edit mode starts with nothing selected.
        viewModel.selectedSelteRia.clear()
        viewModel.listMode.setFieldValue(ListMode.Edit)
        emitter.onSuccess(Unit)
      }
      else -> {
        viewModel.listMode.setFieldValue(ListMode.Normal)
        emitter.onSuccess(Unit)
      }
    }
}
