/*
 * Holds int constants that identify the appcompat library's string resources, which a caller hands
 * to a resource lookup to get the text. Every value in the class is distinct. With only static
 * final fields and no methods, the class keeps no state and needs no call order.
 */
package android.support.v7.appcompat;

/**
 * As literal-valued static final ints, these fields are inlined into the code that reads them at
 * compile time, so a renumbered constant takes effect for callers only once they are recompiled.
 */
public final class R$string
{
    
    /**
     * From here through abc_toolbar_collapse_description at 2131755036, each value is one above
     * the previous. After that, search_menu_title jumps to 2131755208 and
     * status_bar_notification_info_overflow to 2131755215, so identifiers cannot be derived from
     * one another by arithmetic.
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    public static final int search_menu_title = 2131755208;
    public static final int status_bar_notification_info_overflow = 2131755215;
}
