package de.melledor.spo.hunting.dashboard.services
