/*
 * Maps the app's layout resources to their generated binding classes. At class load, the static
 * block walks the two parallel arrays LAYOUT_NAMES and LAYOUT_IDS once. It fills a
 * layout-id-to-position table, a root-tag-to-layout-id table and a name table for the BR ids. The
 * two getDataBinder overloads divide the positions between them: one builds bindings for layouts
 * with a single root view, the other for layouts whose roots arrive as a view array. Each checks
 * the root's tag before constructing the binding. getLayoutId reverses the tag table, and
 * convertBrIdToString names a BR field id for the data binding runtime.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.*;
import com.health.yanhe.doctor.BR;
import com.health.yanhe.doctor.R;

import java.util.HashMap;

/**
 * The app's binder mapper, in the place the data binding compiler generates it. DataBindingUtil
 * creates it to find the binding class of each layout it inflates or binds: a single-root layout
 * is checked by its root tag "layout/<name>_0", a merge layout by the tag of its first root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout names in the same order as LAYOUT_IDS: entry i here and entry i there describe the same
   * layout, and position i + 1 is the case number used in both getDataBinder switches. Adding,
   * removing or reordering an entry in only one of the arrays shifts every later pairing and
   * breaks the tag checks. The last entry sits outside the alphabetical run but is still paired by
   * position, as index 97.
   */
  private static final String[] LAYOUT_NAMES = {
      "activity_account_passord_login1",
      "activity_dial_install",
      "activity_email_register1",
      "activity_family_health",
      "activity_force_set_password",
      "activity_goal",
      "activity_hr",
      "activity_hr_rcontinuous",
      "activity_hrv",
      "activity_login1",
      "activity_mine_watch",
      "activity_set_password",
      "activity_set_pwd",
      "activity_setchange_pwd",
      "activity_sport_detail",
      "activity_unit",
      "bo_char_item",
      "bo_day_char_item",
      "bp_activity_guide",
      "bp_activity_select_standard",
      "bp_activity_standard",
      "bp_adapter_item_standard_select",
      "bp_char_item",
      "bp_list_item_week",
      "comm_bp_current_list",
      "comm_no_tablayout_time_select",
      "comm_sport_day_time_select",
      "comm_time_select",
      "common_current_list",
      "common_current_title_list",
      "common_detail_content",
      "common_detail_single_content",
      "common_health_single_content",
      "common_health_triple_content",
      "common_sport_detail_item",
      "data_day_view",
      "data_month_view",
      "data_week_view",
      "family_bo_char_item",
      "family_bp_char_item",
      "family_common_health_double_content",
      "family_data_week_view",
      "family_pop_list",
      "family_sleep_rv_item",
      "family_sport_rv_item",
      "family_xl_char_item",
      "fragment_bo_health_data",
      "fragment_boday",
      "fragment_bomonth",
      "fragment_boweek",
      "fragment_bp_day",
      "fragment_bp_health_data",
      "fragment_bp_month",
      "fragment_bp_week",
      "fragment_dial_store",
      "fragment_health",
      "fragment_kcal_day",
      "fragment_kcal_month",
      "fragment_kcal_week",
      "fragment_my_dial",
      "fragment_planvpnew",
      "fragment_sleep_day",
      "fragment_sleep_health_data",
      "fragment_sleep_month",
      "fragment_sleep_week",
      "fragment_sport_day",
      "fragment_sport_month",
      "fragment_sport_week",
      "fragment_step_day",
      "fragment_step_health_data",
      "fragment_step_month",
      "fragment_step_week",
      "fragment_xl_health_data",
      "hrv_view",
      "include_titlebar",
      "include_titlebar_white_save",
      "layout_bp_day_itemdata",
      "layout_empty",
      "layout_family_health_empty",
      "layout_fragment",
      "layout_health_empty",
      "layout_heart_empty",
      "layout_heat_empty",
      "layout_lx_heart_empty",
      "layout_pop_dial_del",
      "layout_sleep_day_empty",
      "layout_sport_day_empty",
      "layout_titlebar",
      "mine_family_health_tab",
      "mine_watch_setting_item",
      "recycleview_item_unit_acitvity",
      "sleep_rv_item",
      "sport_rv_item",
      "weight_activity_layout",
      "weight_history_activity_layout",
      "weight_history_rv_item",
      "activity_family_remark_edit",
  };

  /**
   * Resource ids parallel to LAYOUT_NAMES; both arrays hold 97 entries, and the static block
   * indexes one by the other's length.
   */
  private static final int[] LAYOUT_IDS = {
      R.layout.activity_account_passord_login1,
      R.layout.activity_dial_install,
      R.layout.activity_email_register1,
      R.layout.activity_family_health,
      R.layout.activity_force_set_password,
      R.layout.activity_goal,
      R.layout.activity_hr,
      R.layout.activity_hr_rcontinuous,
      R.layout.activity_hrv,
      R.layout.activity_login1,
      R.layout.activity_mine_watch,
      R.layout.activity_set_password,
      R.layout.activity_set_pwd,
      R.layout.activity_setchange_pwd,
      R.layout.activity_sport_detail,
      R.layout.activity_unit,
      R.layout.bo_char_item,
      R.layout.bo_day_char_item,
      R.layout.bp_activity_guide,
      R.layout.bp_activity_select_standard,
      R.layout.bp_activity_standard,
      R.layout.bp_adapter_item_standard_select,
      R.layout.bp_char_item,
      R.layout.bp_list_item_week,
      R.layout.comm_bp_current_list,
      R.layout.comm_no_tablayout_time_select,
      R.layout.comm_sport_day_time_select,
      R.layout.comm_time_select,
      R.layout.common_current_list,
      R.layout.common_current_title_list,
      R.layout.common_detail_content,
      R.layout.common_detail_single_content,
      R.layout.common_health_single_content,
      R.layout.common_health_triple_content,
      R.layout.common_sport_detail_item,
      R.layout.data_day_view,
      R.layout.data_month_view,
      R.layout.data_week_view,
      R.layout.family_bo_char_item,
      R.layout.family_bp_char_item,
      R.layout.family_common_health_double_content,
      R.layout.family_data_week_view,
      R.layout.family_pop_list,
      R.layout.family_sleep_rv_item,
      R.layout.family_sport_rv_item,
      R.layout.family_xl_char_item,
      R.layout.fragment_bo_health_data,
      R.layout.fragment_boday,
      R.layout.fragment_bomonth,
      R.layout.fragment_boweek,
      R.layout.fragment_bp_day,
      R.layout.fragment_bp_health_data,
      R.layout.fragment_bp_month,
      R.layout.fragment_bp_week,
      R.layout.fragment_dial_store,
      R.layout.fragment_health,
      R.layout.fragment_kcal_day,
      R.layout.fragment_kcal_month,
      R.layout.fragment_kcal_week,
      R.layout.fragment_my_dial,
      R.layout.fragment_planvpnew,
      R.layout.fragment_sleep_day,
      R.layout.fragment_sleep_health_data,
      R.layout.fragment_sleep_month,
      R.layout.fragment_sleep_week,
      R.layout.fragment_sport_day,
      R.layout.fragment_sport_month,
      R.layout.fragment_sport_week,
      R.layout.fragment_step_day,
      R.layout.fragment_step_health_data,
      R.layout.fragment_step_month,
      R.layout.fragment_step_week,
      R.layout.fragment_xl_health_data,
      R.layout.hrv_view,
      R.layout.include_titlebar,
      R.layout.include_titlebar_white_save,
      R.layout.layout_bp_day_itemdata,
      R.layout.layout_empty,
      R.layout.layout_family_health_empty,
      R.layout.layout_fragment,
      R.layout.layout_health_empty,
      R.layout.layout_heart_empty,
      R.layout.layout_heat_empty,
      R.layout.layout_lx_heart_empty,
      R.layout.layout_pop_dial_del,
      R.layout.layout_sleep_day_empty,
      R.layout.layout_sport_day_empty,
      R.layout.layout_titlebar,
      R.layout.mine_family_health_tab,
      R.layout.mine_watch_setting_item,
      R.layout.recycleview_item_unit_acitvity,
      R.layout.sleep_rv_item,
      R.layout.sport_rv_item,
      R.layout.weight_activity_layout,
      R.layout.weight_history_activity_layout,
      R.layout.weight_history_rv_item,
      R.layout.activity_family_remark_edit,
  };

  /** Layout id to its position in LAYOUT_NAMES plus one; 0 for layouts without a binding. */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_IDS.length);

  /**
   * Maps the root tag "layout/<name>_0" to the layout id. The capacity is twice the entry count,
   * 194, so the 97 entries stay under HashMap's 0.75 load-factor threshold (about 145) and the map
   * never resizes while the static block fills it.
   */
  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>(LAYOUT_IDS.length * 2);

  /**
   * BR field id to its name; the capacity of 11 matches the eleven puts below.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>(11);

  static {
    // Runs once at class load, so both lookup tables are complete before any mapper method can
    // read them.
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      // Stores the position plus one, because SparseIntArray.get returns 0 for a missing key; 0
      // can then mean "no binding" without colliding with position 0. For example,
      // activity_account_passord_login1 at position 0 is stored as 1.
      INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUT_IDS[i], i + 1);
      // Builds the same tag string that checkedTag expects, so a tag getLayoutId accepts also
      // passes the tag check for the layout it resolves to.
      TAG_LOOKUP.put("layout/" + LAYOUT_NAMES[i] + "_0", LAYOUT_IDS[i]);
    }
    // Each line pairs a generated BR constant with its field name; convertBrIdToString returns
    // these strings unchanged.
    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.accountViewModel, "accountViewModel");
    BR_NAMES.put(BR.bmi, "bmi");
    BR_NAMES.put(BR.bp, "bp");
    BR_NAMES.put(BR.bpStandard, "bpStandard");
    BR_NAMES.put(BR.clickListener, "clickListener");
    BR_NAMES.put(BR.handler, "handler");
    BR_NAMES.put(BR.showLine, "showLine");
    BR_NAMES.put(BR.viewModel, "viewModel");
    BR_NAMES.put(BR.vm, "vm");
    BR_NAMES.put(BR.watchDial, "watchDial");
  }

  /**
   * Takes the 1-based index from INTERNAL_LAYOUT_ID_LOOKUP, so it reads LAYOUT_NAMES[index - 1].
   * It returns normally only when the view's tag is exactly "layout/<name>_0"; otherwise it
   * throws, and no binding is created.
   */
  private static void checkedTag(View view, int index) {
    Object tag = view.getTag();
    // An untagged view cannot be matched to any layout, so this fails with a plain
    // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The built String is the receiver of equals, so a tag of any other type, or a String for a
    // different layout, fails. For index 7 the expected tag is "layout/activity_hr_0".
    if (!("layout/" + LAYOUT_NAMES[index - 1] + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index - 1] + " is invalid. Received: " + tag);
    }
  }

  /**
   * Single-root path. It returns a binding only for the positions listed in this switch. It
   * returns null for unknown layout ids and for positions handled by the view-array overload. It
   * throws if the view's tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids read as 0. A known id yields its 1-based position; R.layout.activity_hr,
    // the seventh entry, gives 7.
    int index = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returns null before touching the view, so a layout with no binding never has its tag
    // checked.
    if (index == 0) {
      return null;
    }
    // Each case checks the tag first and then constructs the binding class paired with that
    // position. The comment on each case gives the layout name at LAYOUT_NAMES[case - 1]. The case
    // numbers jump wherever a position belongs to the multi-root overload.
    switch (index) {
      // Case 1 is LAYOUT_NAMES[0]; every case here uses the same two steps, checking the tag and
      // then constructing the binding.
      case 1: // activity_account_passord_login1
        checkedTag(view, index);
        return new AccountPasswordLoginBindingImpl(component, view);
      case 2: // activity_dial_install
        checkedTag(view, index);
        return new WatchDialInstallBinding(component, view);
      case 3: // activity_email_register1
        checkedTag(view, index);
        return new RegisterBindingImpl(component, view);
      case 4: // activity_family_health
        checkedTag(view, index);
        return new KcalDetailBindingImpl(component, view);
      case 5: // activity_force_set_password
        checkedTag(view, index);
        return new PasswordSetBinding(component, view);
      case 6: // activity_goal
        checkedTag(view, index);
        return new StepSettingsBinding(component, view);
      case 7: // activity_hr
        checkedTag(view, index);
        return new BpDetailBinding(component, view);
      case 8: // activity_hr_rcontinuous
        checkedTag(view, index);
        return new HeartDetailBinding(component, view);
      case 9: // activity_hrv
        checkedTag(view, index);
        return new HrvDetailBinding(component, view);
      case 10: // activity_login1
        checkedTag(view, index);
        return new LoginBinding(component, view);
      case 11: // activity_mine_watch
        checkedTag(view, index);
        return new MineWatchActivityBinding(component, view);
      case 12: // activity_set_password
        checkedTag(view, index);
        return new PasswordInputBinding(component, view);
      case 13: // activity_set_pwd
        checkedTag(view, index);
        return new SetPwdBindingImpl(component, view);
      case 14: // activity_setchange_pwd
        checkedTag(view, index);
        return new ActivityPasswordBinding(component, view);
      case 15: // activity_sport_detail
        checkedTag(view, index);
        return new SportDetailBindingImpl(component, view);
      case 16: // activity_unit
        checkedTag(view, index);
        return new ContentRecyclerBinding(component, view);
      case 17: // bo_char_item
        checkedTag(view, index);
        return new PressureRangeBinding(component, view);
      case 18: // bo_day_char_item
        checkedTag(view, index);
        return new PointViewBinding(component, view);
      case 19: // bp_activity_guide
        checkedTag(view, index);
        return new TopBarLayoutBinding(component, view);
      case 20: // bp_activity_select_standard
        checkedTag(view, index);
        return new StandardTopBarBinding(component, view);
      case 21: // bp_activity_standard
        checkedTag(view, index);
        return new GuideBinding(component, view);
      case 22: // bp_adapter_item_standard_select
        checkedTag(view, index);
        return new ChooseItemDataBinding(component, view);
      case 23: // bp_char_item
        checkedTag(view, index);
        return new ConnectLinesBindingImpl(component, view);
      case 24: // bp_list_item_week
        checkedTag(view, index);
        return new ItemCardBinding(component, view);
      // The numbering resumes at 33 because positions 25 to 32 are multi-root layouts handled in
      // the View[] overload.
      case 33: // common_health_single_content
        checkedTag(view, index);
        return new CommonHealthSingleContentBindingImpl(component, view);
      case 35: // common_sport_detail_item
        checkedTag(view, index);
        return new IconValueItemBinding(component, view);
      case 39: // family_bo_char_item
        checkedTag(view, index);
        return new TimePointDataBinding(component, view);
      case 40: // family_bp_char_item
        checkedTag(view, index);
        return new BloodPressureItemBindingImpl(component, view);
      case 43: // family_pop_list
        checkedTag(view, index);
        return new MessageItemBinding(component, view);
      case 44: // family_sleep_rv_item
        checkedTag(view, index);
        return new SleepLegendBinding(component, view);
      case 45: // family_sport_rv_item
        checkedTag(view, index);
        return new FamilySportRvItemBindingImpl(component, view);
      case 46: // family_xl_char_item
        checkedTag(view, index);
        return new TimeRangeBinding(component, view);
      case 47: // fragment_bo_health_data
        checkedTag(view, index);
        return new FamilySingleHealthBinding(component, view);
      case 48: // fragment_boday
        checkedTag(view, index);
        return new DataDayDetailBinding2(component, view);
      case 49: // fragment_bomonth
        checkedTag(view, index);
        return new DetailContentBinding2(component, view);
      case 50: // fragment_boweek
        checkedTag(view, index);
        return new DetailFragmentBinding2(component, view);
      case 51: // fragment_bp_day
        checkedTag(view, index);
        return new BloodPressureDetailBinding2(component, view);
      case 52: // fragment_bp_health_data
        checkedTag(view, index);
        return new FamilyHealthWeekBindingImpl(component, view);
      case 53: // fragment_bp_month
        checkedTag(view, index);
        return new DetailBPBinding(component, view);
      case 54: // fragment_bp_week
        checkedTag(view, index);
        return new DataDetailBindingImpl(component, view);
      case 55: // fragment_dial_store
        checkedTag(view, index);
        return new LayoutEmptyRecyclerBinding(component, view);
      case 56: // fragment_health
        checkedTag(view, index);
        return new HomeOverviewBinding(component, view);
      case 57: // fragment_kcal_day
        checkedTag(view, index);
        return new DetailDayBinding2(component, view);
      case 58: // fragment_kcal_month
        checkedTag(view, index);
        return new FragmentKcalMonthBindingImpl(component, view);
      case 59: // fragment_kcal_week
        checkedTag(view, index);
        return new DetailFragmentBinding(component, view);
      case 60: // fragment_my_dial
        checkedTag(view, index);
        return new EmptyRefreshListBinding(component, view);
      case 61: // fragment_planvpnew
        checkedTag(view, index);
        return new CalendarFragmentBinding(component, view);
      case 62: // fragment_sleep_day
        checkedTag(view, index);
        return new SleepDayBinding(component, view);
      case 63: // fragment_sleep_health_data
        checkedTag(view, index);
        return new FamilyHealthTripleBindingImpl(component, view);
      case 64: // fragment_sleep_month
        checkedTag(view, index);
        return new DetailListBinding2(component, view);
      case 65: // fragment_sleep_week
        checkedTag(view, index);
        return new DataWeekDetailBinding(component, view);
      case 66: // fragment_sport_day
        checkedTag(view, index);
        return new ActivitySportDetailBinding(component, view);
      case 67: // fragment_sport_month
        checkedTag(view, index);
        return new DetailMonthBinding(component, view);
      case 68: // fragment_sport_week
        checkedTag(view, index);
        return new DetailWeekBinding2(component, view);
      case 69: // fragment_step_day
        checkedTag(view, index);
        return new DayDetailBinding(component, view);
      case 70: // fragment_step_health_data
        checkedTag(view, index);
        return new FamilyHealthBinding2(component, view);
      case 71: // fragment_step_month
        checkedTag(view, index);
        return new HeatDetailBinding(component, view);
      case 72: // fragment_step_week
        checkedTag(view, index);
        return new DataWeekDetailBinding2(component, view);
      case 73: // fragment_xl_health_data
        checkedTag(view, index);
        return new FamilyHealthBinding3(component, view);
      case 74: // hrv_view
        checkedTag(view, index);
        return new HrvBinding2(component, view);
      case 75: // include_titlebar
        checkedTag(view, index);
        return new TitleBarBindingImpl(component, view);
      case 76: // include_titlebar_white_save
        checkedTag(view, index);
        return new TitleBarSaveBinding(component, view);
      case 77: // layout_bp_day_itemdata
        checkedTag(view, index);
        return new BpItemBinding(component, view);
      case 80: // layout_fragment
        checkedTag(view, index);
        return new DeviceDetailBindingImpl(component, view);
      case 85: // layout_pop_dial_del
        checkedTag(view, index);
        return new SingleTextBinding(component, view);
      case 88: // layout_titlebar
        checkedTag(view, index);
        return new LayoutTitlebarBinding(component, view);
      case 89: // mine_family_health_tab
        checkedTag(view, index);
        return new IconTitleItemBinding(component, view);
      case 90: // mine_watch_setting_item
        checkedTag(view, index);
        return new IconTitleItemBinding2(component, view);
      case 91: // recycleview_item_unit_acitvity
        checkedTag(view, index);
        return new UnitSelectBinding(component, view);
      case 92: // sleep_rv_item
        checkedTag(view, index);
        return new SleepBinding(component, view);
      case 93: // sport_rv_item
        checkedTag(view, index);
        return new StepBindingImpl(component, view);
      case 94: // weight_activity_layout
        checkedTag(view, index);
        return new ActivityWeightBinding(component, view);
      case 95: // weight_history_activity_layout
        checkedTag(view, index);
        return new HistoryListBinding(component, view);
      case 96: // weight_history_rv_item
        checkedTag(view, index);
        return new ItemHistoryBinding(component, view);
      // Position 97, the last array entry, is the highest case in either switch.
      case 97: // activity_family_remark_edit
        checkedTag(view, index);
        return new FamilyRemarkEditBindingImpl(component, view);
    }
    // Reached for a position that exists in the lookup but belongs to the multi-root overload,
    // such as 25. A caller with a single root then gets null instead of an exception.
    return null;
  }

  /**
   * Multi-root path, for layouts inflated as several top-level views. Only the first root's tag is
   * checked, and the whole array goes to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below in
    // range.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same 1-based lookup as the single-root overload; 0 means the layout id is unknown.
    int index = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (index == 0) {
      return null;
    }
    // These cases cover the positions that the single-view switch skips. Together, the two
    // switches cover every position from 1 to 97 exactly once.
    switch (index) {
      case 25: // comm_bp_current_list
        // Only views[0] must carry the layout tag; for position 25 that tag is
        // "layout/comm_bp_current_list_0".
        checkedTag(views[0], index);
        return new DetailInfoBinding(component, views);
      case 26: // comm_no_tablayout_time_select
        checkedTag(views[0], index);
        return new ItemPairBinding(component, views);
      case 27: // comm_sport_day_time_select
        checkedTag(views[0], index);
        return new ImageTextDataBinding(component, views);
      case 28: // comm_time_select
        checkedTag(views[0], index);
        return new ImageTextPairBindingImpl(component, views);
      case 29: // common_current_list
        checkedTag(views[0], index);
        return new ThreeValueBinding(component, views);
      case 30: // common_current_title_list
        checkedTag(views[0], index);
        return new DetailListBindingImpl(component, views);
      case 31: // common_detail_content
        checkedTag(views[0], index);
        return new LayoutLeftRightBinding(component, views);
      case 32: // common_detail_single_content
        checkedTag(views[0], index);
        return new GroupInfoBindingImpl(component, views);
      case 34: // common_health_triple_content
        checkedTag(views[0], index);
        return new SleepDataBinding(component, views);
      case 36: // data_day_view
        checkedTag(views[0], index);
        return new ReportBinding(component, views);
      case 37: // data_month_view
        checkedTag(views[0], index);
        return new DataGridBinding(component, views);
      case 38: // data_week_view
        checkedTag(views[0], index);
        return new DetailBinding2(component, views);
      case 41: // family_common_health_double_content
        checkedTag(views[0], index);
        return new LeftRightBinding(component, views);
      case 42: // family_data_week_view
        checkedTag(views[0], index);
        return new DetailBindingImpl(component, views);
      case 78: // layout_empty
        checkedTag(views[0], index);
        return new CardGroupBinding(component, views);
      case 79: // layout_family_health_empty
        checkedTag(views[0], index);
        return new GroupedStatusBinding(component, views);
      case 81: // layout_health_empty
        checkedTag(views[0], index);
        return new GroupBinding(component, views);
      case 82: // layout_heart_empty
        checkedTag(views[0], index);
        return new StatusItemBindingImpl(component, views);
      case 83: // layout_heat_empty
        checkedTag(views[0], index);
        return new LayoutEmptyStateBinding(component, views);
      case 84: // layout_lx_heart_empty
        checkedTag(views[0], index);
        return new IncludeStateBinding(component, views);
      case 86: // layout_sleep_day_empty
        checkedTag(views[0], index);
        return new GroupIconBinding(component, views);
      case 87: // layout_sport_day_empty
        checkedTag(views[0], index);
        return new HealthGroupBinding(component, views);
    }
    // A single-root position such as 1 falls through to null here, just as a multi-root position
    // does in the other overload.
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout id. It returns 0 for a null tag and for any tag
   * not built in the static block. For example, "layout/activity_goal_0" gives
   * R.layout.activity_goal.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a missing tag returns 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, since an unboxed null would throw.
    Integer id = TAG_LOOKUP.get(tag);
    return id == null ? 0 : id;
  }

  /**
   * Returns the field name registered for a BR id; SparseArray.get gives null for an id that was
   * never put.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BR_NAMES.get(localId);
  }
}
