/*
 * Stores and loads per-user images under the app's external Pictures directory, in a subfolder
 * named by UserPrefs.loadMyName(), and starts the system picker, camera and cropper that produce
 * them. Image ids 0–5 map to fixed file names. Crop targets and load paths use the same names,
 * except for the avatar: it is cropped to temp_avatar.jpg and then moved to my_avatar.jpg by
 * promoteTempAvatar. Loaders decode a file into a BitmapDrawable. The background and home-image
 * routines record in SharedPreferences which choice is active. pickImage, openCamera and cropImage
 * use request codes 0, 1 and 2, so a result handler can tell them apart.
 */
package cn.syrobex.android.danai.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.chat.UserPrefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ImageHelper {
	
	
	/** 根据图像标识（0：背景，1,2,3：主页背景，4：我的头像，5：对方的头像），获取相应Uri */
	public static String getImagePath(Context context, int imageId) {
        String imagePathStr = null;
        if (isSdCardMounted()) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Every path in this class includes the user's name, so different names get separate
            // folders and separate sets of images.
            File folder = new File(dir, UserPrefs.loadMyName() + "/");
            // Because of short-circuiting, mkdirs runs only when the folder is missing, and only a
            // failed mkdirs aborts with a toast.
            if (!folder.exists() && !folder.mkdirs()) {
                ToastHelper.showShortToast(context, "文件路径打开失败");
                return null;
            }
            // These names must match the crop targets in getCropTargetPath; for example, id 1
            // reads homeimage1.jpg, which cropImage writes for id 1. Id 4 reads my_avatar.jpg
            // while the crop writes temp_avatar.jpg, which promoteTempAvatar moves into place.
            if (imageId == 0) {
            	File backFile = new File(folder.getAbsolutePath() + "/" + "chatback.jpg");
            	if (backFile.exists()) {
            		imagePathStr = "file://" + folder.getAbsolutePath() + "/chatback.jpg";
            	}
            } else if (imageId == 1) {
            	File backFile = new File(folder.getAbsolutePath() + "/" + "homeimage1.jpg");
            	if (backFile.exists()) {
            		imagePathStr = "file://" + folder.getAbsolutePath() + "/homeimage1.jpg";
            	}
            } else if (imageId == 2) {
            	File backFile = new File(folder.getAbsolutePath() + "/" + "homeimage2.jpg");
            	if (backFile.exists()) {
            		imagePathStr = "file://" + folder.getAbsolutePath() + "/homeimage2.jpg";
            	}
            } else if (imageId == 3) {
            	File backFile = new File(folder.getAbsolutePath() + "/" + "homeimage3.jpg");
            	if (backFile.exists()) {
            		imagePathStr = "file://" + folder.getAbsolutePath() + "/homeimage3.jpg";
            	}
            } else if (imageId == 4) {
            	File backFile = new File(folder.getAbsolutePath() + "/" + "my_avatar.jpg");
            	if (backFile.exists()) {
            		imagePathStr = "file://" + folder.getAbsolutePath() + "/my_avatar.jpg";
            	}
            } else if (imageId == 5) {
            	File backFile = new File(folder.getAbsolutePath() + "/" + "your_avatar.jpg");
            	if (backFile.exists()) {
            		imagePathStr = "file://" + folder.getAbsolutePath() + "/your_avatar.jpg";
            	}
            } else {
            	// This branch is reached only while storage is mounted; when storage is unmounted,
            	// every id returns null.
            	imagePathStr = "";
            }
        }
        return imagePathStr;
    }
	
	/** 根据图像名称（不含后缀），获取相应存储路径 */
	public static String getImagePathByName(Context context, String name) {
        String imagePathStr = null;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        if (!folder.exists()) {
        	folder.mkdirs();
        }
        imagePathStr = folder.getAbsolutePath() + "/" + name + ".jpg";
        return imagePathStr;
    }
	
	/** 根据图像标识（0：背景，1,2,3：主页背景，4：我的头像，5：对方的头像），获取图像的Drawable */
	public static Drawable loadImageDrawable(Context context, int imageId) {
		// The result is null when getImagePath gives null (no file or no storage) or when the file
		// can't be opened. Otherwise it is the decoded image wrapped against the caller's
		// resources.
		Drawable imageDrawable = null;
		String imageSourceStr = getImagePath(context, imageId);
		Uri imageUri = null;
		if (imageSourceStr != null) {
			imageUri = Uri.parse(imageSourceStr);
		}
		if (imageUri != null) {
			Bitmap imageBitmap = null;
    	    try {
    	    	imageBitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(imageUri));
    	    } catch (FileNotFoundException e) {
    	    	e.printStackTrace();
    	    	ToastHelper.showShortToast(context, "文件未找到");
    	    	return imageDrawable;
    	    }
    	    imageDrawable = new BitmapDrawable(context.getResources(), imageBitmap);
		}
		return imageDrawable;
	}
	
	/** 加载命名图片 */
	public static Drawable loadNamedDrawable(Context context, String name) {
		// Does the same lookup as getImagePath but for any base name: name "x" maps to x.jpg in
		// the user folder. A missing file returns null with no toast.
		Drawable imageDrawable = null;
		if (isSdCardMounted()) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File folder = new File(dir, UserPrefs.loadMyName() + "/");
            if (!folder.exists() && !folder.mkdirs()) {
                ToastHelper.showShortToast(context, "文件路径打开失败");
                return imageDrawable;
            }
            String imageSourceStr = null;
            File backFile = new File(folder.getAbsolutePath() + "/" + name + ".jpg");
            if (backFile.exists()) {
            	imageSourceStr = "file://" + folder.getAbsolutePath() + "/" + name + ".jpg";
            }
            Uri imageUri = null;
    		if (imageSourceStr != null) {
    			imageUri = Uri.parse(imageSourceStr);
    		}
    		if (imageUri != null) {
    			Bitmap imageBitmap = null;
        	    try {
        	    	imageBitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(imageUri));
        	    } catch (FileNotFoundException e) {
        	    	e.printStackTrace();
        	    	ToastHelper.showShortToast(context, "文件未找到");
        	    	return imageDrawable;
        	    }
        	    imageDrawable = new BitmapDrawable(context.getResources(), imageBitmap);
    		}
		}
		return imageDrawable;
	}
	
	/** 根据图像标识（0：背景，1,2,3：主页背景，4：我的头像，5：对方的头像），图像，设置主页图像标记，返回图像 */
	public static Drawable loadDrawableAndFlag(Context context, int imageId) {
		// Keeps the home-image flag in step with the file: a loaded image sets the flag for
		// imageId, and a path of null clears it. The FileNotFoundException branch returns before
		// either call, so the flag stays as it was.
		Drawable imageDrawable = null;
		String imageSourceStr = getImagePath(context, imageId);
		Uri imageUri = null;
		if (imageSourceStr != null) {
			imageUri = Uri.parse(imageSourceStr);
		}
		if (imageUri != null) {
			Bitmap imageBitmap = null;
    	    try {
    	    	imageBitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(imageUri));
    	    } catch (FileNotFoundException e) {
    	    	e.printStackTrace();
    	    	ToastHelper.showShortToast(context, "文件未找到");
    	    	return imageDrawable;
    	    }
    	    imageDrawable = new BitmapDrawable(context.getResources(), imageBitmap);
    	    setHomeImageFlag(context, imageId, true);
		} else {
			setHomeImageFlag(context, imageId, false);
		}
		return imageDrawable;
	}
	
	/** 根据图像名（我的头像，对方的头像），获取图像的存储路径 */
	public static String findImageFile(Context context, String imageName) {
		// Returns the absolute path of imageName.jpg only if the file exists, otherwise null.
		// There is no mount check and no folder creation, so a missing folder also yields null.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        String file_path = folder.getAbsolutePath() + "/" + imageName + ".jpg";
        File tempFile = new File(file_path);
        if (!tempFile.exists()) {
        	file_path = null;
        }
        return file_path;
    }
	
	/** 获取存储应用临时头像的路径 */
	public static String getTempAvatarPath(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        if (!folder.exists()) {
        	folder.mkdirs();
        }
        String file_path = folder.getAbsolutePath() + "/" + "temp_avatar.jpg";
        return file_path;
    }
	
	/** 获取存储应用分享图片的路径 */
	public static String getSharePath(Context context) {
		// Unlike the other path getters, this one doesn't create the folder, so whatever writes
		// the file must make sure the folder exists.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        String file_path = folder.getAbsolutePath() + "/" + "share.jpg";
        return file_path;
    }
	
	/** 确认头像 */
	public static void promoteTempAvatar(Context context) {
        // 将临时头像作为最终头像
		File rawFile = new File(getTempAvatarPath(context));
		// The order matters: the crop for id 4 must already have written temp_avatar.jpg. After
		// the move, getImagePath with id 4 and findMyAvatarPath find the file as my_avatar.jpg.
		File newFile = new File(getMyAvatarPath(context));
		rawFile.renameTo(newFile);
	}
	
	/** 获取存储应用确定头像的路径 */
	public static String getMyAvatarPath(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        if (!folder.exists()) {
        	folder.mkdirs();
        }
        String file_path = folder.getAbsolutePath() + "/" + "my_avatar.jpg";
        return file_path;
    }
	
	/** 获取存储应用对方头像的路径 */
	public static String getYourAvatarPath(Context context) {
		// No crop target in this class writes your_avatar.jpg, because getCropTargetPath stops at
		// id 4.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        if (!folder.exists()) {
        	folder.mkdirs();
        }
        String file_path = folder.getAbsolutePath() + "/" + "your_avatar.jpg";
        return file_path;
    }
	
	/** 获取我的头像的存储路径，不存在时返回null */
	public static String findMyAvatarPath(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        String file_path = folder.getAbsolutePath() + "/" + "my_avatar.jpg";
        File tempFile = new File(file_path);
        if (!tempFile.exists()) {
        	file_path = null;
        }
        return file_path;
    }
	
	/** 获取对方头像的存储路径，不存在时返回null */
	public static String findYourAvatarPath(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(dir, UserPrefs.loadMyName() + "/");
        String file_path = folder.getAbsolutePath() + "/" + "your_avatar.jpg";
        File tempFile = new File(file_path);
        if (!tempFile.exists()) {
        	file_path = null;
        }
        return file_path;
    }
	
	/** 根据图像标识（0：背景，1,2,3：主页背景，4：临时头像），获取裁剪图像的保存Uri */
	private static String getCropTargetPath(Context context, int imageId) {
        // null means unmounted storage or a folder failure, while "" means storage is mounted but
        // the id is outside 0–4. Id 4 targets temp_avatar.jpg rather than my_avatar.jpg, so a crop
        // never overwrites the confirmed avatar directly.
        String imagePathStr = null;
        if (isSdCardMounted()) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File folder = new File(dir, UserPrefs.loadMyName() + "/");
            if (!folder.exists() && !folder.mkdirs()) {
                ToastHelper.showShortToast(context, "文件路径打开失败");
                return null;
            }
            imagePathStr = "";
            if (imageId == 0) {
            	imagePathStr = "file://" + folder.getAbsolutePath() + "/chatback.jpg";
            } else if (imageId == 1) {
            	imagePathStr = "file://" + folder.getAbsolutePath() + "/homeimage1.jpg";
            } else if (imageId == 2) {
            	imagePathStr = "file://" + folder.getAbsolutePath() + "/homeimage2.jpg";
            } else if (imageId == 3) {
            	imagePathStr = "file://" + folder.getAbsolutePath() + "/homeimage3.jpg";
            } else if (imageId == 4) {
            	imagePathStr = "file://" + folder.getAbsolutePath() + "/temp_avatar.jpg";
            }
        }
        return imagePathStr;
    }
	
	/** 判断SdCard是否挂载 */
	public static boolean isSdCardMounted() {
		// Compares the storage state string with MEDIA_MOUNTED, so a read-only mount counts as not
		// mounted.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/** 打开系统相册程序 */
	public static void pickImage(Activity activity) {
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
    		// Android 4.4以下
    		intent = new Intent(Intent.ACTION_GET_CONTENT);
    		intent.setType("image/*");
    	} else {
    		// Android 4.4及以上
    		intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    	}
    	activity.startActivityForResult(intent, 0);
	}
	
	/** 打开系统拍照程序 */
	@SuppressWarnings("deprecation")
	public static void openCamera(Activity activity) {
    	if (!isSdCardMounted()) {
			ToastHelper.showShortToast(activity, "SD卡不存在！");
			return;
		}
    	// The photo goes to the public DCIM directory as my_avatar.jpg, not to the per-user
    	// folder. mkdirs makes sure the directory exists before the camera writes to it.
    	File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    	File cropFile = new File(dcimDir, "my_avatar.jpg");
        cropFile.getParentFile().mkdirs();
		Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
		// The camera result arrives under request code 1, and the image is at the file given in
		// EXTRA_OUTPUT.
		activity.startActivityForResult(intentCamera, 1);
	}
	
	/** 通过系统裁剪过程来裁剪图片，裁剪后的图片存放在相应uri中 */
	public static void cropImage(Activity activity, int imageId, Uri uri) {
		// A null target stops here without starting the cropper. Any toast comes from
		// getCropTargetPath; unmounted storage returns null silently.
		String saveFilePathName = getCropTargetPath(activity, imageId);
		if (saveFilePathName == null) {
			return;
		}
		Uri saveUri = Uri.parse(saveFilePathName);
		// 开始图片裁剪
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // The aspect ratio and output size agree: 12:21 at 600×1050 is 50 px per unit, 16:9 at
        // 800×450 is also 50 per unit, and 1:1 is 300×300. Other ids set no aspect or size.
        if (imageId == 0) {
        	cropIntent.putExtra("aspectX", 12);
        	cropIntent.putExtra("aspectY", 21);
        	cropIntent.putExtra("outputX", 600);
        	cropIntent.putExtra("outputY", 1050);
        } else if (imageId == 1 || imageId == 2 || imageId == 3) {
        	cropIntent.putExtra("aspectX", 16);
        	cropIntent.putExtra("aspectY", 9);
        	cropIntent.putExtra("outputX", 800);
        	cropIntent.putExtra("outputY", 450);
        } else if (imageId == 4) {
        	cropIntent.putExtra("aspectX", 1);
        	cropIntent.putExtra("aspectY", 1);
        	cropIntent.putExtra("outputX", 300);
        	cropIntent.putExtra("outputY", 300);
        }
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        cropIntent.putExtra("noFaceDetection", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false, the cropper writes a JPEG to saveUri instead of returning a
        // bitmap in the result Intent. The result comes back under request code 2.
        cropIntent.putExtra("return-data", false);
        activity.startActivityForResult(cropIntent, 2);
	}
	
	/** 设置系统界面背景图像标记（gray/pink/blue/image） */
	public static void setBackgroundType(Context context, String imagePathStr) {
		// Stored in the per-user "<name>_chatback" file under the key "systemImage"; commit writes
		// to disk before returning.
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_chatback", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putString("systemImage", imagePathStr);
		editor.commit();
	}
	
	/** 返回系统界面背景标记（gray/pink/blue/image/"") */
	public static String getBackgroundType(Context context) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_chatback", Context.MODE_PRIVATE);
		// "" means nothing has been stored yet, which restoreBackground treats as gray.
		return settingsStore.getString("systemImage", "");
	}
	
	/** 恢复系统界面背景，未设置时使用灰色背景 */
    public static void restoreBackground(Context context) {
    	// Applies the saved choice to the window of MainActivity.currentActivity. On first use
    	// ("") it paints gray and stores "gray", so later calls take the gray branch; an
    	// unrecognised value changes nothing. The "image" branch casts context to Activity, so the
    	// caller must pass one.
    	String type = ImageHelper.getBackgroundType(context);
    	if (type.equals("")) {
    		MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(R.drawable.gray_background);
    		ImageHelper.setBackgroundType(context, "gray");
    	} else if (type.equals("image")) {
    		ImageHelper.applyBackground((Activity)context);
    	} else if (type.equals("gray")) {
    		MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(R.drawable.gray_background);
    	} else if (type.equals("pink")) {
    		MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(R.drawable.pink_background);
    	} else if (type.equals("blue")) {
    		MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(R.drawable.blue_background);
    	}
    }
    
    /** 应用图像为系统背景 */
    public static void applyBackground(Activity activity) {
    	// If chatback.jpg is missing, getImagePath gives null and this falls back to gray and
    	// records "gray", so the "image" setting doesn't outlive a deleted file.
    	String saveFilePathName = getImagePath(activity, 0);
        Uri saveUri = null;
        if (saveFilePathName != null) {
        	saveUri = Uri.parse(saveFilePathName);
        }
        if (saveUri != null) {
        	Bitmap imageBitmap = null;
    	    try {
    	    	imageBitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(saveUri));
    	    } catch (FileNotFoundException e) {
    	    	e.printStackTrace();
    	    	ToastHelper.showShortToast(activity, "文件未找到");
    	    	return;
    	    }
            Drawable drawable = new BitmapDrawable(activity.getResources(), imageBitmap);
            MainActivity.currentActivity.getWindow().setBackgroundDrawable(drawable);
            ImageHelper.setBackgroundType(activity, "image");
        } else {
        	MainActivity.currentActivity.getWindow().setBackgroundDrawableResource(R.drawable.gray_background);
        	ImageHelper.setBackgroundType(activity, "gray");
        }
    }
    
    /** 设置是否使用图像为该项索引主页图像 */
	public static void setHomeImageFlag(Context context, int index, boolean isSetted) {
		// Keys are the index written as a string ("1", "2", "3") in the per-user
		// "<name>_homeimage" file.
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_homeimage", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsStore.edit();
		editor.putBoolean("" + index, isSetted);
		editor.commit();
	}
	
	/** 返回是否使用图像为该项索引主页图像 */
	public static boolean isHomeImageSet(Context context, int index) {
		SharedPreferences settingsStore = context.getSharedPreferences(UserPrefs.loadMyName() + "_homeimage", Context.MODE_PRIVATE);
		// Defaults to false, so a new user starts with no home images.
		return settingsStore.getBoolean("" + index, false);
	}
	
	/** 依据主页图像标记，构建主页图像视图列表；多于一张时在末尾再追加第一张图像 */
    public static ArrayList<View> buildHomeImageViews(Context context) {
    	// 10 means no image loaded yet; firstLoadedIndex ends up holding the
    	// first index that loaded. With two or more images, the first is appended again; for
    	// example, images 2 and 3 give views [2, 3, 2], while a single image gives just [x]. Each
    	// load goes through loadDrawableAndFlag, which clears the flag if the file has gone.
    	int firstLoadedIndex = 10;
    	int totalSettedCount = 0;
    	ArrayList<View> resultViews = new ArrayList<>();
    	// Only flagged indices are loaded; a file on disk whose flag is false is skipped.
    	if (ImageHelper.isHomeImageSet(context, 1)) {
    		Drawable imageDrawable = ImageHelper.loadDrawableAndFlag(context, 1);
    		if (imageDrawable != null) {
    			firstLoadedIndex = 1;
        		totalSettedCount++;
    			addImageView(context, resultViews, imageDrawable);
    		}
    	} 
    	if (ImageHelper.isHomeImageSet(context, 2)) {
    		Drawable imageDrawable = ImageHelper.loadDrawableAndFlag(context, 2);
    		if (imageDrawable != null) {
        		totalSettedCount++;
        		if (firstLoadedIndex == 10) {
        			firstLoadedIndex = 2;
        		}
    			addImageView(context, resultViews, imageDrawable);
    		}
    	} 
    	if (ImageHelper.isHomeImageSet(context, 3)) {
    		Drawable imageDrawable = ImageHelper.loadDrawableAndFlag(context, 3);
    		if (imageDrawable != null) {
        		totalSettedCount++;
        		if (firstLoadedIndex == 10) {
        			firstLoadedIndex = 3;
        		}
    			addImageView(context, resultViews, imageDrawable);
    		}
    	} 
    	if (firstLoadedIndex != 10 && totalSettedCount > 1) {
    		// Decodes the first image a second time, which gives the appended copy its own
    		// Drawable and view.
    		Drawable imageDrawable = ImageHelper.loadDrawableAndFlag(context, firstLoadedIndex);
    		if (imageDrawable != null) {
    			addImageView(context, resultViews, imageDrawable);
    		}
    	}
    	return resultViews;
    }
    
    /** 添加一个显示该图像的视图 */
    @SuppressLint("InflateParams")
	private static void addImageView(Context context, ArrayList<View> resultViews, Drawable drawable) {
    	LayoutInflater inflater = LayoutInflater.from(context);
    	// Inflating with a null root drops the layout's root layout params. Each call builds a
    	// fresh view.
    	View imageLayout = inflater.inflate(R.layout.layout_side_image, null);
    	ImageView imageView = (ImageView) imageLayout.findViewById(R.id.side_imageview);
    	imageView.setImageDrawable(drawable);
    	resultViews.add(imageLayout);
	}
}
