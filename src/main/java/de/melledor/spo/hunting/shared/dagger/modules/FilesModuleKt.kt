package de.melledor.spo.hunting.shared.dagger.modules

/**
 * Public class with an empty body and no members.
 */
public class FilesModuleKt
