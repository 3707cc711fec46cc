/*
 * Gives each drawable resource a named integer id, so code can pass a constant to the Android
 * resource API (for example ContextCompat.getDrawable) instead of a bare number. Many ic_ and mr_
 * entries come as _dark and _light pairs, with the two ids next to each other and dark first. The
 * ic_group_collapse, ic_group_expand, ic_mr_button_connected and ic_mr_button_connecting sets are
 * numbered frames whose ids climb in frame order. There are no methods and no state, only
 * constants looked up by name. Because each field is a compile-time constant, code compiled
 * against it keeps the old number until it is rebuilt.
 */
package android.support.v7.mediarouter;

/**
 * The class is final and has only static int constants, each with a different value, so each id
 * selects exactly one drawable.
 */
public final class R$drawable {
	/**
	 * The abc_ entries from here through abc_vector_test are 83 consecutive ids, 2131230727 to
	 * 2131230809, one apart in declaration order.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	/**
	 * Only two ids exist for this check animation, _000 at 2131230731 and _015 at 2131230732. The
	 * numbers in the names do not match the spacing of the ids, which are one apart.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
	public static final int abc_btn_colored_material = 2131230733;
	public static final int abc_btn_default_mtrl_shape = 2131230734;
	public static final int abc_btn_radio_material = 2131230735;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
	/**
	 * The switch set likewise has just two named frames, _00001 and _00012, at 2131230738 and
	 * 2131230739. Nothing in the table says which frames lie between them.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
	public static final int abc_cab_background_internal_bg = 2131230740;
	public static final int abc_cab_background_top_material = 2131230741;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
	public static final int abc_control_background_material = 2131230743;
	public static final int abc_dialog_material_background = 2131230744;
	public static final int abc_edit_text_material = 2131230745;
	public static final int abc_ic_ab_back_material = 2131230746;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
	public static final int abc_ic_clear_material = 2131230748;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
	public static final int abc_ic_go_search_api_material = 2131230750;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
	public static final int abc_ic_menu_overflow_material = 2131230753;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
	public static final int abc_ic_search_api_material = 2131230757;
	/**
	 * The star icons come in 16dp, 36dp and 48dp, each as a full and a half variant. The three
	 * full sizes come first (2131230758 to 2131230760), then the three half sizes (2131230761 to
	 * 2131230763), so a size and its half are three ids apart.
	 */
	public static final int abc_ic_star_black_16dp = 2131230758;
	public static final int abc_ic_star_black_36dp = 2131230759;
	public static final int abc_ic_star_black_48dp = 2131230760;
	public static final int abc_ic_star_half_black_16dp = 2131230761;
	public static final int abc_ic_star_half_black_36dp = 2131230762;
	public static final int abc_ic_star_half_black_48dp = 2131230763;
	public static final int abc_ic_voice_search_api_material = 2131230764;
	/**
	 * Holo variants are named dark and light in pairs, such as 2131230765 and 2131230766 here. The
	 * light id is one above the dark one for each pair in this stretch.
	 */
	public static final int abc_item_background_holo_dark = 2131230765;
	public static final int abc_item_background_holo_light = 2131230766;
	public static final int abc_list_divider_mtrl_alpha = 2131230767;
	public static final int abc_list_focused_holo = 2131230768;
	public static final int abc_list_longpressed_holo = 2131230769;
	public static final int abc_list_pressed_holo_dark = 2131230770;
	public static final int abc_list_pressed_holo_light = 2131230771;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
	public static final int abc_list_selector_background_transition_holo_light = 2131230773;
	public static final int abc_list_selector_disabled_holo_dark = 2131230774;
	public static final int abc_list_selector_disabled_holo_light = 2131230775;
	public static final int abc_list_selector_holo_dark = 2131230776;
	public static final int abc_list_selector_holo_light = 2131230777;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
	public static final int abc_popup_background_mtrl_mult = 2131230779;
	public static final int abc_ratingbar_indicator_material = 2131230780;
	public static final int abc_ratingbar_material = 2131230781;
	public static final int abc_ratingbar_small_material = 2131230782;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
	public static final int abc_seekbar_thumb_material = 2131230788;
	public static final int abc_seekbar_tick_mark_material = 2131230789;
	public static final int abc_seekbar_track_material = 2131230790;
	public static final int abc_spinner_mtrl_am_alpha = 2131230791;
	public static final int abc_spinner_textfield_background_material = 2131230792;
	public static final int abc_switch_thumb_material = 2131230793;
	public static final int abc_switch_track_mtrl_alpha = 2131230794;
	public static final int abc_tab_indicator_material = 2131230795;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
	public static final int abc_text_cursor_material = 2131230797;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
	public static final int abc_textfield_default_mtrl_alpha = 2131230805;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
	public static final int abc_textfield_search_material = 2131230808;
	/**
	 * abc_vector_test closes the abc_ run at 2131230809. The next constant, ic_audiotrack_dark,
	 * starts at 2131230912, so the abc_ ids cannot be extended by adding one past this field.
	 */
	public static final int abc_vector_test = 2131230809;
	/**
	 * Like most ic_ pairs, these two audiotrack ids are adjacent, 2131230912 for dark and
	 * 2131230913 for light.
	 */
	public static final int ic_audiotrack_dark = 2131230912;
	public static final int ic_audiotrack_light = 2131230913;
	public static final int ic_dialog_close_dark = 2131230916;
	public static final int ic_dialog_close_light = 2131230917;
	/**
	 * The sixteen collapse frames 00 to 15 take ids 2131230920 + k for frame k. Frame 7 is
	 * 2131230920 + 7 = 2131230927, matching ic_group_collapse_07. Going one past frame 15
	 * (2131230935) lands on 2131230936, which is ic_group_expand_00, not a further collapse frame.
	 */
	public static final int ic_group_collapse_00 = 2131230920;
	public static final int ic_group_collapse_01 = 2131230921;
	public static final int ic_group_collapse_02 = 2131230922;
	public static final int ic_group_collapse_03 = 2131230923;
	public static final int ic_group_collapse_04 = 2131230924;
	public static final int ic_group_collapse_05 = 2131230925;
	public static final int ic_group_collapse_06 = 2131230926;
	public static final int ic_group_collapse_07 = 2131230927;
	public static final int ic_group_collapse_08 = 2131230928;
	public static final int ic_group_collapse_09 = 2131230929;
	public static final int ic_group_collapse_10 = 2131230930;
	public static final int ic_group_collapse_11 = 2131230931;
	public static final int ic_group_collapse_12 = 2131230932;
	public static final int ic_group_collapse_13 = 2131230933;
	public static final int ic_group_collapse_14 = 2131230934;
	public static final int ic_group_collapse_15 = 2131230935;
	/**
	 * The expand frames follow the same rule from their own base: frame k is 2131230936 + k. Frame
	 * 15 is 2131230951, the last of the set.
	 */
	public static final int ic_group_expand_00 = 2131230936;
	public static final int ic_group_expand_01 = 2131230937;
	public static final int ic_group_expand_02 = 2131230938;
	public static final int ic_group_expand_03 = 2131230939;
	public static final int ic_group_expand_04 = 2131230940;
	public static final int ic_group_expand_05 = 2131230941;
	public static final int ic_group_expand_06 = 2131230942;
	public static final int ic_group_expand_07 = 2131230943;
	public static final int ic_group_expand_08 = 2131230944;
	public static final int ic_group_expand_09 = 2131230945;
	public static final int ic_group_expand_10 = 2131230946;
	public static final int ic_group_expand_11 = 2131230947;
	public static final int ic_group_expand_12 = 2131230948;
	public static final int ic_group_expand_13 = 2131230949;
	public static final int ic_group_expand_14 = 2131230950;
	public static final int ic_group_expand_15 = 2131230951;
	/**
	 * The pause and play icons each have a dark and a light id. Pause takes 2131230955 and
	 * 2131230956, and play takes 2131230957 and 2131230958.
	 */
	public static final int ic_media_pause_dark = 2131230955;
	public static final int ic_media_pause_light = 2131230956;
	public static final int ic_media_play_dark = 2131230957;
	public static final int ic_media_play_light = 2131230958;
	/**
	 * The connected set has 23 frames, 00 to 22, and each frame has a dark and a light id,
	 * interleaved: dark is 2131230959 + 2n and light is one more. For frame 5, dark is 2131230959
	 * + 10 = 2131230969 and light is 2131230970, matching the constants below.
	 */
	public static final int ic_mr_button_connected_00_dark = 2131230959;
	public static final int ic_mr_button_connected_00_light = 2131230960;
	public static final int ic_mr_button_connected_01_dark = 2131230961;
	public static final int ic_mr_button_connected_01_light = 2131230962;
	public static final int ic_mr_button_connected_02_dark = 2131230963;
	public static final int ic_mr_button_connected_02_light = 2131230964;
	public static final int ic_mr_button_connected_03_dark = 2131230965;
	public static final int ic_mr_button_connected_03_light = 2131230966;
	public static final int ic_mr_button_connected_04_dark = 2131230967;
	public static final int ic_mr_button_connected_04_light = 2131230968;
	public static final int ic_mr_button_connected_05_dark = 2131230969;
	public static final int ic_mr_button_connected_05_light = 2131230970;
	public static final int ic_mr_button_connected_06_dark = 2131230971;
	public static final int ic_mr_button_connected_06_light = 2131230972;
	public static final int ic_mr_button_connected_07_dark = 2131230973;
	public static final int ic_mr_button_connected_07_light = 2131230974;
	public static final int ic_mr_button_connected_08_dark = 2131230975;
	public static final int ic_mr_button_connected_08_light = 2131230976;
	public static final int ic_mr_button_connected_09_dark = 2131230977;
	public static final int ic_mr_button_connected_09_light = 2131230978;
	public static final int ic_mr_button_connected_10_dark = 2131230979;
	public static final int ic_mr_button_connected_10_light = 2131230980;
	public static final int ic_mr_button_connected_11_dark = 2131230981;
	public static final int ic_mr_button_connected_11_light = 2131230982;
	public static final int ic_mr_button_connected_12_dark = 2131230983;
	public static final int ic_mr_button_connected_12_light = 2131230984;
	public static final int ic_mr_button_connected_13_dark = 2131230985;
	public static final int ic_mr_button_connected_13_light = 2131230986;
	public static final int ic_mr_button_connected_14_dark = 2131230987;
	public static final int ic_mr_button_connected_14_light = 2131230988;
	public static final int ic_mr_button_connected_15_dark = 2131230989;
	public static final int ic_mr_button_connected_15_light = 2131230990;
	public static final int ic_mr_button_connected_16_dark = 2131230991;
	public static final int ic_mr_button_connected_16_light = 2131230992;
	public static final int ic_mr_button_connected_17_dark = 2131230993;
	public static final int ic_mr_button_connected_17_light = 2131230994;
	public static final int ic_mr_button_connected_18_dark = 2131230995;
	public static final int ic_mr_button_connected_18_light = 2131230996;
	public static final int ic_mr_button_connected_19_dark = 2131230997;
	public static final int ic_mr_button_connected_19_light = 2131230998;
	public static final int ic_mr_button_connected_20_dark = 2131230999;
	public static final int ic_mr_button_connected_20_light = 2131231000;
	public static final int ic_mr_button_connected_21_dark = 2131231001;
	public static final int ic_mr_button_connected_21_light = 2131231002;
	/**
	 * Frame 22 is the last connected frame, at 2131231003 dark and 2131231004 light. The next id,
	 * 2131231005, already belongs to ic_mr_button_connecting_00_dark, so an index of 23 runs into
	 * the connecting set.
	 */
	public static final int ic_mr_button_connected_22_dark = 2131231003;
	public static final int ic_mr_button_connected_22_light = 2131231004;
	/**
	 * The connecting set repeats the same layout from base 2131231005: frame n dark is 2131231005
	 * + 2n and light is one more. For frame 12, light is 2131231005 + 24 + 1 = 2131231030,
	 * matching ic_mr_button_connecting_12_light.
	 */
	public static final int ic_mr_button_connecting_00_dark = 2131231005;
	public static final int ic_mr_button_connecting_00_light = 2131231006;
	public static final int ic_mr_button_connecting_01_dark = 2131231007;
	public static final int ic_mr_button_connecting_01_light = 2131231008;
	public static final int ic_mr_button_connecting_02_dark = 2131231009;
	public static final int ic_mr_button_connecting_02_light = 2131231010;
	public static final int ic_mr_button_connecting_03_dark = 2131231011;
	public static final int ic_mr_button_connecting_03_light = 2131231012;
	public static final int ic_mr_button_connecting_04_dark = 2131231013;
	public static final int ic_mr_button_connecting_04_light = 2131231014;
	public static final int ic_mr_button_connecting_05_dark = 2131231015;
	public static final int ic_mr_button_connecting_05_light = 2131231016;
	public static final int ic_mr_button_connecting_06_dark = 2131231017;
	public static final int ic_mr_button_connecting_06_light = 2131231018;
	public static final int ic_mr_button_connecting_07_dark = 2131231019;
	public static final int ic_mr_button_connecting_07_light = 2131231020;
	public static final int ic_mr_button_connecting_08_dark = 2131231021;
	public static final int ic_mr_button_connecting_08_light = 2131231022;
	public static final int ic_mr_button_connecting_09_dark = 2131231023;
	public static final int ic_mr_button_connecting_09_light = 2131231024;
	public static final int ic_mr_button_connecting_10_dark = 2131231025;
	public static final int ic_mr_button_connecting_10_light = 2131231026;
	public static final int ic_mr_button_connecting_11_dark = 2131231027;
	public static final int ic_mr_button_connecting_11_light = 2131231028;
	public static final int ic_mr_button_connecting_12_dark = 2131231029;
	public static final int ic_mr_button_connecting_12_light = 2131231030;
	public static final int ic_mr_button_connecting_13_dark = 2131231031;
	public static final int ic_mr_button_connecting_13_light = 2131231032;
	public static final int ic_mr_button_connecting_14_dark = 2131231033;
	public static final int ic_mr_button_connecting_14_light = 2131231034;
	public static final int ic_mr_button_connecting_15_dark = 2131231035;
	public static final int ic_mr_button_connecting_15_light = 2131231036;
	public static final int ic_mr_button_connecting_16_dark = 2131231037;
	public static final int ic_mr_button_connecting_16_light = 2131231038;
	public static final int ic_mr_button_connecting_17_dark = 2131231039;
	public static final int ic_mr_button_connecting_17_light = 2131231040;
	public static final int ic_mr_button_connecting_18_dark = 2131231041;
	public static final int ic_mr_button_connecting_18_light = 2131231042;
	public static final int ic_mr_button_connecting_19_dark = 2131231043;
	public static final int ic_mr_button_connecting_19_light = 2131231044;
	public static final int ic_mr_button_connecting_20_dark = 2131231045;
	public static final int ic_mr_button_connecting_20_light = 2131231046;
	public static final int ic_mr_button_connecting_21_dark = 2131231047;
	public static final int ic_mr_button_connecting_21_light = 2131231048;
	/**
	 * The final connecting frame uses 2131231049 and 2131231050. The ids after it are single
	 * states, not more frames.
	 */
	public static final int ic_mr_button_connecting_22_dark = 2131231049;
	public static final int ic_mr_button_connecting_22_light = 2131231050;
	/**
	 * The disabled and disconnected states each have a plain dark/light pair, 2131231051 to
	 * 2131231054, with no frame number. ic_mr_button_grey at 2131231055 has no theme suffix at
	 * all.
	 */
	public static final int ic_mr_button_disabled_dark = 2131231051;
	public static final int ic_mr_button_disabled_light = 2131231052;
	public static final int ic_mr_button_disconnected_dark = 2131231053;
	public static final int ic_mr_button_disconnected_light = 2131231054;
	public static final int ic_mr_button_grey = 2131231055;
	/**
	 * These ids follow alphabetical order of the full name, so the plain speaker pair is split:
	 * speaker_dark is 2131231064 but speaker_light is 2131231067, with the speaker_group pair in
	 * between. Adding one to a speaker dark id gives the group icon, not the light one.
	 */
	public static final int ic_vol_type_speaker_dark = 2131231064;
	public static final int ic_vol_type_speaker_group_dark = 2131231065;
	public static final int ic_vol_type_speaker_group_light = 2131231066;
	public static final int ic_vol_type_speaker_light = 2131231067;
	public static final int ic_vol_type_tv_dark = 2131231068;
	public static final int ic_vol_type_tv_light = 2131231069;
	/**
	 * The mr_ drawables from here through mr_vol_type_audiotrack_light take ids 2131231195 to
	 * 2131231212. They are adjacent dark/light pairs except for the two group entries, which have
	 * no theme suffix.
	 */
	public static final int mr_button_connected_dark = 2131231195;
	public static final int mr_button_connected_light = 2131231196;
	public static final int mr_button_connecting_dark = 2131231197;
	public static final int mr_button_connecting_light = 2131231198;
	public static final int mr_button_dark = 2131231199;
	public static final int mr_button_light = 2131231200;
	public static final int mr_dialog_close_dark = 2131231201;
	public static final int mr_dialog_close_light = 2131231202;
	public static final int mr_dialog_material_background_dark = 2131231203;
	public static final int mr_dialog_material_background_light = 2131231204;
	/**
	 * mr_group_collapse at 2131231205 and mr_group_expand at 2131231206 are single ids with no
	 * dark or light variant. Code that builds names or offsets from a theme must not assume a pair
	 * here.
	 */
	public static final int mr_group_collapse = 2131231205;
	public static final int mr_group_expand = 2131231206;
	/**
	 * The pairing resumes after the group entries: pause dark and light are 2131231207 and
	 * 2131231208, and play dark and light are 2131231209 and 2131231210.
	 */
	public static final int mr_media_pause_dark = 2131231207;
	public static final int mr_media_pause_light = 2131231208;
	public static final int mr_media_play_dark = 2131231209;
	public static final int mr_media_play_light = 2131231210;
	public static final int mr_vol_type_audiotrack_dark = 2131231211;
	public static final int mr_vol_type_audiotrack_light = 2131231212;
	/**
	 * The twelve notification ids run from 2131231214 to 2131231225 in declaration order. The _low
	 * and _normal backgrounds each have a separate pressed id next to them.
	 */
	public static final int notification_action_background = 2131231214;
	public static final int notification_bg = 2131231215;
	public static final int notification_bg_low = 2131231216;
	public static final int notification_bg_low_normal = 2131231217;
	public static final int notification_bg_low_pressed = 2131231218;
	public static final int notification_bg_normal = 2131231219;
	public static final int notification_bg_normal_pressed = 2131231220;
	public static final int notification_icon_background = 2131231221;
	public static final int notification_template_icon_bg = 2131231222;
	public static final int notification_template_icon_low_bg = 2131231223;
	public static final int notification_tile_bg = 2131231224;
	/**
	 * notify_panel_notification_icon_bg at 2131231225 is the highest id in this class.
	 */
	public static final int notify_panel_notification_icon_bg = 2131231225;
}
