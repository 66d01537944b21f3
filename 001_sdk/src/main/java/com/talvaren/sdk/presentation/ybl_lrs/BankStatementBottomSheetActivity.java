/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

public class BankStatementBottomSheetActivity {}
