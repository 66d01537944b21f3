/*
 * Gson body carrying a single string under the "PanImage" key; the setter stores it unchanged and
 * does not check its format.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class PanOCRRequest {

    @SerializedName("PanImage")
    private String panImage;

    public void setPanImage(String panImage) {
        this.panImage = panImage;
    }

    public String getPanImage() {
        return panImage;
    }
}
