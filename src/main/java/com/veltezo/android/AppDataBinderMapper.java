/*
 * Turns an inflated layout's resource id and root view into its generated binding class for
 * thirteen layouts. A resource id is first mapped through LAYOUT_IDS to a small local number. The
 * switch in getDataBinder picks the binding by that number, and the view's tag must equal that
 * layout's "layout/<name>_0" string or the call throws. getLayoutId runs the reverse path from tag
 * string to resource id through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable ids from InnerBrLookup. Unknown layouts yield null or 0.
 */
package com.veltezo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.databinding.AuthorizationDialogBindingImpl;
import com.veltezo.android.databinding.CustomerServiceDialogBindingImpl;
import com.veltezo.android.databinding.PhoneReceiveRightsDialogBindingImpl;
import com.veltezo.android.databinding.QqReceiveRightsDialogBindingImpl;
import com.veltezo.android.databinding.DialogReceiveRightsSuccessBindingImpl;
import com.veltezo.android.databinding.DialogRuleDescriptionBindingImpl;
import com.veltezo.android.databinding.DialogScholarshipTypeBindingImpl;
import com.veltezo.android.databinding.DialogVipInvitationBindingImpl;
import com.veltezo.android.databinding.DialogVipShareBindingImpl;
import com.veltezo.android.databinding.ToolbarRecyclerBinding;
import com.veltezo.android.databinding.MineSettingsBinding;
import com.veltezo.android.databinding.HomeFragmentBindingImpl;
import com.veltezo.android.databinding.ItemScholarshipTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers for the switch start at 1 because SparseIntArray.get returns 0 for a missing
   * key, so 0 has to mean a layout this mapper does not know.
   */
  private static final int LAYOUT_DIALOGAUTHORIZATION = 1;

  private static final int LAYOUT_DIALOGCUSTOMERSERVICE = 2;

  private static final int LAYOUT_DIALOGPHONERECEIVERIGHTS = 3;

  private static final int LAYOUT_DIALOGQQRECEIVERIGHTS = 4;

  private static final int LAYOUT_DIALOGRECEIVERIGHTSSUCCESS = 5;

  private static final int LAYOUT_DIALOGRULEDESCRIPTION = 6;

  private static final int LAYOUT_DIALOGSCHOLARSHIPTYPE = 7;

  private static final int LAYOUT_DIALOGVIPINVITATION = 8;

  private static final int LAYOUT_DIALOGVIPSHARE = 9;

  private static final int LAYOUT_IACTIVITYHOMEDETAIL = 10;

  private static final int LAYOUT_IFRAGMENTMY = 11;

  private static final int LAYOUT_IHOMEFRAGMENT = 12;

  private static final int LAYOUT_ITEMSCHOLARSHIPTYPE = 13;

  /**
   * Maps each R.layout id to its local number; the initial capacity of 13 matches the thirteen
   * entries put below.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(13);

  static {
    // A new layout needs an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup;
    // if any of them is missing, that path returns null or 0 for it.
    LAYOUT_IDS.put(R.layout.dialog_authorization, LAYOUT_DIALOGAUTHORIZATION);
    LAYOUT_IDS.put(R.layout.dialog_customer_service, LAYOUT_DIALOGCUSTOMERSERVICE);
    LAYOUT_IDS.put(R.layout.dialog_phone_receive_rights, LAYOUT_DIALOGPHONERECEIVERIGHTS);
    LAYOUT_IDS.put(R.layout.dialog_qq_receive_rights, LAYOUT_DIALOGQQRECEIVERIGHTS);
    LAYOUT_IDS.put(R.layout.dialog_receive_rights_success, LAYOUT_DIALOGRECEIVERIGHTSSUCCESS);
    LAYOUT_IDS.put(R.layout.dialog_rule_description, LAYOUT_DIALOGRULEDESCRIPTION);
    LAYOUT_IDS.put(R.layout.dialog_scholarship_type, LAYOUT_DIALOGSCHOLARSHIPTYPE);
    LAYOUT_IDS.put(R.layout.dialog_vip_invitation, LAYOUT_DIALOGVIPINVITATION);
    LAYOUT_IDS.put(R.layout.dialog_vip_share, LAYOUT_DIALOGVIPSHARE);
    LAYOUT_IDS.put(R.layout.i_activity_home_detail, LAYOUT_IACTIVITYHOMEDETAIL);
    LAYOUT_IDS.put(R.layout.i_fragment_my, LAYOUT_IFRAGMENTMY);
    LAYOUT_IDS.put(R.layout.i_home_fragment, LAYOUT_IHOMEFRAGMENT);
    LAYOUT_IDS.put(R.layout.item_scholarship_type, LAYOUT_ITEMSCHOLARSHIPTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_vip_share gives 9, which the switch turns into a
    // DialogVipShareBindingImpl; an id not in the table gives 0 and skips straight to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout still
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string for that layout, the same string
      // InnerLayoutIdLookup maps back; any other tag, even the tag of another known layout, throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAUTHORIZATION: {
          if ("layout/dialog_authorization_0".equals(tag)) {
            return new AuthorizationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERSERVICE: {
          if ("layout/dialog_customer_service_0".equals(tag)) {
            return new CustomerServiceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONERECEIVERIGHTS: {
          if ("layout/dialog_phone_receive_rights_0".equals(tag)) {
            return new PhoneReceiveRightsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_receive_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQQRECEIVERIGHTS: {
          if ("layout/dialog_qq_receive_rights_0".equals(tag)) {
            return new QqReceiveRightsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qq_receive_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVERIGHTSSUCCESS: {
          if ("layout/dialog_receive_rights_success_0".equals(tag)) {
            return new DialogReceiveRightsSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_rights_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRULEDESCRIPTION: {
          if ("layout/dialog_rule_description_0".equals(tag)) {
            return new DialogRuleDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rule_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCHOLARSHIPTYPE: {
          if ("layout/dialog_scholarship_type_0".equals(tag)) {
            return new DialogScholarshipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scholarship_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPINVITATION: {
          if ("layout/dialog_vip_invitation_0".equals(tag)) {
            return new DialogVipInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPSHARE: {
          if ("layout/dialog_vip_share_0".equals(tag)) {
            return new DialogVipShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_share is invalid. Received: " + tag);
        }
        case  LAYOUT_IACTIVITYHOMEDETAIL: {
          if ("layout/i_activity_home_detail_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for i_activity_home_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_IFRAGMENTMY: {
          if ("layout/i_fragment_my_0".equals(tag)) {
            return new MineSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for i_fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_IHOMEFRAGMENT: {
          if ("layout/i_home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOLARSHIPTYPE: {
          if ("layout/item_scholarship_type_0".equals(tag)) {
            return new ItemScholarshipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scholarship_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from LAYOUT_IDS, since local numbers 1 to 13 each have a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array returns null before any lookup, and otherwise only
    // the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so this form returns null for every layout; only the null-tag
      // check on a known layout can throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag not in the table give 0, e.g. "layout/dialog_vip_share_0" gives
    // R.layout.dialog_vip_share while an unlisted string gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer, so the null check has to come before unboxing; without it a missing
    // tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so 0 gives "_all", 2 gives
    // "onClickListener" and 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper and is sized 1 to match; each call builds a new instance
    // of the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids to names; the capacity 4 is only an initial size, and three ids, 0 to 2,
   * are filled.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
    sKeys.put(1, "onClick");
    sKeys.put(2, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag-to-layout table, the inverse of the tag strings checked in getDataBinder; keys must
     * match those strings exactly, including the _0 suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/dialog_authorization_0", R.layout.dialog_authorization);
      sKeys.put("layout/dialog_customer_service_0", R.layout.dialog_customer_service);
      sKeys.put("layout/dialog_phone_receive_rights_0", R.layout.dialog_phone_receive_rights);
      sKeys.put("layout/dialog_qq_receive_rights_0", R.layout.dialog_qq_receive_rights);
      sKeys.put("layout/dialog_receive_rights_success_0", R.layout.dialog_receive_rights_success);
      sKeys.put("layout/dialog_rule_description_0", R.layout.dialog_rule_description);
      sKeys.put("layout/dialog_scholarship_type_0", R.layout.dialog_scholarship_type);
      sKeys.put("layout/dialog_vip_invitation_0", R.layout.dialog_vip_invitation);
      sKeys.put("layout/dialog_vip_share_0", R.layout.dialog_vip_share);
      sKeys.put("layout/i_activity_home_detail_0", R.layout.i_activity_home_detail);
      sKeys.put("layout/i_fragment_my_0", R.layout.i_fragment_my);
      sKeys.put("layout/i_home_fragment_0", R.layout.i_home_fragment);
      sKeys.put("layout/item_scholarship_type_0", R.layout.item_scholarship_type);
    }
  }
}
