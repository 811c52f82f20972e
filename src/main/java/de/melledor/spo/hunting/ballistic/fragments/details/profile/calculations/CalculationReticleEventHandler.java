/*
 * Forwards the outcome of a reticle fragment command to the host calculator. Kind 0 reports that
 * shooting data changed, and any other kind resets the calculation. The fragment uses kind 0 for
 * its reset command's finish and kind 1 for its calculate command's failure.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import de.melledor.spo.hunting.command.deferred.EventHandler;

public final class CalculationReticleEventHandler implements EventHandler {
    public final int kind;
    public final CalculationReticleFragment fragment;

    public CalculationReticleEventHandler(CalculationReticleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    // Kind 0 handles a completed command, any other kind handles an error.
    @Override
    public void handle(Object value) {
        switch (kind) {
            case 0: {
                int i = CalculationReticleFragment.defaultIndex;
                fragment.getCalculatorCallback().onShootingDataChanged();
                return;
            }
            default: {
                int i = CalculationReticleFragment.defaultIndex;
                fragment.getCalculatorCallback().onCalculationReset();
                return;
            }
        }
    }
}
