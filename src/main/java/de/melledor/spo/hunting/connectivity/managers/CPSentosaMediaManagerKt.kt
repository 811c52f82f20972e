package de.melledor.spo.hunting.connectivity.managers
