/*
 * An empty Dagger module that declares no bindings in its own class body.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;

@Module
public class LegacyBluetoothModule {

}
