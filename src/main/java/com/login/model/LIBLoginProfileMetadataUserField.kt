/*
 * A profile field by key: its weight and a mutable isFilled flag.
 */
package com.login.model

data class LIBLoginProfileMetadataUserField(val key: String = "", var isFilled: Boolean = false, val weight: Double = 0.0)
