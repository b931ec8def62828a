/*
 * Plain class, so equality is by reference; electricity defaults to -1 when not given.
 */
package com.health.yanhe.module.request

class WatchVersonBean(
    var snNumber//手环的序列号
            : String,
    var version//手环的固件版本
            : String,
    var electricity//手环的电量
            : Int = -1
)
