/*
 * Holds one immutable pair of float coordinates, x and y.
 */
package com.health.yanhe.fragments.DataBean

data class HrvEntry(
    val x: Float,
    val y: Float
)
