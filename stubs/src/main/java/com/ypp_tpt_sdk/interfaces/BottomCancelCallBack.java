// Stand-in for the bank's YPP TPT SDK callback interface (com.ypp_tpt_sdk.interfaces), which the
// host app ships; the stand-in bottom sheets call it when the user closes the sheet.
package com.ypp_tpt_sdk.interfaces;

/** Told when a sheet is closed without an answer: an event message, an error message, a status code. */
public interface BottomCancelCallBack {
    void getBottomCallBack(String message, String errorMessage, String statusCode);
}
