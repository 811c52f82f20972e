package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream
