/*
 * Shows a consent screen where a custom numeric keypad fills six single-character fields, one
 * digit per field. Each keypad change passes the whole entered string to onNumberClick, which
 * rewrites all six fields from it, so the display mirrors that string. Pressing OK finishes with
 * RESULT_OK only when the checkbox is ticked and the account spinner is off position 0. Otherwise
 * the screen stays open and no result is set. Exceptions in setup and in the listener are printed
 * and swallowed.
 */
package com.talvaren.sdk.base.mock;

import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityEtbconsentBinding;
import com.talvaren.sdk.rest_utility.custom.CustomNumericKeyBoard;
import com.talvaren.sdk.rest_utility.util.Utils;

public class ETBConsentActivity extends BaseSDKActivity {

    /**
     * Set in onCreate before initView runs; both keypad callbacks read it, so initView must not
     * run before the layout is inflated.
     */
    ActivityEtbconsentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Utils.statusBarColor(R.color.bg_0461E5, ETBConsentActivity.this);
            binding = ActivityEtbconsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            // The six text fields below are written from this keypad, and this limit matches their
            // count.
            binding.llNumber.setMaxValue(6);
            binding.llNumber.setOnNumberPadListener(new CustomNumericKeyBoard.OnNumberPadListener() {
                @Override
                public void onNumberClick(String value) {
                    try {
                        // The branch is chosen by the length of the whole entered string. Each
                        // branch copies the first n characters into ed1 to edn and blanks the
                        // rest, so "482" puts 4, 8 and 2 in ed1 to ed3 and clears ed4 to ed6. An
                        // empty value clears all six.
                        if (value.isEmpty()) {
                            binding.ed1.setText("");
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (value.length() == 1) {
                            binding.ed1.setText(value.substring(0, 1));
                            binding.ed2.setText("");
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (value.length() == 2) {
                            binding.ed1.setText(value.substring(0, 1));
                            binding.ed2.setText(value.substring(1, 2));
                            binding.ed3.setText("");
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (value.length() == 3) {
                            binding.ed1.setText(value.substring(0, 1));
                            binding.ed2.setText(value.substring(1, 2));
                            binding.ed3.setText(value.substring(2, 3));
                            binding.ed4.setText("");
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (value.length() == 4) {
                            binding.ed1.setText(value.substring(0, 1));
                            binding.ed2.setText(value.substring(1, 2));
                            binding.ed3.setText(value.substring(2, 3));
                            binding.ed4.setText(value.substring(3, 4));
                            binding.ed5.setText("");
                            binding.ed6.setText("");
                        } else if (value.length() == 5) {
                            binding.ed1.setText(value.substring(0, 1));
                            binding.ed2.setText(value.substring(1, 2));
                            binding.ed3.setText(value.substring(2, 3));
                            binding.ed4.setText(value.substring(3, 4));
                            binding.ed5.setText(value.substring(4, 5));
                            binding.ed6.setText("");
                        } else if (value.length() == 6) {
                            // Six characters fill every field; a longer value matches none of
                            // these branches and leaves the fields as they were.
                            binding.ed1.setText(value.substring(0, 1));
                            binding.ed2.setText(value.substring(1, 2));
                            binding.ed3.setText(value.substring(2, 3));
                            binding.ed4.setText(value.substring(3, 4));
                            binding.ed5.setText(value.substring(4, 5));
                            binding.ed6.setText(value.substring(5, 6));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOKClick(String value) {
                    // The digits in value are not checked here. OK succeeds only with the checkbox
                    // ticked and a spinner selection other than the first entry, and any other
                    // press does nothing.
                    if (binding.checkBox1.isChecked() && binding.spinnerAccount.getSelectedItemPosition() != 0) {
                        // RESULT_OK is set without a data Intent, so the caller receives only the
                        // result code.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
