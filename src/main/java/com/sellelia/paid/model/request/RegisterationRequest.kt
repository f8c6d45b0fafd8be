/*
 * Declares an empty class with no properties and no body.
 */
package com.sellelia.paid.model.request

class RegisterationRequest
