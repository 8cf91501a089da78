package cn.syrobex.android.danai.activity;

import android.os.AsyncTask;
import android.view.View;

/**
 * Saves the shown image off the UI thread. Before the work it hides the content and shows the
 * status text. saveImage then runs in the background and returns a code, and afterwards that code
 * picks a toast and the activity closes.
 */
class ImageSaveTask extends AsyncTask<Void, Void, Integer> {
	
	final ImageMenuActivity activity;
	
	ImageSaveTask(ImageMenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		activity.contentLayout.setVisibility(View.GONE);
		activity.statusText.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		return activity.saveImage();
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
        // Any code other than 0, 1 or 2 shows no toast, but the activity still finishes below.
        switch (result) {
        // 保存成功
        case 0:
            activity.statusText.setVisibility(View.GONE);
            activity.showLongToast("已保存至：" + activity.savedFile.getAbsolutePath());
            break;
        // SD卡不存在
        case 1:
            activity.showShortToast("SD卡不存在！");
            break;
        // 保存失败
        case 2:
            activity.showShortToast("保存出现数据错误！");
            break;
        }
        activity.finish();
	}

}
