/*
 * RxJava Function that routes one stream step of CPOverviewSentosaRootViewModel, picked by the
 * index fixed at construction. Index 0 loads a model for a state, index 1 saves a model through
 * the connected product service, and any other index syncs the currently selected model. Cases 1
 * and the default read the view model's connectedProductService and selectedModel fields directly.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa;

import de.melledor.spo.hunting.command.shared.extensions.RxExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.sentosa.SentosaStateModel;
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;
import de.melledor.spo.hunting.shared.extensions.ViewModelExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public final class CPOverviewSentosaRootFunction implements Function {

    public final int index;
    public final CPOverviewSentosaRootViewModel viewModel;

    public CPOverviewSentosaRootFunction(CPOverviewSentosaRootViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    /**
     * The cast of the input depends on the index, so passing, for example, a Unit with index 1
     * throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        CPOverviewSentosaRootViewModel cPOverviewSentosaRootViewModel = this.viewModel;
        switch (i) {
            case 0:
                SentosaStateModel it = (SentosaStateModel) obj;
                int i2 = CPOverviewSentosaRootViewModel.DEFAULT_ID;

                return cPOverviewSentosaRootViewModel.loadModel(it);
            // Wraps the save call with the view model's save callback, then turns the result into
            // a Single with Schedulers.io() and the Android main-thread scheduler.
            case 1:
                SentosaModel it2 = (SentosaModel) obj;

                return RxExtensionsKt.promiseToSingle(
                        ViewModelExtensionsKt.withCallback(
                                cPOverviewSentosaRootViewModel.connectedProductService.saveModel(it2),
                                new CPOverviewSentosaRootViewModel$save$1(cPOverviewSentosaRootViewModel)
                        ),
                        Schedulers.io(),
                        AndroidSchedulers.mainThread()
                );
            // Ignores the incoming Unit and uses whatever model is selected at the moment the
            // function runs.
            default:
                Unit it3 = (Unit) obj;
                SentosaModel fieldValue = ObservableExtensionsKt.getFieldValue(cPOverviewSentosaRootViewModel.selectedModel);

                // Only a non-null selected model reaches syncModel, so a sync requested before any
                // selection never calls the service.
                return fieldValue != null
                        ? RxExtensionsKt.withDefaultSchedulers(cPOverviewSentosaRootViewModel.connectedProductService.syncModel(fieldValue), null, 3)
                        : androidx.work.impl.model.a_2.f("error(NullPointerException())");
        }
    }
}
