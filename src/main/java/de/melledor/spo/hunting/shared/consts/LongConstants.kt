package de.melledor.spo.hunting.shared.consts
