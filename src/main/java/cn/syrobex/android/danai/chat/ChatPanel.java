/*
 * Builds and drives the chat screen for the peer whose name UserPrefs holds. attachView must run
 * first: it finds every widget in the given layout, builds six emoji pages, hands this panel to
 * the listener classes for buttons, typing, voice recording, scrolling and keyboard resizing, and
 * loads the recent messages. The conversation, list, adapter, input box and panels sit in static
 * fields, so other classes call the static helpers directly; before attachView those fields are
 * null. Photo capture and image picking start activities for result with request codes 1 and 0.
 */
package cn.syrobex.android.danai.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.adapter.ChatAdapter;
import cn.syrobex.android.danai.adapter.ImageGridAdapter;
import cn.syrobex.android.danai.adapter.ImagePagerAdapter;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.EmojiManager;
import cn.syrobex.android.danai.util.ToastHelper;
import cn.syrobex.android.danai.widget.ChatEditText;
import cn.syrobex.android.danai.widget.ChatRelativeLayout;
import cn.syrobex.android.danai.widget.RefreshCallback;
import cn.syrobex.android.danai.widget.SwipeRefreshLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 聊天面板 1、消息列表的绑定(ListView) 2、录音机 3、附加面板的输入 4、相机&相册 5、消息下拉刷新 */
public class ChatPanel implements RefreshCallback {
    /**
     * Replaced by each loadRecentMessages call; LoadMoreMessagesTask pages backward from its first
     * in-memory message.
     */
    public static EMConversation conversation; //当前与之对话的会话
    /**
     * Set by the constructor and read by every static helper; a later ChatPanel replaces it for
     * all of them.
     */
    static Activity activity;
    private View rootView;
    SwipeRefreshLayout refreshLayout;
    static ListView messageList;
    static LinearLayout emojiPanel;
    public static String peerName;
    public static String playMsgId; //正在播放的语音消息id
    /**
     * Reset to null by attachView; LoadMoreMessagesTask sets it to the first in-memory message
     * before each page load.
     */
    public static EMMessage oldestMessage = null;//ListView中已经加载的最旧的消息
    /**
     * One indicator per emoji page; EmojiPageDotListener loops over indices 0 to 5, so this length
     * must match the page count.
     */
    ImageView[] dotViews = new ImageView[6];
    // 录音机图标
    ImageView micImage;
    // 录音动画帧
    Drawable[] micFrames;
    //是否正在加载
    boolean loadingMore;
    //录音时的相关控件
    View voicePanel;
    TextView voiceHint;
    Button voiceButton;
    //唤醒锁
    PowerManager.WakeLock wakeLock;
    /**
     * isChatHidden treats the chat as visible only while both this flag and firstPageSelected are
     * true.
     */
    public static boolean chatActive = true;
    /**
     * Set by MainPageChangeListener: true when main page 0 is selected, false for any other page.
     */
    public static boolean firstPageSelected = false;
    //系统相机拍照相片的存储引用
    private static File photoFile;
    static ViewPager emojiPager;
    //其他功能面板
    static LinearLayout extraPanel;
    // 输入框
    static ChatEditText inputEdit;
    private ChatRelativeLayout rootLayout;
    //用于获取焦点的布局
    RelativeLayout focusRoot;
    //文本输入框监听器
    private InputTextWatcher textWatcher;
    RelativeLayout touchArea;
    private ImageView expressionTab, galleryTab, cameraTab, locationTab;//附加功能面板TAB
    static Button emojiButton;
    //消息列表
    static ChatAdapter messageAdapter;
    Button menuButton, sendButton;

    KeyboardResizeHandler keyboardHelper;
    VoiceRecorder voiceRecorder;

    /**
     * Only stores the activity; every widget field stays null until attachView runs.
     */
    public ChatPanel(Activity act) {
        activity = act;
    }

