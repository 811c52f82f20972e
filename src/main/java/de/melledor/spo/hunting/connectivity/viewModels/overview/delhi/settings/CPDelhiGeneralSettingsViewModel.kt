package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings
