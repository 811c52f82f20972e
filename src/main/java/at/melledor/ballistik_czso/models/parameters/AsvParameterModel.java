/*
 * Groups a ballistic curve, unit system, drop click unit and AsvType selector in public fields
 * with no defaults, so each stays null until assigned.
 */
package at.melledor.ballistik_czso.models.parameters;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.common.MoaAkaDropClickName;
import at.melledor.ballistik_czso.consts.AsvType;
import at.melledor.ballistik_czso.consts.UnitSystem;

public class AsvParameterModel {
    public BallisticCurve curve;
    public UnitSystem unitSystem;
    public MoaAkaDropClickName dropClickUnit;
    public AsvType asvType;
}
