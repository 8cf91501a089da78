/*
 * Supplies the int ids of the app's drawable resources, each a constant variable that Java copies
 * into the classes that read it, so a changed value reaches callers only when they are recompiled.
 * Fields are declared in ASCII name order and, unlike several other id tables here, their values
 * follow that order exactly: each is one above the previous, from 2130837504 upward. Runs of
 * related names are therefore contiguous, but numeric suffixes sort as text, so arithmetic between
 * ids only works where the comments below show it does.
 */
package cn.syrobex.android.danai;

public final class R$drawable {
    /**
     * auth_follow_cb_chd holds the base value 2130837504; any field's id equals this base plus the
     * number of fields declared before it, e.g. bottom_chat, the fifth field, is 2130837504 + 4 =
     * 2130837508.
     */
    public static final int auth_follow_cb_chd = 2130837504;
    public static final int auth_follow_cb_unc = 2130837505;
    public static final int auth_title_back = 2130837506;
    /**
     * blue_point (2130837507), light_blue_point (2130837727) and red_point (2130837774) share a
     * suffix yet lie far apart, since only the leading text decides their place in the numbering.
     */
    public static final int blue_point = 2130837507;
    /**
     * Each tab drawable and its _selected variant are adjacent, the variant one higher:
     * bottom_chat 2130837508 and bottom_chat_selected 2130837509, likewise bottom_home at
     * 2130837510/2130837511 and bottom_me at 2130837512/2130837513.
     */
    public static final int bottom_chat = 2130837508;
    public static final int bottom_chat_selected = 2130837509;
    public static final int bottom_home = 2130837510;
    public static final int bottom_home_selected = 2130837511;
    public static final int bottom_me = 2130837512;
    public static final int bottom_me_selected = 2130837513;
    public static final int btn_back_nor = 2130837514;
    public static final int btn_radio_off_focused_holo_dark = 2130837515;
    public static final int btn_radio_on_focused_holo_dark = 2130837516;
    public static final int button_answer_bg = 2130837517;
    public static final int call_answer_bg = 2130837518;
    public static final int call_hangup_bg = 2130837519;
    public static final int chat_avatar_shape = 2130837520;
    public static final int chat_face_btn = 2130837521;
    public static final int chat_face_btn_selected = 2130837522;
    public static final int chat_face_click_background = 2130837523;
    /**
     * chat_from_bg (2130837524) and chat_to_bg (2130837544) sit 20 apart, because the 19 chat_
     * names that sort between them, such as the chat_more_ and chat_speak_ entries, take the ids
     * in between.
     */
    public static final int chat_from_bg = 2130837524;
    public static final int chat_image_normal = 2130837525;
    public static final int chat_image_pressed = 2130837526;
    public static final int chat_more_btn = 2130837527;
    public static final int chat_more_btn_press = 2130837528;
    /**
     * chat_more_btn through chat_more_voice_call_selector form the run 2130837527 to 2130837533;
     * the five names ending _selector take 2130837529 to 2130837533.
     */
    public static final int chat_more_btn_selector = 2130837529;
    public static final int chat_more_image_selector = 2130837530;
    public static final int chat_more_takepic_selector = 2130837531;
    public static final int chat_more_video_call_selector = 2130837532;
    public static final int chat_more_voice_call_selector = 2130837533;
    public static final int chat_press_speak_btn = 2130837534;
    public static final int chat_scrollbar_style = 2130837535;
    public static final int chat_send_btn_selector = 2130837536;
    public static final int chat_shape_pressed = 2130837537;
    public static final int chat_speak_btn = 2130837538;
    public static final int chat_speak_btn_press = 2130837539;
    public static final int chat_speak_btn_selector = 2130837540;
    public static final int chat_takepic_normal = 2130837541;
    public static final int chat_takepic_pressed = 2130837542;
    public static final int chat_timestamp_background = 2130837543;
    public static final int chat_to_bg = 2130837544;
    /**
     * The video-call set normal, pressed, receive, self (2130837545 to 2130837548) is mirrored by
     * the voice-call set four ids higher, e.g. chat_voice_call_receive 2130837551 =
     * chat_video_call_receive 2130837547 + 4.
     */
    public static final int chat_video_call_normal = 2130837545;
    public static final int chat_video_call_pressed = 2130837546;
    public static final int chat_video_call_receive = 2130837547;
    public static final int chat_video_call_self = 2130837548;
    public static final int chat_voice_call_normal = 2130837549;
    public static final int chat_voice_call_pressed = 2130837550;
    public static final int chat_voice_call_receive = 2130837551;
    public static final int chat_voice_call_self = 2130837552;
    public static final int chat_write_btn = 2130837553;
    public static final int chat_write_btn_press = 2130837554;
    public static final int chat_write_btn_selector = 2130837555;
    /**
     * The chatfrom_ block (2130837556 to 2130837561) and the chatto_ block (2130837562 to
     * 2130837567) have the same six suffixes in the same order, so each chatto_ id is its
     * chatfrom_ counterpart plus 6: chatfrom_voice_playing_f2 is 2130837560 and
     * chatto_voice_playing_f2 is 2130837566.
     */
    public static final int chatfrom_bg_focused = 2130837556;
    public static final int chatfrom_bg_normal = 2130837557;
    /**
     * The frames f1, f2 and f3 follow their base name directly: 2130837559, 2130837560 and
     * 2130837561 after chatfrom_voice_playing at 2130837558.
     */
    public static final int chatfrom_voice_playing = 2130837558;
    public static final int chatfrom_voice_playing_f1 = 2130837559;
    public static final int chatfrom_voice_playing_f2 = 2130837560;
    public static final int chatfrom_voice_playing_f3 = 2130837561;
    public static final int chatto_bg_focused = 2130837562;
    public static final int chatto_bg_normal = 2130837563;
    public static final int chatto_voice_playing = 2130837564;
    public static final int chatto_voice_playing_f1 = 2130837565;
    public static final int chatto_voice_playing_f2 = 2130837566;
    public static final int chatto_voice_playing_f3 = 2130837567;
    public static final int circle_bg = 2130837568;
    public static final int classic_platform_corners_bg = 2130837569;
    public static final int common_pressed_bg = 2130837570;
    public static final int context_menu_item_bg = 2130837571;
    public static final int danai_rabbit = 2130837572;
    public static final int danai_title_back = 2130837573;
    public static final int day_add = 2130837574;
    public static final int default_avatar = 2130837575;
    public static final int default_image = 2130837576;
    public static final int desktop_close = 2130837577;
    public static final int desktop_open = 2130837578;
    public static final int dialog_shape = 2130837579;
    public static final int edit_normal = 2130837580;
    public static final int edit_selected = 2130837581;
    public static final int edit_text_shape = 2130837582;
    public static final int edittext_back = 2130837583;
    /**
     * The numbered faces face_0 to face_119 occupy the 120 ids 2130837584 to 2130837703, but in
     * text order: face_0, face_1, face_10, face_100 to face_109, face_11, face_110 to face_119,
     * face_12, and so on. face_N is therefore not face_0 + N; face_10 is 2130837586, only two
     * above face_0, so turning an index into a face id needs an explicit table or a lookup by
     * name.
     */
    public static final int face_0 = 2130837584;
    public static final int face_1 = 2130837585;
    public static final int face_10 = 2130837586;
    public static final int face_100 = 2130837587;
    public static final int face_101 = 2130837588;
    public static final int face_102 = 2130837589;
    public static final int face_103 = 2130837590;
    public static final int face_104 = 2130837591;
    public static final int face_105 = 2130837592;
    public static final int face_106 = 2130837593;
    public static final int face_107 = 2130837594;
    public static final int face_108 = 2130837595;
    public static final int face_109 = 2130837596;
    public static final int face_11 = 2130837597;
    public static final int face_110 = 2130837598;
    public static final int face_111 = 2130837599;
    public static final int face_112 = 2130837600;
    public static final int face_113 = 2130837601;
    public static final int face_114 = 2130837602;
    public static final int face_115 = 2130837603;
    public static final int face_116 = 2130837604;
    public static final int face_117 = 2130837605;
    public static final int face_118 = 2130837606;
    public static final int face_119 = 2130837607;
    public static final int face_12 = 2130837608;
    public static final int face_13 = 2130837609;
    public static final int face_14 = 2130837610;
    public static final int face_15 = 2130837611;
    public static final int face_16 = 2130837612;
    public static final int face_17 = 2130837613;
    public static final int face_18 = 2130837614;
    public static final int face_19 = 2130837615;
    /**
     * face_2 is 2130837616, 32 above face_0, because 31 names sort between them: face_1, face_10,
     * the ten face_10x, face_11, the ten face_11x and face_12 to face_19, that is 1 + 1 + 10 + 1 +
     * 10 + 8 = 31.
     */
    public static final int face_2 = 2130837616;
    public static final int face_20 = 2130837617;
    public static final int face_21 = 2130837618;
    public static final int face_22 = 2130837619;
    public static final int face_23 = 2130837620;
    public static final int face_24 = 2130837621;
    public static final int face_25 = 2130837622;
    public static final int face_26 = 2130837623;
    public static final int face_27 = 2130837624;
    public static final int face_28 = 2130837625;
    public static final int face_29 = 2130837626;
    public static final int face_3 = 2130837627;
    public static final int face_30 = 2130837628;
    public static final int face_31 = 2130837629;
    public static final int face_32 = 2130837630;
    public static final int face_33 = 2130837631;
    public static final int face_34 = 2130837632;
    public static final int face_35 = 2130837633;
    public static final int face_36 = 2130837634;
    public static final int face_37 = 2130837635;
    public static final int face_38 = 2130837636;
    public static final int face_39 = 2130837637;
    public static final int face_4 = 2130837638;
    public static final int face_40 = 2130837639;
    public static final int face_41 = 2130837640;
    public static final int face_42 = 2130837641;
    public static final int face_43 = 2130837642;
    public static final int face_44 = 2130837643;
    public static final int face_45 = 2130837644;
    public static final int face_46 = 2130837645;
    public static final int face_47 = 2130837646;
    public static final int face_48 = 2130837647;
    public static final int face_49 = 2130837648;
    public static final int face_5 = 2130837649;
    public static final int face_50 = 2130837650;
    public static final int face_51 = 2130837651;
    public static final int face_52 = 2130837652;
    public static final int face_53 = 2130837653;
    public static final int face_54 = 2130837654;
    public static final int face_55 = 2130837655;
    public static final int face_56 = 2130837656;
    public static final int face_57 = 2130837657;
    public static final int face_58 = 2130837658;
    public static final int face_59 = 2130837659;
    public static final int face_6 = 2130837660;
    public static final int face_60 = 2130837661;
    public static final int face_61 = 2130837662;
    public static final int face_62 = 2130837663;
    public static final int face_63 = 2130837664;
    public static final int face_64 = 2130837665;
    public static final int face_65 = 2130837666;
    public static final int face_66 = 2130837667;
    public static final int face_67 = 2130837668;
    public static final int face_68 = 2130837669;
    public static final int face_69 = 2130837670;
    public static final int face_7 = 2130837671;
    public static final int face_70 = 2130837672;
    public static final int face_71 = 2130837673;
    public static final int face_72 = 2130837674;
    public static final int face_73 = 2130837675;
    public static final int face_74 = 2130837676;
    public static final int face_75 = 2130837677;
    public static final int face_76 = 2130837678;
    public static final int face_77 = 2130837679;
    public static final int face_78 = 2130837680;
    public static final int face_79 = 2130837681;
    public static final int face_8 = 2130837682;
    public static final int face_80 = 2130837683;
    public static final int face_81 = 2130837684;
    public static final int face_82 = 2130837685;
    public static final int face_83 = 2130837686;
    public static final int face_84 = 2130837687;
    public static final int face_85 = 2130837688;
    public static final int face_86 = 2130837689;
    public static final int face_87 = 2130837690;
    public static final int face_88 = 2130837691;
    public static final int face_89 = 2130837692;
    /**
     * face_9 (2130837693) comes before face_90 to face_99, so the single-digit face_9 precedes the
     * ten two-digit ones and face_99 closes the numbered block at 2130837703.
     */
    public static final int face_9 = 2130837693;
    public static final int face_90 = 2130837694;
    public static final int face_91 = 2130837695;
    public static final int face_92 = 2130837696;
    public static final int face_93 = 2130837697;
    public static final int face_94 = 2130837698;
    public static final int face_95 = 2130837699;
    public static final int face_96 = 2130837700;
    public static final int face_97 = 2130837701;
    public static final int face_98 = 2130837702;
    public static final int face_99 = 2130837703;
    /**
     * face_delete follows face_99 directly at 2130837704, since the letter d sorts after every
     * digit.
     */
    public static final int face_delete = 2130837704;
    public static final int gb = 2130837705;
    public static final int home_background = 2130837706;
    public static final int home_circle_item = 2130837707;
    /**
     * home_image1 to home_image3 take 2130837708 to 2130837710, in suffix order, because
     * single-digit suffixes sort the same as numbers.
     */
    public static final int home_image1 = 2130837708;
    public static final int home_image2 = 2130837709;
    public static final int home_image3 = 2130837710;
    public static final int home_memorial = 2130837711;
    public static final int home_popup_center_oval = 2130837712;
    public static final int home_popup_item_bg = 2130837713;
    public static final int home_remind = 2130837714;
    public static final int home_secret = 2130837715;
    public static final int home_where = 2130837716;
    public static final int ic_launcher = 2130837717;
    public static final int icon_marka = 2130837718;
    /**
     * The mute and speaker icons each pair a normal and an on state: icon_mute_normal 2130837719,
     * icon_mute_on 2130837720, icon_speaker_normal 2130837721, icon_speaker_on 2130837722.
     */
    public static final int icon_mute_normal = 2130837719;
    public static final int icon_mute_on = 2130837720;
    public static final int icon_speaker_normal = 2130837721;
    public static final int icon_speaker_on = 2130837722;
    public static final int image_click_background = 2130837723;
    public static final int img_cancel = 2130837724;
    public static final int item_click_background = 2130837725;
    public static final int item_open = 2130837726;
    public static final int light_blue_point = 2130837727;
    public static final int location_msg = 2130837728;
    /**
     * log_last and log_next are adjacent at 2130837729 and 2130837730, while no_next and nolast
     * sort much later, at 2130837751 and 2130837752.
     */
    public static final int log_last = 2130837729;
    public static final int log_next = 2130837730;
    public static final int login_edit_text_shape = 2130837731;
    public static final int logo_douban = 2130837732;
    public static final int logo_qq = 2130837733;
    public static final int logo_renren = 2130837734;
    public static final int logo_sinaweibo = 2130837735;
    public static final int logo_wechat = 2130837736;
    public static final int logo_wechatmoments = 2130837737;
    public static final int md = 2130837738;
    public static final int me_app = 2130837739;
    public static final int me_boy = 2130837740;
    public static final int me_girl = 2130837741;
    public static final int me_notify = 2130837742;
    public static final int me_setting = 2130837743;
    public static final int memorial_day_item_bg = 2130837744;
    public static final int memorial_item_open = 2130837745;
    public static final int memorial_pressed_bg = 2130837746;
    public static final int memorial_rabbit = 2130837747;
    public static final int mn = 2130837748;
    public static final int msg_state_fail_resend_pressed = 2130837749;
    public static final int mt = 2130837750;
    public static final int no_next = 2130837751;
    public static final int nolast = 2130837752;
    public static final int off_icon = 2130837753;
    public static final int on_icon = 2130837754;
    public static final int pic_save = 2130837755;
    public static final int pin = 2130837756;
    public static final int radio_button_bg = 2130837757;
    /**
     * record_animate_01 to record_animate_14 use two-digit suffixes, so text order equals numeric
     * order and record_animate_NN is 2130837757 + NN; for 14 that gives 2130837771.
     */
    public static final int record_animate_01 = 2130837758;
    public static final int record_animate_02 = 2130837759;
    public static final int record_animate_03 = 2130837760;
    public static final int record_animate_04 = 2130837761;
    public static final int record_animate_05 = 2130837762;
    public static final int record_animate_06 = 2130837763;
    public static final int record_animate_07 = 2130837764;
    public static final int record_animate_08 = 2130837765;
    public static final int record_animate_09 = 2130837766;
    public static final int record_animate_10 = 2130837767;
    public static final int record_animate_11 = 2130837768;
    public static final int record_animate_12 = 2130837769;
    public static final int record_animate_13 = 2130837770;
    public static final int record_animate_14 = 2130837771;
    public static final int recording_hint_bg = 2130837772;
    public static final int recording_text_hint_bg = 2130837773;
    public static final int red_point = 2130837774;
    public static final int refresh = 2130837775;
    public static final int remind_cancel = 2130837776;
    public static final int remind_lose = 2130837777;
    public static final int remove_bind_bg = 2130837778;
    public static final int rope = 2130837779;
    public static final int rope_end = 2130837780;
    public static final int rounded_rectangle_click = 2130837781;
    public static final int secret_cantsee = 2130837782;
    public static final int set_about_rabbit = 2130837783;
    public static final int set_logout_bg = 2130837784;
    public static final int signin_local_gallry = 2130837785;
    public static final int splash_rabbit = 2130837786;
    /**
     * The 28 ssdk_ drawables form one block from 2130837787 (ssdk_auth_title_back) to 2130837814
     * (ssdk_title_div), with no other name sorting into it.
     */
    public static final int ssdk_auth_title_back = 2130837787;
    public static final int ssdk_back_arr = 2130837788;
    public static final int ssdk_logo = 2130837789;
    public static final int ssdk_oks_ptr_ptr = 2130837790;
    public static final int ssdk_oks_shake_to_share_back = 2130837791;
    public static final int ssdk_oks_yaoyiyao = 2130837792;
    public static final int ssdk_recomm_back = 2130837793;
    public static final int ssdk_recomm_btn_bg = 2130837794;
    public static final int ssdk_recomm_def_ad_image = 2130837795;
    public static final int ssdk_recomm_def_app_image = 2130837796;
    public static final int ssdk_recomm_def_app_logo = 2130837797;
    public static final int ssdk_recomm_def_avatar = 2130837798;
    public static final int ssdk_recomm_def_plat_logo = 2130837799;
    public static final int ssdk_recomm_download_app = 2130837800;
    public static final int ssdk_recomm_friends_share_msg = 2130837801;
    public static final int ssdk_recomm_list_item_back = 2130837802;
    public static final int ssdk_recomm_list_item_back_bottom = 2130837803;
    public static final int ssdk_recomm_list_item_back_top = 2130837804;
    public static final int ssdk_recomm_list_item_mask = 2130837805;
    public static final int ssdk_recomm_plats_less = 2130837806;
    public static final int ssdk_recomm_plats_more = 2130837807;
    public static final int ssdk_recomm_result_back = 2130837808;
    /**
     * The four share result drawables run fail_cn, fail_en, success_cn, success_en at 2130837809
     * to 2130837812, so each _en id is its _cn id plus one.
     */
    public static final int ssdk_recomm_share_fail_cn = 2130837809;
    public static final int ssdk_recomm_share_fail_en = 2130837810;
    public static final int ssdk_recomm_share_success_cn = 2130837811;
    public static final int ssdk_recomm_share_success_en = 2130837812;
    public static final int ssdk_recomm_title_back = 2130837813;
    public static final int ssdk_title_div = 2130837814;
    public static final int tb_munion_icon = 2130837815;
    public static final int tb_munion_item_selector = 2130837816;
    public static final int title_back = 2130837817;
    public static final int title_more = 2130837818;
    public static final int title_shadow = 2130837819;
    public static final int toast_bg = 2130837820;
    public static final int top_title_press_bg = 2130837821;
    /**
     * The three gradient drawables take 2130837822 to 2130837824 in the order green, orange, red.
     */
    public static final int umeng_common_gradient_green = 2130837822;
    public static final int umeng_common_gradient_orange = 2130837823;
    public static final int umeng_common_gradient_red = 2130837824;
    public static final int umeng_fb_action_replay = 2130837825;
    public static final int umeng_fb_arrow_right = 2130837826;
    public static final int umeng_fb_audio_dialog_cancel = 2130837827;
    public static final int umeng_fb_audio_dialog_content = 2130837828;
    /**
     * umeng_fb_audio_play_01 to umeng_fb_audio_play_03 are consecutive at 2130837829 to
     * 2130837831, with umeng_fb_audio_play_bg directly after at 2130837832.
     */
    public static final int umeng_fb_audio_play_01 = 2130837829;
    public static final int umeng_fb_audio_play_02 = 2130837830;
    public static final int umeng_fb_audio_play_03 = 2130837831;
    public static final int umeng_fb_audio_play_bg = 2130837832;
    public static final int umeng_fb_help_tab_bg = 2130837833;
    public static final int umeng_fb_keyboard = 2130837834;
    public static final int umeng_fb_plus = 2130837835;
    public static final int umeng_fb_record = 2130837836;
    public static final int umeng_fb_round_white_bg = 2130837837;
    /**
     * The six check-button drawables list off_focused, off, off_pressed, then on_focused, on,
     * on_pressed (2130837838 to 2130837843), so each on_ variant is its off_ counterpart plus 3.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837838;
    public static final int umeng_update_btn_check_off_holo_light = 2130837839;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837840;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837841;
    public static final int umeng_update_btn_check_on_holo_light = 2130837842;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837843;
    /**
     * The cancel and ok button sets share the suffixes focused, normal, selector, tap in that
     * order (cancel 2130837844 to 2130837847, ok 2130837850 to 2130837853); an ok id is its cancel
     * counterpart plus 6, with umeng_update_button_check_selector and
     * umeng_update_button_close_bg_selector at 2130837848 and 2130837849 between them.
     */
    public static final int umeng_update_button_cancel_bg_focused = 2130837844;
    public static final int umeng_update_button_cancel_bg_normal = 2130837845;
    public static final int umeng_update_button_cancel_bg_selector = 2130837846;
    public static final int umeng_update_button_cancel_bg_tap = 2130837847;
    public static final int umeng_update_button_check_selector = 2130837848;
    public static final int umeng_update_button_close_bg_selector = 2130837849;
    public static final int umeng_update_button_ok_bg_focused = 2130837850;
    public static final int umeng_update_button_ok_bg_normal = 2130837851;
    public static final int umeng_update_button_ok_bg_selector = 2130837852;
    public static final int umeng_update_button_ok_bg_tap = 2130837853;
    public static final int umeng_update_close_bg_normal = 2130837854;
    public static final int umeng_update_close_bg_tap = 2130837855;
    public static final int umeng_update_dialog_bg = 2130837856;
    public static final int umeng_update_title_bg = 2130837857;
    public static final int umeng_update_wifi_disable = 2130837858;
    /**
     * voice_unread closes the table at 2130837859, the largest drawable id; 2130837859 −
     * 2130837504 + 1 gives 356 fields in all.
     */
    public static final int voice_unread = 2130837859;
}
