/*
 * Serializable record pairing a page index and category id with a name and theme.
 */
package com.evvemex.challenge.models

import java.io.Serializable

data class CategoryModel(
    var pageIndex: Int = 0,
    var categoryId: Int = 0,
    var name: String = "",
    var theme: Int = 0
): Serializable
