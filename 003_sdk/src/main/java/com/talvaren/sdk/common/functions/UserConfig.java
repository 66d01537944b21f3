/*
 * Gets the user's type from the init_sdk endpoint. getUserTypeData posts the stored user reference
 * number, with the stored access token and partner key, and names this object as the callback.
 * onResponse and onError then write the result into a static field, and getUserTypeData returns
 * that field.
 */
package com.talvaren.sdk.common.functions;

import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.google.gson.JsonObject;

public class UserConfig  extends BaseSDKActivity implements ApiCallBack {
    /**
     * Static, so every instance shares it. It starts empty, and it is set back to empty on error
     * or when reading the response throws.
     */
    static String userType= "";

    public String getUserTypeData(){
        String access_token = SDKGlobal.getAccessToken();
        String partner_key = SDKGlobal.getPartnerKey();
        String user_ref_num = SDKGlobal.getUserRefNum();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("u_ref_num", user_ref_num);

        try {
            Repository repository = new Repository();
            repository.initSDK("/v1/bff/init_sdk/", this, access_token, partner_key, jsonObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        // Returns the field as it stands when initSDK returns, so it holds this call's result only
        // if initSDK ran a callback before returning.
        return userType;
    }
    @Override
    public void onResponse(Object jsonObject, String url) {
        try {
            // Only the init_sdk path is handled, so a response for any other url leaves userType
            // as it was.
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                if (jsonObject != null) {
                    InitSDKResponse initSDKResponse = (InitSDKResponse) jsonObject;
                    // A null at any step of this call chain throws, and the catch below then
                    // clears userType.
                    userType = initSDKResponse.getData().getYesBankDetails().getCustomerYblType();
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            userType= "";
        }
    }

    @Override
    public void onError(Object jsonObject) {
        userType= "";
    }
}
