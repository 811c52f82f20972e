/*
 * RxJava function that maps a Unit emission to the result of CPRootViewModel.load2 for the stored
 * view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class RootViewModelUnitFunction implements Function {
    public final int kind;
    public final CPRootViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        // Every kind value takes the default branch, so kind does not change the result; an input
        // that is not a Unit throws ClassCastException.
        switch (kind) {
            default:
                Unit it = (Unit)obj;
                return CPRootViewModel.load2(viewModel);
            }
    }
    public RootViewModelUnitFunction(CPRootViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