    /**
     * Each page shows 20 consecutive face names plus a face_delete cell, so the grid holds 21
     * items; page 2, for example, takes names 40 to 59. Indices 0 to 5 need at least 120 names or
     * subList throws, and any other index yields a page with only the delete cell.
     */
    private View createEmojiPage(int pageIndex) {
        View pageView = View.inflate(activity, R.layout.emoji_gridview, null); //最外层布局
        GridView gv = (GridView) pageView.findViewById(R.id.gridview);
        List<String> data = new ArrayList<>();

        if (pageIndex == 0) {
            //第一个分页：0~19索引；第二个分页：20~39索引；……
            data.addAll(EmojiManager.getInstance().getFaceNames().subList(0, 20));
        } else if (pageIndex == 1) {
            data.addAll(EmojiManager.getInstance().getFaceNames().subList(20, 40));
        } else if (pageIndex == 2) {
            data.addAll(EmojiManager.getInstance().getFaceNames().subList(40, 60));
        } else if (pageIndex == 3) {
            data.addAll(EmojiManager.getInstance().getFaceNames().subList(60, 80));
        } else if (pageIndex == 4) {
            data.addAll(EmojiManager.getInstance().getFaceNames().subList(80, 100));
        } else if (pageIndex == 5) {
            data.addAll(EmojiManager.getInstance().getFaceNames().subList(100, 120));
        }
        data.add("face_delete");
        // 每页20个表情，最后一个为删除键
        final ImageGridAdapter adapter = new ImageGridAdapter(activity, data);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new FaceItemClickListener(this, adapter, pageIndex));
        return pageView;
    }
    /**
     * 外部获取当前聊天界面的引用
     *
     * @return
     */
    public static ListView getMessageList() {
        return messageList;
    }
    /**
     * 将新消息添加到聊天界面并重新绑定列表
     *
     */
    public static void showNewMessage(EMMessage newMessage) {
        //避免重复添加最后一条消息
        if (messageList.getCount() <= 0 || !newMessage.getMsgId().equals(((EMMessage) messageAdapter.getItem(messageList.getCount() - 1)).getMsgId())) {
            // Reached when the list is empty or its last item has a different id, so the same
            // message delivered twice in a row is shown once.
            messageAdapter.addMessage(newMessage);
            // Setting the adapter again rebuilds every row, and selecting index getCount lands on
            // the last row.
            messageList.setAdapter(messageAdapter);
            messageList.setSelection(messageList.getCount());
        }
    }
    /**
     * 聊天界面的消息追加（按条聊天，非会话列表更新）
     *
     * @param newMessage
     */
    public static void appendMessage(EMMessage newMessage) {
        //避免重复添加最后一条消息
        if (messageList.getCount() <= 0 || !newMessage.getMsgId().equals(((EMMessage) messageAdapter.getItem(messageList.getCount() - 1)).getMsgId())) {
            // Same duplicate check as showNewMessage, but this only notifies the adapter and
            // leaves the selection where it is.
            messageAdapter.addMessage(newMessage);
            messageAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 隐藏表情面板（仅强行收起表情面板，不隐藏键盘）
     */
    public static void resetEmojiPanel() {
        emojiPanel.setVisibility(View.GONE);
        emojiButton.setBackgroundResource(R.drawable.btn_chat_enq);
        // Returning to page 0 makes the next opening start on the first emoji page, and
        // EmojiPageDotListener moves the highlight back to the first dot when the page changes.
        emojiPager.setCurrentItem(0);
    }
    /**
     * 隐藏输入法（仅隐藏键盘的显示，不强行收起表情与附加面板）
     */
    public static void hideKeyboard() {
        // Skipped when the input box cannot take focus.
        if (inputEdit.isFocusable()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }
    /**
     * 隐藏键盘、表情面板与附加面板
     */
    public static void hideAllPanels() {
        // MainPageChangeListener calls this on every scroll step of the main pager, so it runs
        // many times during one swipe.
        hideKeyboard();
        resetEmojiPanel();
        hideExtraPanel();
    }
    /**
     * 将系统剪贴板的内容粘贴到输入框
     */
    public static void pasteClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        //获取聊天框的输入文字，并获取文字的光标位置
        int editCursor = inputEdit.getSelectionStart();
        Editable editInput = inputEdit.getEditableText();
        // A cursor strictly inside the text inserts there; a cursor at the end or at -1 appends,
        // which for the end case gives the same result. The clipboard text passes through
        // EmojiManager.replaceFaces before it is added.
        if (editCursor >= 0 && editCursor < editInput.length()) {
            editInput.insert(editCursor, EmojiManager.getInstance().replaceFaces(activity, clipboard.getText()));
        } else {
            editInput.append(EmojiManager.getInstance().replaceFaces(activity, clipboard.getText()));
        }
    }
    /**
     * 刷新消息列表
     */
    public static void refreshMessages() {
        //刷新界面，重新加载列表
        messageAdapter.notifyDataSetChanged();
    }
    /**
     * 初始化表情面板 构成： 1、6个表情分页（每页20个表情） 2、6个对应的表情分页圆点指示器
     */
    private void initEmojiPanel() {
        List<View> pageList;
        // Dots and pages are created in index order, so dot i belongs to page i.
        emojiPanel = (LinearLayout) rootView.findViewById(R.id.emoji_panel);
        dotViews[0] = (ImageView) rootView.findViewById(R.id.emoji_dot_0);
        dotViews[1] = (ImageView) rootView.findViewById(R.id.emoji_dot_1);
        dotViews[2] = (ImageView) rootView.findViewById(R.id.emoji_dot_2);
        dotViews[3] = (ImageView) rootView.findViewById(R.id.emoji_dot_3);
        dotViews[4] = (ImageView) rootView.findViewById(R.id.emoji_dot_4);
        dotViews[5] = (ImageView) rootView.findViewById(R.id.emoji_dot_5);
        pageList = new ArrayList<>();

        emojiPager = (ViewPager) rootView.findViewById(R.id.emoji_viewpage);
        pageList.add(createEmojiPage(0));
        pageList.add(createEmojiPage(1));
        pageList.add(createEmojiPage(2));
        pageList.add(createEmojiPage(3));
        pageList.add(createEmojiPage(4));
        pageList.add(createEmojiPage(5));

        // ImagePagerAdapter serves the six prebuilt page views, and EmojiPageDotListener moves the
        // highlighted dot on each page change.
        emojiPager.setAdapter(new ImagePagerAdapter(pageList));
        emojiPager.setOnPageChangeListener(new EmojiPageDotListener(this));
    }
    /**
     * 下拉刷新时加载指定条数（20）量的消息
     */
    @Override
    public void onRefresh() {
        //请注意此处加载更多的消息是调用主线程，会卡一点点
        refreshLayout.setRefreshing(true);
        //1200毫秒后加载消息
        new Handler().postDelayed(new LoadMoreMessagesTask(this), 1200);
    }
    /**
     * 隐藏附加面板
     */
    public static void hideExtraPanel() {
        extraPanel.setVisibility(View.GONE);
    }
    /**
     * 设置输入栏各按钮的监听方法
     */
    private void bindButtonListeners() {
        // Must run after the four buttons are looked up in attachView, or setOnClickListener hits
        // null.
        voiceButton.setOnClickListener(new VoiceModeToggleListener(this));
        menuButton.setOnClickListener(new MenuToggleListener(this));
        emojiButton.setOnClickListener(new EmojiPanelToggleListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));
    }
    /**
     * 设置附加面板各图标的点击监听
     */
    private void bindIconListeners() {
        expressionTab.setOnClickListener(new TakePhotoClickListener(this));
        galleryTab.setOnClickListener(new PickImageClickListener(this));
        cameraTab.setOnClickListener(new CameraTabClickListener(this));
        locationTab.setOnClickListener(new LocationTabClickListener(this));
    }
    /**
     * 初始聊天面板、以及面板的所有组件和按钮
     *
     * @param view
     */
    public void attachView(View view) {
        // Fourteen recorder frames are resolved once; MicAnimHandler indexes micFrames with each
        // message's what value, which must therefore stay within 0 to 13.
        int[] pics = {R.drawable.mic_1, R.drawable.mic_2, R.drawable.mic_3, R.drawable.mic_4, R.drawable.mic_5, R.drawable.mic_6, R.drawable.mic_7, R.drawable.mic_8,
                R.drawable.mic_9, R.drawable.mic_10, R.drawable.mic_11, R.drawable.mic_12, R.drawable.mic_13, R.drawable.mic_14};
        micFrames = new Drawable[pics.length];
        for (int i = 0; i < pics.length; i++) {
            micFrames[i] = activity.getResources().getDrawable(pics[i]);
        }

        rootView = view;
        // Cleared so a newly attached chat does not page from the oldest message of the previous
        // one.
        oldestMessage = null; //上一个chat消息的加载清理
        //聊天界面大Layout
        rootLayout = (ChatRelativeLayout) view.findViewById(R.id.chat_panel_root);
        rootLayout.setLayoutSizeListener(new KeyboardResizeListener(this));
        //初始化录音时的相关控件变量
        voicePanel = view.findViewById(R.id.row_voice_panel);
        voiceHint = (TextView) view.findViewById(R.id.voice_recorder_hint);
        micImage = (ImageView) view.findViewById(R.id.mic_image);
        // micHandler is a field initializer, so it already exists here even though it is declared
        // below attachView; its MicAnimHandler swaps micImage frames by message what value.
        voiceRecorder = new VoiceRecorder(micHandler);
        touchArea = (RelativeLayout) view.findViewById(R.id.touch_area);
        touchArea.setOnTouchListener(new VoiceTouchListener(this));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // This panel is itself the refresh listener; onRefresh starts the spinner and posts
        // LoadMoreMessagesTask 1200 ms later.
        refreshLayout.setOnRefreshListener(this);

        //消息列表
        messageList = (ListView) view.findViewById(R.id.session);                    //消息列表的布局控件
        messageList.setOnScrollListener(new ListScrollListener(this));
        // A fresh adapter per attach; static callers always reach the newest one through
        // messageAdapter.
        messageAdapter = new ChatAdapter(activity);
        messageList.setAdapter(messageAdapter);

        focusRoot = (RelativeLayout) view.findViewById(R.id.tv_focus_finder);
        // Focus goes to this layout rather than to the input box when the panel opens.
        focusRoot.requestFocus();
        //初始化输入框监听器
        textWatcher = new InputTextWatcher(this);
        keyboardHelper = new KeyboardResizeHandler(this);

        inputEdit = (ChatEditText) view.findViewById(R.id.edittext);
        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setOnKeyListener(new EnterKeyListener(this));
        inputEdit.setCursorVisible(true);
        // 表情栏
        initEmojiPanel();
        // 其他功能
        extraPanel = (LinearLayout) view.findViewById(R.id.ll_btn_container);
        // 绑定按钮切换和点击动作
        voiceButton = (Button) view.findViewById(R.id.btn_set_mode_voice);
        menuButton = (Button) view.findViewById(R.id.menu_button);
        sendButton = (Button) view.findViewById(R.id.more_button);
        emojiButton = (Button) view.findViewById(R.id.btn_set_mode_keyboard);
        // Called only after all four buttons above are assigned.
        bindButtonListeners();

        //附加面板图标
        expressionTab = (ImageView) view.findViewById(R.id.expression_tab);
        galleryTab = (ImageView) view.findViewById(R.id.gallery_tab);
        cameraTab = (ImageView) view.findViewById(R.id.camera_tab);
        locationTab = (ImageView) view.findViewById(R.id.location_tab);
        // Called only after all four tab images above are assigned.
        bindIconListeners();
        //创建唤醒锁
        wakeLock = ((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).newWakeLock( PowerManager.SCREEN_DIM_WAKE_LOCK, "danai");
        //加载最近若干条聊天消息
        loadRecentMessages();
    }

    /** 录音球动画处理 */
    @SuppressLint("HandlerLeak")
    private Handler micHandler = new MicAnimHandler(this);
    // ---------发送图片相关----------//
    /** 拍照 */
    public void takePhoto() {
        // Without mounted storage, a toast is shown and no camera activity starts.
        if (!ImageHelper.isSdCardMounted()) {
            ToastHelper.showShortToast(activity, "SD卡不存在！");
            return;
        }
        // The name is the peer name, then the current time in milliseconds, then .jpg, so two
        // shots share a name only when taken in the same millisecond.
        photoFile = new File(PathUtil.getInstance().getImagePath(), UserPrefs.loadPeerName()
                + System.currentTimeMillis() + ".jpg");
        // Creates the image directory if needed so the camera app can write the output file there.
        photoFile.getParentFile().mkdirs();
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // Request code 1 marks a camera result and pickImage uses 0; the target file stays
        // readable through getPhotoFile.
        activity.startActivityForResult(it, 1);
    }
    /** 选择图片 */
    public void pickImage() {
        Intent intent;
        // Below KitKat a GET_CONTENT request filtered to image types is sent; from KitKat on, a
        // PICK request on the external media store images.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        activity.startActivityForResult(intent, 0);
    }
    /**
     * 获取拍照相片的存储文件引用
     */
    public static File getPhotoFile() {
        // Null until the first takePhoto call, then the file of the most recent one.
        return photoFile;
    }

    public static ChatAdapter getMessageAdapter() {
        return messageAdapter;
    }

    /**
     * 聊天界面当前是否不可见
     */
    public static boolean isChatHidden() {
        // True when either flag is false; for example, chatActive true with firstPageSelected
        // false gives true.
        return !ChatPanel.chatActive || !ChatPanel.firstPageSelected;
    }
    /**
     * 获取最近若干条聊天记录
     */
    public static void loadRecentMessages() {
        //获取与对方的会话
        conversation = EMChatManager.getInstance().getConversationByType(UserPrefs.loadPeerName(), EMConversationType.Chat);
        // Clearing the in-memory messages first makes the conversation and the adapter start from
        // the same page of at most 20, which LoadMoreMessagesTask then pages back from.
        conversation.clear();
        messageAdapter.setMessages(conversation.loadMoreMsgFromDB(null, 20));
        messageAdapter.notifyDataSetChanged();
        // Selecting index getCount scrolls to the last row.
        messageList.setSelection(messageList.getCount());
    }
}
