package de.melledor.spo.hunting.news.adapters
