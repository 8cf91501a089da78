// Stand-in for ShareSDK's OnekeyShare, written for this project: show() hands the title, text
// (with the link) and image to Android's share chooser (ACTION_SEND).
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
	private boolean ssoDisabled;
	private String title, titleUrl, text, imagePath, url, comment, site, siteUrl;

	/** The chooser never authorises through a platform client, so this only records the wish. */
	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * comment, site and siteUrl are stored, but show() never reads them, so none reaches the
	 * shared text; ShareSDK passes them on to the platforms that use them.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void show(Context context) {
		if (!ShareSDK.isInitialized())
			throw new IllegalStateException("ShareSDK.initSDK() must be called first");
		Intent send = new Intent(Intent.ACTION_SEND);
		String link = url != null ? url : titleUrl;
		String body = text == null ? "" : text;
		if (link != null && !body.contains(link))
			body = body.isEmpty() ? link : body + " " + link;
		send.putExtra(Intent.EXTRA_TEXT, body);
		if (title != null)
			send.putExtra(Intent.EXTRA_SUBJECT, title);
		File image = imagePath == null ? null : new File(imagePath);
		if (image != null && image.isFile()) {
			send.setType("image/*");
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
		} else {
			send.setType("text/plain");
		}
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity))
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
