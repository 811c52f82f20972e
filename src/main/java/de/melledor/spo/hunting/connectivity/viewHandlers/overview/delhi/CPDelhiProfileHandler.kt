package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen actions of the profile.
 */
interface CPDelhiProfileHandler
