/*
 * A selectable item: id and parent_id default to 0, and title is nullable.
 */
package com.login.model

data class LoginUserDataSelectModel(val id: Int = 0, val parent_id: Int = 0, val title: String? = null)
