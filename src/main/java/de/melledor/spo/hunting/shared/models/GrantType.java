/*
 * Builds OAuth token requests for three grant kinds: refresh token, username and password, and
 * client credentials. Each subclass sets grant in its constructor. Its token method passes the
 * shared client and secret, plus only the values its grant needs, to ApiUserEndpoint.requestToken,
 * with null in every other position. The static factories are the only way to create a password
 * grant, whose constructor is private. token only returns a Retrofit Call; nothing is sent until
 * the caller executes or enqueues it.
 */
package de.melledor.spo.hunting.shared.models;

import de.melledor.spo.hunting.domain.models.user.UserTokenModel;
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserEndpoint;

import java.util.Locale;

import retrofit2.Call;

public abstract class GrantType {
	protected String grant;

	protected String client = "YOUR_CLIENT_ID";

	protected String secret = "YOUR_CLIENT_SECRET";

	public abstract Call<UserTokenModel> token(ApiUserEndpoint api);

	public static PasswordGrantType Password(String username, String password) {
		return new PasswordGrantType(username, password);
	}

	public static ClientCredentials clientCredentials() {
		return new ClientCredentials();
	}

	public static RefreshToken refresh(String token) {
		return new RefreshToken(token);
	}

	// region GrantTypes

	public static class RefreshToken extends GrantType {
		private final String token;
		private final String language;
		private final String country;

		public RefreshToken(String token) {
			this.grant = "refresh_token";
			this.token = token;
			String language = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();
			// Each locale part is kept only when it is exactly two characters long, and it is
			// lowercased; otherwise it is sent as an empty string. A de_DE locale gives "de" and
			// "de", while a three-letter language such as "fil" gives "". Both values are read
			// once here, so later locale changes do not affect this grant.
			this.language = language.length() == 2 ? language.toLowerCase() : "";
			this.country = country.length() == 2 ? country.toLowerCase() : "";
		}

		@Override
		public Call<UserTokenModel> token(ApiUserEndpoint api) {
			return api.requestToken(
				client,
				secret,
				grant,
				null,
				token,
				null,
				null,
				language,
				country);
		}
	}

	public static class ClientCredentials extends GrantType {
		private final String scope;

		public ClientCredentials() {
			this.grant = "client_credentials";
			this.scope = "public offline_access";
		}

		@Override
		public Call<UserTokenModel> token(ApiUserEndpoint api) {
			return api.requestToken(
				client,
				secret,
				grant,
				scope,
				null,
				null,
				null,
				null,
				null);
		}
	}

	public static class PasswordGrantType extends GrantType {
		private final static String scope = "api1 offline_access";
		private String username;
		private String password;

		private PasswordGrantType(String username, String password) {
			this.username = username;
			this.password = password;
			this.grant = "password";
		}

		@Override
		public Call<UserTokenModel> token(ApiUserEndpoint api) {
			Call<UserTokenModel> call = api.requestToken(
				client,
				secret,
				grant,
				scope,
				null,
				username,
				password,
				null,
				null);

			return call;
		}
	}

	// endregion
}
