package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import de.melledor.spo.hunting.command.deferred.EventHandler;

import android.util.Log;

import kotlin.Unit;

public final class CalculationTablesEventHandler implements EventHandler {
    public final int kind;
    public final CalculationTablesFragment fragment;

    public CalculationTablesEventHandler(CalculationTablesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    // Kind 0 handles a completed command, any other kind handles an error.
    @Override
    public void handle(Object value) {
        switch (kind) {
            case 0: {
                // The completion value must be a Unit, even though it is not used.
                Unit unit = (Unit) value;
                int i = CalculationTablesFragment.DEFAULT_INDEX;
                // The first commit's notifyDataChanged: the host's member that recalculates the curve
                fragment.getCalculatorCallback().onRiflescopeChanged();
                return;
            }
            default: {
                // Any value that is not a Throwable fails this cast.
                Throwable error = (Throwable) value;
                int i = CalculationTablesFragment.DEFAULT_INDEX;
                fragment.getClass();
                // Only a NullPointerException navigates back; every other error is logged.
                if (error instanceof NullPointerException) {
                    fragment.getActivity().onBackPressed();
                    return;
                }
                Log.e("CalculationTablesEventHandler", "Command failed", error);
                return;
            }
        }
    }
}
