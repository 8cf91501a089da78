/*
 * Drives the "me" page. It shows both users' avatars, gender icons and numbers from UserPrefs, and
 * switches between the partner row and the login row. It also routes row taps to activities. Views
 * are held in static fields filled by init, so the static refresh methods and meClick may be
 * called only after init has run on a built view. The constructor only stores the activity used to
 * start activities.
 */
package cn.syrobex.android.danai.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.BindActivity;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.activity.NotifyActivity;
import cn.syrobex.android.danai.activity.SetActivity;
import cn.syrobex.android.danai.activity.UserMsgActivity;
import cn.syrobex.android.danai.widget.CircleImageView;

public class MeManager {

	/**
	 * Shared by all instances; the last constructor call wins.
	 */
	private static Activity activity;
	private static CircleImageView avatarMe;
	private static CircleImageView avatarPartner;
	private static ImageView genderMe;
	private static ImageView genderPartner;
	private static TextView peerNumberText;
	private static RelativeLayout partnerLayout;
	private static RelativeLayout loginLayout;
	private static ImageView badgeIcon;

	public MeManager(Activity act) {
		activity = act;
	}

	public static void refreshAvatars() {
		avatarMe.setImageDrawable(UserPrefs.getMyAvatar());
		avatarPartner.setImageDrawable(UserPrefs.getYourAvatar());
	}

	public static void setBadgeVisible(boolean isVisible) {
		if (isVisible) {
			badgeIcon.setVisibility(View.VISIBLE);
		} else {
			badgeIcon.setVisibility(View.GONE);
		}
	}

	public static void refreshGenders() {
		String sex = UserPrefs.loadMySex();
		String peerSex = UserPrefs.loadYourSex();
		// Only the exact value "男" shows the male icon; any other value shows the female icon.
		if (sex.equals("男")) {
			genderMe.setImageResource(R.drawable.ic_male);
		} else {
			genderMe.setImageResource(R.drawable.ic_female);
		}
		if (peerSex.equals("男")) {
			genderPartner.setImageResource(R.drawable.ic_male);
		} else {
			genderPartner.setImageResource(R.drawable.ic_female);
		}
	}

	/**
	 * Also reloads the partner's number, which init may have set from an older value.
	 */
	public static void showPartnerLayout() {
		partnerLayout.setVisibility(View.VISIBLE);
		loginLayout.setVisibility(View.GONE);
		peerNumberText.setText("弹爱号：" + UserPrefs.loadPeerName());
	}

	public static void showLoginLayout() {
		partnerLayout.setVisibility(View.GONE);
		loginLayout.setVisibility(View.VISIBLE);
	}

	public static void meClick(final View view) {
		Intent intent;
		// Dispatches by the tapped view's id; unknown ids do nothing.
		switch (view.getId()) {
		case R.id.me_mine_layout:
			intent = new Intent(activity, UserMsgActivity.class);
			// Both profile rows open UserMsgActivity and differ only in the "isMe" extra.
			intent.putExtra("isMe", true);
			activity.startActivity(intent);
			break;
		case R.id.me_partner_layout:
			intent = new Intent(activity, UserMsgActivity.class);
			intent.putExtra("isMe", false);
			activity.startActivity(intent);
			break;
		case R.id.me_choose_layout:
			intent = new Intent(activity, NotifyActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.me_set_layout:
			intent = new Intent(activity, SetActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.me_login_layout:
			intent = new Intent(activity, BindActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.me_quite_layout:
			// Finishes the activity held in MainActivity.currentActivity, not the stored activity.
			MainActivity.currentActivity.finish();
			break;
		default:
			break;
		}
	}

	public void init(final View view) {
		avatarMe = (CircleImageView) view.findViewById(R.id.me_mine_image);
		avatarPartner = (CircleImageView) view.findViewById(R.id.me_peer_image);
		genderMe = (ImageView) view.findViewById(R.id.me_mine_gender);
		genderPartner = (ImageView) view.findViewById(R.id.me_peer_gender);
		badgeIcon = (ImageView) view.findViewById(R.id.badge_icon);
		TextView myNumberText = (TextView) view.findViewById(R.id.me_mine_text);
		myNumberText.setText("弹爱号：" + UserPrefs.loadMyName());
		peerNumberText = (TextView) view.findViewById(R.id.me_peer_text);
		peerNumberText.setText("弹爱号：" + UserPrefs.loadPeerName());
		partnerLayout = (RelativeLayout) view.findViewById(R.id.me_partner_layout);
		loginLayout = (RelativeLayout) view.findViewById(R.id.me_login_layout);
		// A non-empty peer name selects the partner row; otherwise the login row shows.
		if (!UserPrefs.loadPeerName().equals("")) {
			showPartnerLayout();
		} else {
			showLoginLayout();
		}
		refreshAvatars();
		refreshGenders();
		NotifyVisibilityUpdater.updateNotifyVisibility();
	}
}
