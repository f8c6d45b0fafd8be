/*
 * Seven required Long fields, one per named trait, with no defaults.
 */
package com.sellelia.paid.model.request

class SaveQuizRequest(
    var challenge_mindset: Long,
    var emotional_control: Long,
    var mental_flexibility: Long,
    var sense_of_purpose: Long,
    var social_connectedness: Long,
    var self_efficacy: Long,
    var optimism: Long
)
