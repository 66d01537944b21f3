/*
 * Gives typed access to the child views of the activity_create_sr_mock layout through one object.
 * The inflate methods build the view tree and then call bind; bind can also be handed a root that
 * was inflated elsewhere. bind looks up each required child under the root in a fixed order, stops
 * at the first absent one and throws a NullPointerException naming it. Otherwise it passes every
 * found view to the private constructor, which only stores them in final fields. After that the
 * object holds no state beyond those references and does no work of its own.
 */
package com.talvaren.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvaren.sdk.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCreateSrMockBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same root object for this field
   * and for the public main field, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so bind casts whatever view carries R.id.btnCancel to TextView. If the
   * layout gave that ID to a view of an unrelated class, bind fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * The spelling matches the R.id.btnProcced entry that bind looks up. Renaming this field alone
   * would not change which view it receives, because bind selects views by resource ID and not by
   * field name.
   */
  @NonNull
  public final TextView btnProcced;

  /**
   * The card fields are filled in bind from the view whose ID matches the field name, for example
   * cardApplicationInfo from R.id.cardApplicationInfo. Each card is its own lookup, independent of
   * the rows it may contain.
   */
  @NonNull
  public final MaterialCardView cardApplicationInfo;

  @NonNull
  public final MaterialCardView cardBankDetails;

  @NonNull
  public final MaterialCardView cardBeneficiaryInfo;

  @NonNull
  public final MaterialCardView cardNoteInfo;

  @NonNull
  public final MaterialCardView cardRemittancePurpose;

  @NonNull
  public final MaterialCardView cardSRNumber;

  @NonNull
  public final MaterialCardView cardSourceOfFunds;

  @NonNull
  public final MaterialCardView cardTransferInstruction;

  /**
   * First of five CheckBox fields numbered 1 to 5, each found by a separate lookup. The binding
   * does not connect checkBoxN with tvCheckboxN. Any link between a box and its text is left to
   * the code that uses these fields.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  /**
   * First of the ConstraintLayout row fields. Each row is fetched directly from the root in bind
   * and not through an enclosing card, so a row nested deep inside a card is reachable without
   * going through that card's field.
   */
  @NonNull
  public final ConstraintLayout constraintAccountCurrency;

  @NonNull
  public final ConstraintLayout constraintAccountNo;

  @NonNull
  public final ConstraintLayout constraintAddress;

  @NonNull
  public final ConstraintLayout constraintAmountIncCharges;

  @NonNull
  public final ConstraintLayout constraintAmountInrWithOutCharge;

  @NonNull
  public final ConstraintLayout constraintBSBNo;

  @NonNull
  public final ConstraintLayout constraintBankAddress;

  @NonNull
  public final ConstraintLayout constraintBankName;

  @NonNull
  public final ConstraintLayout constraintBeneficiaryAddress;

  @NonNull
  public final ConstraintLayout constraintBeneficiaryName;

  @NonNull
  public final ConstraintLayout constraintBeneficiaryNo;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintCharges;

  @NonNull
  public final ConstraintLayout constraintContactNumber;

  @NonNull
  public final ConstraintLayout constraintCountry;

  @NonNull
  public final ConstraintLayout constraintCountryService;

  @NonNull
  public final ConstraintLayout constraintCustomerID;

  @NonNull
  public final ConstraintLayout constraintEmailId;

  @NonNull
  public final ConstraintLayout constraintFYCAmount;

  @NonNull
  public final ConstraintLayout constraintFcyCurrency;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout constraintIBAN;

  @NonNull
  public final ConstraintLayout constraintName;

  @NonNull
  public final ConstraintLayout constraintPAN;

  @NonNull
  public final ConstraintLayout constraintPurpose;

  @NonNull
  public final ConstraintLayout constraintSortCode;

  @NonNull
  public final ConstraintLayout constraintSrNo;

  /**
   * Step rows 1 to 4 come with parallel imgStepN, imgStepperIconN and tvStepN fields. All sixteen
   * are looked up one by one, so changing the number of steps means touching the field, the
   * constructor parameter, the assignment and the lookup for each view added or removed.
   */
  @NonNull
  public final ConstraintLayout constraintStep1;

  @NonNull
  public final ConstraintLayout constraintStep2;

  @NonNull
  public final ConstraintLayout constraintStep3;

  @NonNull
  public final ConstraintLayout constraintStep4;

  /**
   * A separate field from the four step rows. bind finds it by its own ID, so it is not derived
   * from or checked against constraintStep1 to constraintStep4.
   */
  @NonNull
  public final ConstraintLayout constraintStepper;

  @NonNull
  public final ConstraintLayout constraintSwiftCode;

  /**
   * Typed as plain View, so bind accepts any view class carrying R.id.divider. This is the one
   * lookup that cannot fail on a class mismatch, only on an absent ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ImageView imgStep4;

  /**
   * The imgStepperIcon fields are found separately from the imgStep fields with the same index.
   * Both exist as distinct ImageViews even where they sit in the same step row.
   */
  @NonNull
  public final ImageView imgStepperIcon1;

  @NonNull
  public final ImageView imgStepperIcon2;

  @NonNull
  public final ImageView imgStepperIcon3;

  @NonNull
  public final ImageView imgStepperIcon4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivYesBank;

  /**
   * Not found by ID. bind sets it to the root itself, cast to ConstraintLayout, so main and
   * getRoot() return the same object. A change made through one, such as padding or visibility,
   * shows through the other.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Holds a nested binding, not a View. bind finds the view with R.id.progressBar and hands it to
   * LoaderAppreciateCoinBinding.bind, so the parts of that included view are reached through the
   * returned object.
   */
  @NonNull
  public final LoaderAppreciateCoinBinding progressBar;

  /**
   * Fetched from the root like the other children, even though many of the other bound views may
   * sit inside it. Their lookups do not go through this field.
   */
  @NonNull
  public final ScrollView scrollMain;

  /**
   * This binding attaches no adapter or listener to the Spinner. Whatever entries or selection
   * handling it has come from the layout or from the code that uses the binding.
   */
  @NonNull
  public final Spinner spinnerSourceOfFund;

  @NonNull
  public final TextView tvApplicationInfo;

  @NonNull
  public final TextView tvBankDetails;

  @NonNull
  public final TextView tvBeneficiaryInfo;

  /**
   * First of five TextViews numbered to match the checkbox fields. Each is an independent lookup,
   * so the numbers line up only by naming.
   */
  @NonNull
  public final TextView tvCheckbox1;

  @NonNull
  public final TextView tvCheckbox2;

  @NonNull
  public final TextView tvCheckbox3;

  @NonNull
  public final TextView tvCheckbox4;

  @NonNull
  public final TextView tvCheckbox5;

  /**
   * Most tvLbl fields come in pairs: a base name and the same name ending in Value, for example
   * tvLblAccountNo and tvLblAccountNoValue. The two halves are separate TextViews from separate
   * lookups, so setting text on one never changes the other.
   */
  @NonNull
  public final TextView tvLblAccountCurrency;

  @NonNull
  public final TextView tvLblAccountCurrencyValue;

  @NonNull
  public final TextView tvLblAccountNo;

  @NonNull
  public final TextView tvLblAccountNoValue;

  @NonNull
  public final TextView tvLblAddress;

  @NonNull
  public final TextView tvLblAddressValue;

  @NonNull
  public final TextView tvLblAmountIncCharges;

  @NonNull
  public final TextView tvLblAmountIncChargesValue;

  @NonNull
  public final TextView tvLblAmountInrWithOutCharge;

  @NonNull
  public final TextView tvLblAmountInrWithOutChargeValue;

  @NonNull
  public final TextView tvLblBSBNo;

  @NonNull
  public final TextView tvLblBSBNoValue;

  @NonNull
  public final TextView tvLblBankAddress;

  @NonNull
  public final TextView tvLblBankAddressValue;

  @NonNull
  public final TextView tvLblBankName;

  @NonNull
  public final TextView tvLblBankNameValue;

  @NonNull
  public final TextView tvLblBeneficiaryAddress;

  @NonNull
  public final TextView tvLblBeneficiaryAddressValue;

  @NonNull
  public final TextView tvLblBeneficiaryName;

  @NonNull
  public final TextView tvLblBeneficiaryNameValue;

  @NonNull
  public final TextView tvLblBeneficiaryNo;

  @NonNull
  public final TextView tvLblBeneficiaryNoValue;

  @NonNull
  public final TextView tvLblCharges;

  @NonNull
  public final TextView tvLblChargesValue;

  @NonNull
  public final TextView tvLblContactNumber;

  @NonNull
  public final TextView tvLblContactNumberValue;

  @NonNull
  public final TextView tvLblCountry;

  @NonNull
  public final TextView tvLblCountryService;

  @NonNull
  public final TextView tvLblCountryServiceValue;

  @NonNull
  public final TextView tvLblCountryValue;

  /**
   * One of the tvLbl fields with no Value partner. tvLblNote is the other, so code that walks the
   * pairs has to treat these two apart.
   */
  @NonNull
  public final TextView tvLblCustomerDetails;

  @NonNull
  public final TextView tvLblCustomerID;

  @NonNull
  public final TextView tvLblCustomerIDValue;

  @NonNull
  public final TextView tvLblEmailId;

  @NonNull
  public final TextView tvLblEmailIdValue;

  @NonNull
  public final TextView tvLblFYCAmount;

  @NonNull
  public final TextView tvLblFYCAmountValue;

  @NonNull
  public final TextView tvLblFcyCurrency;

  @NonNull
  public final TextView tvLblFcyCurrencyValue;

  @NonNull
  public final TextView tvLblIBAN;

  @NonNull
  public final TextView tvLblIBANValue;

  @NonNull
  public final TextView tvLblName;

  @NonNull
  public final TextView tvLblNameValue;

  @NonNull
  public final TextView tvLblNote;

  @NonNull
  public final TextView tvLblPAN;

  @NonNull
  public final TextView tvLblPANValue;

  @NonNull
  public final TextView tvLblPurpose;

  @NonNull
  public final TextView tvLblPurposeValue;

  @NonNull
  public final TextView tvLblSortCode;

  @NonNull
  public final TextView tvLblSortCodeValue;

  @NonNull
  public final TextView tvLblSrNo;

  @NonNull
  public final TextView tvLblSrNoValue;

  @NonNull
  public final TextView tvLblSwiftCode;

  @NonNull
  public final TextView tvLblSwiftCodeValue;

  /**
   * Bound from R.id.tvNoteCharges. It is a different view from tvLblCharges and tvLblChargesValue
   * despite the shared word in the names.
   */
  @NonNull
  public final TextView tvNoteCharges;

  @NonNull
  public final TextView tvRemittancePurpose;

  @NonNull
  public final TextView tvSRNumber;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvSourceOfFunds;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last in character order. It is therefore the last field, the last constructor parameter and
   * the last lookup in bind. A new view added to the layout belongs at its sorted place in all
   * three lists.
   */
  @NonNull
  public final TextView tvTransferInstruction;

  /**
   * Private, so its only caller is bind's return statement. It stores references and checks
   * nothing, relying on bind's null checks. Many parameters share the type TextView or
   * ConstraintLayout, so two swapped arguments in the call would still compile and would silently
   * bind fields to the wrong views.
   */
  private ActivityCreateSrMockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnProcced,
      @NonNull MaterialCardView cardApplicationInfo, @NonNull MaterialCardView cardBankDetails,
      @NonNull MaterialCardView cardBeneficiaryInfo, @NonNull MaterialCardView cardNoteInfo,
      @NonNull MaterialCardView cardRemittancePurpose, @NonNull MaterialCardView cardSRNumber,
      @NonNull MaterialCardView cardSourceOfFunds,
      @NonNull MaterialCardView cardTransferInstruction, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,
      @NonNull CheckBox checkBox5, @NonNull ConstraintLayout constraintAccountCurrency,
      @NonNull ConstraintLayout constraintAccountNo, @NonNull ConstraintLayout constraintAddress,
      @NonNull ConstraintLayout constraintAmountIncCharges,
      @NonNull ConstraintLayout constraintAmountInrWithOutCharge,
      @NonNull ConstraintLayout constraintBSBNo, @NonNull ConstraintLayout constraintBankAddress,
      @NonNull ConstraintLayout constraintBankName,
      @NonNull ConstraintLayout constraintBeneficiaryAddress,
      @NonNull ConstraintLayout constraintBeneficiaryName,
      @NonNull ConstraintLayout constraintBeneficiaryNo, @NonNull ConstraintLayout constraintBottom,
      @NonNull ConstraintLayout constraintCharges,
      @NonNull ConstraintLayout constraintContactNumber, @NonNull ConstraintLayout constraintCountry,
      @NonNull ConstraintLayout constraintCountryService,
      @NonNull ConstraintLayout constraintCustomerID, @NonNull ConstraintLayout constraintEmailId,
      @NonNull ConstraintLayout constraintFYCAmount, @NonNull ConstraintLayout constraintFcyCurrency,
      @NonNull ConstraintLayout constraintHeader, @NonNull ConstraintLayout constraintIBAN,
      @NonNull ConstraintLayout constraintName, @NonNull ConstraintLayout constraintPAN,
      @NonNull ConstraintLayout constraintPurpose, @NonNull ConstraintLayout constraintSortCode,
      @NonNull ConstraintLayout constraintSrNo, @NonNull ConstraintLayout constraintStep1,
      @NonNull ConstraintLayout constraintStep2, @NonNull ConstraintLayout constraintStep3,
      @NonNull ConstraintLayout constraintStep4, @NonNull ConstraintLayout constraintStepper,
      @NonNull ConstraintLayout constraintSwiftCode, @NonNull View divider,
      @NonNull ImageView imgStep1, @NonNull ImageView imgStep2, @NonNull ImageView imgStep3,
      @NonNull ImageView imgStep4, @NonNull ImageView imgStepperIcon1,
      @NonNull ImageView imgStepperIcon2, @NonNull ImageView imgStepperIcon3,
      @NonNull ImageView imgStepperIcon4, @NonNull ImageView ivBack, @NonNull ImageView ivYesBank,
      @NonNull ConstraintLayout main, @NonNull LoaderAppreciateCoinBinding progressBar,
      @NonNull ScrollView scrollMain, @NonNull Spinner spinnerSourceOfFund,
      @NonNull TextView tvApplicationInfo, @NonNull TextView tvBankDetails,
      @NonNull TextView tvBeneficiaryInfo, @NonNull TextView tvCheckbox1,
      @NonNull TextView tvCheckbox2, @NonNull TextView tvCheckbox3, @NonNull TextView tvCheckbox4,
      @NonNull TextView tvCheckbox5, @NonNull TextView tvLblAccountCurrency,
      @NonNull TextView tvLblAccountCurrencyValue, @NonNull TextView tvLblAccountNo,
      @NonNull TextView tvLblAccountNoValue, @NonNull TextView tvLblAddress,
      @NonNull TextView tvLblAddressValue, @NonNull TextView tvLblAmountIncCharges,
      @NonNull TextView tvLblAmountIncChargesValue, @NonNull TextView tvLblAmountInrWithOutCharge,
      @NonNull TextView tvLblAmountInrWithOutChargeValue, @NonNull TextView tvLblBSBNo,
      @NonNull TextView tvLblBSBNoValue, @NonNull TextView tvLblBankAddress,
      @NonNull TextView tvLblBankAddressValue, @NonNull TextView tvLblBankName,
      @NonNull TextView tvLblBankNameValue, @NonNull TextView tvLblBeneficiaryAddress,
      @NonNull TextView tvLblBeneficiaryAddressValue, @NonNull TextView tvLblBeneficiaryName,
      @NonNull TextView tvLblBeneficiaryNameValue, @NonNull TextView tvLblBeneficiaryNo,
      @NonNull TextView tvLblBeneficiaryNoValue, @NonNull TextView tvLblCharges,
      @NonNull TextView tvLblChargesValue, @NonNull TextView tvLblContactNumber,
      @NonNull TextView tvLblContactNumberValue, @NonNull TextView tvLblCountry,
      @NonNull TextView tvLblCountryService, @NonNull TextView tvLblCountryServiceValue,
      @NonNull TextView tvLblCountryValue, @NonNull TextView tvLblCustomerDetails,
      @NonNull TextView tvLblCustomerID, @NonNull TextView tvLblCustomerIDValue,
      @NonNull TextView tvLblEmailId, @NonNull TextView tvLblEmailIdValue,
      @NonNull TextView tvLblFYCAmount, @NonNull TextView tvLblFYCAmountValue,
      @NonNull TextView tvLblFcyCurrency, @NonNull TextView tvLblFcyCurrencyValue,
      @NonNull TextView tvLblIBAN, @NonNull TextView tvLblIBANValue, @NonNull TextView tvLblName,
      @NonNull TextView tvLblNameValue, @NonNull TextView tvLblNote, @NonNull TextView tvLblPAN,
      @NonNull TextView tvLblPANValue, @NonNull TextView tvLblPurpose,
      @NonNull TextView tvLblPurposeValue, @NonNull TextView tvLblSortCode,
      @NonNull TextView tvLblSortCodeValue, @NonNull TextView tvLblSrNo,
      @NonNull TextView tvLblSrNoValue, @NonNull TextView tvLblSwiftCode,
      @NonNull TextView tvLblSwiftCodeValue, @NonNull TextView tvNoteCharges,
      @NonNull TextView tvRemittancePurpose, @NonNull TextView tvSRNumber,
      @NonNull TextView tvServiceType, @NonNull TextView tvSourceOfFunds, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4,
      @NonNull TextView tvTitle, @NonNull TextView tvTransferInstruction) {
    // Stored apart from main even though bind passes the same root object for both parameters.
    // getRoot reads this field, not main.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProcced = btnProcced;
    this.cardApplicationInfo = cardApplicationInfo;
    this.cardBankDetails = cardBankDetails;
    this.cardBeneficiaryInfo = cardBeneficiaryInfo;
    this.cardNoteInfo = cardNoteInfo;
    this.cardRemittancePurpose = cardRemittancePurpose;
    this.cardSRNumber = cardSRNumber;
    this.cardSourceOfFunds = cardSourceOfFunds;
    this.cardTransferInstruction = cardTransferInstruction;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.constraintAccountCurrency = constraintAccountCurrency;
    this.constraintAccountNo = constraintAccountNo;
    this.constraintAddress = constraintAddress;
    this.constraintAmountIncCharges = constraintAmountIncCharges;
    this.constraintAmountInrWithOutCharge = constraintAmountInrWithOutCharge;
    this.constraintBSBNo = constraintBSBNo;
    this.constraintBankAddress = constraintBankAddress;
    this.constraintBankName = constraintBankName;
    this.constraintBeneficiaryAddress = constraintBeneficiaryAddress;
    this.constraintBeneficiaryName = constraintBeneficiaryName;
    this.constraintBeneficiaryNo = constraintBeneficiaryNo;
    this.constraintBottom = constraintBottom;
    this.constraintCharges = constraintCharges;
    this.constraintContactNumber = constraintContactNumber;
    this.constraintCountry = constraintCountry;
    this.constraintCountryService = constraintCountryService;
    this.constraintCustomerID = constraintCustomerID;
    this.constraintEmailId = constraintEmailId;
    this.constraintFYCAmount = constraintFYCAmount;
    this.constraintFcyCurrency = constraintFcyCurrency;
    this.constraintHeader = constraintHeader;
    this.constraintIBAN = constraintIBAN;
    this.constraintName = constraintName;
    this.constraintPAN = constraintPAN;
    this.constraintPurpose = constraintPurpose;
    this.constraintSortCode = constraintSortCode;
    this.constraintSrNo = constraintSrNo;
    this.constraintStep1 = constraintStep1;
    this.constraintStep2 = constraintStep2;
    this.constraintStep3 = constraintStep3;
    this.constraintStep4 = constraintStep4;
    this.constraintStepper = constraintStepper;
    this.constraintSwiftCode = constraintSwiftCode;
    this.divider = divider;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.imgStep4 = imgStep4;
    this.imgStepperIcon1 = imgStepperIcon1;
    this.imgStepperIcon2 = imgStepperIcon2;
    this.imgStepperIcon3 = imgStepperIcon3;
    this.imgStepperIcon4 = imgStepperIcon4;
    this.ivBack = ivBack;
    this.ivYesBank = ivYesBank;
    // Receives the same object as rootView above, so the two fields can never refer to different
    // views.
    this.main = main;
    // Stores the nested binding that bind built, not the raw included view. Callers reach the
    // included view's parts through it.
    this.progressBar = progressBar;
    this.scrollMain = scrollMain;
    this.spinnerSourceOfFund = spinnerSourceOfFund;
    this.tvApplicationInfo = tvApplicationInfo;
    this.tvBankDetails = tvBankDetails;
    this.tvBeneficiaryInfo = tvBeneficiaryInfo;
    this.tvCheckbox1 = tvCheckbox1;
    this.tvCheckbox2 = tvCheckbox2;
    this.tvCheckbox3 = tvCheckbox3;
    this.tvCheckbox4 = tvCheckbox4;
    this.tvCheckbox5 = tvCheckbox5;
    this.tvLblAccountCurrency = tvLblAccountCurrency;
    this.tvLblAccountCurrencyValue = tvLblAccountCurrencyValue;
    this.tvLblAccountNo = tvLblAccountNo;
    this.tvLblAccountNoValue = tvLblAccountNoValue;
    this.tvLblAddress = tvLblAddress;
    this.tvLblAddressValue = tvLblAddressValue;
    this.tvLblAmountIncCharges = tvLblAmountIncCharges;
    this.tvLblAmountIncChargesValue = tvLblAmountIncChargesValue;
    this.tvLblAmountInrWithOutCharge = tvLblAmountInrWithOutCharge;
    this.tvLblAmountInrWithOutChargeValue = tvLblAmountInrWithOutChargeValue;
    this.tvLblBSBNo = tvLblBSBNo;
    this.tvLblBSBNoValue = tvLblBSBNoValue;
    this.tvLblBankAddress = tvLblBankAddress;
    this.tvLblBankAddressValue = tvLblBankAddressValue;
    this.tvLblBankName = tvLblBankName;
    this.tvLblBankNameValue = tvLblBankNameValue;
    this.tvLblBeneficiaryAddress = tvLblBeneficiaryAddress;
    this.tvLblBeneficiaryAddressValue = tvLblBeneficiaryAddressValue;
    this.tvLblBeneficiaryName = tvLblBeneficiaryName;
    this.tvLblBeneficiaryNameValue = tvLblBeneficiaryNameValue;
    this.tvLblBeneficiaryNo = tvLblBeneficiaryNo;
    this.tvLblBeneficiaryNoValue = tvLblBeneficiaryNoValue;
    this.tvLblCharges = tvLblCharges;
    this.tvLblChargesValue = tvLblChargesValue;
    this.tvLblContactNumber = tvLblContactNumber;
    this.tvLblContactNumberValue = tvLblContactNumberValue;
    this.tvLblCountry = tvLblCountry;
    this.tvLblCountryService = tvLblCountryService;
    this.tvLblCountryServiceValue = tvLblCountryServiceValue;
    this.tvLblCountryValue = tvLblCountryValue;
    this.tvLblCustomerDetails = tvLblCustomerDetails;
    this.tvLblCustomerID = tvLblCustomerID;
    this.tvLblCustomerIDValue = tvLblCustomerIDValue;
    this.tvLblEmailId = tvLblEmailId;
    this.tvLblEmailIdValue = tvLblEmailIdValue;
    this.tvLblFYCAmount = tvLblFYCAmount;
    this.tvLblFYCAmountValue = tvLblFYCAmountValue;
    this.tvLblFcyCurrency = tvLblFcyCurrency;
    this.tvLblFcyCurrencyValue = tvLblFcyCurrencyValue;
    this.tvLblIBAN = tvLblIBAN;
    this.tvLblIBANValue = tvLblIBANValue;
    this.tvLblName = tvLblName;
    this.tvLblNameValue = tvLblNameValue;
    this.tvLblNote = tvLblNote;
    this.tvLblPAN = tvLblPAN;
    this.tvLblPANValue = tvLblPANValue;
    this.tvLblPurpose = tvLblPurpose;
    this.tvLblPurposeValue = tvLblPurposeValue;
    this.tvLblSortCode = tvLblSortCode;
    this.tvLblSortCodeValue = tvLblSortCodeValue;
    this.tvLblSrNo = tvLblSrNo;
    this.tvLblSrNoValue = tvLblSrNoValue;
    this.tvLblSwiftCode = tvLblSwiftCode;
    this.tvLblSwiftCodeValue = tvLblSwiftCodeValue;
    this.tvNoteCharges = tvNoteCharges;
    this.tvRemittancePurpose = tvRemittancePurpose;
    this.tvSRNumber = tvSRNumber;
    this.tvServiceType = tvServiceType;
    this.tvSourceOfFunds = tvSourceOfFunds;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTitle = tvTitle;
    this.tvTransferInstruction = tvTransferInstruction;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. This holds because bind casts the
   * root to ConstraintLayout before any instance can exist. The returned object is the same one
   * held in main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater cannot turn layout
   * attributes on the layout's root into LayoutParams. The root then picks up the default params
   * of whatever container it is later added to.
   */
  @NonNull
  public static ActivityCreateSrMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it. When parent is given but attachToParent is false, parent only lets the inflater
   * build LayoutParams from the root's layout attributes, and the root is not added to it.
   */
  @NonNull
  public static ActivityCreateSrMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asked to attach. With true, the
    // inflater would return parent instead of the layout's own root. bind needs that root to
    // search its children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_create_sr_mock, parent, false);
    // Attaching is done here, after inflation, so root above is still the layout root. When added,
    // it keeps the LayoutParams the inflater derived from parent.
    if (attachToParent) {
      // addView without an index puts root after parent's existing children, so it is drawn on top
      // of any earlier siblings that overlap it.
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the NullPointerException is thrown
    // with root already added to parent, and this method does not remove it.
    return bind(root);
  }

  /**
   * Accepts any root that is a ConstraintLayout and has descendants carrying every ID looked up
   * below. It does not check which layout the view came from. A missing ID ends in
   * NullPointerException. A view of an unexpected class ends in ClassCastException at its
   * assignment. A root that is not a ConstraintLayout ends in ClassCastException at the cast for
   * main.
   */
  @NonNull
  public static ActivityCreateSrMockBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its ID and ends in the exception below.
    int id;
    // Java allows break to target any labelled statement, so this plain block works as a jump to
    // the error path. Locals declared inside stay scoped to it, which is why the code after the
    // block can only see id.
    missingId: {
      // id is set before the lookup so that, when the null check breaks out, it already holds the
      // ID that failed. Example: btnCancel is found but btnProcced is absent. At the break, id is
      // R.id.btnProcced, and the message names btnProcced.
      id = R.id.btnCancel;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when none carries the ID. Its generic result is cast to TextView by this
      // assignment.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // Leaves the labelled block at once and skips every later lookup. The views already found
        // are discarded with the block's locals, so no partial binding escapes.
        break missingId;
      }

      id = R.id.btnProcced;
      TextView btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.cardApplicationInfo;
      MaterialCardView cardApplicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardApplicationInfo == null) {
        break missingId;
      }

      id = R.id.cardBankDetails;
      MaterialCardView cardBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBankDetails == null) {
        break missingId;
      }

      id = R.id.cardBeneficiaryInfo;
      MaterialCardView cardBeneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBeneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cardNoteInfo;
      MaterialCardView cardNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardNoteInfo == null) {
        break missingId;
      }

      id = R.id.cardRemittancePurpose;
      MaterialCardView cardRemittancePurpose = ViewBindings.findChildViewById(rootView, id);
      if (cardRemittancePurpose == null) {
        break missingId;
      }

      id = R.id.cardSRNumber;
      MaterialCardView cardSRNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardSRNumber == null) {
        break missingId;
      }

      id = R.id.cardSourceOfFunds;
      MaterialCardView cardSourceOfFunds = ViewBindings.findChildViewById(rootView, id);
      if (cardSourceOfFunds == null) {
        break missingId;
      }

      id = R.id.cardTransferInstruction;
      MaterialCardView cardTransferInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransferInstruction == null) {
        break missingId;
      }

      // The checkbox lookups run in numeric order. If several are absent, the lowest-numbered one
      // is the one reported; with checkBox2 and checkBox4 both missing, the message names
      // checkBox2.
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      // If two descendants carried the same ID, the search would return whichever it reached first
      // while walking the root's children in order. The binding would then hold that view and
      // never see the other one.
      id = R.id.constraintAccountCurrency;
      ConstraintLayout constraintAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (constraintAccountCurrency == null) {
        break missingId;
      }

      id = R.id.constraintAccountNo;
      ConstraintLayout constraintAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (constraintAccountNo == null) {
        break missingId;
      }

      id = R.id.constraintAddress;
      ConstraintLayout constraintAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintAddress == null) {
        break missingId;
      }

      id = R.id.constraintAmountIncCharges;
      ConstraintLayout constraintAmountIncCharges = ViewBindings.findChildViewById(rootView, id);
      if (constraintAmountIncCharges == null) {
        break missingId;
      }

      id = R.id.constraintAmountInrWithOutCharge;
      ConstraintLayout constraintAmountInrWithOutCharge = ViewBindings.findChildViewById(rootView, id);
      if (constraintAmountInrWithOutCharge == null) {
        break missingId;
      }

      id = R.id.constraintBSBNo;
      ConstraintLayout constraintBSBNo = ViewBindings.findChildViewById(rootView, id);
      if (constraintBSBNo == null) {
        break missingId;
      }

      id = R.id.constraintBankAddress;
      ConstraintLayout constraintBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintBankAddress == null) {
        break missingId;
      }

      id = R.id.constraintBankName;
      ConstraintLayout constraintBankName = ViewBindings.findChildViewById(rootView, id);
      if (constraintBankName == null) {
        break missingId;
      }

      id = R.id.constraintBeneficiaryAddress;
      ConstraintLayout constraintBeneficiaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintBeneficiaryAddress == null) {
        break missingId;
      }

      id = R.id.constraintBeneficiaryName;
      ConstraintLayout constraintBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (constraintBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.constraintBeneficiaryNo;
      ConstraintLayout constraintBeneficiaryNo = ViewBindings.findChildViewById(rootView, id);
      if (constraintBeneficiaryNo == null) {
        break missingId;
      }

      id = R.id.constraintBottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraintCharges;
      ConstraintLayout constraintCharges = ViewBindings.findChildViewById(rootView, id);
      if (constraintCharges == null) {
        break missingId;
      }

      id = R.id.constraintContactNumber;
      ConstraintLayout constraintContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (constraintContactNumber == null) {
        break missingId;
      }

      id = R.id.constraintCountry;
      ConstraintLayout constraintCountry = ViewBindings.findChildViewById(rootView, id);
      if (constraintCountry == null) {
        break missingId;
      }

      id = R.id.constraintCountryService;
      ConstraintLayout constraintCountryService = ViewBindings.findChildViewById(rootView, id);
      if (constraintCountryService == null) {
        break missingId;
      }

      id = R.id.constraintCustomerID;
      ConstraintLayout constraintCustomerID = ViewBindings.findChildViewById(rootView, id);
      if (constraintCustomerID == null) {
        break missingId;
      }

      id = R.id.constraintEmailId;
      ConstraintLayout constraintEmailId = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmailId == null) {
        break missingId;
      }

      id = R.id.constraintFYCAmount;
      ConstraintLayout constraintFYCAmount = ViewBindings.findChildViewById(rootView, id);
      if (constraintFYCAmount == null) {
        break missingId;
      }

      id = R.id.constraintFcyCurrency;
      ConstraintLayout constraintFcyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (constraintFcyCurrency == null) {
        break missingId;
      }

      id = R.id.constraintHeader;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.constraintIBAN;
      ConstraintLayout constraintIBAN = ViewBindings.findChildViewById(rootView, id);
      if (constraintIBAN == null) {
        break missingId;
      }

      id = R.id.constraintName;
      ConstraintLayout constraintName = ViewBindings.findChildViewById(rootView, id);
      if (constraintName == null) {
        break missingId;
      }

      id = R.id.constraintPAN;
      ConstraintLayout constraintPAN = ViewBindings.findChildViewById(rootView, id);
      if (constraintPAN == null) {
        break missingId;
      }

      id = R.id.constraintPurpose;
      ConstraintLayout constraintPurpose = ViewBindings.findChildViewById(rootView, id);
      if (constraintPurpose == null) {
        break missingId;
      }

      id = R.id.constraintSortCode;
      ConstraintLayout constraintSortCode = ViewBindings.findChildViewById(rootView, id);
      if (constraintSortCode == null) {
        break missingId;
      }

      id = R.id.constraintSrNo;
      ConstraintLayout constraintSrNo = ViewBindings.findChildViewById(rootView, id);
      if (constraintSrNo == null) {
        break missingId;
      }

      id = R.id.constraintStep1;
      ConstraintLayout constraintStep1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintStep1 == null) {
        break missingId;
      }

      id = R.id.constraintStep2;
      ConstraintLayout constraintStep2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintStep2 == null) {
        break missingId;
      }

      id = R.id.constraintStep3;
      ConstraintLayout constraintStep3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintStep3 == null) {
        break missingId;
      }

      id = R.id.constraintStep4;
      ConstraintLayout constraintStep4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintStep4 == null) {
        break missingId;
      }

      id = R.id.constraintStepper;
      ConstraintLayout constraintStepper = ViewBindings.findChildViewById(rootView, id);
      if (constraintStepper == null) {
        break missingId;
      }

      id = R.id.constraintSwiftCode;
      ConstraintLayout constraintSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (constraintSwiftCode == null) {
        break missingId;
      }

      // Looked up as View, so this step fails only when R.id.divider is absent, never on a class
      // mismatch.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.imgStep4;
      ImageView imgStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep4 == null) {
        break missingId;
      }

      id = R.id.imgStepperIcon1;
      ImageView imgStepperIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepperIcon1 == null) {
        break missingId;
      }

      id = R.id.imgStepperIcon2;
      ImageView imgStepperIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepperIcon2 == null) {
        break missingId;
      }

      id = R.id.imgStepperIcon3;
      ImageView imgStepperIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepperIcon3 == null) {
        break missingId;
      }

      id = R.id.imgStepperIcon4;
      ImageView imgStepperIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepperIcon4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivYesBank;
      ImageView ivYesBank = ViewBindings.findChildViewById(rootView, id);
      if (ivYesBank == null) {
        break missingId;
      }

      // No lookup and no null check, since the root is the object passed in. The cast throws
      // ClassCastException if the root is some other ViewGroup. It runs only after the lookups
      // before it succeeded, so a missing earlier view is reported before a wrong root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Fetched as a plain View because it is passed on to another binding rather than stored
      // directly. Its null check still routes an absent include through the same missing-view
      // error as the other children.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // No try or catch surrounds this call. Any exception LoaderAppreciateCoinBinding.bind throws
      // propagates out of this method as is, instead of reaching the missing-view message built
      // below.
      LoaderAppreciateCoinBinding binding_progressBar = LoaderAppreciateCoinBinding.bind(progressBar);

      id = R.id.scrollMain;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      // Cast to Spinner by the assignment. A view of another class under this ID fails with
      // ClassCastException, not with the missing-view error.
      id = R.id.spinnerSourceOfFund;
      Spinner spinnerSourceOfFund = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSourceOfFund == null) {
        break missingId;
      }

      id = R.id.tvApplicationInfo;
      TextView tvApplicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationInfo == null) {
        break missingId;
      }

      id = R.id.tvBankDetails;
      TextView tvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tvBeneficiaryInfo;
      TextView tvBeneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.tvCheckbox1;
      TextView tvCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox1 == null) {
        break missingId;
      }

      id = R.id.tvCheckbox2;
      TextView tvCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox2 == null) {
        break missingId;
      }

      id = R.id.tvCheckbox3;
      TextView tvCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox3 == null) {
        break missingId;
      }

      id = R.id.tvCheckbox4;
      TextView tvCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox4 == null) {
        break missingId;
      }

      id = R.id.tvCheckbox5;
      TextView tvCheckbox5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox5 == null) {
        break missingId;
      }

      // The tvLbl lookups alternate between label and Value views in character order, for example
      // tvLblAccountCurrency and then tvLblAccountCurrencyValue. A missing label is reported
      // before its own missing Value.
      id = R.id.tvLblAccountCurrency;
      TextView tvLblAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountCurrency == null) {
        break missingId;
      }

      id = R.id.tvLblAccountCurrencyValue;
      TextView tvLblAccountCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tvLblAccountNo;
      TextView tvLblAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountNo == null) {
        break missingId;
      }

      id = R.id.tvLblAccountNoValue;
      TextView tvLblAccountNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountNoValue == null) {
        break missingId;
      }

      id = R.id.tvLblAddress;
      TextView tvLblAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAddress == null) {
        break missingId;
      }

      id = R.id.tvLblAddressValue;
      TextView tvLblAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAddressValue == null) {
        break missingId;
      }

      id = R.id.tvLblAmountIncCharges;
      TextView tvLblAmountIncCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmountIncCharges == null) {
        break missingId;
      }

      id = R.id.tvLblAmountIncChargesValue;
      TextView tvLblAmountIncChargesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmountIncChargesValue == null) {
        break missingId;
      }

      id = R.id.tvLblAmountInrWithOutCharge;
      TextView tvLblAmountInrWithOutCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmountInrWithOutCharge == null) {
        break missingId;
      }

      id = R.id.tvLblAmountInrWithOutChargeValue;
      TextView tvLblAmountInrWithOutChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmountInrWithOutChargeValue == null) {
        break missingId;
      }

      id = R.id.tvLblBSBNo;
      TextView tvLblBSBNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBSBNo == null) {
        break missingId;
      }

      id = R.id.tvLblBSBNoValue;
      TextView tvLblBSBNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBSBNoValue == null) {
        break missingId;
      }

      id = R.id.tvLblBankAddress;
      TextView tvLblBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBankAddress == null) {
        break missingId;
      }

      id = R.id.tvLblBankAddressValue;
      TextView tvLblBankAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBankAddressValue == null) {
        break missingId;
      }

      id = R.id.tvLblBankName;
      TextView tvLblBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBankName == null) {
        break missingId;
      }

      id = R.id.tvLblBankNameValue;
      TextView tvLblBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBankNameValue == null) {
        break missingId;
      }

      id = R.id.tvLblBeneficiaryAddress;
      TextView tvLblBeneficiaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBeneficiaryAddress == null) {
        break missingId;
      }

      id = R.id.tvLblBeneficiaryAddressValue;
      TextView tvLblBeneficiaryAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBeneficiaryAddressValue == null) {
        break missingId;
      }

      id = R.id.tvLblBeneficiaryName;
      TextView tvLblBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.tvLblBeneficiaryNameValue;
      TextView tvLblBeneficiaryNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBeneficiaryNameValue == null) {
        break missingId;
      }

      id = R.id.tvLblBeneficiaryNo;
      TextView tvLblBeneficiaryNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBeneficiaryNo == null) {
        break missingId;
      }

      id = R.id.tvLblBeneficiaryNoValue;
      TextView tvLblBeneficiaryNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBeneficiaryNoValue == null) {
        break missingId;
      }

      id = R.id.tvLblCharges;
      TextView tvLblCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCharges == null) {
        break missingId;
      }

      id = R.id.tvLblChargesValue;
      TextView tvLblChargesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChargesValue == null) {
        break missingId;
      }

      id = R.id.tvLblContactNumber;
      TextView tvLblContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblContactNumber == null) {
        break missingId;
      }

      id = R.id.tvLblContactNumberValue;
      TextView tvLblContactNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblContactNumberValue == null) {
        break missingId;
      }

      id = R.id.tvLblCountry;
      TextView tvLblCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCountry == null) {
        break missingId;
      }

      // Character order puts tvLblCountryService and tvLblCountryServiceValue between tvLblCountry
      // and tvLblCountryValue. With tvLblCountryService and tvLblCountryValue both absent, the
      // message names tvLblCountryService.
      id = R.id.tvLblCountryService;
      TextView tvLblCountryService = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCountryService == null) {
        break missingId;
      }

      id = R.id.tvLblCountryServiceValue;
      TextView tvLblCountryServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCountryServiceValue == null) {
        break missingId;
      }

      id = R.id.tvLblCountryValue;
      TextView tvLblCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCountryValue == null) {
        break missingId;
      }

      id = R.id.tvLblCustomerDetails;
      TextView tvLblCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCustomerDetails == null) {
        break missingId;
      }

      id = R.id.tvLblCustomerID;
      TextView tvLblCustomerID = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCustomerID == null) {
        break missingId;
      }

      id = R.id.tvLblCustomerIDValue;
      TextView tvLblCustomerIDValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCustomerIDValue == null) {
        break missingId;
      }

      id = R.id.tvLblEmailId;
      TextView tvLblEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvLblEmailId == null) {
        break missingId;
      }

      id = R.id.tvLblEmailIdValue;
      TextView tvLblEmailIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblEmailIdValue == null) {
        break missingId;
      }

      // Uppercase letters sort before lowercase, so tvLblFYCAmount is checked before
      // tvLblFcyCurrency. Reordering these steps by hand would change which ID a failure reports
      // when both are missing.
      id = R.id.tvLblFYCAmount;
      TextView tvLblFYCAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFYCAmount == null) {
        break missingId;
      }

      id = R.id.tvLblFYCAmountValue;
      TextView tvLblFYCAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFYCAmountValue == null) {
        break missingId;
      }

      id = R.id.tvLblFcyCurrency;
      TextView tvLblFcyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFcyCurrency == null) {
        break missingId;
      }

      id = R.id.tvLblFcyCurrencyValue;
      TextView tvLblFcyCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFcyCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tvLblIBAN;
      TextView tvLblIBAN = ViewBindings.findChildViewById(rootView, id);
      if (tvLblIBAN == null) {
        break missingId;
      }

      id = R.id.tvLblIBANValue;
      TextView tvLblIBANValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblIBANValue == null) {
        break missingId;
      }

      id = R.id.tvLblName;
      TextView tvLblName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblName == null) {
        break missingId;
      }

      id = R.id.tvLblNameValue;
      TextView tvLblNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNameValue == null) {
        break missingId;
      }

      // Unlike most tvLbl lookups, this one has no Value lookup after it, matching the field that
      // has no Value partner.
      id = R.id.tvLblNote;
      TextView tvLblNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNote == null) {
        break missingId;
      }

      id = R.id.tvLblPAN;
      TextView tvLblPAN = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPAN == null) {
        break missingId;
      }

      id = R.id.tvLblPANValue;
      TextView tvLblPANValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPANValue == null) {
        break missingId;
      }

      id = R.id.tvLblPurpose;
      TextView tvLblPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPurpose == null) {
        break missingId;
      }

      id = R.id.tvLblPurposeValue;
      TextView tvLblPurposeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPurposeValue == null) {
        break missingId;
      }

      id = R.id.tvLblSortCode;
      TextView tvLblSortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSortCode == null) {
        break missingId;
      }

      id = R.id.tvLblSortCodeValue;
      TextView tvLblSortCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSortCodeValue == null) {
        break missingId;
      }

      id = R.id.tvLblSrNo;
      TextView tvLblSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSrNo == null) {
        break missingId;
      }

      id = R.id.tvLblSrNoValue;
      TextView tvLblSrNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSrNoValue == null) {
        break missingId;
      }

      id = R.id.tvLblSwiftCode;
      TextView tvLblSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSwiftCode == null) {
        break missingId;
      }

      id = R.id.tvLblSwiftCodeValue;
      TextView tvLblSwiftCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSwiftCodeValue == null) {
        break missingId;
      }

      id = R.id.tvNoteCharges;
      TextView tvNoteCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCharges == null) {
        break missingId;
      }

      id = R.id.tvRemittancePurpose;
      TextView tvRemittancePurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvRemittancePurpose == null) {
        break missingId;
      }

      id = R.id.tvSRNumber;
      TextView tvSRNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSRNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvSourceOfFunds;
      TextView tvSourceOfFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceOfFunds == null) {
        break missingId;
      }

      // The four tvStep lookups come last among the step views because of character order. A
      // missing tvStep1 is reported only if every constraintStep, imgStep and imgStepperIcon view
      // was found.
      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view has been found, and the block can only
      // end in the return below.
      id = R.id.tvTransferInstruction;
      TextView tvTransferInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInstruction == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. rootView appears twice in
      // effect: once cast for the rootView field and once through main. binding_progressBar goes
      // where the constructor expects the nested binding, not the raw View found for it.
      return new ActivityCreateSrMockBinding((ConstraintLayout) rootView, btnCancel, btnProcced,
          cardApplicationInfo, cardBankDetails, cardBeneficiaryInfo, cardNoteInfo,
          cardRemittancePurpose, cardSRNumber, cardSourceOfFunds, cardTransferInstruction, checkBox1,
          checkBox2, checkBox3, checkBox4, checkBox5, constraintAccountCurrency, constraintAccountNo,
          constraintAddress, constraintAmountIncCharges, constraintAmountInrWithOutCharge,
          constraintBSBNo, constraintBankAddress, constraintBankName, constraintBeneficiaryAddress,
          constraintBeneficiaryName, constraintBeneficiaryNo, constraintBottom, constraintCharges,
          constraintContactNumber, constraintCountry, constraintCountryService, constraintCustomerID,
          constraintEmailId, constraintFYCAmount, constraintFcyCurrency, constraintHeader,
          constraintIBAN, constraintName, constraintPAN, constraintPurpose, constraintSortCode,
          constraintSrNo, constraintStep1, constraintStep2, constraintStep3, constraintStep4,
          constraintStepper, constraintSwiftCode, divider, imgStep1, imgStep2, imgStep3, imgStep4,
          imgStepperIcon1, imgStepperIcon2, imgStepperIcon3, imgStepperIcon4, ivBack, ivYesBank,
          main, binding_progressBar, scrollMain, spinnerSourceOfFund, tvApplicationInfo,
          tvBankDetails, tvBeneficiaryInfo, tvCheckbox1, tvCheckbox2, tvCheckbox3, tvCheckbox4,
          tvCheckbox5, tvLblAccountCurrency, tvLblAccountCurrencyValue, tvLblAccountNo,
          tvLblAccountNoValue, tvLblAddress, tvLblAddressValue, tvLblAmountIncCharges,
          tvLblAmountIncChargesValue, tvLblAmountInrWithOutCharge,
          tvLblAmountInrWithOutChargeValue, tvLblBSBNo, tvLblBSBNoValue, tvLblBankAddress,
          tvLblBankAddressValue, tvLblBankName, tvLblBankNameValue, tvLblBeneficiaryAddress,
          tvLblBeneficiaryAddressValue, tvLblBeneficiaryName, tvLblBeneficiaryNameValue,
          tvLblBeneficiaryNo, tvLblBeneficiaryNoValue, tvLblCharges, tvLblChargesValue,
          tvLblContactNumber, tvLblContactNumberValue, tvLblCountry, tvLblCountryService,
          tvLblCountryServiceValue, tvLblCountryValue, tvLblCustomerDetails, tvLblCustomerID,
          tvLblCustomerIDValue, tvLblEmailId, tvLblEmailIdValue, tvLblFYCAmount, tvLblFYCAmountValue,
          tvLblFcyCurrency, tvLblFcyCurrencyValue, tvLblIBAN, tvLblIBANValue, tvLblName,
          tvLblNameValue, tvLblNote, tvLblPAN, tvLblPANValue, tvLblPurpose, tvLblPurposeValue,
          tvLblSortCode, tvLblSortCodeValue, tvLblSrNo, tvLblSrNoValue, tvLblSwiftCode,
          tvLblSwiftCodeValue, tvNoteCharges, tvRemittancePurpose, tvSRNumber, tvServiceType,
          tvSourceOfFunds, tvStep1, tvStep2, tvStep3, tvStep4, tvTitle, tvTransferInstruction);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, a
    // missing tvTitle gives "com.talvaren.sdk:id/tvTitle", so the message names the view
    // rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of missingId, because the block's one normal exit is the
    // return above. The message is the fixed text followed by the resource name resolved just
    // before. getResourceName would itself throw if id had no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
