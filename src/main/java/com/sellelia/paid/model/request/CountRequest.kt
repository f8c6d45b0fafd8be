/*
 * Carries one required is_on_tab flag and nothing else.
 */
package com.sellelia.paid.model.request

class CountRequest(val is_on_tab: Boolean)
