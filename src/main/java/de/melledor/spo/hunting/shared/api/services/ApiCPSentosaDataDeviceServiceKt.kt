package de.melledor.spo.hunting.shared.api.services
