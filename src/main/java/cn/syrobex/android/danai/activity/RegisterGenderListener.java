/*
 * Keeps RegisterActivity.isBoy in step with the gender radio group on the registration screen.
 */
package cn.syrobex.android.danai.activity;

import android.widget.RadioGroup;

import cn.syrobex.android.danai.R;

class RegisterGenderListener implements RadioGroup.OnCheckedChangeListener {
	final RegisterActivity registerActivity;

	RegisterGenderListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group,
			int checkedId) {
		// Only the boy and girl ids change the flag. Any other checked id, for example -1 when the
		// group is cleared, leaves isBoy as it was.
		if (checkedId == R.id.boy) {
			registerActivity.isBoy = true;
		} else if (checkedId == R.id.girl) {
			registerActivity.isBoy = false;
		}
	}
}
