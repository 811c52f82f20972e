package de.melledor.spo.hunting.profile.tabs.myprofile.events

/**
 * Posted after the user's profile changed; the shell loads the profile again for the drawer.
 */
class RefreshMyProfileEvent
