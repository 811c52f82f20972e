/*
 * Turns a way of obtaining a user token into the matching GrantType. A refresh token becomes a
 * refresh grant, a username and password become a password grant, and PublicToken becomes a
 * client-credentials grant. createGrant builds a new grant on each call.
 */
package de.melledor.spo.hunting.shared.providers.settings;

import de.melledor.spo.hunting.shared.models.GrantType;

public abstract class UserTokenType {
	public abstract GrantType createGrant();

	// region TokenTypes

	public static class RefreshToken extends UserTokenType {
		public final String token;

		public RefreshToken(String token) {
			this.token = token;
		}

		/**
		 * The refresh grant reads the device locale when it is created, so each call picks up the
		 * current locale.
		 */
		@Override
		public GrantType createGrant() {
			return GrantType.refresh(this.token);
		}
	}

	public static class AccessToken extends UserTokenType {
		public final String username;
		public final String password;

		public AccessToken(String username, String password) {
			this.username = username;
			this.password = password;
		}

		@Override
		public GrantType createGrant() {
			return GrantType.Password(this.username, this.password);
		}
	}

	public static class PublicToken extends UserTokenType {

		@Override
		public GrantType createGrant() {
			return GrantType.clientCredentials();
		}
	}

	// endregion
}
