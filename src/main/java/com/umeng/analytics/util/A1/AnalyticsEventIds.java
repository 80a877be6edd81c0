/*
 * Holds analytics event ids as String constants in forty nested groups, one per screen, pop-up or
 * sheet, lettered a to z and then A to N. Each group has a private constructor, a single stateless
 * instance in its field a, and its ids in fields from b on. Most groups put the bare screen id in
 * b and build the others by appending '_'-separated segments, usually ending in "_view" or
 * "_click". No group refers to another, and nothing here reads or sends the ids. Many screen ids
 * are prefixes of other screens' ids, so only whole-string equality tells two events apart.
 */
package com.umeng.analytics.util.A1;

import org.jetbrains.annotations.NotNull;

// Analytics event ids, grouped by screen; field b of each group is the screen's own id.
public final class AnalyticsEventIds {
    /**
     * The single instance of AnalyticsEventIds. The constructor at the end is private, so no other instance
     * exists, and every member is static, so it holds no state. In an expression, AnalyticsEventIds.a names this
     * field, not the member class a, because a variable obscures a type of the same name. AnalyticsEventIds.a.b
     * therefore does not compile; the widget-save ids are reached as a.b after importing AnalyticsEventIds.a.
     */
    @NotNull
    public static final AnalyticsEventIds a = new AnalyticsEventIds();

    // Widget save screen
    public static final class a{

        /**
         * The only instance of this group, since the constructor below is private; like every
         * group instance here it carries no state.
         */
        @NotNull
        public static final a a = new a();

        /**
         * Private, so the field a above is the group's only object; reading b, c, d or e needs no
         * instance, since all four are static.
         */
        private a(){
        }

        /**
         * Each id is a static final String set from a literal, so Java treats it as a constant.
         * The compiler copies the text into every class that reads it, and such a read does not
         * initialise the group class. A changed value reaches only callers that are compiled again
         * after the change.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_widget_save";
        /**
         * The view id is the screen id plus a suffix: "321_widget_save" + "_view" =
         * "321_widget_save_view". Most groups follow this pattern, but groups m, x and J have no
         * view id at all.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_widget_save_view";
        /**
         * Screen id plus "_back_click". Most groups name their back tap this way in d, but the
         * type and cow groups end theirs differently. The home, guardian and widget groups have no
         * back id at all, so d means different things in different groups.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_widget_save_back_click";
        /**
         * The "_course_" segment also appears in the my widget group (f, g), the my widget edit
         * group (k, l) and the widgets gallery group (i). A contains test on it therefore collects
         * course events from four screens, this one included.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_widget_save_course_click";

    }

    // Calendar screen
    public static final class b{

        @NotNull
        public static final b a = new b();

        private b(){
        }

        /**
         * Inside class b the simple name b in an expression means this String. new b() above still
         * names the class, because the name after new is looked up as a type.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_calendar";
        /**
         * ConstantConditions names an IntelliJ inspection; javac ignores warning names it does not
         * know, and SuppressWarnings is not kept at run time, so it changes neither compiling nor
         * running.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_calendar_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_calendar_back_click";
        /**
         * "pop-ups" keeps a hyphen inside one segment. "321_calendar_vip_pop-ups_view".split("_")
         * gives 5 parts: "321", "calendar", "vip", "pop-ups", "view". Splitting on '_' therefore
         * treats "pop-ups" as one word.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_calendar_vip_pop-ups_view";
        /**
         * Pairs with e: both share the stem "321_calendar_vip_pop-ups" and differ only in the
         * final segment, "_click" here and "_view" there.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_calendar_vip_pop-ups_click";
        /**
         * The words run "add_event" here, while the lovers event group writes the reverse,
         * "321_lovers_event_add_click", so a search for one word order misses the other.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_calendar_add_event_click";
        /**
         * h and i form another view and click pair, on the stem "321_calendar_operate_item". The
         * settings group's v and w use the same "operate_item" endings on "321_set".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_calendar_operate_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_calendar_operate_item_click";
        /**
         * The stem "321_calendar_vip" is a prefix of e and f as well as of this id, so a prefix
         * test on it matches all three. Of those three, j alone has no "_pop-ups" segment.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_calendar_vip_click";

    }

    // Type screen
    public static final class c{

        @NotNull
        public static final c a = new c();

        private c(){
        }

        /**
         * No other group's ids begin with "321_type". Ids elsewhere that merely contain "_type_",
         * such as "321_event_background_type_click" and "321_mywidget_edit_type_click", do not
         * start with it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_type";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_type_view";
        /**
         * This back id ends in "_view", not "_click", so a test for the "_click" suffix does not
         * catch it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_type_back_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_type_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_type_item_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_type_add_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_type_save_click";
        /**
         * i has no "_delete" segment, so it is a different id from l,
         * "321_type_delete_cancel_click", although a suffix test on "_cancel_click" matches both.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_type_cancel_click";
        /**
         * j, k and l share the stem "321_type_delete". k and l insert "_confirm" or "_cancel"
         * before "_click", so a prefix test on that stem matches all three.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_type_delete_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_type_delete_confirm_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_type_delete_cancel_click";
        /**
         * m is the last type id; the word "customize" appears in no other group, while the
         * save-images group's g uses the shorter "custom".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_type_customize_click";

    }

    // Cow screen
    public static final class d{

        /**
         * Its type is class d, while inside class d the name d in an expression means the String
         * "321_cow_back". The declaration still compiles, because a type position looks only for
         * types.
         */
        @NotNull
        public static final d a = new d();

