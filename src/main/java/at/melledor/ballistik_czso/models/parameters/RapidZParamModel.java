package at.melledor.ballistik_czso.models.parameters;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.consts.ReticleType;

/**
 * Input of the Rapid-Z calculation: the curve, the reticle, the scope's magnification limits as
 * marked on the ring (device) and as real, the reticle's reference magnification and the chosen
 * one. zeroRange is overwritten by the calculation.
 */
public class RapidZParamModel extends BaseParamModel {
    public BallisticCurve curve;
    public ReticleType reticleType;
    public double minDevice;
    public double maxDevice;
    public double minReal;
    public double maxReal;
    public double reticleReference;
    public double referenceValue;
    public double zeroRange;
}
