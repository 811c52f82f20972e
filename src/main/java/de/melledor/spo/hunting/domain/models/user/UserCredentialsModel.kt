/*
 * Holds a username and a password, either of which may be null.
 */
package de.melledor.spo.hunting.domain.models.user

class UserCredentialsModel(val username: String?, val password: String?)
