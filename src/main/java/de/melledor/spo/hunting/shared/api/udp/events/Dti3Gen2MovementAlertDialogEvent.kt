package de.melledor.spo.hunting.shared.api.udp.events

/// This class is used to notify the current foreground [Activity] that a movement alert was received from a DTI3 Gen2.
class Dti3Gen2MovementAlertDialogEvent
