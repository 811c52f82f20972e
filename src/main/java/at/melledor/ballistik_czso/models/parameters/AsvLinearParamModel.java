/*
 * Groups a ballistic curve, a unit system and a drop click unit in public fields, and any field
 * left unset stays null.
 */
package at.melledor.ballistik_czso.models.parameters;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.common.MoaAkaDropClickName;
import at.melledor.ballistik_czso.consts.UnitSystem;

public class AsvLinearParamModel {
    public BallisticCurve curve;
    public UnitSystem unitSystem;
    public MoaAkaDropClickName dropClickUnit;
}
