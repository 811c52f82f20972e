package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio;

import de.melledor.spo.hunting.command.shared.extensions.RxExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;
import de.melledor.spo.hunting.shared.extensions.ViewModelExtensionsKt;

import androidx.work.impl.model.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * A single Rx Function class whose behaviour is fixed at construction. It lets one type serve as
 * the load, save and send step of the Tokio root view model.
 */
public final class TokioRootViewModelHandler implements Function {

    // selects which of the three functions this instance applies
    public final int dummy;
    public final CPOverviewTokioRootViewModel viewModel;

    /**
     * Any dummy value other than 0 or 1 gives the send behaviour.
     */
    public TokioRootViewModelHandler(CPOverviewTokioRootViewModel viewModel, int dummy) {
        this.dummy = dummy;
        this.viewModel = viewModel;
    }

    /**
     * The input type depends on dummy. A mismatched input throws ClassCastException.
     */
    @Override
    public final Object apply(Object x) {
        switch (this.dummy) {
            // Input must be a Long and is unboxed. A null input throws NullPointerException.
            case 0:
                return this.viewModel.loadModel(((Long) x).longValue());
            case 1: {
                TokioModel model = (TokioModel) x;
                // The save runs with the view model's save callback attached. Work is scheduled on
                // Schedulers.c and results are delivered on the Android main thread.
                return RxExtensionsKt.applySchedulers(ViewModelExtensionsKt.withCallback(this.viewModel.connectedProductService.saveModel(model),
                        new CPOverviewTokioRootViewModel$save$1(this.viewModel)), Schedulers.io(), AndroidSchedulers.mainThread());
            }
            // The input is ignored here. The model is read from the view model's current field
            // value instead.
            default: {
                TokioModel model = ObservableExtensionsKt.getFieldValue(this.viewModel.getModel());
                // With no current model nothing is sent, and the a_2.f result is returned in place
                // of a command response.
                if (model != null) {
                    return RxExtensionsKt.handleCommandResponse(this.viewModel.connectedProductService.sendModel(model), null, 3);
                }
                return a_2.f("error(NullPointerException())");
            }
        }
    }
}
