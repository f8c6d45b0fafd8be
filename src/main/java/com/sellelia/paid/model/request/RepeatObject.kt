/*
 * Wraps an ArrayList of weekday strings; CreateActivityRequest.repeat holds this type.
 */
package com.sellelia.paid.model.request

import java.util.ArrayList

class RepeatObject(val weekdays: ArrayList<String>)
