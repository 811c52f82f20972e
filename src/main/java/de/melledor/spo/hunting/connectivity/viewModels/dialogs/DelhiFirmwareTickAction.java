/*
 * RxJava action that raises a Delhi firmware view model's progress by one on each run, and
 * restarts its progress timer while the value is still at most 100.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import androidx.databinding.ObservableInt;

import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;

import io.reactivex.functions.Action;

public final class DelhiFirmwareTickAction implements Action {
    public final CPDelhiFirmwareProgressViewModel viewModel;

    @Override
    public final void run() {
        ObservableInt progress = viewModel.progress;
        // The check happens before the increment: at 100 the timer restarts and progress becomes
        // 101; at 101 progress only becomes 102.
        if (ObservableExtensionsKt.getIntValue(progress) <= 100) {
            viewModel.startProgressTimer();
        }
        ObservableExtensionsKt.setIntValue(progress,
                ObservableExtensionsKt.getIntValue(progress) + 1);
    }
    public DelhiFirmwareTickAction(CPDelhiFirmwareProgressViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
