/*
 * Carries one mutable integer unit, which defaults to 0 when unset.
 */
package com.health.yanhe.module.request

data class UnitRequest(var unit: Int = 0)
