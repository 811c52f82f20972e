/*
 * Reticle result that pairs integer indices with a list of distance drops, and that list starts
 * empty rather than null.
 */
package at.melledor.ballistik_czso.models.result;

import at.melledor.ballistik_czso.common.DistanceDrop;

import java.util.ArrayList;
import java.util.List;

public class Reticle43ResultModel implements IResultModel {

    public List<Integer> indices;
    public List<DistanceDrop> drops = new ArrayList<>();

    @Override
    public final List<DistanceDrop> getDistanceDrops() {
        return drops;
    }

    /**
     * Returns the same list as getDistanceDrops, since this result has only one drop series.
     */
    @Override
    public final List<DistanceDrop> getSecondDistanceDrops() {
        return drops;
    }
}
