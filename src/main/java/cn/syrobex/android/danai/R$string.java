/*
 * Maps each string resource name to the int id that Android string lookups such as getString take.
 * The 197 fields lie within 2131099648 to 2131099844 and are declared in ASCII name order,
 * capitalised names first, while their values follow a different order in which strings with a
 * common prefix often form a run. Adjacent declarations are therefore usually not adjacent ids,
 * and the runs and offsets noted below are where one id can be reckoned from another.
 */
package cn.syrobex.android.danai;

public final class R$string {
    /**
     * The capitalised call-status names are declared first but take values inside 2131099758 to
     * 2131099776, interleaved with lowercase names such as hang_up 2131099758, call_duration
     * 2131099759, did_not_answer 2131099765 and have_connected_with 2131099769.
     */
    public static final int Are_connected_to_each_other = 2131099767;
    public static final int Connection_failure = 2131099772;
    public static final int Has_been_cancelled = 2131099766;
    public static final int In_the_call = 2131099770;
    public static final int Is_not_yet_connected_to_the_server = 2131099768;
    public static final int Refused = 2131099760;
    public static final int The_other_is_hang_up = 2131099775;
    public static final int The_other_is_not_online = 2131099762;
    public static final int The_other_is_on_the_phone = 2131099763;
    public static final int The_other_is_on_the_phone_please = 2131099774;
    public static final int The_other_party_did_not_answer = 2131099764;
    public static final int The_other_party_did_not_answer_new = 2131099776;
    public static final int The_other_party_has_refused_to = 2131099761;
    public static final int The_other_party_is_not_online = 2131099773;
    public static final int The_other_party_refused_to_accept = 2131099771;
    /**
     * The fourteen UM names hold the top of the range, 2131099831 to 2131099844; UMBreak_Network
     * is the lowest of them and UMUpdateCheck the highest, the largest string id.
     */
    public static final int UMAppUpdate = 2131099839;
    public static final int UMBreak_Network = 2131099831;
    public static final int UMDialog_InstallAPK = 2131099843;
    public static final int UMGprsCondition = 2131099837;
    public static final int UMIgnore = 2131099841;
    public static final int UMNewVersion = 2131099833;
    public static final int UMNotNow = 2131099840;
    public static final int UMTargetSize = 2131099836;
    public static final int UMToast_IsUpdating = 2131099842;
    public static final int UMUpdateCheck = 2131099844;
    public static final int UMUpdateContent = 2131099834;
    public static final int UMUpdateNow = 2131099838;
    public static final int UMUpdateSize = 2131099835;
    public static final int UMUpdateTitle = 2131099832;
    /**
     * about_us has the lowest string id, 2131099648, with instapager_login_html next at 2131099649
     * and then cancel and finish at 2131099650 and 2131099651.
     */
    public static final int about_us = 2131099648;
    public static final int alipay = 2131099746;
    /**
     * The thirteen names ending _client_inavailable form one run, 2131099686 to 2131099698,
     * although their declarations are spread across the whole class.
     */
    public static final int alipay_client_inavailable = 2131099698;
    public static final int app_name = 2131099754;
    public static final int baidutieba = 2131099743;
    public static final int baidutieba_client_inavailable = 2131099696;
    public static final int bluetooth = 2131099733;
    public static final int call_duration = 2131099759;
    public static final int cancel = 2131099650;
    public static final int did_not_answer = 2131099765;
    public static final int douban = 2131099714;
    public static final int dropbox = 2131099724;
    public static final int email = 2131099709;
    public static final int evernote = 2131099716;
    public static final int facebook = 2131099705;
    public static final int facebookmessenger = 2131099742;
    public static final int finish = 2131099651;
    public static final int flickr = 2131099722;
    public static final int foursquare = 2131099719;
    public static final int google_plus_client_inavailable = 2131099687;
    public static final int googleplus = 2131099718;
    public static final int hang_up = 2131099758;
    public static final int have_connected_with = 2131099769;
    public static final int instagram = 2131099726;
    public static final int instagram_client_inavailable = 2131099690;
    /**
     * instapager_email_or_password_incorrect 2131099741 ends the run that starts at instapaper
     * 2131099736 and continues with its _email, _pwd, _login and _logining variants, while
     * instapager_login_html, despite the similar name, is 2131099649.
     */
    public static final int instapager_email_or_password_incorrect = 2131099741;
    public static final int instapager_login_html = 2131099649;
    public static final int instapaper = 2131099736;
    public static final int instapaper_email = 2131099737;
    public static final int instapaper_login = 2131099739;
    public static final int instapaper_logining = 2131099740;
    public static final int instapaper_pwd = 2131099738;
    public static final int kaixin = 2131099708;
    public static final int kakaostory = 2131099731;
    public static final int kakaostory_client_inavailable = 2131099694;
    public static final int kakaotalk = 2131099730;
    public static final int kakaotalk_client_inavailable = 2131099693;
    public static final int laiwang = 2131099744;
    public static final int laiwang_client_inavailable = 2131099697;
    public static final int laiwangmoments = 2131099745;
    public static final int line = 2131099732;
    public static final int line_client_inavailable = 2131099692;
    public static final int linkedin = 2131099717;
    public static final int list_friends = 2131099659;
    public static final int mingdao = 2131099729;
    public static final int mingdao_share_content = 2131099750;
    public static final int multi_share = 2131099655;
    public static final int neteasemicroblog = 2131099713;
    public static final int pinterest = 2131099721;
    public static final int pinterest_client_inavailable = 2131099689;
    public static final int pocket = 2131099735;
    /**
     * pull_to_refresh, release_to_refresh and refreshing are consecutive at 2131099661 to
     * 2131099663.
     */
    public static final int pull_to_refresh = 2131099661;
    public static final int qq = 2131099720;
    public static final int qq_client_inavailable = 2131099688;
    public static final int qzone = 2131099701;
    public static final int refreshing = 2131099663;
    /**
     * The three register_*_digits ids run username 2131099755, password 2131099756, email
     * 2131099757, the reverse of their declaration order.
     */
    public static final int register_email_digits = 2131099757;
    public static final int register_password_digits = 2131099756;
    public static final int register_username_digits = 2131099755;
    public static final int release_to_refresh = 2131099662;
    public static final int renren = 2131099707;
    public static final int select_a_friend = 2131099665;
    public static final int select_one_plat_at_least = 2131099658;
    public static final int shake2share = 2131099664;
    /**
     * The general sharing strings occupy 2131099652 to 2131099660 in the order sharing, share_to,
     * share, multi_share, share_completed, share_canceled, select_one_plat_at_least, list_friends,
     * share_failed.
     */
    public static final int share = 2131099654;
    public static final int share_canceled = 2131099657;
    public static final int share_completed = 2131099656;
    public static final int share_failed = 2131099660;
    public static final int share_to = 2131099653;
    /**
     * The share_to_ strings with a target suffix run 2131099747 to 2131099752, with
     * mingdao_share_content at 2131099750 inside the run.
     */
    public static final int share_to_baidutieba = 2131099747;
    public static final int share_to_mingdao = 2131099751;
    public static final int share_to_qq = 2131099749;
    public static final int share_to_qzone = 2131099748;
    public static final int share_to_qzone_default = 2131099752;
    public static final int sharing = 2131099652;
    public static final int shortmessage = 2131099710;
    public static final int sinaweibo = 2131099699;
    public static final int sohumicroblog = 2131099711;
    public static final int sohusuishenkan = 2131099712;
    /**
     * The 17 ssdk_recomm_ strings are the contiguous run 2131099666 to 2131099682; the four
     * share_before_ entries go second, minute, hour, date at 2131099671 to 2131099674, which is
     * not their name order.
     */
    public static final int ssdk_recomm_app_friends_title = 2131099667;
    public static final int ssdk_recomm_click_for_more = 2131099679;
    public static final int ssdk_recomm_close = 2131099678;
    public static final int ssdk_recomm_download = 2131099668;
    public static final int ssdk_recomm_friends_sharing = 2131099670;
    public static final int ssdk_recomm_share_before_date = 2131099674;
    public static final int ssdk_recomm_share_before_hour = 2131099673;
    public static final int ssdk_recomm_share_before_minute = 2131099672;
    public static final int ssdk_recomm_share_before_second = 2131099671;
    public static final int ssdk_recomm_share_completed = 2131099681;
    public static final int ssdk_recomm_share_failed = 2131099682;
    public static final int ssdk_recomm_share_msg_link = 2131099676;
    public static final int ssdk_recomm_share_share_to_another_plats = 2131099666;
    public static final int ssdk_recomm_share_to = 2131099675;
    public static final int ssdk_recomm_today_news = 2131099677;
    public static final int ssdk_recomm_view_count = 2131099669;
    public static final int ssdk_recomm_webpage_def_title = 2131099680;
    /**
     * tb_munion_tip_download_prefix 2131099777 sits between the call-status run ending at
     * 2131099776 and the umeng_common_ run starting at 2131099778.
     */
    public static final int tb_munion_tip_download_prefix = 2131099777;
    public static final int tencentweibo = 2131099700;
    public static final int tumblr = 2131099723;
    public static final int twitter = 2131099706;
    /**
     * The fifteen umeng_common_ strings are the run 2131099778 to 2131099792, from
     * umeng_common_action_info_exist to umeng_common_icon.
     */
    public static final int umeng_common_action_cancel = 2131099782;
    public static final int umeng_common_action_continue = 2131099781;
    public static final int umeng_common_action_info_exist = 2131099778;
    public static final int umeng_common_action_pause = 2131099780;
    public static final int umeng_common_download_failed = 2131099788;
    public static final int umeng_common_download_finish = 2131099789;
    public static final int umeng_common_download_notification_prefix = 2131099783;
    public static final int umeng_common_icon = 2131099792;
    public static final int umeng_common_info_interrupt = 2131099779;
    public static final int umeng_common_network_break_alert = 2131099787;
    public static final int umeng_common_patch_finish = 2131099790;
    public static final int umeng_common_pause_notification_prefix = 2131099784;
    public static final int umeng_common_silent_download_finish = 2131099791;
    public static final int umeng_common_start_download_notification = 2131099785;
    public static final int umeng_common_start_patch_notification = 2131099786;
    /**
     * The 38 umeng_fb_ strings fill 2131099793 to 2131099830 without interruption.
     */
    public static final int umeng_fb_back = 2131099794;
    public static final int umeng_fb_change_contact_title = 2131099797;
    /**
     * The contact names and contact keys keep the same suffix order, qq, email, phone, other, six
     * ids apart: umeng_fb_contact_email 2131099811 and umeng_fb_contact_key_email 2131099817.
     */
    public static final int umeng_fb_contact_email = 2131099811;
    public static final int umeng_fb_contact_info = 2131099798;
    public static final int umeng_fb_contact_info_hint = 2131099793;
    public static final int umeng_fb_contact_key_email = 2131099817;
    public static final int umeng_fb_contact_key_other = 2131099819;
    public static final int umeng_fb_contact_key_phone = 2131099818;
    public static final int umeng_fb_contact_key_qq = 2131099816;
    public static final int umeng_fb_contact_other = 2131099813;
    public static final int umeng_fb_contact_phone = 2131099812;
    public static final int umeng_fb_contact_qq = 2131099810;
    public static final int umeng_fb_contact_save = 2131099805;
    public static final int umeng_fb_count_down = 2131099825;
    public static final int umeng_fb_feedback = 2131099804;
    public static final int umeng_fb_no_record_permission = 2131099827;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131099803;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131099802;
    public static final int umeng_fb_notification_ticker_text = 2131099801;
    public static final int umeng_fb_please_select_picture = 2131099828;
    public static final int umeng_fb_press_speech = 2131099820;
    public static final int umeng_fb_questions_anwser = 2131099830;
    public static final int umeng_fb_questions_question = 2131099829;
    public static final int umeng_fb_record_fail = 2131099826;
    public static final int umeng_fb_record_time_short = 2131099824;
    public static final int umeng_fb_release_cancel = 2131099822;
    public static final int umeng_fb_release_send = 2131099821;
    public static final int umeng_fb_reply_content_default = 2131099800;
    public static final int umeng_fb_send = 2131099799;
    public static final int umeng_fb_send_fail = 2131099814;
    public static final int umeng_fb_sending = 2131099815;
    public static final int umeng_fb_slide_up_cancel = 2131099823;
    /**
     * The four time strings run right_now, minutes_ago, this_year_format, pre_year_format at
     * 2131099806 to 2131099809.
     */
    public static final int umeng_fb_time_minutes_ago = 2131099807;
    public static final int umeng_fb_time_pre_year_format = 2131099809;
    public static final int umeng_fb_time_right_now = 2131099806;
    public static final int umeng_fb_time_this_year_format = 2131099808;
    public static final int umeng_fb_title = 2131099795;
    public static final int umeng_fb_write_contact_title = 2131099796;
    /**
     * use_login_button 2131099753 and app_name 2131099754 sit between the share_to_ run and the
     * register_*_digits run.
     */
    public static final int use_login_button = 2131099753;
    public static final int vkontakte = 2131099725;
    public static final int website = 2131099684;
    public static final int wechat = 2131099702;
    public static final int wechat_client_inavailable = 2131099686;
    public static final int wechatfavorite = 2131099704;
    public static final int wechatmoments = 2131099703;
    public static final int weibo_oauth_regiseter = 2131099683;
    public static final int weibo_upload_content = 2131099685;
    public static final int whatsapp = 2131099734;
    public static final int whatsapp_client_inavailable = 2131099695;
    public static final int yixin = 2131099727;
    public static final int yixin_client_inavailable = 2131099691;
    public static final int yixinmoments = 2131099728;
    public static final int youdao = 2131099715;
}
