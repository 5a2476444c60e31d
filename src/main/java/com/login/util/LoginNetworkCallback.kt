/*
 * A two-way result callback: a typed response on success, an exception on error.
 */
package com.login.util

interface LoginNetworkCallback<T> {
    fun onSuccess(response: T)
    fun onError(e: Exception)
}
