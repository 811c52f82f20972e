/*
 * Sixteen compass points, each holding its center angle in degrees at 22.5-degree steps, with
 * fromDouble snapping any heading to the nearest point.
 */
package de.melledor.spo.hunting.selteria.domain.models.consts

enum class HuntingGroundViewingDirection(val compassAngle: Double) {
    N(0.0),
    NNE(22.5),
    NE(45.0),
    ENE(67.5),
    E(90.0),
    ESE(112.5),
    SE(135.0),
    SSE(157.5),
    S(180.0),
    SSW(202.5),
    SW(225.0),
    WSW(247.5),
    W(270.0),
    WNW(292.5),
    NW(315.0),
    NNW(337.5);

    companion object {
        /**
         * Each range spans 11.25 degrees either side of a point's angle and ranges are closed, so
         * a boundary such as 11.25 takes the earlier branch (N); 200.0 gives SSW, and anything
         * above 348.75, negative, 360 or more, or NaN falls to else and gives N.
         */
        fun fromDouble(degree: Double): HuntingGroundViewingDirection {
            return when (degree) {
                in 0.0..11.25 -> N
                in 11.25..33.75 -> NNE
                in 33.75..56.25 -> NE
                in 56.25..78.75 -> ENE
                in 78.75..101.25 -> E
                in 101.25..123.75 -> ESE
                in 123.75..146.25 -> SE
                in 146.25..168.75 -> SSE
                in 168.75..191.25 -> S
                in 191.25..213.75 -> SSW
                in 213.75..236.25 -> SW
                in 236.25..258.75 -> WSW
                in 258.75..281.25 -> W
                in 281.25..303.75 -> WNW
                in 303.75..326.25 -> NW
                in 326.25..348.75 -> NNW
                else -> N
            }
        }
    }
}
