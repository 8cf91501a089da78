/*
 * Dialog that pairs a DatePicker with a TimePicker and keeps the current choice in package-visible
 * fields. The change listeners write those fields and the OK listener reads them. show() seeds the
 * fields from the pickers, and later edits update them through the listeners. The OK button then
 * hands them to a DateTimePickedListener. The constructor takes a zero-based month, as
 * DatePicker.init expects, while the stored selectedMonth is one-based.
 */
package cn.syrobex.android.danai.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.syrobex.android.danai.R;

/**
 * 只含日期和时间的对话框
 *
 */
public class DateTimeDialog extends Dialog {
	
	private TextView titleView;
	private TextView okButton;
	private TextView cancelButton;
	private DatePicker datePicker;
	private TimePicker timePicker;
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	int selectedHour;
	int selectedMinute;
	
	public DateTimeDialog(Context context, int year, int month, int day, int hour, int minute) {
		super(context, 2131296263);
		setContentView(2130903089);
		titleView = (TextView) findViewById(R.id.title);
		okButton = (TextView) findViewById(R.id.ok);
		cancelButton = (TextView) findViewById(R.id.cancel);
		datePicker = (DatePicker) findViewById(R.id.date_picker);
		timePicker = (TimePicker) findViewById(R.id.time_picker);
		// Needs the pickers found above; the selected fields are filled only by show() or a later
		// edit, not here.
		initPickers(year, month, day, hour, minute);
	}

	@Override
	public void setTitle(CharSequence text) {
		titleView.setText(text);
	}
	
	private void initPickers(int year, int month, int day, int hour, int minute) {
	    datePicker.init(year, month, day, new DateTimeDateChangedListener(this));
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setOnTimeChangedListener(new DateTimeTimeChangedListener(this));
	}

	public void setCancelButton(CharSequence text, DateTimeActionListener listener) {
		cancelButton.setText(text);
		cancelButton.setOnClickListener(new DateTimeCancelListener(this, listener));
	}
	
	/**
	 * Until this is called the OK button has no click handler.
	 */
	public void setOkButton(CharSequence text, DateTimeActionListener dismissListener, DateTimePickedListener callback) {
		okButton.setText(text);
		okButton.setOnClickListener(new DateTimeOkListener(this, dismissListener, callback));
	}

	/**
	 * Package-visible route to dismiss() for the button handlers.
	 */
	final void dismissDialog() {
		dismiss();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismissDialog();
	}
	
	@Override
	public void show() {
		// Reads the pickers after super.show(), so pressing OK with no edits still reports the
		// initial values rather than zeros.
		super.show();
		selectedYear = datePicker.getYear();
		selectedMonth = datePicker.getMonth() + 1;
		selectedDay = datePicker.getDayOfMonth();
		selectedHour = timePicker.getCurrentHour();
		selectedMinute = timePicker.getCurrentMinute();
	}

}
