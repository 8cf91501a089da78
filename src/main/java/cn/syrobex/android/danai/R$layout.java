/*
 * Binds each layout resource name to the int id that layout inflation and setContentView take.
 * Values rise by exactly one per declaration in ASCII name order, from 2130903040 to 2130903142,
 * so layouts whose names share a prefix sit in contiguous runs and some runs keep a fixed offset
 * from one another.
 */
package cn.syrobex.android.danai;

public final class R$layout {
    /**
     * activity_about_us has the base id 2130903040; the 33 activity_ layouts fill 2130903040 to
     * 2130903072.
     */
    public static final int activity_about_us = 2130903040;
    public static final int activity_baidu_map = 2130903041;
    public static final int activity_bind_view = 2130903042;
    public static final int activity_chatbackground = 2130903043;
    public static final int activity_chatlog = 2130903044;
    public static final int activity_forget_password = 2130903045;
    public static final int activity_home_image = 2130903046;
    public static final int activity_login = 2130903047;
    public static final int activity_love_time = 2130903048;
    public static final int activity_main = 2130903049;
    public static final int activity_memorial_day = 2130903050;
    public static final int activity_new_memorial_day = 2130903051;
    public static final int activity_new_remind = 2130903052;
    public static final int activity_new_secret = 2130903053;
    public static final int activity_notify = 2130903054;
    public static final int activity_register_view = 2130903055;
    public static final int activity_remind = 2130903056;
    public static final int activity_secret = 2130903057;
    public static final int activity_set = 2130903058;
    public static final int activity_set_about = 2130903059;
    public static final int activity_set_account_safe = 2130903060;
    public static final int activity_set_barrage_color = 2130903061;
    public static final int activity_set_feedback = 2130903062;
    public static final int activity_set_help_function = 2130903063;
    public static final int activity_set_msg_log = 2130903064;
    public static final int activity_set_msg_notify = 2130903065;
    public static final int activity_show_avatar_image = 2130903066;
    public static final int activity_show_big_image = 2130903067;
    public static final int activity_show_system_notify = 2130903068;
    public static final int activity_splash = 2130903069;
    public static final int activity_user_msg = 2130903070;
    /**
     * activity_video_call and activity_voice_call are adjacent at 2130903071 and 2130903072,
     * closing the activity_ run.
     */
    public static final int activity_video_call = 2130903071;
    public static final int activity_voice_call = 2130903072;
    public static final int bottom_tab = 2130903073;
    public static final int chat_face_gridview = 2130903074;
    public static final int chat_face_item = 2130903075;
    public static final int chat_popupwindow = 2130903076;
    public static final int chat_view = 2130903077;
    /**
     * The four chatlog item layouts run image, location, text, voice at 2130903078 to 2130903081.
     */
    public static final int chatlog_image_item = 2130903078;
    public static final int chatlog_location_item = 2130903079;
    public static final int chatlog_text_item = 2130903080;
    public static final int chatlog_voice_item = 2130903081;
    /**
     * The five context_menu_for_ layouts follow at 2130903082 to 2130903086 in the order call,
     * image, location, text, voice.
     */
    public static final int context_menu_for_call = 2130903082;
    public static final int context_menu_for_image = 2130903083;
    public static final int context_menu_for_location = 2130903084;
    public static final int context_menu_for_text = 2130903085;
    public static final int context_menu_for_voice = 2130903086;
    public static final int desktop_layout = 2130903087;
    /**
     * The six dialog_ layouts take 2130903088 to 2130903093 as content, date_time, date, list,
     * memorial, system; dialog_date_time_view precedes dialog_date_view because t sorts before v.
     */
    public static final int dialog_content_view = 2130903088;
    public static final int dialog_date_time_view = 2130903089;
    public static final int dialog_date_view = 2130903090;
    public static final int dialog_list_view = 2130903091;
    public static final int dialog_memorial_view = 2130903092;
    public static final int dialog_system_view = 2130903093;
    /**
     * The home_ layouts run popupwindow, remind_popupwindow, secret_popupwindow, view, viewpager,
     * where_popupwindow at 2130903094 to 2130903099.
     */
    public static final int home_popupwindow = 2130903094;
    public static final int home_remind_popupwindow = 2130903095;
    public static final int home_secret_popupwindow = 2130903096;
    public static final int home_view = 2130903097;
    public static final int home_viewpager = 2130903098;
    public static final int home_where_popupwindow = 2130903099;
    public static final int image_menu = 2130903100;
    public static final int me_popupwindow = 2130903101;
    public static final int me_view = 2130903102;
    public static final int memorial_day_end_item = 2130903103;
    public static final int memorial_day_item = 2130903104;
    public static final int notify_child_friend_bind = 2130903105;
    public static final int notify_child_system = 2130903106;
    public static final int notify_group = 2130903107;
    public static final int remind_item = 2130903108;
    /**
     * row_received_ layouts take 2130903109 to 2130903114 and row_send_ layouts 2130903115 to
     * 2130903120 with the same six suffixes in the same order, so each send id is its received
     * counterpart plus 6, e.g. row_send_voice 2130903119 = row_received_voice 2130903113 + 6.
     */
    public static final int row_received_image = 2130903109;
    public static final int row_received_location = 2130903110;
    public static final int row_received_message = 2130903111;
    public static final int row_received_video_call = 2130903112;
    public static final int row_received_voice = 2130903113;
    public static final int row_received_voice_call = 2130903114;
    public static final int row_send_image = 2130903115;
    public static final int row_send_location = 2130903116;
    public static final int row_send_message = 2130903117;
    public static final int row_send_video_call = 2130903118;
    public static final int row_send_voice = 2130903119;
    public static final int row_send_voice_call = 2130903120;
    public static final int secret_item = 2130903121;
    public static final int tb_munion_aditem = 2130903122;
    public static final int tb_munion_adview = 2130903123;
    public static final int toast_view = 2130903124;
    public static final int top_title = 2130903125;
    /**
     * umeng_common_download_notification 2130903126 is followed by fifteen umeng_fb_ layouts at
     * 2130903127 to 2130903141 and by umeng_update_dialog, the last id, at 2130903142.
     */
    public static final int umeng_common_download_notification = 2130903126;
    public static final int umeng_fb_activity_conversation = 2130903127;
    public static final int umeng_fb_activity_help = 2130903128;
    public static final int umeng_fb_audio_dialog = 2130903129;
    public static final int umeng_fb_contact = 2130903130;
    public static final int umeng_fb_contact_spinner = 2130903131;
    public static final int umeng_fb_fragment = 2130903132;
    public static final int umeng_fb_fragment_question = 2130903133;
    public static final int umeng_fb_image_dialog = 2130903134;
    public static final int umeng_fb_input_contact = 2130903135;
    public static final int umeng_fb_input_conversation = 2130903136;
    public static final int umeng_fb_input_conversation_audio = 2130903137;
    public static final int umeng_fb_reply_item_audio = 2130903138;
    public static final int umeng_fb_reply_item_image = 2130903139;
    public static final int umeng_fb_reply_item_text = 2130903140;
    public static final int umeng_fb_welcome_item = 2130903141;
    public static final int umeng_update_dialog = 2130903142;
}
