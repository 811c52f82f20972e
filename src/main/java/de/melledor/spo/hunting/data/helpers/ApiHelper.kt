package de.melledor.spo.hunting.data.helpers

/**
 *
 * Helfer für die Kommunikation mit der Api
 *
 */

object ApiHelper
{
}
