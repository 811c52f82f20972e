/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package de.melledor.spo.hunting.login.dagger.modules;

import dagger.Module;

@Module
public class LoginModule {
}
