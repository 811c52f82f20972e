package de.melledor.spo.hunting.ballistic.adapters
