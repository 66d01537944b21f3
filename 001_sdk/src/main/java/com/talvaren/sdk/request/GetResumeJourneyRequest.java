/*
 * Gson request body holding a single key, u_ref_num, whose value is set through
 * setCustomerRefNumber.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

public class GetResumeJourneyRequest {

 @SerializedName("u_ref_num")
 private String customerRefNumber;

 public String getCustomerRefNumber() {
  return customerRefNumber;
 }

 public void setCustomerRefNumber(String customerRefNumber) {
  this.customerRefNumber = customerRefNumber;
 }
}
