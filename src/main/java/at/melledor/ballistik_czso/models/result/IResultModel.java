/*
 * Lets callers read a primary and a secondary distance-drop list from any result model.
 */
package at.melledor.ballistik_czso.models.result;

import at.melledor.ballistik_czso.common.DistanceDrop;

import java.util.List;

public interface IResultModel {
    List<DistanceDrop> getDistanceDrops();
    List<DistanceDrop> getSecondDistanceDrops();
}