        private d(){
        }

        /**
         * Cow screen id; every other id in this group begins with "321_cow_", and no other group's
         * ids begin with "321_cow".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_cow";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_cow_view";
        /**
         * This back id has no suffix at all, unlike "321_calendar_back_click"; neither a "_click"
         * nor a "_view" suffix test matches it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_cow_back";
        /**
         * e and f are the invite view and click ids. The invite pop-up group begins with
         * "321_invite_pop-ups", so "321_cow_invite" and that group share no prefix beyond "321_".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_cow_invite_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_cow_invite_click";
        /**
         * g, h and i share the stem "321_cow_get"; i ends in "_succeed" rather than "_click" or
         * "_view".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_cow_get_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_cow_get_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_cow_get_succeed";
        /**
         * j and k form the share view and click pair. Among others, the settings group's j,
         * "321_set_share_click", and the share sheet's d, "321_share_click", end with the same
         * "_share_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_cow_share_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_cow_share_click";
        /**
         * l and m share the stem "321_cow_buy", while n and o use "321_cow_pay". So "321_cow_buy"
         * is a prefix of l and m but not of n or o.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_cow_buy_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_cow_buy_click";
        /**
         * Ends in "_confirm" with no "_click", and the IP group's n, "321_ip_buy_confirm", has the
         * same form. o below ends in "_succeed", like the IP group's o.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_cow_pay_confirm";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_cow_pay_succeed";

    }

    // Habit tool screen
    public static final class e{

        @NotNull
        public static final e a = new e();

        private e(){
        }

        /**
         * "321_tool_habit" begins with the tool screen id "321_tool". The tool screen's own
         * "321_tool_habit_click" also begins with this id, so a prefix test on it catches that
         * tool-screen event too.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_tool_habit";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_tool_habit_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_tool_habit_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_tool_habit_listing_click";
        /**
         * f and i share the stem "321_tool_habit_add"; i adds "_icon" before "_click", so a prefix
         * test on that stem matches both.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_tool_habit_add_click";
        /**
         * g, "321_tool_habit_set_click", contains the word "set" but does not begin with the
         * settings screen id "321_set".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_tool_habit_set_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_tool_habit_state_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_tool_habit_add_icon_click";

    }

    // Event background screen
    public static final class f{

        @NotNull
        public static final f a = new f();

        private f(){
        }

        /**
         * The screen ids of this group, the event detail group and the save-images group all begin
         * with "321_event_". Only the longer prefixes, such as "321_event_background", tell the
         * three screens apart.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_event_background";
        /**
         * f holds fourteen ids, b through o; i to l cover two kinds of item row, one named
         * "wallpaper" and one "liveWallpaper".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_event_background_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_event_background_back_click";
        /**
         * e, f and g end in "_switch_click", "_add_click" and "_save_click". The event detail
         * group's f and h have the first and last of these endings on "321_event_detail".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_event_background_switch_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_event_background_add_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_event_background_save_click";
        /**
         * The "_vip_opening_click" ending recurs in the settings group's n and the my widget edit
         * group's f. A suffix test on it therefore collects VIP-opening taps from three screens.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_event_background_vip_opening_click";
        /**
         * i and j differ from k and l only in "wallpaper" versus "liveWallpaper". A case-sensitive
         * contains("wallpaper") matches i and j but not k and l. It also matches the Featured
         * detail group's u, "321_Featured_detail_apply-to_wallpaper_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_event_background_wallpaper_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_event_background_wallpaper_item_click";
        /**
         * "liveWallpaper" is written in camel case, while nearby ids use "_" between words. String
         * comparison is case-sensitive, so "321_event_background_livewallpaper_item_view" is a
         * different id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_event_background_liveWallpaper_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_event_background_liveWallpaper_item_click";
        /**
         * m ends in "_type_click", the same ending as the my widget edit group's q; n below ends
         * in "_info_click", like that group's r.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_event_background_type_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_event_background_info_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_event_background_restore_click";

    }

    // Event detail screen
    public static final class g{

        @NotNull
        public static final g a = new g();

        private g(){
        }

        /**
         * Event detail screen id. g holds eighteen ids, b through s, one letter per field in
         * declaration order, with no upper-case names.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_event_detail";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_event_detail_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_event_detail_back_click";
        /**
         * e, f and g tap edit, switch and background. g contains the word "background" but does
         * not begin with the event background screen id "321_event_background".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_event_detail_edit_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_event_detail_switch_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_event_detail_background_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_event_detail_save_click";
        /**
         * i, "321_event_detail_share_click", ends like the share sheet's d, "321_share_click";
         * only the leading segments tell a share tap here from one on the sheet.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_event_detail_share_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_event_detail_add_click";
        /**
         * k and l end in "notes1" and "notes0", with the digit part of the segment. k is declared
         * before l, so the field letters run opposite to the digits.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_event_detail_notes1_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_event_detail_notes0_click";
        /**
         * m, "321_event_detail_widget_click", ends like the Featured detail group's j and the tool
         * group's h. "321_widget" is not its prefix, so a prefix test on the widget screen id
         * misses it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_event_detail_widget_click";
        /**
         * n, o and p follow the home group's banner form: "_banner_view", "_banner_click" and
         * "_banner_close_click". A suffix test on "_banner_click" matches this o, the home group's
         * d and the tool group's e.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_event_detail_banner_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_event_detail_banner_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_event_detail_banner_close_click";
        /**
         * q, r and s share "321_event_detail_screencap"; r and s add "_begin" or "_cancel" before
         * "_click". The screen capture preview group begins with "321_screencap_preview", so the
         * word "screencap" alone does not place an id in that group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String q = "321_event_detail_screencap_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String r = "321_event_detail_screencap_begin_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String s = "321_event_detail_screencap_cancel_click";

    }

    // Featured detail screen
    public static final class h{

        @NotNull
        public static final h a = new h();

        private h(){
        }

        /**
         * The upper-case F is part of every id in this group and in the Featured "more" group.
         * equals and startsWith are case-sensitive, so "321_featured_detail" matches none of them.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_Featured_detail";
        /**
         * h holds twenty-eight ids: b through y, then A, B, z and C.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_Featured_detail_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_Featured_detail_back_click";
        /**
         * e ends in "_info_click", as do the event background group's n and the my widget edit
         * group's r.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_Featured_detail_info_click";
        /**
         * f, "321_Featured_detail_admire_click", is the only id with the word "admire".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_Featured_detail_admire_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_Featured_detail_share_click";
        /**
         * h and i share "321_Featured_detail_matching-img". '-' joins "matching" and "img" inside
         * one segment, as it does in "app-icon", "same-widget", "same-icon" and "apply-to" below.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_Featured_detail_matching-img_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_Featured_detail_matching-img_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_Featured_detail_widget_click";
        /**
         * k spells "app-icon" with a hyphen, like the tool group's i. The settings group's r
         * writes "appicon" ("321_set_vip_appicon_click"), so a search for "app-icon" misses that
         * id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_Featured_detail_app-icon_click";
        /**
         * l and m form the preview view and click pair; the lovers scene group's h,
         * "321_lovers_scene_preview_click", ends the same way as m.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_Featured_detail_preview_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_Featured_detail_preview_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_Featured_detail_same-widget_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_Featured_detail_same-widget_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_Featured_detail_collection_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String q = "321_Featured_detail_copyright_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String r = "321_Featured_detail_same-icon_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String s = "321_Featured_detail_same-icon_click";
        /**
         * t's stem "321_Featured_detail_apply-to" is a prefix of u, which adds "_wallpaper" before
         * "_click". No id in this group is that stem plus "_click" alone.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String t = "321_Featured_detail_apply-to_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String u = "321_Featured_detail_apply-to_wallpaper_click";
        /**
         * v and w form the download view and click pair; the word "download" occurs in no other
         * group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String v = "321_Featured_detail_download_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String w = "321_Featured_detail_download_click";
        /**
         * x, "321_Featured_detail_bangs_click", is the only id with the word "bangs".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String x = "321_Featured_detail_bangs_click";
        /**
         * y's stem "321_Featured_detail_set" is a prefix of A, B and z, which add "_img",
         * "_app-icon" and "_widgets". A prefix test on it therefore matches four ids.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String y = "321_Featured_detail_set_click";
        /**
         * The field names here run y, A, B, z, C, so the letters do not follow declaration order.
         * Pick a new name by checking every name in the group, not by taking the letter after the
         * last field. Java tells A from a, so they are distinct fields.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String A = "321_Featured_detail_set_img_click";
        /**
         * Inside class h, an expression such as B.a refers to this String, so the screen capture
         * group's instance must be written AnalyticsEventIds.B.a there. From outside, h.B reaches
         * this field.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String B = "321_Featured_detail_set_app-icon_click";
        /**
         * j, "321_Featured_detail_widget_click", and z, "321_Featured_detail_set_widgets_click",
         * differ by the "_set" segment and by the plural "s".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String z = "321_Featured_detail_set_widgets_click";
        /**
         * C is the last field here, and the word "report" occurs in no other id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String C = "321_Featured_detail_report_click";

    }

    // Featured "more" screen
    public static final class i{

        @NotNull
        public static final i a = new i();

        private i(){
        }

        /**
         * Featured more screen id. It is a prefix of this group's five ids and of no others, while
         * the shorter "321_Featured_" also begins every Featured detail id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_Featured_more";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_Featured_more_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_Featured_more_back_click";
        /**
         * e and f share "321_Featured_more_data_item"; "data_item" appears in no other group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_Featured_more_data_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_Featured_more_data_item_click";

    }

    // Guardian screen
    public static final class j{

        @NotNull
        public static final j a = new j();

        private j(){
        }

        /**
         * The shorter "321_guardian" is a prefix of the guardian star ids as well, since
         * "321_guardianStar".startsWith("321_guardian") is true. Adding the trailing '_' separates
         * the two screens.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_guardian";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_guardian_view";
        /**
         * This group has no back id; d is the maxim tap, so field d does not mean "back" here.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_guardian_maxim_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_guardian_introduce_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_guardian_event_click";
        /**
         * g writes "star" as its own '_' segment, so
         * "321_guardian_star_click".startsWith("321_guardianStar") is false and a prefix test
         * keeps it in this group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_guardian_star_click";
        /**
         * h joins "enterThePlanet" in camel case inside one segment, and it is the last of the
         * seven guardian ids.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_guardian_enterThePlanet_click";

    }

    // Guardian star screen
    public static final class k{

        @NotNull
        public static final k a = new k();

        private k(){
        }

        /**
         * "guardianStar" is one camel-case word. "321_guardianStar".startsWith("321_guardian_") is
         * false, so a prefix test on the guardian screen's "321_guardian_" does not pick up these
         * ids.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_guardianStar";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_guardianStar_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_guardianStar_back_click";
        /**
         * e and f share "321_guardianStar_item". The IP and type groups use the same "_item_view"
         * and "_item_click" endings.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_guardianStar_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_guardianStar_item_click";

    }

    // Help pop-up
    public static final class l{

        @NotNull
        public static final l a = new l();

        private l(){
        }

        /**
         * The help pop-up has three ids: b, b plus "_view" and b plus "_click", with no element
         * segment. The invite pop-up group n has the same shape, differing only in "help" versus
         * "invite".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_help_pop-ups";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_help_pop-ups_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_help_pop-ups_click";

    }

    // Home screen
    public static final class m{

        @NotNull
        public static final m a = new m();

        private m(){
        }

        /**
         * Unlike most groups, home has no "_view" id; b is its only screen-level id, and every
         * other id here names a banner or float element.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_home";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_home_banner_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_home_banner_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_home_banner_close_click";
        /**
         * f, g and h apply the banner's view, click and close-click form to the float element, on
         * the stem "321_home_float".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_home_float_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_home_float_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_home_float_close_click";

    }

    // Invite pop-up
    public static final class n{

        @NotNull
        public static final n a = new n();

        private n(){
        }

        /**
         * Invite pop-up screen id. "321_invite" begins no other group's ids, though the cow
         * group's e and f and the lovers main group's j contain "_invite_".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_invite_pop-ups";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_invite_pop-ups_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_invite_pop-ups_click";

    }

    // IP screen
    public static final class o{

        @NotNull
        public static final o a = new o();

        private o(){
        }

        /**
         * IP screen id; no other group's ids begin with "321_ip". The idol ids start "321_idol",
         * which shares only "321_i" with it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_ip";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_ip_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_ip_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_ip_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_ip_item_click";
        /**
         * g and h share "321_ip_limit_get"; "limit_get" appears only here, while the cow and
         * lovers certificate groups use "get" alone.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_ip_limit_get_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_ip_limit_get_click";
        /**
         * i puts "_switch_click" on the bare stem "321_ip"; the event background and event detail
         * groups put the same ending on their own screen ids.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_ip_switch_click";
        /**
         * j ends like the settings group's g, "321_set_reward_click"; only the "321_ip" or
         * "321_set" prefix tells them apart.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_ip_reward_click";
        /**
         * k, n and o share "321_ip_buy"; n ends in "_confirm" and o in "_succeed", with no
         * "_click". The cow group has the same three steps but moves the last two to a "pay" stem.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_ip_buy_click";
        /**
         * l, "321_ip_ad_click", is the only id with an "_ad_" segment. A contains test on "_ad_"
         * matches only l, while "ad" alone also matches every "add" id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_ip_ad_click";
        /**
         * m writes "freeUse" in camel case within one segment, like p's "VipUse" below; both end
         * in "Use_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_ip_freeUse_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_ip_buy_confirm";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_ip_buy_succeed";
        /**
         * "VipUse" starts with an upper-case V, while other ids such as "321_calendar_vip_click"
         * use "vip". A case-sensitive search for "vip" misses this id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_ip_VipUse_click";

    }

    // Timetable screen
    public static final class p{

        @NotNull
        public static final p a = new p();

        private p(){
        }

        /**
         * Timetable screen id. The settings group's B, "321_set_timetable_click", contains
         * "timetable" but starts with "321_set", so a prefix test on this id misses it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_timetable";
        /**
         * The timetable group has only three ids: b, its view and its back tap.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_timetable_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_timetable_back_click";

    }

    // Lovers certificate screen
    public static final class q{

        @NotNull
        public static final q a = new q();

        private q(){
        }

        /**
         * "321_lovers_certificate" begins with "321_lovers", the lovers main screen id. The main
         * screen's own "321_lovers_certificate_click" also begins with this id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_certificate";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_certificate_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_certificate_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_certificate_get_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_certificate_share_click";

    }

    // Lovers scene screen
    public static final class r{

        @NotNull
        public static final r a = new r();

        private r(){
        }

        /**
         * Lovers scene screen id. None of the lovers main group's ids begin with
         * "321_lovers_scene", so prefix tests on it stay within this group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_scene";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_scene_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_scene_back_click";
        /**
         * e ends in "_coupleCard_click", like the lovers main group's e,
         * "321_lovers_coupleCard_click"; the two differ only by the "_scene" segment.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_scene_coupleCard_click";
        /**
         * f and g both end in "_replace_click" and differ by the "_preview" segment; g and h share
         * the stem "321_lovers_scene_preview".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_scene_replace_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_lovers_scene_preview_replace_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_lovers_scene_preview_click";

    }

    // Lovers background screen
    public static final class s{

        @NotNull
        public static final s a = new s();

        private s(){
        }

        /**
         * Written with the short "bg". The main group's l, "321_lovers_background_click", spells
         * "background" and so does not begin with this id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_bg";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_bg_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_bg_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_bg_save_click";

    }

    // Lovers diary screen
    public static final class t{

        @NotNull
        public static final t a = new t();

        private t(){
        }

        /**
         * Lovers diary screen id; t holds fifteen ids, b through p. The lovers main group's r,
         * "321_lovers_diary_click", also begins with it, so a prefix test picks up that event too.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_diary";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_diary_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_diary_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_diary_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_diary_item_click";
        /**
         * g, h and i share "321_lovers_diary_add"; h adds "_bottom" and i adds "_save" before
         * "_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_lovers_diary_add_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_lovers_diary_add_bottom_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_lovers_diary_add_save_click";
        /**
         * j, k and l share "321_lovers_diary_detail"; k and l add "_message" and then "_add" or
         * "_delete".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_lovers_diary_detail_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_lovers_diary_detail_message_add_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_lovers_diary_detail_message_delete_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_lovers_diary_edit_click";
        /**
         * m, n, o and p share "321_lovers_diary_edit", and o is n's stem plus "_bottom_click". A
         * suffix test on "_save_click" matches i and n but not o.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_lovers_diary_edit_save_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_lovers_diary_edit_save_bottom_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_lovers_diary_edit_delete_click";

    }

    // Lovers care screen
    public static final class u{

        @NotNull
        public static final u a = new u();

        private u(){
        }

        /**
         * "321_lovers_care" is also the start of "321_lovers_care_click", which belongs to the
         * lovers main screen group. A prefix test on this id therefore catches one event from
         * another screen.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_care";
        /**
         * Care view id. u holds eighteen ids, b through s, the most of any lovers group except the
         * main group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_care_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_care_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_care_help_click";
        /**
         * f and g tap the head and VIP controls. g ends in "_vip_click", like the calendar group's
         * j and the lovers person group's e.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_care_head_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_lovers_care_vip_click";
        /**
         * h, i and j share "321_lovers_care_trail"; i adds "_item" and j adds "_detail_view".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_lovers_care_trail_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_lovers_care_trail_item_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_lovers_care_trail_detail_view";
        /**
         * k through p share "321_lovers_care_region". o and p add "_save" or "_cancel" after m's
         * "_add", so m's stem "321_lovers_care_region_add" is a prefix of o and p as well.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_lovers_care_region_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_lovers_care_region_item_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_lovers_care_region_add_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_lovers_care_region_edit_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_lovers_care_region_add_save_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_lovers_care_region_add_cancel_click";
        /**
         * q, r and s share "321_lovers_care_refresh", and s adds "_revise". r ends like the widget
         * group's h, "321_widget_refresh_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String q = "321_lovers_care_refresh_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String r = "321_lovers_care_refresh_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String s = "321_lovers_care_refresh_revise_click";

    }

    // Lovers main screen
    public static final class v{

        @NotNull
        public static final v a = new v();

        private v(){
        }

        /**
         * Every id in the lovers certificate, scene, background, diary, care, event, trifle and
         * person groups begins with "321_lovers". Some ids of this group also begin with those
         * groups' screen ids, for example "321_lovers_event0_click".startsWith("321_lovers_event")
         * is true. Grouping ids by their longest screen-id prefix therefore files several of these
         * events under other screens.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers";
        /**
         * Lovers main view id. v holds twenty-seven ids: b through z, plus A and B.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_view";
        /**
         * d, e and g share "321_lovers_coupleCard". g sits after f in declaration order, but it
         * extends this stem, not the "add" stem of f and h.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_coupleCard_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_coupleCard_click";
        /**
         * Eight ids here begin with "321_lovers_add": f, h, i, j, t, w, x and y. No other lovers
         * group's ids start that way, so that prefix stays within this group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_add_pop-ups_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_lovers_coupleCard_cancel_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_lovers_add_click";
        /**
         * i and j add "_share" and "_invite" to h's stem; j ends like the cow group's f,
         * "321_cow_invite_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_lovers_add_share_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_lovers_add_invite_click";
        /**
         * "event0" is one segment; the digit is part of the id and is not separated by '_'.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_lovers_event0_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_lovers_background_click";
        /**
         * This id starts with "321_lovers_care", the lovers care screen id, even though it sits in
         * the lovers main group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_lovers_care_click";
        /**
         * n, o, p, q, r and z end with the same two segments as the private star group's e, f, g,
         * h, i and j: event, trifle, wishes, album, diary and volume. A suffix test such as
         * "_diary_click" therefore matches ids from both screens.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_lovers_event_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_lovers_trifle_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_lovers_wishes_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String q = "321_lovers_album_click";
        /**
         * Field names here interleave A and B with q through z, as in the Featured detail group.
         * Choose a new name by checking all names, not by the order of the declarations.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String A = "321_lovers_certificate_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String r = "321_lovers_diary_click";
        /**
         * B and s share "321_lovers_widget-img", as the widgets gallery group's g and h share
         * "321_widgets_widget-img". The settings group's s writes "widget_img" with '_', which
         * "widget-img" does not match.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String B = "321_lovers_widget-img_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String s = "321_lovers_widget-img_click";
        /**
         * t begins with "321_lovers_add", while u and v begin with "321_lovers_experience", so the
         * three experience ids fall under two prefixes.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String t = "321_lovers_add_experience_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String u = "321_lovers_experience_view";
        /**
         * Inside class v, the simple name v in an expression means this String. The class is
         * reached in type contexts, such as new v() above, or as AnalyticsEventIds.v from outside.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String v = "321_lovers_experience_quit_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String w = "321_lovers_add_love-archives_view";
        /**
         * x and y share "321_lovers_add_love-archives", as does w. They differ in "anew" versus
         * "renew", and neither of those words contains the other.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String x = "321_lovers_add_love-archives_anew_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String y = "321_lovers_add_love-archives_renew_click";
        /**
         * z, "321_lovers_volume_click", has no "trifle" segment, unlike the trifle group's volume
         * ids, which begin with "321_lovers_trifle_volume".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String z = "321_lovers_volume_click";

    }

    // Lovers event screen
    public static final class w{

        @NotNull
        public static final w a = new w();

        private w(){
        }

        /**
         * "321_lovers_event" is also a prefix of "321_lovers_event_click" and
         * "321_lovers_event0_click" in the lovers main group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_event";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_event_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_event_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_event_add_click";
        /**
         * f writes "NoShow" with both words capitalised inside one segment, so a search for
         * "noshow" in lower case misses it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_event_NoShow_click";
        /**
         * g, "321_lovers_event_select_click", uses "select" as an element word; in the widget
         * select group, "select" is part of the screen id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_lovers_event_select_click";

    }

    // Lovers trifle screen
    public static final class x{

        @NotNull
        public static final x a = new x();

        private x(){
        }

        /**
         * This group has no "_view" id. Its c and d differ only in the digit of "use1" and "use2",
         * so those two characters are the only thing telling the two card events apart.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_trifle";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_trifle_card_use1_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_trifle_card_use2_click";
        /**
         * "previousPage" and "nextPage" are camel-case words inside one '_' segment, the same as
         * "liveWallpaper" in the event background group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_trifle_volume_previousPage_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_trifle_volume_nextPage_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_lovers_trifle_volume_share_click";

    }

    // Lovers person screen
    public static final class y{

        @NotNull
        public static final y a = new y();

        private y(){
        }

        /**
         * Lovers person screen id; no id in the lovers main group begins with "321_lovers_person".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_lovers_person";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_lovers_person_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_lovers_person_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_lovers_person_vip_click";
        /**
         * f's stem "321_lovers_person_unbind" is a prefix of g, which adds "_confirm" and still
         * ends in "_click", unlike the IP and cow groups' "_confirm" ids.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_lovers_person_unbind_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_lovers_person_unbind_confirm_click";
        /**
         * h ends in "_add_click", but "321_lovers_person_add_click" does not begin with
         * "321_lovers_add", so the main group's add prefix does not match it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_lovers_person_add_click";

    }

    // New user screen
    public static final class z{

        @NotNull
        public static final z a = new z();

        private z(){
        }

        /**
         * New user screen id; no other group's ids begin with "321_new".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_new";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_new_view";
        /**
         * d, "321_new_privacy_view", has no click of its own; the agree and disagree ids below end
         * in "_click" without "privacy".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_new_privacy_view";
        /**
         * e and f differ by "dis". A search for "agree_click" matches both, while "_agree_click"
         * matches only e, since f has "s" before "agree".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_new_agree_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_new_disagree_click";
        /**
         * g ends in "_enter_click"; the guardian group's h has "enter" only inside the camel-case
         * word "enterThePlanet".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_new_enter_click";

    }

    // Event save-images screen
    public static final class A{

        @NotNull
        public static final A a = new A();

        private A(){
        }

        /**
         * Save-images screen id; "saveimages" is one lower-case word, while the share sheet's f
         * writes "saveIMG".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_event_saveimages";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_event_saveimages_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_event_saveimages_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_event_saveimages_save_click";
        /**
         * f ends in "_mould_item_click", like the my widget edit group's n; the word "mould"
         * occurs only in these two groups.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_event_saveimages_mould_item_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_event_saveimages_custom_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_event_saveimages_share_click";

    }

    // Screen capture preview
    public static final class B{

        @NotNull
        public static final B a = new B();

        private B(){
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_screencap_preview";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_screencap_preview_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_screencap_preview_back_click";
        /**
         * e ends in "_save_click", like the save taps of many other groups; only the leading
         * "321_screencap_preview" places it here.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_screencap_preview_save_click";

    }

    // Private star screen
    public static final class C{

        @NotNull
        public static final C a = new C();

        private C(){
        }

        /**
         * Private star screen id, one camel-case word like "guardianStar"; no other group's ids
         * begin with "321_private".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_privateStar";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_privateStar_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_privateStar_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_privateStar_event_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_privateStar_trifle_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_privateStar_wishes_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_privateStar_album_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_privateStar_diary_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_privateStar_volume_click";

    }

    // Settings screen
    public static final class D{

        @NotNull
        public static final D a = new D();

        private D(){
        }

        /**
         * Settings screen id. Other ids contain "_set_" as an element word, such as
         * "321_Featured_detail_set_click" and "321_tool_habit_set_click". A contains test on
         * "_set_" is therefore no settings filter; the "321_set_" prefix is.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_set";
        /**
         * D holds twenty-nine ids: b through z, plus A, B, C and D.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_set_view";
        /**
         * d, "321_set_widget_click", does not begin with "321_widget", so the widget screen's
         * prefix tests miss it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_set_widget_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_set_sort_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_set_already_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_set_reward_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_set_feedback_click";
        /**
         * i, "321_set_qq_click", is the only id with a "qq" segment.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_set_qq_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_set_share_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_set_login_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_set_update_click";
        /**
         * l's stem "321_set_update" is a prefix of m, which adds "_confirm" before "_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_set_update_confirm_click";
        /**
         * Nine ids share "321_set_vip": n through t, A and z. p and q share
         * "321_set_vip_password", with q adding "_opening".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_set_vip_opening_click";
        /**
         * o writes "diywidget" as one lower-case word, so a search for "_widget" misses it, though
         * "widget" alone matches.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_set_vip_diywidget_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_set_vip_password_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String q = "321_set_vip_password_opening_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String r = "321_set_vip_appicon_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String s = "321_set_vip_widget_img_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String t = "321_set_vip_splash_click";
        /**
         * The field names in this group run t, B, u, A, v, w, C, x, y, z, D, so the letters do not
         * follow declaration order. Check every name before adding one.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String B = "321_set_timetable_click";
        /**
         * u, "321_set_activity_view", has no click partner in this group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String u = "321_set_activity_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String A = "321_set_vip_habit_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String v = "321_set_operate_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String w = "321_set_operate_item_click";
        /**
         * C contains "decision" but begins with "321_set", so a prefix test on the decision screen
         * id "321_decision" misses it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String C = "321_set_decision_click";
        /**
         * x and y share "321_set_recycleBin", with a capital B inside the segment.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String x = "321_set_recycleBin_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String y = "321_set_recycleBin_click";
        /**
         * z ends in "_matter_click", like the tool group's f, "321_tool_matter_click", but carries
         * the extra "_vip" segment.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String z = "321_set_vip_matter_click";
        /**
         * This field has the same name as its class. From outside, AnalyticsEventIds.D.D still resolves, because AnalyticsEventIds
         * has no field named D. Inside class D, however, the simple name D means this field, not
         * the class.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String D = "321_set_bill_click";

    }

    // Share sheet
    public static final class E{

        @NotNull
        public static final E a = new E();

        private E(){
        }

        /**
         * Share sheet screen id. Its d is b plus "_click" with no element word, like the help and
         * invite pop-ups' d.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_share";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_share_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_share_click";
        /**
         * e puts "_cancel_click" on the bare stem, as the type group's i does on "321_type".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_share_cancel_click";
        /**
         * f writes "saveIMG" with upper-case IMG, while other ids use "img" in lower case, such as
         * "321_Featured_detail_set_img_click"; a case-sensitive search tells them apart.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_share_saveIMG_click";

    }

    // Decision screen
    public static final class F{

        @NotNull
        public static final F a = new F();

        private F(){
        }

        /**
         * Decision screen id; no other group's ids begin with "321_decision".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_decision";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_decision_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_decision_back_click";
        /**
         * e, "321_decision_go_click", is the only id with a "go" segment.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_decision_go_click";
        /**
         * f's stem "321_decision_list" is a prefix of g, which adds "_add".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_decision_list_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_decision_list_add_click";
        /**
         * h ends in "_item_click" and has no "_item_view" partner in this group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_decision_item_click";

    }

    // Idol screen
    public static final class G{

        @NotNull
        public static final G a = new G();

        private G(){
        }

        /**
         * "321_idol" begins every id of the idol search group as well as this one, so a prefix
         * test on it cannot tell the two screens apart.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_idol";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_idol_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_idol_back_click";
        /**
         * e and g both end in "_item_view" and differ only by "_hot"; f and h likewise both end in
         * "_item_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_idol_hot_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_idol_hot_item_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_idol_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_idol_item_click";
        /**
         * This value is identical to i of the idol search group, so a create click from either
         * screen yields the same id. Changing only one of the two makes them differ.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_idol_create_click";

    }

    // Idol search screen
    public static final class H{

        @NotNull
        public static final H a = new H();

        private H(){
        }

        /**
         * "321_idol_search" begins with the idol screen id "321_idol". This group's i,
         * "321_idol_create_click", does not begin with "321_idol_search", so a prefix test on this
         * id misses it.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_idol_search";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_idol_search_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_idol_search_back_click";
        /**
         * e to h mirror the idol group's e to h, with "history" in place of "hot".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_idol_search_history_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_idol_search_history_item_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_idol_search_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_idol_search_item_click";
        /**
         * Same string as i of the idol group; see the note there before changing either.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_idol_create_click";

    }

    // Tool screen
    public static final class I{

        @NotNull
        public static final I a = new I();

        private I(){
        }

        /**
         * Tool screen id. The tool group's h and i end like the Featured detail group's j and k,
         * in "_widget_click" and "_app-icon_click".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_tool";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_tool_view";
        /**
         * d and e form the banner view and click pair, as in the home and event detail groups, but
         * this group has no banner close id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_tool_banner_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_tool_banner_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_tool_matter_click";
        /**
         * This id begins with "321_tool_habit", the habit tool screen id, even though it belongs
         * to the tool screen group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_tool_habit_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_tool_widget_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_tool_app-icon_click";
        /**
         * j, "321_tool_beautify_click", is the only id with the word "beautify".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_tool_beautify_click";

    }

    // Home-screen widget
    public static final class J{

        @NotNull
        public static final J a = new J();

        private J(){
        }

        /**
         * "321_widget" begins the screen ids of the widget save, widget select and widgets gallery
         * groups; "321_widgets".startsWith("321_widget") is true. Even the longer prefix
         * "321_widget_" still matches the save and select groups, though not the gallery.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_widget";
        /**
         * c is b plus "_click" alone, the same shape as the share sheet's d.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_widget_click";
        /**
         * d ends in "_item_click", an ending shared with the item taps of the IP, type, guardian
         * star and other groups.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_widget_item_click";
        /**
         * e and f pair "last" with "next", where the trifle group pairs "previousPage" with
         * "nextPage", so a search for "previous" misses e.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_widget_last_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_widget_next_click";
        /**
         * g puts "_add_click" on the bare stem, like the type group's g and the lovers main
         * group's h.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_widget_add_click";
        /**
         * h ends in "_refresh_click", like the lovers care group's r.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_widget_refresh_click";

    }

    // My widget edit screen
    public static final class K{

        @NotNull
        public static final K a = new K();

        private K(){
        }

        /**
         * "321_mywidget_edit" begins with "321_mywidget", the my widget screen id, so a prefix
         * test on that shorter id also catches every edit-screen event.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_mywidget_edit";
        /**
         * My widget edit view id; K holds nineteen ids, b through t.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_mywidget_edit_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_mywidget_edit_back_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_mywidget_edit_save_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_mywidget_edit_vip_opening_click";
        /**
         * g and h say "backdrop" where the event background group says "background", so a search
         * for "background" misses them.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_mywidget_edit_backdrop_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_mywidget_edit_backdrop_item_click";
        /**
         * i and j share "321_mywidget_edit_paster_item"; the word "paster" occurs in no other
         * group.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_mywidget_edit_paster_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String j = "321_mywidget_edit_paster_item_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String k = "321_mywidget_edit_course_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String l = "321_mywidget_edit_course_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String m = "321_mywidget_edit_mould_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String n = "321_mywidget_edit_mould_item_click";
        /**
         * o ends in "_help_click", as does the lovers care group's e, while the help pop-up group
         * uses "321_help_pop-ups" as its own screen id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String o = "321_mywidget_edit_help_click";
        /**
         * p, q and r are each the screen id plus one word and "_click": change, type and info.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String p = "321_mywidget_edit_change_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String q = "321_mywidget_edit_type_click";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String r = "321_mywidget_edit_info_click";
        /**
         * s and t share "321_mywidget_edit_style_item" and pair an item view with its click, like
         * g and h, i and j, and m and n.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String s = "321_mywidget_edit_style_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String t = "321_mywidget_edit_style_item_click";

    }

    // Widget select screen
    public static final class L{

        @NotNull
        public static final L a = new L();

        private L(){
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_widget_select";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_widget_select_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_widget_select_back_click";
        /**
         * e, "321_widget_select_event_click", shares its "_event_click" ending with the private
         * star group's e and the lovers main group's n.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_widget_select_event_click";

    }

    // My widget screen
    public static final class M{

        @NotNull
        public static final M a = new M();

        private M(){
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_mywidget";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_mywidget_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_mywidget_back_click";
        /**
         * e writes "widgetID" with upper-case ID; no other id uses "ID".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_mywidget_widgetID_click";
        /**
         * f and g share "321_mywidget_course"; the edit group's k and l put "_edit" before
         * "_course".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_mywidget_course_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_mywidget_course_click";

    }

    // Widgets gallery screen
    public static final class N{

        @NotNull
        public static final N a = new N();

        private N(){
        }

        /**
         * This id differs from "321_widget" only by the final "s". It starts with "321_widget" but
         * not with "321_widget_", so the two prefix tests sort it differently.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String b = "321_widgets";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String c = "321_widgets_view";
        /**
         * d and e share "321_widgets_item". The widget group's d, "321_widget_item_click", differs
         * from e only by the plural "s".
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String d = "321_widgets_item_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String e = "321_widgets_item_click";
        /**
         * f writes "myWidget" in camel case, while the my widget group writes "mywidget" in lower
         * case, so a case-sensitive search for "mywidget" misses this id.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String f = "321_widgets_myWidget_click";
        /**
         * g and h share "321_widgets_widget-img", so "widget" occurs twice in each: plural in the
         * screen id and singular in the element.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String g = "321_widgets_widget-img_view";
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String h = "321_widgets_widget-img_click";
        /**
         * i ends in "_course_click", like the widget save group's e and the course clicks of the
         * two my widget groups.
         */
        @SuppressWarnings("ConstantConditions")
        @NotNull
        public static final String i = "321_widgets_course_click";

    }

    /**
     * The only constructor of AnalyticsEventIds, and it is private, so the instance in field a is the sole one.
     */
    private AnalyticsEventIds(){
    }

}
