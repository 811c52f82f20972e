package de.melledor.spo.hunting.connectivity.viewModels.dialogs
