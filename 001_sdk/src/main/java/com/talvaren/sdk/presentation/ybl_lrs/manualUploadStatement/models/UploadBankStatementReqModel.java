/*
 * Describes the JSON body for a manual bank statement upload: Gson maps the account, reference and
 * bank identifiers at the top level, and the statement file, with its name, password and content,
 * as a nested object under file_data.
 */
package com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.models;

import com.google.gson.annotations.SerializedName;

public class UploadBankStatementReqModel {
    @SerializedName("bank_account_number")
    private String bankAccountNumber;
    @SerializedName("u_ref_num")
    private String uRefNum;
    @SerializedName("bank_master_id")
    private String bankMasterId;

    @SerializedName("file_data")
    private FileData fileData;

    /**
     * Values are set only here, as the class declares no setters, so a changed value needs a new
     * instance.
     */
    public UploadBankStatementReqModel(String bankAccountNumber, String uRefNum, String bankMasterId, FileData fileData) {
        this.bankAccountNumber = bankAccountNumber;
        this.uRefNum = uRefNum;
        this.bankMasterId = bankMasterId;
        this.fileData = fileData;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getURefNum() {
        return uRefNum;
    }

    public String getBankMasterId() {
        return bankMasterId;
    }

    public FileData getFileData() {
        return fileData;
    }

    /**
     * Being static, it can be built without an outer instance and handed to the outer constructor,
     * and Gson writes it as the nested file_data object.
     */
    public static class FileData {
        @SerializedName("file_name")
        private String fileName;

        @SerializedName("password")
        private String password;

        @SerializedName("file_blob")
        private String fileBlob;

        public FileData(String fileName, String password, String fileBlob) {
            this.fileName = fileName;
            this.password = password;
            this.fileBlob = fileBlob;
        }

        public String getFileName() {
            return fileName;
        }

        public String getPassword() {
            return password;
        }

        public String getFileBlob() {
            return fileBlob;
        }
    }
}
