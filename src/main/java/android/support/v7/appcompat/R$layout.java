/*
 * Holds int constants that identify the appcompat library's layout resources. A caller passes one
 * to a layout-inflating call of the Android resource system. Every value in the class is distinct.
 * With only static final fields and no methods, the class keeps no state and needs no call order.
 */
package android.support.v7.appcompat;

/**
 * Each field is a static final int set to a literal, so the Java compiler copies its value into
 * every class that reads it. Changing a value here therefore reaches callers only after they are
 * recompiled.
 */
public final class R$layout
{
    
    /**
     * Values rise by exactly one per field up to abc_select_dialog_material at 2131492889, then
     * notification_action jumps to 2131492974. Because the sequence has gaps, no identifier can be
     * computed from another by adding an offset.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout = 2131492866;
    public static final int abc_action_menu_layout = 2131492867;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material = 2131492869;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_dialog_title_material = 2131492875;
    public static final int abc_expanded_menu_layout = 2131492876;
    public static final int abc_list_menu_item_checkbox = 2131492877;
    public static final int abc_list_menu_item_icon = 2131492878;
    public static final int abc_list_menu_item_layout = 2131492879;
    public static final int abc_list_menu_item_radio = 2131492880;
    public static final int abc_popup_menu_header_item_layout = 2131492881;
    public static final int abc_popup_menu_item_layout = 2131492882;
    public static final int abc_screen_content_include = 2131492883;
    public static final int abc_screen_simple = 2131492884;
    public static final int abc_screen_simple_overlay_action_mode = 2131492885;
    public static final int abc_screen_toolbar = 2131492886;
    public static final int abc_search_dropdown_item_icons_2line = 2131492887;
    public static final int abc_search_view = 2131492888;
    public static final int abc_select_dialog_material = 2131492889;
    public static final int notification_action = 2131492974;
    public static final int notification_action_tombstone = 2131492975;
    public static final int notification_template_custom_big = 2131492982;
    public static final int notification_template_icon_group = 2131492983;
    public static final int notification_template_part_chronometer = 2131492987;
    public static final int notification_template_part_time = 2131492988;
    public static final int select_dialog_item_material = 2131492994;
    public static final int select_dialog_multichoice_material = 2131492995;
    public static final int select_dialog_singlechoice_material = 2131492996;
    public static final int support_simple_spinner_dropdown_item = 2131492997;
    public static final int tooltip = 2131492998;
}
