/*
 * Wraps a single integer bpType as the whole request payload.
 */
package com.health.yanhe.module.request

data class BpStandardRequest(val bpType: Int)
