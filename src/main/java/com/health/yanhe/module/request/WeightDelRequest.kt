/*
 * Wraps a single Long id as the whole request payload.
 */
package com.health.yanhe.module.request

data class WeightDelRequest(val id: Long)
