/*
 * Callable whose result is chosen by the case index set at construction: some cases produce a
 * ThrowableDemoMode, one a WorkManager success result and the rest Kotlin's Unit. It lets several
 * callers share one class for fixed result values.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4;

import androidx.work.ListenableWorker;

import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel;
import de.melledor.spo.hunting.connectivity.workmanager.DisconnectDelhiWorker;
import de.melledor.spo.hunting.selteria.domain.services.SelteRiaService;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OverviewDti4ResultCallable implements Callable {

    /**
     * Set once in the constructor; 0 to 2 give a ThrowableDemoMode, 3 gives a success result, and
     * 4, 5 or any other value give Unit.INSTANCE.
     */
    public final int caseIndex;

    public OverviewDti4ResultCallable(int i) {
        caseIndex = i;
    }

    /**
     * Every call builds a new result object for cases 0 to 3; the exception is returned as a
     * value, not thrown, so the caller decides how to signal it.
     */
    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                int i = CPOverviewDti4ViewModel.placeholderId;

                return new ThrowableDemoMode();
            case 1:
                int i2 = CPOverviewSingapurViewModel.DEFAULT_ID;

                return new ThrowableDemoMode();
            case 2:
                int i3 = CPOverviewTokioRootViewModel.DEFAULT_ID;

                return new ThrowableDemoMode();
            case 3:
                int i4 = DisconnectDelhiWorker.DEFAULT_ID;

                // Result.Success from androidx.work, the value a ListenableWorker reports when its
                // work finished successfully.
                return new ListenableWorker.Result.Success();
            case 4:
                SelteRiaService.Events events = SelteRiaService.Events;

                // Cases 4, 5 and default all end with the same Unit singleton, so for example
                // index 9 behaves like index 5.
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
