/*
 * Carries a single required passcode in an immutable val property.
 */
package com.sellelia.paid.model.request

class VerifyOtpRequest(
    val passcode: String,
)
