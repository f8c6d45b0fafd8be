/*
 * Carries the promo_code string as its sole immutable property.
 */
package com.sellelia.paid.model.request

class ApplyPromoCodeRequest(val promo_code : String)
