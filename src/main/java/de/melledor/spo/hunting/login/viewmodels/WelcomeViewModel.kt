/*
 * Declares an empty view-model class with no members or behaviour.
 */
package de.melledor.spo.hunting.login.viewmodels

class WelcomeViewModel
