package de.melledor.spo.hunting.shared.binding.adapters
