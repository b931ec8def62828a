/*
 * Four levels whose ordinals follow declaration order, with LITTLE_LOW lowest and HIGH highest.
 */
package com.health.yanhe.utils

enum class BPTYPE {
    LITTLE_LOW,
    NORMAL,
    LITTLE_HIGH,
    HIGH
}
