/*
 * Click listener for the large-image screen whose onClick is empty, so clicks on the view it is
 * set on do nothing.
 */
package cn.syrobex.android.danai.activity;

import android.view.View;

class ShowBigImageNoopClickListener implements View.OnClickListener {
	
	final ShowBigImageActivity activity;
	
	ShowBigImageNoopClickListener(ShowBigImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {}

}
