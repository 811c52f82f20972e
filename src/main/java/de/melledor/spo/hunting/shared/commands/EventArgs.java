package de.melledor.spo.hunting.shared.commands;

/**
 * Argumente für Events
 */
public class EventArgs {
}
