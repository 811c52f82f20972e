/*
 * Dagger module class with no provider methods in its body.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module
public class FilesModule
