/*
 * Empty marker interface: implementing it adds no methods to provide.
 */
package de.melledor.spo.hunting.diary.map.callbacks;

public interface MapManagerCallback
{
}
