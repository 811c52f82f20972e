/*
 * Contract for user session actions: logout, login, session renewal, privacy policy exchange and a
 * synchronous logged-in check. All actions except logout and the logged-in check return jdeferred
 * promises.
 */
package de.melledor.spo.hunting.shared.services.interfaces;

import de.melledor.spo.hunting.domain.models.login.LoginSteps;
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver;
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicySender;
import de.melledor.spo.hunting.domain.models.user.UserAccountType;
import de.melledor.spo.hunting.domain.models.user.UserModel;

import org.jdeferred.Promise;

public interface IUserService {
    void logout();

    /**
     * Resolves with the user model for the given account type, or rejects with a Throwable.
     */
    Promise<UserModel, Throwable, Integer> getUser(UserAccountType userAccountType);

    /**
     * Resolves with the login steps the user still has to complete.
     */
    Promise<LoginSteps, Throwable, Integer> getLoginSteps();

    Promise<Boolean, Throwable, Integer> checkPrivacyPolicy(PrivacyPolicySender privacyPolicySender);

    Promise<PrivacyPolicyReceiver, Throwable, Integer> getPrivacyPolicyReceiver();

    boolean isLoggedIn();
}
