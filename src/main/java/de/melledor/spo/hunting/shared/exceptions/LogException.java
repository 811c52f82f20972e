/*
 * Empty Throwable subclass with no constructor arguments, message or cause of its own.
 */
package de.melledor.spo.hunting.shared.exceptions;

public class LogException extends Throwable
{
}
