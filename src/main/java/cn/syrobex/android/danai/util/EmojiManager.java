package cn.syrobex.android.danai.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The face table: face number n is drawable "face_n" and is written in text as the code "[f" plus
 * three digits plus "]" ("[f000]" .. "[f119]"), six characters that start with "[".
 */
public class EmojiManager {

	public static final int FACE_COUNT = 120;
	private static final Pattern FACE_CODE = Pattern.compile("\\[f(\\d{3})\\]");
	private static EmojiManager instance;

	private final List<String> faceNames = new ArrayList<String>();

	private EmojiManager() {
		for (int i = 0; i < FACE_COUNT; i++) {
			faceNames.add("face_" + i);
		}
	}

	public static synchronized EmojiManager getInstance() {
		if (instance == null) {
			instance = new EmojiManager();
		}
		return instance;
	}

	/** 表情图片名 face_0 … face_119，按编号排列 */
	public List<String> getFaceNames() {
		return faceNames;
	}

	/** 编号对应的表情代码，如 5 → "[f005]" */
	public static String getFaceCode(int number) {
		return String.format(Locale.US, "[f%03d]", number);
	}

	/** 表情代码文本，整段带着名为 resName 的图片 */
	public CharSequence createFaceSpan(Context context, String resName, int number) {
		SpannableString span = new SpannableString(getFaceCode(number));
		ImageSpan image = createImageSpan(context, resName);
		if (image != null) {
			span.setSpan(image, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/** 把文本里每个表情代码换成对应的表情图片 */
	public CharSequence replaceFaces(Context context, CharSequence text) {
		if (text == null) {
			return "";
		}
		SpannableString span = new SpannableString(text);
		Matcher matcher = FACE_CODE.matcher(text);
		while (matcher.find()) {
			int number = Integer.parseInt(matcher.group(1));
			if (number < FACE_COUNT) {
				ImageSpan image = createImageSpan(context, faceNames.get(number));
				if (image != null) {
					span.setSpan(image, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return span;
	}

	private ImageSpan createImageSpan(Context context, String resName) {
		int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
		if (resId == 0) {
			return null;
		}
		Drawable drawable = context.getResources().getDrawable(resId);
		int size = DimenUtil.dpToPx(context, 24);
		drawable.setBounds(0, 0, size, size);
		return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
	}
}
