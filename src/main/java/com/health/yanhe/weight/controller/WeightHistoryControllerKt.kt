/*
 * Holds a lazily created, shared minute-precision date-time formatter.
 */
@file:JvmName("WeightHistoryControllerKt")

package com.health.yanhe.weight.controller

import java.text.SimpleDateFormat

val sdf by lazy {
    SimpleDateFormat("yyyy/MM/dd HH:mm")
}
