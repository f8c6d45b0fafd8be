/*
 * One non-null Boolean like, so it is always true or false.
 */
package com.sellelia.paid.model.request

class LikeDislikePowerUpRequest(val like: Boolean)
