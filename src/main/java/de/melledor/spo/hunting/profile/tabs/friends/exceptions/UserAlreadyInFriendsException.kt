/*
 * Exception type with no message, told apart from others only by its class.
 */
package de.melledor.spo.hunting.profile.tabs.friends.exceptions

internal class UserAlreadyInFriendsException : Exception()
