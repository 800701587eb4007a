/*
 * Holds a flat table of integer view identifiers, one public static final int per name, for other
 * code to read wherever a view id is expected. Most fields take their value from an inline
 * constant initializer, while 23 are blank finals that the static block at the end assigns. Both
 * kinds are ready once the class is initialized, but only the inline ones are compile-time
 * constants. The class has no methods and no instance state, so reading a field is the only way to
 * use it.
 */
package app.view.ids;

/**
 * Declared final so no subclass can add or shadow ids; with no constructor written it still gets
 * the implicit public no-argument one, so instances can be created but hold nothing beyond the
 * static fields.
 */
public final class ViewIds {

    /**
     * Every field with an initializer like this one is a compile-time constant, so a class that
     * reads it gets the number copied in when that class is compiled; changing a value here leaves
     * already-built callers holding the old number until they are rebuilt as well.
     */
    public static final int action_bar = 2131230726;
    public static final int action_bar_activity_content = 2131230727;
    public static final int action_bar_container = 2131230728;
    public static final int action_bar_root = 2131230729;
    public static final int action_bar_spinner = 2131230730;
    public static final int action_bar_subtitle = 2131230731;
    public static final int action_bar_title = 2131230732;
    public static final int action_container = 2131230733;
    public static final int action_context_bar = 2131230734;
    public static final int action_divider = 2131230735;
    public static final int action_image = 2131230736;
    public static final int action_menu_divider = 2131230737;
    public static final int action_menu_presenter = 2131230738;
    public static final int action_mode_bar = 2131230739;
    public static final int action_mode_bar_stub = 2131230740;
    public static final int action_mode_close_button = 2131230741;
    public static final int action_text = 2131230742;
    public static final int actions = 2131230743;
    public static final int activity_chooser_view_content = 2131230744;
    public static final int add = 2131230745;
    public static final int alertTitle = 2131230746;
    public static final int all = 2131230747;
    public static final int always = 2131230748;
    public static final int async = 2131230749;
    public static final int auto = 2131230750;
    public static final int barrier = 2131230751;
    public static final int beginning = 2131230752;
    public static final int blocking = 2131230753;
    public static final int bmob_update_content = 2131230754;
    public static final int bmob_update_id_cancel = 2131230755;
    public static final int bmob_update_id_check = 2131230756;
    public static final int bmob_update_id_close = 2131230757;
    public static final int bmob_update_id_ignore = 2131230758;
    public static final int bmob_update_id_ok = 2131230759;
    public static final int bmob_update_wifi_indicator = 2131230760;
    public static final int bottom = 2131230761;
    /**
     * A blank final: with no initializer it must be assigned exactly once in the static block
     * below, or the class fails to compile; because its value is not a constant expression it
     * cannot be a switch case label and is read from this class at run time.
     */
    public static final int bottom_change_btn;
    public static final int bottom_change_img;
    public static final int bottom_change_tv;
    /**
     * Values rise by one in name order, and the blank finals fill the gaps: bottom is 2131230761,
     * the three bottom_change fields take 2131230762 through 2131230764 in the static block, and
     * bottom_container continues at 2131230765.
     */
    public static final int bottom_container = 2131230765;
    public static final int bottom_divider = 2131230766;
    /**
     * bottom_location_btn gets 2131230767 from the static block, while its img and tv siblings at
     * 2131230768 and 2131230769 are inline constants, so one name group can mix both kinds of
     * field.
     */
    public static final int bottom_location_btn;
    public static final int bottom_location_img = 2131230768;
    public static final int bottom_location_tv = 2131230769;
    public static final int bottom_refresh_btn;
    public static final int bottom_refresh_img;
    public static final int bottom_refresh_tv;
    public static final int bus_1 = 2131230773;
    public static final int bus_2 = 2131230774;
    /**
     * These three bus fields are assigned 2131230775 through 2131230777, directly after bus_2 at
     * 2131230774 and before buttonPanel at 2131230778.
     */
    public static final int bus_plate_tv;
    public static final int bus_station_count_tv;
    public static final int bus_station_rv;
    public static final int buttonPanel = 2131230778;
    public static final int center = 2131230779;
    public static final int center_horizontal = 2131230780;
    public static final int center_vertical = 2131230781;
    public static final int chains = 2131230782;
    public static final int checkbox = 2131230783;
    public static final int chronometer = 2131230784;
    public static final int clear_all = 2131230785;
    public static final int clip_horizontal = 2131230786;
    public static final int clip_vertical = 2131230787;
    public static final int collapseActionView = 2131230788;
    public static final int collect = 2131230789;
    public static final int collected = 2131230790;
    public static final int container = 2131230791;
    public static final int content = 2131230792;
    public static final int contentPanel = 2131230793;
    public static final int content_container = 2131230794;
    /**
     * content_rv works in an if comparison but not as a switch label, so code that switches over
     * view ids has to test it, like every other blank final, outside the switch.
     */
    public static final int content_rv;
    public static final int coordinator = 2131230796;
    public static final int custom = 2131230797;
    public static final int customPanel = 2131230798;
    public static final int decor_content_parent = 2131230799;
    public static final int default_activity_button = 2131230800;
    public static final int delete = 2131230801;
    public static final int design_bottom_sheet = 2131230802;
    public static final int design_menu_item_action_area = 2131230803;
    public static final int design_menu_item_action_area_stub = 2131230804;
    public static final int design_menu_item_text = 2131230805;
    public static final int design_navigation_view = 2131230806;
    public static final int dimensions = 2131230807;
    public static final int direct = 2131230808;
    public static final int disableHome = 2131230809;
    public static final int divider_1 = 2131230810;
    public static final int divider_2 = 2131230811;
    public static final int edit_query = 2131230812;
    public static final int end = 2131230813;
    public static final int enterAlways = 2131230814;
    public static final int enterAlwaysCollapsed = 2131230815;
    public static final int exitUntilCollapsed = 2131230816;
    public static final int expand_activities_button = 2131230817;
    public static final int expanded_menu = 2131230818;
    public static final int fill = 2131230819;
    public static final int fill_horizontal = 2131230820;
    public static final int fill_vertical = 2131230821;
    public static final int filled = 2131230822;
    public static final int fixed = 2131230823;
    public static final int forever = 2131230824;
    public static final int ghost_view = 2131230825;
    public static final int gone = 2131230826;
    public static final int group_divider = 2131230827;
    public static final int groups = 2131230828;
    public static final int home = 2131230829;
    public static final int homeAsUp = 2131230830;
    public static final int icon = 2131230831;
    public static final int icon_group = 2131230832;
    public static final int ifRoom = 2131230833;
    public static final int image = 2131230834;
    public static final int info = 2131230835;
    public static final int invisible = 2131230836;
    public static final int italic = 2131230837;
    public static final int item_header = 2131230838;
    public static final int item_header_icon = 2131230839;
    public static final int item_header_more = 2131230840;
    public static final int item_header_text = 2131230841;
    public static final int item_touch_helper_previous_elevation = 2131230842;
    public static final int labeled = 2131230843;
    public static final int largeLabel = 2131230844;
    public static final int left = 2131230845;
    public static final int line1 = 2131230846;
    public static final int line3 = 2131230847;
    public static final int line_bg = 2131230848;
    public static final int line_center = 2131230849;
    public static final int line_from_to_tv;
    public static final int line_left = 2131230851;
    public static final int line_right = 2131230852;
    public static final int line_time_tv;
    public static final int listMode = 2131230854;
    public static final int list_item = 2131230855;
    public static final int masked = 2131230856;
    public static final int message = 2131230857;
    public static final int middle = 2131230858;
    public static final int mini = 2131230859;
    public static final int mtrl_child_content_container = 2131230860;
    public static final int mtrl_internal_children_alpha_tag = 2131230861;
    public static final int multiply = 2131230862;
    public static final int my_location_hint = 2131230863;
    public static final int my_location_icon = 2131230864;
    public static final int name = 2131230865;
    public static final int navigation_header_container = 2131230866;
    public static final int never = 2131230867;
    /**
     * Nothing in the class checks that values are distinct; two fields given the same number would
     * still compile, so a new entry needs an unused value, the way no_content at 2131230868 sits
     * between never at 2131230867 and none at 2131230869.
     */
    public static final int no_content;
    public static final int none = 2131230869;
    public static final int normal = 2131230870;
    public static final int notification_background = 2131230871;
    public static final int notification_main_column = 2131230872;
    public static final int notification_main_column_container = 2131230873;
    public static final int number_tv = 2131230874;
    public static final int outline = 2131230875;
    public static final int packed = 2131230876;
    public static final int parallax = 2131230877;
    public static final int parent = 2131230878;
    public static final int parentPanel = 2131230879;
    public static final int parent_matrix = 2131230880;
    public static final int percent = 2131230881;
    public static final int pin = 2131230882;
    public static final int progress;
    public static final int progress_circular = 2131230884;
    public static final int progress_horizontal = 2131230885;
    public static final int radio = 2131230886;
    /**
     * refresh_layout is 2131230887, between radio at 2131230886 and right at 2131230888, so the
     * blank finals keep the sequence unbroken.
     */
    public static final int refresh_layout;
    public static final int right = 2131230888;
    public static final int right_icon = 2131230889;
    public static final int right_side = 2131230890;
    public static final int root_view;
    public static final int save_image_matrix = 2131230892;
    public static final int save_non_transition_alpha = 2131230893;
    public static final int save_scale_type = 2131230894;
    public static final int screen = 2131230895;
    public static final int scroll = 2131230896;
    public static final int scrollIndicatorDown = 2131230897;
    public static final int scrollIndicatorUp = 2131230898;
    public static final int scrollView = 2131230899;
    public static final int scrollable = 2131230900;
    public static final int search_badge = 2131230901;
    public static final int search_bar = 2131230902;
    public static final int search_button = 2131230903;
    public static final int search_close_btn = 2131230904;
    public static final int search_edit_frame = 2131230905;
    /**
     * search_et at 2131230906 and search_recommend_rv at 2131230911 are the two search fields
     * bound later; the four fields between them keep inline constants, so moving a field into the
     * static block changes how it is bound, not its number.
     */
    public static final int search_et;
    public static final int search_go_btn = 2131230907;
    public static final int search_icon = 2131230908;
    public static final int search_mag_icon = 2131230909;
    public static final int search_plate = 2131230910;
    public static final int search_recommend_rv;
    public static final int search_src_text = 2131230912;
    public static final int search_voice_btn = 2131230913;
    public static final int select_dialog_listview = 2131230914;
    public static final int selected = 2131230915;
    public static final int shadow;
    public static final int shortcut = 2131230917;
    public static final int showCustom = 2131230918;
    public static final int showHome = 2131230919;
    public static final int showTitle = 2131230920;
    public static final int smallLabel = 2131230921;
    public static final int snackbar_action = 2131230922;
    public static final int snackbar_icon = 2131230923;
    public static final int snackbar_progress = 2131230924;
    public static final int snackbar_text = 2131230925;
    public static final int snap = 2131230926;
    public static final int snapMargins = 2131230927;
    public static final int spacer = 2131230928;
    public static final int split_action_bar = 2131230929;
    public static final int spread = 2131230930;
    public static final int spread_inside = 2131230931;
    public static final int src_atop = 2131230932;
    public static final int src_in = 2131230933;
    public static final int src_over = 2131230934;
    public static final int standard = 2131230935;
    public static final int start = 2131230936;
    public static final int station_name_tv = 2131230937;
    public static final int stretch = 2131230938;
    public static final int submenuarrow = 2131230939;
    public static final int submit_area = 2131230940;
    public static final int tabMode = 2131230941;
    public static final int tag_transition_group = 2131230942;
    public static final int tag_unhandled_key_event_manager = 2131230943;
    public static final int tag_unhandled_key_listeners = 2131230944;
    public static final int text = 2131230945;
    public static final int text2 = 2131230946;
    /**
     * The order follows character codes, with upper case before underscore before lower case:
     * text2 is 2131230946, textSpacerNoButtons 2131230947, textStart 2131230949,
     * text_input_password_toggle 2131230950 and textinput_counter 2131230951.
     */
    public static final int textSpacerNoButtons = 2131230947;
    public static final int textSpacerNoTitle = 2131230948;
    public static final int textStart = 2131230949;
    public static final int text_input_password_toggle = 2131230950;
    public static final int textinput_counter = 2131230951;
    public static final int textinput_error = 2131230952;
    public static final int textinput_helper_text = 2131230953;
    public static final int time = 2131230954;
    public static final int title = 2131230955;
    public static final int titleDividerNoCustom = 2131230956;
    public static final int title_template = 2131230957;
    public static final int toolbar;
    public static final int top = 2131230959;
    public static final int topPanel = 2131230960;
    public static final int top_change_btn;
    public static final int top_info_container = 2131230962;
    public static final int touch_outside = 2131230963;
    public static final int transition_current_scene = 2131230964;
    public static final int transition_layout_save = 2131230965;
    public static final int transition_position = 2131230966;
    public static final int transition_scene_layoutid_cache = 2131230967;
    public static final int transition_transform = 2131230968;
    public static final int uniform = 2131230969;
    public static final int unlabeled = 2131230970;
    public static final int up = 2131230971;
    public static final int useLogo = 2131230972;
    public static final int view_offset_helper = 2131230973;
    public static final int visible = 2131230974;
    public static final int web_view;
    public static final int withText = 2131230976;
    public static final int wrap = 2131230977;
    public static final int wrap_content = 2131230978;


