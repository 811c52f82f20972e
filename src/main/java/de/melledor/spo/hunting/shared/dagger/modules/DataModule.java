package de.melledor.spo.hunting.shared.dagger.modules;

/**
 * Base data module is used to provide globally used implementations related to data providing/modifying.
 */
@dagger.Module
public class DataModule {
}
