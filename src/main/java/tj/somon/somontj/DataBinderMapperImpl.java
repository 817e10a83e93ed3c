/*
 * Turns a layout resource id plus an inflated view into that layout's binding object.
 * getDataBinder first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 27 and switches on it. It builds the binding only when the view's tag equals
 * that layout's tag string, and ids not in the table give null. getLayoutId goes the other way,
 * from tag to resource id, and convertBrIdToString names a binding variable id. The local
 * constants, the SparseIntArray and the tag map must be kept in step when a layout is added or
 * removed.
 */
package tj.somon.somontj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.syverix.jacars.R;

import tj.somon.somontj.databinding.ActivityAdBindingImpl;
import tj.somon.somontj.databinding.ActivityPaymentBindingImpl;
import tj.somon.somontj.databinding.CarCheckViewBindingImpl;
import tj.somon.somontj.databinding.ContentAdBindingImpl;
import tj.somon.somontj.databinding.DownloadCarcheckReportBindingImpl;
import tj.somon.somontj.databinding.FragmentAboutBindingImpl;
import tj.somon.somontj.databinding.FragmentAuthorSheetBindingImpl;
import tj.somon.somontj.databinding.FragmentCarCheckBuyBindingImpl;
import tj.somon.somontj.databinding.FragmentCarCheckSheetBindingImpl;
import tj.somon.somontj.databinding.FragmentFullTechReportBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeReenterBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInPinCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInVerifyCallCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInVerifySmsCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentProfileBindingImpl;
import tj.somon.somontj.databinding.FragmentUserProfileBindingImpl;
import tj.somon.somontj.databinding.FragmentUserProfileEditBindingImpl;
import tj.somon.somontj.databinding.ItemFragmentSettingsBindingImpl;
import tj.somon.somontj.databinding.ItemFragmentSettingsEditBindingImpl;
import tj.somon.somontj.databinding.ItemLoadingAdDetailsBindingImpl;
import tj.somon.somontj.databinding.LayoutAdAuthorBindingImpl;
import tj.somon.somontj.databinding.LayoutAdButtonsBindingImpl;
import tj.somon.somontj.databinding.LayoutAdButtonsFloatBindingImpl;
import tj.somon.somontj.databinding.LayoutBuyCarcheckBindingImpl;
import tj.somon.somontj.databinding.LayoutImeiBlockBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class. A view is bound only when its root
 * carries the tag of that layout ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 can
   * only mean a layout with no binding here; the positive check in getDataBinder relies on that.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;
  private static final int LAYOUT_ACTIVITYPAYMENT = 2;
  private static final int LAYOUT_CARCHECKVIEW = 3;
  private static final int LAYOUT_CONTENTAD = 4;
  private static final int LAYOUT_DOWNLOADCARCHECKREPORT = 5;
  private static final int LAYOUT_FRAGMENTABOUT = 6;
  private static final int LAYOUT_FRAGMENTAUTHORSHEET = 7;
  private static final int LAYOUT_FRAGMENTCARCHECKBUY = 8;
  private static final int LAYOUT_FRAGMENTCARCHECKSHEET = 9;
  private static final int LAYOUT_FRAGMENTFULLTECHREPORT = 10;
  private static final int LAYOUT_FRAGMENTLOGIN = 11;
  private static final int LAYOUT_FRAGMENTLOGINCREATEPINCODE = 12;
  private static final int LAYOUT_FRAGMENTLOGINCREATEPINCODEREENTER = 13;
  private static final int LAYOUT_FRAGMENTLOGINPINCODE = 14;
  private static final int LAYOUT_FRAGMENTLOGINVERIFYCALLCODE = 15;
  private static final int LAYOUT_FRAGMENTLOGINVERIFYSMSCODE = 16;
  private static final int LAYOUT_FRAGMENTPROFILE = 17;
  private static final int LAYOUT_FRAGMENTUSERPROFILE = 18;
  private static final int LAYOUT_FRAGMENTUSERPROFILEEDIT = 19;
  private static final int LAYOUT_ITEMFRAGMENTSETTINGS = 20;
  private static final int LAYOUT_ITEMFRAGMENTSETTINGSEDIT = 21;
  private static final int LAYOUT_ITEMLOADINGADDETAILS = 22;
  private static final int LAYOUT_LAYOUTADAUTHOR = 23;
  private static final int LAYOUT_LAYOUTADBUTTONS = 24;
  private static final int LAYOUT_LAYOUTADBUTTONSFLOAT = 25;
  private static final int LAYOUT_LAYOUTBUYCARCHECK = 26;
  /**
   * Highest local number; each of the 27 values has one put in the static block and one case in
   * the switch.
   */
  private static final int LAYOUT_LAYOUTIMEIBLOCK = 27;

  /**
   * Keyed by R.layout id; 27 is the starting capacity, matching the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. Worked
    // case: R.layout.activity_ad stores 1, which selects the LAYOUT_ACTIVITYAD branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_check_view, LAYOUT_CARCHECKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ad, LAYOUT_CONTENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_carcheck_report, LAYOUT_DOWNLOADCARCHECKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_sheet, LAYOUT_FRAGMENTAUTHORSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_check_buy, LAYOUT_FRAGMENTCARCHECKBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_check_sheet, LAYOUT_FRAGMENTCARCHECKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_tech_report, LAYOUT_FRAGMENTFULLTECHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_create_pin_code, LAYOUT_FRAGMENTLOGINCREATEPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_create_pin_code_reenter, LAYOUT_FRAGMENTLOGINCREATEPINCODEREENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_pin_code, LAYOUT_FRAGMENTLOGINPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_verify_call_code, LAYOUT_FRAGMENTLOGINVERIFYCALLCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_verify_sms_code, LAYOUT_FRAGMENTLOGINVERIFYSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_edit, LAYOUT_FRAGMENTUSERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_settings, LAYOUT_ITEMFRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_settings_edit, LAYOUT_ITEMFRAGMENTSETTINGSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_ad_details, LAYOUT_ITEMLOADINGADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_author, LAYOUT_LAYOUTADAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_buttons, LAYOUT_LAYOUTADBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_buttons_float, LAYOUT_LAYOUTADBUTTONSFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_carcheck, LAYOUT_LAYOUTBUYCARCHECK);
    // A layout present in InnerLayoutIdLookup but missing here would resolve from tag to id, yet
    // getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_imei_block, LAYOUT_LAYOUTIMEIBLOCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: layoutId = R.layout.content_ad gives 4, the LAYOUT_CONTENTAD branch runs, and with
    // tag "layout/content_ad_0" a ContentAdBindingImpl is returned; an id not put in the table
    // gives 0 and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view of an unlisted layout with no tag still
      // gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to any branch, so this stops
        // at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No default branch: every number stored in the lookup has a case, and each case either
      // returns or throws, so none falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAD: {
          // equals is called on the literal, so a tag that is not a String fails the test and
          // reaches the exception below rather than a cast error.
          if ("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          // Thrown when the id and the tag name different layouts, for example
          // R.layout.activity_ad with tag "layout/activity_payment_0"; the message carries the
          // received tag to show which one arrived.
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARCHECKVIEW: {
          if ("layout/car_check_view_0".equals(tag)) {
            return new CarCheckViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_check_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTAD: {
          if ("layout/content_ad_0".equals(tag)) {
            return new ContentAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ad is invalid. Received: " + tag);
        }
        // The layout name writes carcheck as one word, unlike car_check_view at 3, and the tag
        // must use the same spelling.
        case  LAYOUT_DOWNLOADCARCHECKREPORT: {
          if ("layout/download_carcheck_report_0".equals(tag)) {
            return new DownloadCarcheckReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_carcheck_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORSHEET: {
          if ("layout/fragment_author_sheet_0".equals(tag)) {
            return new FragmentAuthorSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARCHECKBUY: {
          if ("layout/fragment_car_check_buy_0".equals(tag)) {
            return new FragmentCarCheckBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_check_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARCHECKSHEET: {
          if ("layout/fragment_car_check_sheet_0".equals(tag)) {
            return new FragmentCarCheckSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_check_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLTECHREPORT: {
          if ("layout/fragment_full_tech_report_0".equals(tag)) {
            return new FragmentFullTechReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_tech_report is invalid. Received: " + tag);
        }
        // The six log-in branches (11 to 16) share the "layout/fragment_log_in" start, so each
        // compares the whole string, not a prefix: "layout/fragment_log_in_pin_code_0" is rejected
        // here.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_log_in_0".equals(tag)) {
            return new FragmentLogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCREATEPINCODE: {
          if ("layout/fragment_log_in_create_pin_code_0".equals(tag)) {
            return new FragmentLogInCreatePinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_create_pin_code is invalid. Received: " + tag);
        }
        // "layout/fragment_log_in_create_pin_code_reenter_0" begins with the create-pin-code name
        // but is accepted only in this branch, not in branch 12.
        case  LAYOUT_FRAGMENTLOGINCREATEPINCODEREENTER: {
          if ("layout/fragment_log_in_create_pin_code_reenter_0".equals(tag)) {
            return new FragmentLogInCreatePinCodeReenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_create_pin_code_reenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPINCODE: {
          if ("layout/fragment_log_in_pin_code_0".equals(tag)) {
            return new FragmentLogInPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINVERIFYCALLCODE: {
          if ("layout/fragment_log_in_verify_call_code_0".equals(tag)) {
            return new FragmentLogInVerifyCallCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_verify_call_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINVERIFYSMSCODE: {
          if ("layout/fragment_log_in_verify_sms_code_0".equals(tag)) {
            return new FragmentLogInVerifySmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_verify_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // fragment_user_profile (18) and fragment_user_profile_edit (19) are separate layouts with
        // separate bindings; the edit layout's tag passed with id 18 throws.
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILEEDIT: {
          if ("layout/fragment_user_profile_edit_0".equals(tag)) {
            return new FragmentUserProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTSETTINGS: {
          if ("layout/item_fragment_settings_0".equals(tag)) {
            return new ItemFragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTSETTINGSEDIT: {
          if ("layout/item_fragment_settings_edit_0".equals(tag)) {
            return new ItemFragmentSettingsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_settings_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGADDETAILS: {
          if ("layout/item_loading_ad_details_0".equals(tag)) {
            return new ItemLoadingAdDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_ad_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAUTHOR: {
          if ("layout/layout_ad_author_0".equals(tag)) {
            return new LayoutAdAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_author is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADBUTTONS: {
          if ("layout/layout_ad_buttons_0".equals(tag)) {
            return new LayoutAdButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADBUTTONSFLOAT: {
          if ("layout/layout_ad_buttons_float_0".equals(tag)) {
            return new LayoutAdButtonsFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_buttons_float is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUYCARCHECK: {
          if ("layout/layout_buy_carcheck_0".equals(tag)) {
            return new LayoutBuyCarcheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buy_carcheck is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMEIBLOCK: {
          if ("layout/layout_imei_block_0".equals(tag)) {
            return new LayoutImeiBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_imei_block is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id this table does not list.
    return null;
  }

  /**
   * Returns null for any layoutId and any views, so this mapper never builds a binding that spans
   * several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the app's data-binding layouts has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers have a single "not found"
    // result to test.
    if (tag == null) {
      return 0;
    }
    // Trace: "layout/fragment_profile_0" gives R.layout.fragment_profile;
    // "layout/fragment_profile_1" is not a key and gives 0. The null check comes before unboxing,
    // so a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up a binding variable id; an id outside 0 to 15 gives null, and 0 names the "_all"
    // entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency, the data binding library's base adapters mapper; a new
    // instance is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first touches
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sixteen ids, 0 to 15; after _all at 0 the names run in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "authorViewModel");
      sKeys.put(3, "carCheckViewModel");
      sKeys.put(4, "data");
      sKeys.put(5, "hint");
      sKeys.put(6, "imageSrc");
      sKeys.put(7, "inputEnabled");
      sKeys.put(8, "isVisible");
      sKeys.put(9, "label");
      sKeys.put(10, "model");
      sKeys.put(11, "price");
      sKeys.put(12, "textInputType");
      sKeys.put(13, "value");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "vm");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of id, and also in a nested class,
   * so it is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the exact string its getDataBinder branch compares, so a tag resolved here to
      // an id passes that branch's check when given back with that id and the same view.
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/car_check_view_0", R.layout.car_check_view);
      sKeys.put("layout/content_ad_0", R.layout.content_ad);
      sKeys.put("layout/download_carcheck_report_0", R.layout.download_carcheck_report);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_author_sheet_0", R.layout.fragment_author_sheet);
      sKeys.put("layout/fragment_car_check_buy_0", R.layout.fragment_car_check_buy);
      sKeys.put("layout/fragment_car_check_sheet_0", R.layout.fragment_car_check_sheet);
      sKeys.put("layout/fragment_full_tech_report_0", R.layout.fragment_full_tech_report);
      sKeys.put("layout/fragment_log_in_0", R.layout.fragment_log_in);
      sKeys.put("layout/fragment_log_in_create_pin_code_0", R.layout.fragment_log_in_create_pin_code);
      sKeys.put("layout/fragment_log_in_create_pin_code_reenter_0", R.layout.fragment_log_in_create_pin_code_reenter);
      sKeys.put("layout/fragment_log_in_pin_code_0", R.layout.fragment_log_in_pin_code);
      sKeys.put("layout/fragment_log_in_verify_call_code_0", R.layout.fragment_log_in_verify_call_code);
      sKeys.put("layout/fragment_log_in_verify_sms_code_0", R.layout.fragment_log_in_verify_sms_code);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_user_profile_edit_0", R.layout.fragment_user_profile_edit);
      sKeys.put("layout/item_fragment_settings_0", R.layout.item_fragment_settings);
      sKeys.put("layout/item_fragment_settings_edit_0", R.layout.item_fragment_settings_edit);
      sKeys.put("layout/item_loading_ad_details_0", R.layout.item_loading_ad_details);
      sKeys.put("layout/layout_ad_author_0", R.layout.layout_ad_author);
      sKeys.put("layout/layout_ad_buttons_0", R.layout.layout_ad_buttons);
      sKeys.put("layout/layout_ad_buttons_float_0", R.layout.layout_ad_buttons_float);
      sKeys.put("layout/layout_buy_carcheck_0", R.layout.layout_buy_carcheck);
      sKeys.put("layout/layout_imei_block_0", R.layout.layout_imei_block);
    }
  }
}
