/*
 * A user's uid and roll number, both nullable and null by default.
 */
package com.login.model

data class LibLoginAppUser(val uid: String? = null, val studentRollNumber: String? = null)
