// Stand-in for the maker's config library: Kotlin string helpers.
package com.config.util

class BaseExtension {
    companion object {
        // "1, 2,x" -> [1, 2]
        fun String.toIntList(): List<Int> = split(",").mapNotNull { it.trim().toIntOrNull() }
    }
}
