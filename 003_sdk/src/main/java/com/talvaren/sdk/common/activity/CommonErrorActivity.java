/*
 * Full-screen error page that settles a title and description from the launching intent and sends
 * its main button to a follow-up screen chosen by an action string. The intent extras named by the
 * public key constants are read once in onCreate. The action is kept in a field because it is only
 * used when the button is tapped. The second button opens a confirmation fragment instead of
 * leaving directly.
 */
package com.talvaren.sdk.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.constants.ErrorStringMap;
import com.talvaren.sdk.databinding.ActivityCommonErrorBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.presentation.ResumeJourneyActivity;
import com.talvaren.sdk.presentation.multibank_lrs.LrsInitActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.UpiAppListActivity;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.StartVKYCActivity;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;

import java.util.Objects;

public class CommonErrorActivity extends BaseSDKActivity {
    ActivityCommonErrorBinding binding;
    public static final String ERROR_TITLE = "title";
    public static final String ERROR_DESCRIPTION = "description";
    public static final String ERROR_CODE = "error_code";
    public static final String BUTTON_TEXT = "buttonText";
    public static final String BUTTON_ACTION = "btnAction";
    /**
     * Read in onCreate and checked on each tap of the main button; null when the extra is absent.
     */
    private String buttonAction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityCommonErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The action bar is hidden when present, so the error layout fills the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Intent intent = getIntent();
        buttonAction =intent.getStringExtra(BUTTON_ACTION);
        String errorTitle = intent.getStringExtra(ERROR_TITLE);
        String errorDescription = intent.getStringExtra(ERROR_DESCRIPTION);
        String errorCode = intent.getStringExtra(ERROR_CODE);
        String finalErrorTitle;
        String finalErrorDescription;
        // Text is chosen in three tiers. A code for which ErrorStringMap has details wins over any
        // supplied title and description. Otherwise a supplied title or description is used, with
        // a default filling whichever one is missing or empty. With neither, a generic pair is
        // shown.
        if(errorCode!=null && ErrorStringMap.hasErrorDetails(errorCode)){
            ErrorStringMap.ErrorModel errorModel= ErrorStringMap.getErrorDetails(errorCode);
             finalErrorTitle = errorModel.title;
             finalErrorDescription = errorModel.description;
        }else if ((errorTitle != null && !errorTitle.isEmpty())
                || (errorDescription != null && !errorDescription.isEmpty())) {

             finalErrorTitle = (errorTitle != null && !errorTitle.isEmpty())
                    ? errorTitle
                    : "Process Failed";

             finalErrorDescription = (errorDescription != null && !errorDescription.isEmpty())
                    ? errorDescription
                    : "Please try again after some time.";

        } else {
             finalErrorTitle = "Unable to proceed";
             finalErrorDescription = "We encountered an issue while processing your request. Please try again.";
        }

        String buttonText = intent.getStringExtra(BUTTON_TEXT);
        binding.textError.setText(finalErrorTitle);
        binding.textSubtitle.setText(finalErrorDescription);
        // The label falls back to "Retry" only when the extra is absent; an empty string is kept
        // as it is.
        binding.btnOkay.setText(buttonText != null ? buttonText : "Retry");

        binding.btnOkay.setOnClickListener(view -> {
            handleButtonAction();
        });

        binding.goToDashboard.setOnClickListener(view -> showExitSheet());


    }

    /**
     * Dispatches on buttonAction with exact, case-sensitive matches, which is why both spellings
     * of the resume-journey action are listed. A null or unmatched action behaves like
     * "GO_TO_DASHBOARD" and redirects without calling finish() here. The other branches call
     * finish() so this page leaves the back stack, most of them after starting their target
     * screen.
     */
    private void handleButtonAction(){
        if(Objects.equals(buttonAction, "GO_TO_DASHBOARD")){
            SDKUtils.redirectToDashboard(this);
            return;
        }
        if(Objects.equals(buttonAction, "retry_resumeJourney")
                || Objects.equals(buttonAction, "retry_resumejourney")
                || Objects.equals(buttonAction, "onboarding")
        ){
            Intent intent= new Intent(this, ResumeJourneyActivity.class);
            String link= SDKGlobal.getOnboardingLink();
            // The onboarding link is attached only when non-empty, so the resumed screen gets no
            // extra rather than a blank one.
            if (link != null && !link.isEmpty()) {
                intent.putExtra("onboardingLink", link);
            }
            startActivity(intent);
            finish();

        }else if( Objects.equals(buttonAction, "ybl_lrs")){
            Intent intentYLS=new Intent(this, DeviceAuthActivity.class);
            // The action itself, "ybl_lrs", is passed as the feature page, while the payment and
            // VKYC retries below pass "onboarding".
            intentYLS.putExtra("featurePage", buttonAction);
            startActivity(intentYLS);
            finish();
        }else if(Objects.equals(buttonAction, "review_transfer_bank_statement")
                || Objects.equals(buttonAction, "edit_mobile_sim_binding")){
            // This only closes the screen, going back to the previous one in the back stack, if
            // any (the mobile-number screen stays open under its error page).
            finish();
        }else if( Objects.equals(buttonAction, "lrs")){
            Intent intentLS=new Intent(this, LrsInitActivity.class);
            startActivity(intentLS);
            finish();
        }else if(Objects.equals(buttonAction, "ybl_details")){
            Intent intentYLS=new Intent(this, YesBankHomeActivity.class);
            intentYLS.putExtra("featurePage", buttonAction);
            startActivity(intentYLS);
            finish();

        }else if(Objects.equals(buttonAction, "retry_payment")){
            Intent intentIp=new Intent(this, UpiAppListActivity.class);
            intentIp.putExtra("featurePage", "onboarding");
            startActivity(intentIp);
            finish();

        }else if(Objects.equals(buttonAction, "retry_vkyc")){
            Intent intentIp=new Intent(this, StartVKYCActivity.class);
            intentIp.putExtra("featurePage", "onboarding");
            startActivity(intentIp);
            finish();

        }else{
            SDKUtils.redirectToDashboard(this);
        }
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen!",
                "Continue",
                "Yes, go back"
        );
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

}
