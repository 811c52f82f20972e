/*
 * Lists the kinds of section a dashboard can hold. The order of the constants fixes each one's
 * ordinal value.
 */
package de.melledor.spo.hunting.dashboard.consts;

/**
 * Section types available for user
 */
public enum DashboardSectionType {
    Header,
    Livestream,
    News,
    Ballistic,
    Diary,
    HuntingGround,
    Connectivity,
    MyProducts,
    Weather,
    Map,
    Compass,
}
