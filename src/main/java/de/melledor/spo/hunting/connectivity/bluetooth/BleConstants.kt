package de.melledor.spo.hunting.connectivity.bluetooth
