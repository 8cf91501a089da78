/*
 * Holds the int ids of the app's views, as constant variables that can serve directly as switch
 * case labels when code branches on a view's id. Declarations follow ASCII name order, capitalised
 * names first, but values follow a different order in which views that belong together sit in
 * short runs, all within 2131427328 to 2131427737. An id therefore cannot be worked out from a
 * name's position here; the comments below mark the runs where neighbouring ids keep a fixed
 * offset.
 */
package cn.syrobex.android.danai;

public final class R$id {
    /**
     * East, North, South and West hold the four lowest ids, 2131427328 to 2131427331, and are
     * declared first because capital letters precede lowercase ones in ASCII.
     */
    public static final int East = 2131427328;
    public static final int North = 2131427329;
    public static final int South = 2131427330;
    public static final int West = 2131427331;
    /**
     * activity_viewpager (2131427374) belongs to a run of five with mainRootLayout 2131427372,
     * title 2131427373, tabTop 2131427375 and bottom 2131427376, though the five are declared far
     * apart.
     */
    public static final int activity_viewpager = 2131427374;
    public static final int ad_image = 2131427679;
    public static final int bmapView = 2131427335;
    public static final int bottom = 2131427376;
    /**
     * bt_face, bt_more and bt_send are consecutive (2131427533 to 2131427535), while bt_voice,
     * declared last of the four, has the lowest value, 2131427529.
     */
    public static final int bt_face = 2131427533;
    public static final int bt_more = 2131427534;
    public static final int bt_send = 2131427535;
    public static final int bt_voice = 2131427529;
    /**
     * In value order the call buttons run btn_hangup_call 2131427495, ll_coming_call 2131427496,
     * btn_refuse_call 2131427497 and btn_answer_call 2131427498, unlike the declared answer,
     * hangup, refuse order.
     */
    public static final int btn_answer_call = 2131427498;
    public static final int btn_hangup_call = 2131427495;
    public static final int btn_refuse_call = 2131427497;
    public static final int chatRootLayout = 2131427525;
    public static final int chat_background = 2131427523;
    public static final int chat_edit = 2131427532;
    public static final int chat_list = 2131427528;
    public static final int chat_log = 2131427522;
    public static final int chat_sound = 2131427524;
    public static final int chronometer = 2131427486;
    /**
     * cirle_home 2131427599 and circlemenu1 2131427600 come immediately before the iv_circle and
     * tv_circle ids, which start at 2131427601.
     */
    public static final int circlemenu1 = 2131427600;
    public static final int cirle_home = 2131427599;
    public static final int civ_video_all_avatar = 2131427487;
    public static final int civ_voice_all_avatar = 2131427501;
    public static final int close_danai = 2131427633;
    public static final int desktopLinearLayout = 2131427562;
    public static final int desktopRelativeLayout = 2131427560;
    public static final int desktopTextView = 2131427561;
    public static final int desktop_closeImageView = 2131427563;
    public static final int desktop_openImageView = 2131427564;
    /**
     * Each of the four two-button dialogs has its negative id one below its positive id: content
     * 2131427567/2131427568, date 2131427575/2131427576, memorial 2131427582/2131427583, system
     * 2131427586/2131427587; each title is the lowest id of its group, e.g. dialog_content_title
     * 2131427565.
     */
    public static final int dialog_content_message = 2131427566;
    public static final int dialog_content_negative = 2131427567;
    public static final int dialog_content_positive = 2131427568;
    public static final int dialog_content_title = 2131427565;
    public static final int dialog_date_negative = 2131427575;
    public static final int dialog_date_positive = 2131427576;
    /**
     * dialog_date_title 2131427571 is followed in value by tv_date_gregorian, tv_date_lunar and
     * dp_dialog_date (2131427572 to 2131427574) before its negative and positive ids.
     */
    public static final int dialog_date_title = 2131427571;
    public static final int dialog_memorial_message = 2131427581;
    public static final int dialog_memorial_negative = 2131427582;
    public static final int dialog_memorial_positive = 2131427583;
    public static final int dialog_memorial_time = 2131427580;
    public static final int dialog_memorial_title = 2131427579;
    public static final int dialog_system_message = 2131427585;
    public static final int dialog_system_negative = 2131427586;
    public static final int dialog_system_positive = 2131427587;
    public static final int dialog_system_title = 2131427584;
    /**
     * dp_dialog and tp_dialog are adjacent ids, 2131427569 and 2131427570, between the content
     * dialog group and the date dialog group.
     */
    public static final int dp_dialog = 2131427569;
    public static final int dp_dialog_date = 2131427574;
    public static final int edit_bottom = 2131427527;
    public static final int edit_forget_email = 2131427355;
    public static final int edit_login_password = 2131427369;
    public static final int edit_login_username = 2131427368;
    /**
     * The register fields run username, email, first_password, second_password at 2131427399 to
     * 2131427402, right after rg_sex, rb_boy and rb_girl at 2131427396 to 2131427398.
     */
    public static final int edit_register_email = 2131427400;
    public static final int edit_register_first_password = 2131427401;
    public static final int edit_register_second_password = 2131427402;
    public static final int edit_register_username = 2131427399;
    public static final int edit_relative = 2131427531;
    public static final int elv_notify = 2131427395;
    /**
     * et_bindUsername 2131427336 and et_bindReason 2131427341 bracket ll_bind_find_result,
     * iv_bind_avatar, iv_bind_sex and tv_bind_account, which fill 2131427337 to 2131427340.
     */
    public static final int et_bindReason = 2131427341;
    public static final int et_bindUsername = 2131427336;
    /**
     * et_currentpage 2131427351 lies in the run ll_chatlog, lv_chatlog, ll_lastlog,
     * et_currentpage, tv_totalpage, ll_nextlog, tv_empty, which spans 2131427348 to 2131427354.
     */
    public static final int et_currentpage = 2131427351;
    public static final int et_love_time = 2131427371;
    public static final int et_new_memorial_name = 2131427380;
    public static final int et_new_memorial_remark = 2131427385;
    public static final int et_new_remind = 2131427387;
    public static final int et_new_secret = 2131427391;
    public static final int et_set_account_new_password = 2131427421;
    public static final int et_set_account_new_second_password = 2131427422;
    public static final int et_set_account_old_password = 2131427420;
    public static final int face_gridView = 2131427520;
    public static final int face_imageView = 2131427521;
    public static final int face_linear = 2131427536;
    /**
     * face_point1 to face_point6 are consecutive and start one above face_viewPager (2131427537),
     * so face_pointN = 2131427537 + N; face_point6 is 2131427543.
     */
    public static final int face_point1 = 2131427538;
    public static final int face_point2 = 2131427539;
    public static final int face_point3 = 2131427540;
    public static final int face_point4 = 2131427541;
    public static final int face_point5 = 2131427542;
    public static final int face_point6 = 2131427543;
    public static final int face_root = 2131427519;
    public static final int face_viewPager = 2131427537;
    /**
     * fb_reply_item_view_tag 2131427717 and fb_reply_item_view_line 2131427718 are distinct from
     * umeng_fb_reply_item_view_tag 2131427710 and umeng_fb_reply_item_view_line 2131427711, so
     * comparing a view's id against the wrong one of each pair never matches.
     */
    public static final int fb_reply_item_view_line = 2131427718;
    public static final int fb_reply_item_view_tag = 2131427717;
    public static final int home_image = 2131427588;
    /**
     * home_point0 to home_point2 are 2131427596 to 2131427598, so home_pointN = 2131427596 + N,
     * starting one above home_viewpager at 2131427595.
     */
    public static final int home_point0 = 2131427596;
    public static final int home_point1 = 2131427597;
    public static final int home_point2 = 2131427598;
    public static final int home_share = 2131427589;
    public static final int home_viewpager = 2131427595;
    public static final int image = 2131427468;
    public static final int iv_bind = 2131427626;
    public static final int iv_bind_avatar = 2131427338;
    public static final int iv_bind_sex = 2131427339;
    public static final int iv_call_icon = 2131427666;
    public static final int iv_chatImage = 2131427660;
    public static final int iv_chatVoice = 2131427669;
    /**
     * Each chat background option has its rl_ id one below its iv_ id: gray 2131427342/2131427343,
     * pink 2131427344/2131427345, blue 2131427346/2131427347, so value order is gray, pink, blue
     * rather than the declared blue, gray, pink.
     */
    public static final int iv_chatback_blue = 2131427347;
    public static final int iv_chatback_gray = 2131427343;
    public static final int iv_chatback_pink = 2131427345;
    public static final int iv_chatlog_image = 2131427554;
    public static final int iv_chatlog_voice = 2131427557;
    /**
     * Each iv_circleN has tv_circleN one above it, but the pairs run 1, 2, 4, 3 in value:
     * iv_circle1 2131427601, iv_circle2 2131427603, iv_circle4 2131427605, iv_circle3 2131427607;
     * the formula 2131427599 + 2N therefore holds for N = 1 and 2 but not for 3 or 4.
     */
    public static final int iv_circle1 = 2131427601;
    public static final int iv_circle2 = 2131427603;
    public static final int iv_circle3 = 2131427607;
    public static final int iv_circle4 = 2131427605;
    public static final int iv_contact = 2131427509;
    public static final int iv_contact_selected = 2131427511;
    public static final int iv_fail = 2131427671;
    public static final int iv_handsfree = 2131427494;
    /**
     * iv_home_image, without a suffix, is 2131427609, next to tv_home_where_mylocation and
     * tv_home_where_yourlocation at 2131427610 and 2131427611, not near the numbered iv_home_image
     * ids.
     */
    public static final int iv_home_image = 2131427609;
    /**
     * For k = 1 to 3 each numbered home image slot has rl_home_imagek = 2131427352 + 4k, then
     * iv_home_imagek, tv_home_deletek and tv_home_changek at +1, +2 and +3; for k = 2 that gives
     * 2131427360 to 2131427363.
     */
    public static final int iv_home_image1 = 2131427357;
    public static final int iv_home_image2 = 2131427361;
    public static final int iv_home_image3 = 2131427365;
    public static final int iv_imageMenu = 2131427470;
    public static final int iv_me = 2131427514;
    /**
     * me_mymsg, iv_me_my, iv_me_my_sex and tv_myaccount (2131427617 to 2131427620) are matched by
     * me_youmsg, iv_me_you, iv_me_your_sex and tv_toaccount (2131427621 to 2131427624), each four
     * above its counterpart.
     */
    public static final int iv_me_my = 2131427618;
    public static final int iv_me_my_sex = 2131427619;
    /**
     * The notify ids run me_notify 2131427627, iv_me_notify 2131427628, tv_me_notfiy 2131427629
     * and iv_me_notify_pointer 2131427630, followed by me_set and iv_me_set at 2131427631 and
     * 2131427632.
     */
    public static final int iv_me_notify = 2131427628;
    public static final int iv_me_notify_pointer = 2131427630;
    public static final int iv_me_point = 2131427515;
    public static final int iv_me_selected = 2131427517;
    public static final int iv_me_set = 2131427632;
    public static final int iv_me_you = 2131427622;
    public static final int iv_me_your_sex = 2131427623;
    public static final int iv_memorial_rope = 2131427635;
    public static final int iv_mute = 2131427493;
    public static final int iv_notify_child_friend_bind_avatar = 2131427642;
    public static final int iv_notify_group = 2131427651;
    public static final int iv_remind_item_avatar = 2131427654;
    public static final int iv_remind_item_lose = 2131427657;
    public static final int iv_secret_item_avatar = 2131427675;
    public static final int iv_secret_item_canopen = 2131427678;
    /**
     * The message colour rows each take three ids in the order rl_, view_, iv_, starting at
     * 2131427423 + 3i for red, green, blue, white (i = 0 to 3); green, for instance, is rl
     * 2131427426, view 2131427427, iv 2131427428.
     */
    public static final int iv_set_barrage_msg_blue = 2131427431;
    public static final int iv_set_barrage_msg_green = 2131427428;
    public static final int iv_set_barrage_msg_red = 2131427425;
    public static final int iv_set_barrage_msg_white = 2131427434;
    /**
     * The remind colour rows repeat that pattern twelve ids higher, with the view_ ids carrying a
     * trailing 1: rl_set_barrage_remind_green 2131427438, view_set_barrage_green1 2131427439,
     * iv_set_barrage_remind_green 2131427440.
     */
    public static final int iv_set_barrage_remind_blue = 2131427443;
    public static final int iv_set_barrage_remind_green = 2131427440;
    public static final int iv_set_barrage_remind_red = 2131427437;
    public static final int iv_set_barrage_remind_white = 2131427446;
    public static final int iv_set_help_enter_send = 2131427450;
    public static final int iv_set_help_update = 2131427449;
    /**
     * iv_set_msg_new_msg 2131427457 leads a block of five with its ring and vibration rows (rl_
     * then iv_ for each); the remind block repeats it five higher, so iv_set_msg_new_remind_ring
     * 2131427464 = iv_set_msg_new_msg_ring 2131427459 + 5.
     */
    public static final int iv_set_msg_new_msg = 2131427457;
    public static final int iv_set_msg_new_msg_ring = 2131427459;
    public static final int iv_set_msg_new_msg_vibration = 2131427461;
    public static final int iv_set_msg_new_remind = 2131427462;
    public static final int iv_set_msg_new_remind_ring = 2131427464;
    public static final int iv_set_msg_new_remind_vibration = 2131427466;
    public static final int iv_set_version_pointer = 2131427414;
    public static final int iv_splash_rabbit = 2131427473;
    public static final int iv_user_msg_avatar = 2131427476;
    public static final int iv_userhead = 2131427659;
    public static final int iv_voiceUnread = 2131427559;
    /**
     * The bottom tab ids run in groups: re_winxin 2131427503 through tv_weixin_selected
     * 2131427507, re_contact 2131427508 through tv_contact_selected 2131427512, and re_me
     * 2131427513 through tv_me_selected 2131427518. The me group has six ids against five for the
     * others because iv_me_point 2131427515 sits inside it, so the groups share no fixed stride.
     */
    public static final int iv_winxin = 2131427504;
    public static final int iv_winxin_selected = 2131427506;
    public static final int linearLayout_bottom = 2131427502;
    public static final int list_remind = 2131427403;
    public static final int list_secret = 2131427406;
    public static final int ll_bind_find_result = 2131427337;
    public static final int ll_bottom_container = 2131427491;
    public static final int ll_btns = 2131427483;
    public static final int ll_chatlog = 2131427348;
    public static final int ll_coming_call = 2131427496;
    public static final int ll_imagesaving = 2131427612;
    public static final int ll_lastlog = 2131427350;
    public static final int ll_location = 2131427672;
    public static final int ll_me_root_view = 2131427616;
    public static final int ll_memorial_open = 2131427639;
    public static final int ll_nextlog = 2131427353;
    public static final int ll_set_feedback = 2131427448;
    public static final int ll_surface_baseline = 2131427490;
    public static final int ll_title_more = 2131427685;
    public static final int ll_top_container = 2131427484;
    public static final int ll_voice_control = 2131427492;
    public static final int loading = 2131427683;
    /**
     * local_surface 2131427489 and opposite_surface 2131427482 both lie in the run from
     * root_layout 2131427481 to linearLayout_bottom 2131427502, which also holds iv_mute,
     * iv_handsfree and the btn_ call ids.
     */
    public static final int local_surface = 2131427489;
    public static final int ltv_memorial_content = 2131427378;
    public static final int ltv_mermorial_shadow = 2131427377;
    public static final int lv_chatlog = 2131427349;
    public static final int lv_memorial_day = 2131427379;
    public static final int mainRootLayout = 2131427372;
    public static final int me_about = 2131427615;
    public static final int me_bind = 2131427625;
    public static final int me_mymsg = 2131427617;
    public static final int me_notify = 2131427627;
    public static final int me_novel = 2131427614;
    public static final int me_set = 2131427631;
    public static final int me_youmsg = 2131427621;
    /**
     * mic_image 2131427550 is flanked by recording_container 2131427549 and recording_hint
     * 2131427551.
     */
    public static final int mic_image = 2131427550;
    /**
     * The more_ ids run more_linear 2131427544, then takepic, image, voice_call and video_call at
     * 2131427545 to 2131427548, an order different from their declarations.
     */
    public static final int more_image_iv = 2131427546;
    public static final int more_linear = 2131427544;
    public static final int more_takepic_iv = 2131427545;
    public static final int more_video_call_iv = 2131427548;
    public static final int more_voice_call_iv = 2131427547;
    public static final int opposite_surface = 2131427482;
    public static final int pb_load_local = 2131427469;
    public static final int pb_sending = 2131427670;
    /**
     * ad_image 2131427679 is followed by promoter_frame, progress_frame, status_msg and loading at
     * 2131427680 to 2131427683.
     */
    public static final int progress_frame = 2131427681;
    public static final int promoter_frame = 2131427680;
    public static final int pv_show_avatar = 2131427467;
    public static final int rb1_new_memorial = 2131427383;
    public static final int rb2_new_memorial = 2131427384;
    public static final int rb_boy = 2131427397;
    public static final int rb_girl = 2131427398;
    public static final int re_contact = 2131427508;
    public static final int re_me = 2131427513;
    public static final int re_winxin = 2131427503;
    public static final int recording_container = 2131427549;
    public static final int recording_hint = 2131427551;
    public static final int rg_calendar = 2131427382;
    public static final int rg_sex = 2131427396;
    public static final int rl_chatback_blue = 2131427346;
    public static final int rl_chatback_gray = 2131427342;
    public static final int rl_chatback_pink = 2131427344;
    public static final int rl_home_image1 = 2131427356;
    public static final int rl_home_image2 = 2131427360;
    public static final int rl_home_image3 = 2131427364;
    public static final int rl_home_viewpager = 2131427594;
    public static final int rl_memorial_item = 2131427634;
    /**
     * rl_notify_child_friend_bind 2131427640 is followed by timestamp, avatar, account, reason,
     * agree and status at 2131427641 to 2131427646; rl_notify_child_system 2131427647 has its
     * timestamp and content at 2131427648 and 2131427649.
     */
    public static final int rl_notify_child_friend_bind = 2131427640;
    public static final int rl_notify_child_system = 2131427647;
    public static final int rl_picture = 2131427665;
    /**
     * The remind and secret rows share one pattern of six ids (container, timestamp, avatar,
     * content, a time field, a final image) at 2131427652 to 2131427657 and 2131427673 to
     * 2131427678, so each secret id is its remind counterpart plus 21.
     */
    public static final int rl_remind_item = 2131427652;
    public static final int rl_secret_item = 2131427673;
    public static final int rl_set_about = 2131427417;
    public static final int rl_set_accout_safe = 2131427410;
    public static final int rl_set_barrage_msg_blue = 2131427429;
    public static final int rl_set_barrage_msg_green = 2131427426;
    public static final int rl_set_barrage_msg_red = 2131427423;
    public static final int rl_set_barrage_msg_white = 2131427432;
    public static final int rl_set_barrage_remind_blue = 2131427441;
    public static final int rl_set_barrage_remind_green = 2131427438;
    public static final int rl_set_barrage_remind_red = 2131427435;
    public static final int rl_set_barrage_remind_white = 2131427444;
    public static final int rl_set_dan_msg = 2131427408;
    public static final int rl_set_feedback = 2131427416;
    public static final int rl_set_feedback_title = 2131427447;
    public static final int rl_set_help_function = 2131427411;
    public static final int rl_set_msg_log = 2131427409;
    public static final int rl_set_msg_new_msg_ring = 2131427458;
    public static final int rl_set_msg_new_msg_vibration = 2131427460;
    public static final int rl_set_msg_new_remind_ring = 2131427463;
    public static final int rl_set_msg_new_remind_vibration = 2131427465;
    public static final int rl_set_msg_notify = 2131427407;
    public static final int rl_set_version_update = 2131427412;
    public static final int root_layout = 2131427481;
    public static final int row_rec_location = 2131427662;
    /**
     * send_location 2131427333 lies in a run with tv_title_location 2131427332, titile_back
     * 2131427334 and bmapView 2131427335, just above the four compass ids.
     */
    public static final int send_location = 2131427333;
    public static final int speak_relative = 2131427530;
    public static final int status_msg = 2131427682;
    public static final int swipeRefreshLayout = 2131427526;
    public static final int tabTop = 2131427375;
    /**
     * timestamp 2131427658 opens a run up to ll_location 2131427672 holding iv_userhead,
     * tv_chatText, pb_sending, iv_fail and others in an order unrelated to their names.
     */
    public static final int timestamp = 2131427658;
    public static final int titile_back = 2131427334;
    public static final int title = 2131427373;
    public static final int topLayout = 2131427499;
    public static final int tp_dialog = 2131427570;
    public static final int tv_bind_account = 2131427340;
    public static final int tv_call_state = 2131427485;
    public static final int tv_calling_duration = 2131427500;
    public static final int tv_chatText = 2131427664;
    public static final int tv_chatcontent = 2131427667;
    public static final int tv_chatlog_content = 2131427556;
    public static final int tv_chatlog_location = 2131427555;
    public static final int tv_chatlog_time = 2131427553;
    public static final int tv_chatlog_user = 2131427552;
    public static final int tv_circle1 = 2131427602;
    public static final int tv_circle2 = 2131427604;
    public static final int tv_circle3 = 2131427608;
    public static final int tv_circle4 = 2131427606;
    public static final int tv_contact = 2131427510;
    public static final int tv_contact_selected = 2131427512;
    public static final int tv_date_gregorian = 2131427572;
    public static final int tv_date_lunar = 2131427573;
    public static final int tv_dialog_list_first = 2131427577;
    public static final int tv_dialog_list_second = 2131427578;
    public static final int tv_empty = 2131427354;
    public static final int tv_home_change1 = 2131427359;
    public static final int tv_home_change2 = 2131427363;
    public static final int tv_home_change3 = 2131427367;
    public static final int tv_home_delete1 = 2131427358;
    public static final int tv_home_delete2 = 2131427362;
    public static final int tv_home_delete3 = 2131427366;
    public static final int tv_home_remind_me = 2131427590;
    public static final int tv_home_remind_you = 2131427591;
    public static final int tv_home_secret_receive = 2131427592;
    public static final int tv_home_secret_send = 2131427593;
    public static final int tv_home_where_mylocation = 2131427610;
    public static final int tv_home_where_yourlocation = 2131427611;
    public static final int tv_imageclick = 2131427613;
    public static final int tv_location = 2131427663;
    /**
     * tv_love_time 2131427370 and et_love_time 2131427371 are adjacent, directly after
     * edit_login_username and edit_login_password at 2131427368 and 2131427369.
     */
    public static final int tv_love_time = 2131427370;
    public static final int tv_me = 2131427516;
    public static final int tv_me_notfiy = 2131427629;
    public static final int tv_me_selected = 2131427518;
    public static final int tv_memorial_day_item_name = 2131427636;
    public static final int tv_memorial_day_item_time = 2131427637;
    public static final int tv_myaccount = 2131427620;
    /**
     * tv_new_memorial_day_time 2131427381 belongs to the run from et_new_memorial_name 2131427380
     * to et_new_memorial_remark 2131427385, which also holds rg_calendar and its two radio
     * buttons.
     */
    public static final int tv_new_memorial_day_time = 2131427381;
    /**
     * et_new_remind, tv_new_remind_time, tv_new_remind_cancle and tv_new_remind_save (2131427387
     * to 2131427390) line up with et_new_secret, tv_new_secret_time, tv_new_secret_cancle and
     * tv_new_secret_send (2131427391 to 2131427394), each secret id four above its remind
     * counterpart.
     */
    public static final int tv_new_remind_cancle = 2131427389;
    public static final int tv_new_remind_save = 2131427390;
    public static final int tv_new_remind_time = 2131427388;
    public static final int tv_new_secret_cancle = 2131427393;
    public static final int tv_new_secret_send = 2131427394;
    public static final int tv_new_secret_time = 2131427392;
    public static final int tv_nick = 2131427488;
    public static final int tv_notify_child_friend_bind_account = 2131427643;
    public static final int tv_notify_child_friend_bind_agree = 2131427645;
    public static final int tv_notify_child_friend_bind_reason = 2131427644;
    public static final int tv_notify_child_friend_bind_status = 2131427646;
    public static final int tv_notify_child_friend_bind_timestamp = 2131427641;
    public static final int tv_notify_child_system_content = 2131427649;
    public static final int tv_notify_child_system_timestamp = 2131427648;
    public static final int tv_notify_group = 2131427650;
    public static final int tv_percentage = 2131427661;
    public static final int tv_remind_item_content = 2131427655;
    public static final int tv_remind_item_remindtime = 2131427656;
    public static final int tv_remind_item_timestamp = 2131427653;
    public static final int tv_secret_item_content = 2131427676;
    public static final int tv_secret_item_opentime = 2131427677;
    public static final int tv_secret_item_timestamp = 2131427674;
    public static final int tv_secret_new = 2131427405;
    public static final int tv_secret_title = 2131427404;
    public static final int tv_set_about_version = 2131427419;
    public static final int tv_set_logout = 2131427418;
    /**
     * The six tv_set_msg_log_ ids run chat, receive_secret, send_secret, remind_me, remind_you,
     * memrial at 2131427451 to 2131427456, not in declaration order.
     */
    public static final int tv_set_msg_log_chat = 2131427451;
    public static final int tv_set_msg_log_memrial = 2131427456;
    public static final int tv_set_msg_log_receive_secret = 2131427452;
    public static final int tv_set_msg_log_remind_me = 2131427454;
    public static final int tv_set_msg_log_remind_you = 2131427455;
    public static final int tv_set_msg_log_send_secret = 2131427453;
    public static final int tv_set_version_name = 2131427415;
    public static final int tv_set_version_update = 2131427413;
    public static final int tv_show_system_notify_content = 2131427472;
    public static final int tv_show_system_notify_time = 2131427471;
    public static final int tv_splash_danai = 2131427474;
    public static final int tv_title_location = 2131427332;
    public static final int tv_title_remind = 2131427386;
    public static final int tv_toaccount = 2131427624;
    public static final int tv_toast_content = 2131427684;
    public static final int tv_totalpage = 2131427352;
    /**
     * The tv_user_msg_ ids together with iv_user_msg_avatar run title, avatar, sex, account,
     * email, remove_bind at 2131427475 to 2131427480.
     */
    public static final int tv_user_msg_account = 2131427478;
    public static final int tv_user_msg_email = 2131427479;
    public static final int tv_user_msg_remove_bind = 2131427480;
    public static final int tv_user_msg_sex = 2131427477;
    public static final int tv_user_msg_title = 2131427475;
    public static final int tv_userid = 2131427668;
    public static final int tv_voiceLength = 2131427558;
    public static final int tv_weixin = 2131427505;
    public static final int tv_weixin_selected = 2131427507;
    /**
     * The eight umeng_common_ ids form the contiguous run 2131427686 to 2131427693.
     */
    public static final int umeng_common_icon_view = 2131427686;
    public static final int umeng_common_notification = 2131427690;
    public static final int umeng_common_notification_controller = 2131427687;
    public static final int umeng_common_progress_bar = 2131427693;
    public static final int umeng_common_progress_text = 2131427692;
    public static final int umeng_common_rich_notification_cancel = 2131427689;
    public static final int umeng_common_rich_notification_continue = 2131427688;
    public static final int umeng_common_title = 2131427691;
    /**
     * The 34 umeng_fb_ ids lie within 2131427694 to 2131427729, a span of 36 values; the other two
     * values there, 2131427717 and 2131427718, belong to fb_reply_item_view_tag and
     * fb_reply_item_view_line, declared much earlier since f sorts before the h to t names.
     */
    public static final int umeng_fb_action_collapse = 2131427702;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131427700;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131427698;
    public static final int umeng_fb_audio_dialog_count_tv = 2131427699;
    public static final int umeng_fb_audio_dialog_layout = 2131427697;
    public static final int umeng_fb_contact_spinner = 2131427712;
    public static final int umeng_fb_contact_title = 2131427701;
    public static final int umeng_fb_container = 2131427694;
    public static final int umeng_fb_help_pager = 2131427696;
    public static final int umeng_fb_help_tabs = 2131427695;
    public static final int umeng_fb_image_detail_imageview = 2131427708;
    public static final int umeng_fb_input_layout = 2131427709;
    public static final int umeng_fb_keyboard_tag_btn = 2131427719;
    public static final int umeng_fb_plus_btn = 2131427716;
    public static final int umeng_fb_question = 2131427707;
    public static final int umeng_fb_record_btn = 2131427720;
    public static final int umeng_fb_record_tag_btn = 2131427715;
    public static final int umeng_fb_reply_audio_duration = 2131427724;
    public static final int umeng_fb_reply_audio_layout = 2131427722;
    public static final int umeng_fb_reply_audio_play_anim = 2131427723;
    public static final int umeng_fb_reply_content = 2131427727;
    public static final int umeng_fb_reply_content_layout = 2131427721;
    public static final int umeng_fb_reply_date = 2131427725;
    public static final int umeng_fb_reply_image = 2131427728;
    public static final int umeng_fb_reply_item_view_line = 2131427711;
    public static final int umeng_fb_reply_item_view_tag = 2131427710;
    public static final int umeng_fb_reply_list = 2131427706;
    public static final int umeng_fb_resend = 2131427726;
    public static final int umeng_fb_send_btn = 2131427713;
    public static final int umeng_fb_send_content = 2131427714;
    public static final int umeng_fb_send_layout = 2131427704;
    public static final int umeng_fb_spinnerTarget = 2131427703;
    public static final int umeng_fb_swipe_container = 2131427705;
    public static final int umeng_fb_welcome_info = 2131427729;
    /**
     * The eight umeng_update_ ids close the table at 2131427730 to 2131427737,
     * umeng_update_id_ignore being the largest id of all.
     */
    public static final int umeng_update_content = 2131427733;
    public static final int umeng_update_frame = 2131427730;
    public static final int umeng_update_id_cancel = 2131427736;
    public static final int umeng_update_id_check = 2131427734;
    public static final int umeng_update_id_close = 2131427732;
    public static final int umeng_update_id_ignore = 2131427737;
    public static final int umeng_update_id_ok = 2131427735;
    public static final int umeng_update_wifi_indicator = 2131427731;
    /**
     * view_memorial_divding 2131427638 sits inside the memorial item run from rl_memorial_item
     * 2131427634 to ll_memorial_open 2131427639, between tv_memorial_day_item_time and
     * ll_memorial_open.
     */
    public static final int view_memorial_divding = 2131427638;
    public static final int view_set_barrage_blue = 2131427430;
    public static final int view_set_barrage_blue1 = 2131427442;
    public static final int view_set_barrage_green = 2131427427;
    public static final int view_set_barrage_green1 = 2131427439;
    public static final int view_set_barrage_red = 2131427424;
    public static final int view_set_barrage_red1 = 2131427436;
    public static final int view_set_barrage_white = 2131427433;
    public static final int view_set_barrage_white1 = 2131427445;
}
