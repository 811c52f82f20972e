package de.melledor.spo.hunting.domain.models.user

/**
 * How the user signs in: anonymously, or with the tokens of a B2C login.
 */
sealed class UserAccountType {
    object Anonymous : UserAccountType()

    class B2C(val token: UserTokenModel) : UserAccountType()

    companion object {
        @JvmStatic
        fun anonymous(): UserAccountType = Anonymous

        @JvmStatic
        fun b2c(token: UserTokenModel): UserAccountType = B2C(token)
    }
}
