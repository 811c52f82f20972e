/*
 * Two constants, CreateProfile and EditProfile, with no fields or behavior of their own.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

public enum ProfileViewMode {
    CreateProfile,
    EditProfile;
}
