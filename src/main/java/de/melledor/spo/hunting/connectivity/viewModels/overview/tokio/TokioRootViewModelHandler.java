package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio;

import de.melledor.spo.hunting.command.shared.extensions.RxExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * A single Rx Function class whose behaviour is fixed at construction. It lets one type serve as
 * the load, save and delete step of the Tokio root view model.
 */
public final class TokioRootViewModelHandler implements Function {

    // selects which of the three functions this instance applies
    public final int dummy;
    public final CPOverviewTokioRootViewModel viewModel;

    /**
     * Any dummy value other than 0 or 1 gives the delete behaviour.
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
                // The saved model replaces the shown one. Work is scheduled on io and results are
                // delivered on the Android main thread, as Unit (the save command's result type).
                SaveModelAction save = new SaveModelAction(this.viewModel);
                return RxExtensionsKt.promiseToSingle(this.viewModel.getService().saveConnectedProduct(model).done(save::invoke),
                        Schedulers.io(), AndroidSchedulers.mainThread()).map(saved -> kotlin.Unit.INSTANCE);
            }
            // The input is ignored here. The model is read from the view model's current field
            // value instead.
            default: {
                TokioModel model = ObservableExtensionsKt.getFieldValue(this.viewModel.getModel());
                // With no current model nothing is deleted and the Single fails.
                if (model != null) {
                    return RxExtensionsKt.promiseToSingle(this.viewModel.getService().delete(model),
                            Schedulers.io(), AndroidSchedulers.mainThread());
                }
                return Single.error(new NullPointerException());
            }
        }
    }
}
