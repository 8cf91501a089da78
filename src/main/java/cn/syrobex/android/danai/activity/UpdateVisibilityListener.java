package cn.syrobex.android.danai.activity;

import android.view.View;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateVisibilityListener implements UmengUpdateListener {
	final SetActivity settingsActivity;
	
	UpdateVisibilityListener(SetActivity settingsActivity){
		this.settingsActivity = settingsActivity;
	}
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Status 0, which UpdateCheckListener treats as an update being offered, shows newVersionDot.
        // Other statuses leave it unchanged.
        switch (updateStatus) {
        case 0: 
            settingsActivity.newVersionDot.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
	}
}
