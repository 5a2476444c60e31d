/*
 * Sign-up reply: status, message and a user that defaults to an empty LibLoginAppUser.
 */
package com.login.model

data class LibLoginSignUpResponseFastResult(
    val status: Boolean = false,
    val message: String? = null,
    val appUser: LibLoginAppUser = LibLoginAppUser()
)
