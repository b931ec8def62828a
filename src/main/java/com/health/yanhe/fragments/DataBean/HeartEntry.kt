package com.health.yanhe.fragments.DataBean

/**
 * Point whose y is derived through getY: oy 70 plots as 240, oy 0 as 0.
 */
data class HeartEntry(
    val x: Int,
    val oy: Int
) {
    // 0 stays 0; any other value is flipped against 310.
    fun getY(): Int {
        return if (oy == 0) 0 else 310 - oy
    }
}
