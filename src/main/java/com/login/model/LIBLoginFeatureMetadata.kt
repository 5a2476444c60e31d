package com.login.model

// Feature part (login, prime) of the profile metadata; nothing in the app reads its content.
class LIBLoginFeatureMetadata
