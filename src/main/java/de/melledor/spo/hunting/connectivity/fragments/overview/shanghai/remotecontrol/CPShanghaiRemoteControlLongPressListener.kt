/*
 * Handles long presses on the remote control buttons by sending a matching long-press command
 * through the bound view model's repository. The index given at construction picks the branch.
 * Every branch takes the same steps: it sends the command only if a view model is bound and
 * isPoweredOn is false, then gives feedback through handleLongPressFeedback with the owning
 * fragment, then reports the press as handled.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol

import android.view.View
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiRemoteControlBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.handleLongPressFeedback
import de.melledor.spo.hunting.shared.extensions.toSingle

class CPShanghaiRemoteControlLongPressListener(
    private val binding: FragmentConnectedProductsShanghaiRemoteControlBinding,
    private val fragment: CPShanghaiRemoteControlFragment,
    private val index: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val result: Boolean

        // Indices other than 0, 1 and 2, including negative ones, fall through to the left-button
        // branch.
        when (index) {
            0 -> {
                binding.viewModel?.let { viewModel ->
                    if (!viewModel.isPoweredOn) {
                        // The result of toSingle() is added to viewModel.disposables rather than
                        // to the fragment's bag.
                        viewModel.repository.dispatchCommand(CommandValue.POWER_LONG_PRESS)
                            .toSingle()
                            .addToDisposeBag(viewModel.disposables)
                    }
                }
                // Feedback runs even when no command was sent, whether because no view model is
                // bound or because isPoweredOn is true.
                handleLongPressFeedback(fragment)

                result = true
            }
            1 -> {
                binding.viewModel?.let { viewModel ->
                    if (!viewModel.isPoweredOn) {
                        viewModel.repository.dispatchCommand(CommandValue.RIGHT_LONG_PRESS)
                            .toSingle()
                            .addToDisposeBag(viewModel.disposables)
                    }
                }
                handleLongPressFeedback(fragment)

                result = true
            }
            2 -> {
                binding.viewModel?.let { viewModel ->
                    if (!viewModel.isPoweredOn) {
                        viewModel.repository.dispatchCommand(CommandValue.MENU_LONG_PRESS)
                            .toSingle()
                            .addToDisposeBag(viewModel.disposables)
                    }
                }
                handleLongPressFeedback(fragment)

                result = true
            }
            else -> {
                binding.viewModel?.let { viewModel ->
                    if (!viewModel.isPoweredOn) {
                        viewModel.repository.dispatchCommand(CommandValue.LEFT_LONG_PRESS)
                            .toSingle()
                            .addToDisposeBag(viewModel.disposables)
                    }
                }
                handleLongPressFeedback(fragment)

                result = true
            }
        }

        // Always true, so Android treats the long press as consumed and does not also deliver a
        // normal click to the view.
        return result
    }
}
