package com.sellelia.paid.network

import android.os.Bundle

/**
 * The UI state that a view model posts to its screen: loading, the outcome and message of a call,
 * the response body, and which view or list row was clicked.
 *
 * The first seven parameters can be given in order (isLoading, success, message, tag, response,
 * recyclerClickPos, clickManager). The other parameters are the further names under which callers
 * pass the same values; each one lands in the property that screens read. A tag or isError that is
 * a number is a clicked view's id and lands in clickManager.
 */
class BaseCallbackState(
    isLoading: Boolean? = null,
    success: Boolean? = null,
    message: String? = null,
    tag: Any? = null,
    response: Any? = null,
    recyclerClickPos: Int? = null,
    clickManager: Int? = null,
    recycler_name: String? = null,
    bundle: Bundle? = null,
    showNotesIcon: Boolean? = null,
    responseCode: Int? = null,
    val isChallengeEnded: Boolean? = null,
    activeChallenge: Boolean? = null,
    val isUserAuthorized: Boolean? = null,
    val validationErrorMap: Map<String, String>? = null,
    // isLoading
    showLoader: Boolean? = null, loading: Boolean? = null, progress: Boolean? = null,
    startProgress: Boolean? = null, showProgress: Boolean? = null, show: Boolean? = null,
    set_my_loader: Boolean? = null, loader: Boolean? = null, isProgress: Boolean? = null,
    isMakeCall: Boolean? = null,
    // success
    isSuccess: Boolean? = null, responseSuccess: Boolean? = null, isSuccessful: Boolean? = null,
    // message
    error: String? = null, errorMessage: String? = null, errorString: String? = null,
    errorMSG: String? = null, msg: String? = null, errorData: String? = null,
    responseMsg: String? = null, customErrorMessage: String? = null, error_message: String? = null,
    errorModel: String? = null, title: String? = null, toolbarTitle: String? = null,
    mToolbarTitle: String? = null, toolBarTitle: String? = null, toolbarHeaderData: String? = null,
    manageBadGuySuccessToolbar: String? = null, toolBar: String? = null,
    toolbar_name: String? = null,
    // tag
    toolbarTag: String? = null, endTag: String? = null, requestCode: String? = null,
    recyclerType: String? = null,
    // response
    data: Any? = null, responseBody: Any? = null, responseData: Any? = null, model: Any? = null,
    responseModel: Any? = null, commonSuccessResponse: Any? = null, successData: Any? = null,
    responseNotifications: Any? = null, challengeActivityResponse: Any? = null, result: Any? = null,
    scienceCardResponse: Any? = null, moreChallengeResponse: Any? = null,
    // recyclerClickPos
    recyclerPosition: Int? = null, position: Int? = null, index: Int? = null,
    // clickManager
    viewId: Int? = null, clickedVieId: Int? = null, requestId: Int? = null, id: Int? = null,
    btnClick: Int? = null, resourceId: Int? = null, viewClickId: Int? = null,
    isComingFromClicked: Int? = null, action_id: Int? = null, buttonId: Int? = null,
    navHostFragmentId: Int? = null, mActionButtonId: Int? = null, buttonClick: Int? = null,
    side: Int? = null,
    // recycler_name
    whichCase: String? = null, activityType: String? = null, type: String? = null,
    enumKey: String? = null,
    // bundle
    params: Bundle? = null, callbackBundle: Bundle? = null,
    // showNotesIcon
    showNoteIcon: Boolean? = null, displayFlashCard: Boolean? = null,
    // responseCode
    errorCode: Int? = null,
    // activeChallenge
    hasActiveChallenge: Boolean? = null,
    // a message when it is text, the clicked view's id when it is a number
    isError: Any? = null
) {
    val isLoading: Boolean? = isLoading ?: showLoader ?: loading ?: progress ?: startProgress
        ?: showProgress ?: show ?: set_my_loader ?: loader ?: isProgress ?: isMakeCall
    val success: Boolean? = success ?: isSuccess ?: responseSuccess ?: isSuccessful
    val message: String? = message ?: error ?: errorMessage ?: errorString ?: errorMSG ?: msg
        ?: errorData ?: responseMsg ?: customErrorMessage ?: error_message ?: errorModel ?: title
        ?: toolbarTitle ?: mToolbarTitle ?: toolBarTitle ?: toolbarHeaderData
        ?: manageBadGuySuccessToolbar ?: toolBar ?: toolbar_name ?: isError as? String
    val tag: String? = tag as? String ?: toolbarTag ?: endTag ?: requestCode ?: recyclerType
    val response: Any? = response ?: data ?: responseBody ?: responseData ?: model ?: responseModel
        ?: commonSuccessResponse ?: successData ?: responseNotifications
        ?: challengeActivityResponse ?: result ?: scienceCardResponse ?: moreChallengeResponse
    val recyclerClickPos: Int? = recyclerClickPos ?: recyclerPosition ?: position ?: index
    val clickManager: Int? = clickManager ?: isError as? Int ?: tag as? Int ?: viewId
        ?: clickedVieId ?: requestId ?: id ?: btnClick ?: resourceId ?: viewClickId
        ?: isComingFromClicked ?: action_id ?: buttonId ?: navHostFragmentId ?: mActionButtonId
        ?: buttonClick ?: side
    val recycler_name: String? = recycler_name ?: whichCase ?: activityType ?: type ?: enumKey
    val bundle: Bundle? = bundle ?: params ?: callbackBundle
    val showNotesIcon: Boolean? = showNotesIcon ?: showNoteIcon ?: displayFlashCard
    val responseCode: Int? = responseCode ?: errorCode
    val activeChallenge: Boolean? = activeChallenge ?: hasActiveChallenge
}
