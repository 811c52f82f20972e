/*
 * Groups empty nested namespaces for cache field names and document types.
 */
package de.melledor.spo.hunting.data

object DatabaseConstants
{
	object Cache
	{
		object Fields
		{
		}

		object DocumentType
		{
		}
	}
}
