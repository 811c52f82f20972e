/*
 * Checked exception for location providers, built either by wrapping a cause exception or from a
 * plain message.
 */
package de.melledor.spo.hunting.shared.exceptions;

public class LocationProviderException extends Exception
{
    public LocationProviderException(Exception e)
    {
        super(e);
    }

    public LocationProviderException(String message)
    {
        super(message);
    }
}
