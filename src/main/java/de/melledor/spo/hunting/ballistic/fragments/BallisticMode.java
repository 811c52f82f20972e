/*
 * Screens a BallisticRootFragment can open on, passed by ordinal in its arguments.
 */
package de.melledor.spo.hunting.ballistic.fragments;

public enum BallisticMode {
    ListProfiles,
    ProfileDetails,
    CreateProfile,
    BallisticTabs
}
