/*
 * Fetches the user's type from the init_sdk endpoint and caches it in a static string.
 * getUserTypeData posts u_ref_num with the global token and partner key, passing this object as
 * the callback. It returns whatever userType holds at that moment. onResponse stores the customer
 * type, and onError or any exception resets it to empty.
 */
package com.talvaren.sdk.common.functions;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.JsonObject;

public class UserConfig extends BaseSDKActivity implements ApiCallBack {

    /**
     * Static, so it is shared by every instance and starts empty.
     */
    static String userType = "";

    public String getUserTypeData(){
        String accessToken = SDKGlobal.getAccessToken();
        String partnerKey = SDKGlobal.getPartnerKey();
        String userRefNum = SDKGlobal.getUserRefNum();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("u_ref_num", userRefNum);

        try {
            new Repository().initSDK("/v1/bff/init_sdk/", UserConfig.this, accessToken, partnerKey, jsonObject);

        }catch (Exception e){
            System.err.println(e.getMessage());
        }

        return userType;
    }



    @Override
    public void onResponse(Object response, String type) {
        try {
            // The type matches the path used in getUserTypeData; any other type leaves userType
            // unchanged.
            if(type.equalsIgnoreCase("/v1/bff/init_sdk/") && response!=null) {
                userType = ((InitSDKResponse) response).getData().getYesBankDetails().getCustomerYblType();
            }
        } catch (Exception e){
            System.err.println(e.getMessage());
            userType = "";
        }
    }

    @Override
    public void onError(Object response) {
        userType = "";
    }
}
