/*
 * Saves a chat image to external storage. The intent gives the image file path and the message id.
 * saveClick starts an ImageSaveTask with this activity, and saveImage decodes the file and
 * rewrites it as storage root/DanAi/my name/DanAi_Image/msgId.jpg. The decoded bitmap is kept in a
 * field so onDestroy can recycle it, and any touch no view consumes closes the screen.
 */
package cn.syrobex.android.danai.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;

public class ImageMenuActivity extends BaseActivity
{
	private String imagePath, msgId;
	private Bitmap bitmap;
	File savedFile;
	LinearLayout contentLayout;
	TextView statusText;
	
	// 0: saved, 1: no external storage, 2: directory could not be created or the image not written
	final int saveImage()
	{
		if (getStorageRoot() == null)
			return 1;
		
		try
		{
			// An out-of-memory error is only logged and leaves bitmap as it was, which is null on
			// a first call.
			bitmap = BitmapFactory.decodeFile(imagePath);
		}
		catch (OutOfMemoryError error)
		{
			error.printStackTrace();
		}
		
		File baseDir = new File(getStorageRoot(), "DanAi/" + UserPrefs.loadMyName() + "/DanAi_Image/");
		
		// mkdirs creates the whole chain of folders, so a false result means the target could not
		// be made.
		if (!baseDir.exists())
		{
			if (!baseDir.mkdirs())
				return 2;
		}
		
		savedFile = new File(baseDir, msgId + ".jpg");
		
		try
		{
			// createNewFile leaves an existing file in place and the stream overwrites it, so
			// saving the same msgId twice replaces the earlier jpg.
			savedFile.createNewFile();
			FileOutputStream outputStream = new FileOutputStream(savedFile);
			// Quality 100 JPEG. A missing bitmap or a write error returns 2.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 2;
		}
		
		return 0;
	}
	
	private String getStorageRoot()
	{
		File result = null;
		
		// Only a mounted state yields a root. Any other state gives null, which saveImage reports
		// as 1.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			result = Environment.getExternalStorageDirectory();
		
		return result == null ? null : result.toString();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_menu);
		imagePath = getIntent().getStringExtra("path");
		msgId = getIntent().getStringExtra("msgId");
		contentLayout = (LinearLayout) findViewById(R.id.imageMenuContentLayout);
		statusText = (TextView) findViewById(R.id.imageSaveResultText);
	}
	
	@Override
	protected void onDestroy()
	{
		// Frees the pixel memory as the screen goes away. The checks cover a bitmap that was never
		// decoded or was already recycled.
		if (bitmap != null)
		{
			if (!bitmap.isRecycled())
			{
				bitmap.recycle();
				bitmap = null;
				System.gc();
			}
		}
		
		super.onDestroy();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		this.finish();
		return true;
	}
	
	public void saveClick(View view)
	{
		new ImageSaveTask(this).execute();
	}
}
