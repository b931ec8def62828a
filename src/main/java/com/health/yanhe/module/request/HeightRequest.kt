/*
 * Carries one nheight value, which defaults to 0f when omitted.
 */
package com.health.yanhe.module.request

data class HeightRequest(val nheight: Float=0f)
