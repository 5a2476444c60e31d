/*
 * Account deletion reply: a status flag, false by default, and an optional message.
 */
package com.login.model

data class LIBLoginUserDelete(val status: Boolean = false, val message: String? = null)
