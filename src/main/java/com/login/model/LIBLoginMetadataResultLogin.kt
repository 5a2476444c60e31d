/*
 * A login result's optional title and policy_url, both null by default.
 */
package com.login.model

data class LIBLoginMetadataResultLogin(val title: String? = null, val policy_url: String? = null)
