/*
 * Application-level user service that passes every call on to the injected IUserProvider and adds
 * no logic of its own. Several methods map to provider calls with different names: getUser logs
 * in, getLoginSteps renews the session, checkPrivacyPolicy submits the policy, and isLoggedIn
 * checks authentication. The returned promises are the provider's own, so their timing and
 * failures come from it.
 */
package de.melledor.spo.hunting.shared.services;

import de.melledor.spo.hunting.domain.models.login.LoginSteps;
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver;
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicySender;
import de.melledor.spo.hunting.domain.models.user.UserAccountType;
import de.melledor.spo.hunting.domain.models.user.UserModel;
import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.services.interfaces.IUserService;

import javax.inject.Inject;

import org.jdeferred.Promise;

public class UserService implements IUserService {

    public final IUserProvider userProvider;

    @Inject
    public UserService(IUserProvider userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public final void logout() {
        this.userProvider.logout();
    }

    @Override
    public final Promise<UserModel, Throwable, Integer> getUser(UserAccountType userAccountType) {
        // Fetching a user means logging in with the given account type.
        return this.userProvider.login(userAccountType);
    }

    @Override
    public final Promise<LoginSteps, Throwable, Integer> getLoginSteps() {
        // Login steps come from renewing the session, so calling this may refresh it as a side
        // effect.
        return this.userProvider.renewSession();
    }

    @Override
    public final Promise<Boolean, Throwable, Integer> checkPrivacyPolicy(PrivacyPolicySender privacyPolicySender) {
        // The Boolean result is whatever the provider's submission resolves with.
        return this.userProvider.submitPrivacyPolicy(privacyPolicySender);
    }

    @Override
    public final Promise<PrivacyPolicyReceiver, Throwable, Integer> getPrivacyPolicyReceiver() {
        return this.userProvider.getPrivacyPolicy();
    }

    @Override
    public final boolean isLoggedIn() {
        // Purely synchronous; it reports the provider's current authentication state.
        return this.userProvider.isAuthenticated();
    }


}
