/*
 * Stores a user's tokens, credentials and last login time, and judges the session's freshness from
 * lastLogin. The access token counts as expired after more than 10 whole hours, while
 * authentication lasts under 24 whole days. anonymous() creates a user whose username and password
 * are random UUIDs.
 */
package de.melledor.spo.hunting.domain.models.user

import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours

class UserModel {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expires: Int? = null
    var username: String? = null
    var password: String? = null
    var isAnonymous: Boolean = false

    @JsonAdapter(GsonUnixDateAdapter::class)
    var lastLogin: DateTime? = null
    var storedVersion: String? = null

    fun isAccessTokenExpired(): Boolean {
        if (accessToken == null || lastLogin == null) {
            return true
        }

        // Counts whole hours, so 10 hours 59 minutes is still not expired.
        return Hours.hoursBetween(lastLogin, DateTime.now()).hours > 10
    }

    fun isAuthenticated(): Boolean {
        // Only anonymous users must also have a username and password here.
        if (((isAnonymous && (username == null || password == null)) || accessToken == null || refreshToken == null || lastLogin == null)) {
            return false
        }

        // Counts whole days, so 23 days 23 hours still counts as authenticated.
        return (Days.daysBetween(lastLogin, DateTime.now()).days < 24)
    }

    fun getCredentials() = UserCredentialsModel(username, password)

    companion object {
        fun anonymous(): UserModel {
            val model = UserModel()
            model.username = UUID.randomUUID().toString()
            model.password = UUID.randomUUID().toString()
            model.isAnonymous = true
            return model
        }
    }
}
