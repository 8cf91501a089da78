package cn.syrobex.android.danai.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.GetDataCallback;

import java.io.FileOutputStream;

class BindAvatarDownloadCallback extends GetDataCallback {
	
	private final String userName;
	private final String path;
	final BindActivity activity;
	
	BindAvatarDownloadCallback(BindActivity activity, String path, String userName) {
		this.activity = activity;
		this.path = path;
		this.userName = userName;
	}
	
    // 将下载好的图像写入文件，并显示对方信息
	@Override
	public void done(byte[] data, AVException error) {
		if (error == null) {
			try {
				// Writes the downloaded bytes to path, then shows the user. A write failure
				// closes the dialog, shows a toast and stays here.
				FileOutputStream fileOuputStream = new FileOutputStream(path);
				fileOuputStream.write(data);
				fileOuputStream.close();
				activity.showUserInfo(userName);
			} catch (Exception e) {
				activity.progressDialog.dismiss();
				activity.showShortToast("查找失败！");
			}
		} else {
			// A download error still shows the user, without a local avatar.
			activity.progressDialog.dismiss();
			activity.showUserInfo(userName);
		}
	}

}