    /**
     * These six upper-case fields hold the lowest values in the table, 2131230720 through
     * 2131230725, so action_bar at 2131230726 follows SYM directly even though these are declared
     * last.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    public static final int SYM = 2131230725;

    // these ids are assigned at class initialization, not as compile-time constants
    static {
        // The block runs once, when the class is first initialized, after the inline initializers;
        // no assignment reads another field, so their order can change freely, but dropping one
        // leaves its blank final unassigned and the class no longer compiles.
        bottom_change_btn = 2131230762;
        bottom_change_img = 2131230763;
        bottom_change_tv = 2131230764;
        bottom_location_btn = 2131230767;
        bottom_refresh_btn = 2131230770;
        bottom_refresh_img = 2131230771;
        bottom_refresh_tv = 2131230772;
        bus_plate_tv = 2131230775;
        bus_station_count_tv = 2131230776;
        bus_station_rv = 2131230777;
        content_rv = 2131230795;
        line_from_to_tv = 2131230850;
        line_time_tv = 2131230853;
        // no_content, progress, refresh_layout, root_view and shadow are set here in the same name
        // order as their declarations; keeping that order makes a missing or duplicated assignment
        // easy to spot.
        no_content = 2131230868;
        progress = 2131230883;
        refresh_layout = 2131230887;
        root_view = 2131230891;
        search_et = 2131230906;
        search_recommend_rv = 2131230911;
        shadow = 2131230916;
        toolbar = 2131230958;
        top_change_btn = 2131230961;
        // web_view at 2131230975 fills the gap between visible at 2131230974 and withText at
        // 2131230976, and is the last blank final in name order.
        web_view = 2131230975;
    }
}
