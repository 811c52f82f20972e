/*
 * Immutable event that carries a BallisticCurve; only the constructor sets the curve, and it is
 * read afterwards.
 */
package de.melledor.spo.hunting.shared.events;

import at.melledor.ballistik_czso.common.BallisticCurve;

public class BallisticCurveUpdatedEvent {

    private final BallisticCurve curve;

    public BallisticCurveUpdatedEvent(BallisticCurve curve) {
        this.curve = curve;
    }

    public BallisticCurve getCurve() {
        return curve;
    }

}
