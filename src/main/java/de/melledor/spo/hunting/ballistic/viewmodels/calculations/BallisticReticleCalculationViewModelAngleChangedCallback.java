package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import androidx.databinding.Observable;

/**
 * Listens to the angle value and marks the calculation as changed.
 */
class BallisticReticleCalculationViewModelAngleChangedCallback extends Observable.OnPropertyChangedCallback {

    /**
     * Callback receives a notification after observable has changed.
     *
     * @param propertyId The BR notification type. Can be BR.all() to indicate that any property
     *                   may have changed.
     * @param sender     The Observable that changed.
     */
    @Override
    public final void onPropertyChanged(Observable sender, int propertyId)
    {
        BallisticReticleCalculationViewModel model = viewModel;

        // Only non-negative angles set isDirty. A negative angle leaves it as it was, and this
        // listener never clears it.
        if (model.angle.get() >= 0)
        {
            model.isDirty.set(Boolean.TRUE);
        }
    }

    public final BallisticReticleCalculationViewModel viewModel;

    public BallisticReticleCalculationViewModelAngleChangedCallback(BallisticReticleCalculationViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
