/*
 * Has the same curve, scale and offset shape as the other reticle parameter models, with an added
 * reticle name string.
 */
package at.melledor.ballistik_czso.models.parameters;

import at.melledor.ballistik_czso.common.BallisticCurve;

public class ZmoaZbrParamModel extends BaseParamModel {

    public BallisticCurve curve;
    public String reticleName;
    public float scaleFactor;
    public float offset;
}
