/*
 * Receives a finished curve, through the UI-thread done-callback base class, and stores it in the
 * view model's curve field so bound views update.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import at.melledor.ballistik_czso.common.BallisticCurve;

import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback;

class BaseCalculationViewModelCurveDoneCallback extends UiThreadDoneCallback<BallisticCurve> {
    public BaseCalculationViewModelCurveDoneCallback(final BaseCalculationViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    public final BaseCalculationViewModel viewModel;

    @Override
    public void handleDone(BallisticCurve ballisticCurve) {
        // Setting an equal curve again may not notify observers; ObservableField only reports a
        // change when the new value differs from the old one.
        viewModel.curve.set(ballisticCurve);
    }
}
