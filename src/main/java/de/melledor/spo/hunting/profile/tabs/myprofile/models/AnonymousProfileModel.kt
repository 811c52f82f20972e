/*
 * Profile with an empty id and empty names and all optional fields null, standing for "no
 * logged-in user".
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models

class AnonymousProfileModel : MyProfileModel("", null, false, "", "", null, null, null, null) {
}
