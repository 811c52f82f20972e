package de.melledor.spo.hunting.shared.providers

import com.google.gson.Gson

import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.shared.providers.settings.UserTokenType

import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.Promise

internal class UserVerificationPipe(val provider: UserProvider,
                                    val model: UserModel) : DonePipe<Boolean, UserModel, Throwable, Int> {
    /**
     * The verified model replaces and is saved as the provider's user before the access-token
     * request, so step 3 stores the new tokens on this model.
     */
    override fun pipeDone(result: Boolean?): Promise<UserModel, Throwable, Int> {
        provider.userModel = model
        provider.preferences.preferences.edit().putString("user_key",
                Gson().toJson(model)).apply()

        val username = model.username
        val password = model.password

        return provider.userService.requestGrantToken(UserTokenType.AccessToken(username,
                password))
                .then(UserProviderStep(3, this) as DoneFilter<UserTokenModel, UserModel>)
    }
}
