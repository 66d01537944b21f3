// Stand-in for the bank's YPP TPT SDK callback interface (com.ypp_tpt_sdk.interfaces), which the
// host app ships; the SDK's SetMpinActivity implements it and hands it to BottomSheetSetPin.
package com.ypp_tpt_sdk.interfaces;

/** Told when the user asks the MPIN sheet to resend its OTP. The stand-in sheet never asks. */
public interface AuthenticationResendOtpCallBack {
    void getAuthenticationResendOtpCallBack(String message);
}
