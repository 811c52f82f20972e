package de.melledor.spo.hunting.connectivity.providers
