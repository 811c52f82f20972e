/*
 * Sends an emulated button press to the connected product on a long press, choosing the code by
 * the action number given by the fragment. Each branch calls the view model's product service and
 * runs the call on the IO scheduler, with results delivered on the main thread. The subscription
 * is added to the view model's disposables so it ends with them. The fragment's long-click
 * feedback runs in every branch, whether or not a command was sent.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.remoteControl

import android.view.View
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioRemoteControlBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.api.tokio.CPTokioCommand.GeneralCommands.EmulateButton
import de.melledor.spo.hunting.shared.extensions.onLongClickFeedback
import de.melledor.spo.hunting.shared.extensions.subscribeDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoteControlLongClickListener constructor(
    private val binding: FragmentConnectedProductsTokioRemoteControlBinding,
    private val fragment: CPTokioRemoteControlFragment,
    private val action: Int
) : View.OnLongClickListener {
    /**
     * Each long press sends the code after the one its button sends on a short click: action 0
     * sends buttonCode2, 1 sends buttonCode4, 2 sends buttonCode8, and any other value sends
     * buttonCode6. Every branch returns true, consuming the long click.
     */
    override fun onLongClick(view: View?): Boolean = when (action) {
        0 -> {
            // The view model is read from the binding at press time. When it is null, nothing is
            // sent, but feedback still runs and the click is still consumed.
            binding.viewModel?.let {
                // Only action 0 checks isRootActive: while it is true this press sends nothing,
                // whereas the other branches send regardless.
                if (it.isRootActive.not())
                    it.productService.emulateButton(EmulateButton.buttonCode2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeDefault()
                        .addToDisposeBag(it.disposables)
            }

            fragment.onLongClickFeedback()
            true
        }

        1 -> {
            binding.viewModel?.let {
                it.productService.emulateButton(EmulateButton.buttonCode4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeDefault()
                    .addToDisposeBag(it.disposables)
            }

            fragment.onLongClickFeedback()
            true
        }

        2 -> {
            binding.viewModel?.let {
                it.productService.emulateButton(EmulateButton.buttonCode8)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeDefault()
                    .addToDisposeBag(it.disposables)
            }

            fragment.onLongClickFeedback()
            true
        }

        else -> {
            binding.viewModel?.let {
                // This branch is reached by action 3 from imageButtonOne and by any action other
                // than 0, 1 or 2.
                it.productService.emulateButton(EmulateButton.buttonCode6)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeDefault()
                    .addToDisposeBag(it.disposables)
            }

            fragment.onLongClickFeedback()
            true
        }
    }
}
