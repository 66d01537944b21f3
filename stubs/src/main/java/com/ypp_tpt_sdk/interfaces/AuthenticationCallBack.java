// Stand-in for the bank's YPP TPT SDK callback interface (com.ypp_tpt_sdk.interfaces), which the
// host app ships; the stand-in bottom sheets (BottomSheetSetPin, BottomSheetAuthentication) call it.
package com.ypp_tpt_sdk.interfaces;

import android.content.Intent;

/**
 * Result of an MPIN sheet. status is "Success" (data carries "result" = metadata JSON object text
 * and "status_code" "00") or "Fail" (data carries "status_code" and "error_msg"). The third value
 * is the sheet's purpose ("SET_MPIN", or the authenticationPurpose argument such as "CREATE_LRS").
 */
public interface AuthenticationCallBack {
    void getAuthenticationCallBack(String status, Intent data, String message);
}
