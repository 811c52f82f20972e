/*
 * Empty Dagger module passed to the user factories, which check it for null.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;

@Module
public class UserModule {
}
