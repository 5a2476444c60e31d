package com.login.model

// Pre-selection part of the profile metadata; nothing in the app reads its content.
class LibLoginMetadataPreSelect
