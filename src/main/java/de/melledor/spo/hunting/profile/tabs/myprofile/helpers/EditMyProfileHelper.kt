/*
 * Declares an empty singleton object with no members or behavior.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.helpers

object EditMyProfileHelper
