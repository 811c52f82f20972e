package de.melledor.spo.hunting.profile.tabs.friends.mappers

object FriendsMapper
