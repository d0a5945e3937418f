/*
 * Loads, rescales, rotates and re-encodes images, and reads or writes the EXIF orientation tag of
 * image files. getScaledDrawable and getServerDrawable both decode bounds first to choose an
 * inSampleSize, then decode for real. getServerDrawable and getVerticalScreenByte finish through
 * bitmapToBytes, which compresses and then recycles the bitmap it is given. getScaledDrawable
 * needs MyApplicationHelper's static instance, which is only set once its onCreate has run.
 */
package my.function_library.HelperClass;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.Display;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

import my.function_library.HelperClass.Model.DefaultErrorListener;

/**
 * <p>Title: ImageHelper.java</p>
 * <p>Description: 图片辅助类</p>
 */
public class ImageHelper {
	public String ACTION_IMAGE_CAPTURE = "android.media.action.IMAGE_CAPTURE";
	

	private ImageHelper() {

	}
	 
    private static ImageHelper mImageHelper;
    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static ImageHelper getSington()
    {
        if ( mImageHelper == null )
            mImageHelper = new ImageHelper();
        return mImageHelper;
    }
	
    /**
     * 加载本地图片
     * @param file_image 图片文件地址
     * @param destWidth 图片将要显示控件的宽度
     * @param destHeight 图片将要显示控件的高度
     * @return BitmapDrawable 返回添加处理后的图片资源
     */
    public BitmapDrawable getScaledDrawable(String file_image, int destWidth, int destHeight) {
    	// Stays null, and is returned as null, when the path is empty or any step throws;
    	// exceptions are only printed.
    	BitmapDrawable drawable = null;
    	if ( !TextUtils.isEmpty(file_image) ) {
	    	try {
	       		BitmapFactory.Options options = new BitmapFactory.Options();
	       		//只加载Bitmap的边框信息，这样避免直接解析size，直接加载Bitmap会出现OOM错误
	       		options.inJustDecodeBounds=true;
	       		// With inJustDecodeBounds set, this call allocates no pixels and only fills
	       		// outWidth and outHeight.
	       		BitmapFactory.decodeFile(file_image,options); 
	       		float srcWidth = options.outWidth;    
	       		float srcHeight = options.outHeight; 
	       		int samplesize=1;
	       		// The height ratio is used whenever the height is too big, and the width ratio
	       		// only when the height fits. Example: 3000 high into 1000 gives round(3.0) = 3,
	       		// while 4000 wide by 1200 high into 1000 by 1000 gives round(1.2) = 1, because the
	       		// height branch is taken.
	       		if ( srcHeight > destHeight || srcWidth > destWidth )
	       		{
	       			if ( srcHeight > destHeight )
	       			{
	       				samplesize=Math.round( srcHeight / destHeight );
	       			} else {
	       				samplesize=Math.round( srcWidth / destWidth );
	       			}
	       		}
	    		//真正解析Bitmap
	       		options=new BitmapFactory.Options();
	       		// Fresh options turn inJustDecodeBounds off for the real decode, and the platform
	       		// decoder rounds the sample size down to a power of two.
	       		options.inSampleSize=samplesize;
    			FileInputStream fis = new FileInputStream(file_image);
    			Bitmap bitmap;
    			try {
    				bitmap = BitmapFactory.decodeStream (
    						fis, //将图片资源以输入流的形式输入给解析器
    						null,//暂时不支持图片裁剪
    						options//显示参数配置
    				);
    			} finally {
    				// Closing in finally releases the file even when decoding throws.
    				fis.close();
    			}
    			drawable = new BitmapDrawable(MyApplicationHelper.getMyApplicationHelper().getResources(), bitmap);	  
	    	} catch (Exception e) {
	    	    e.printStackTrace();
	    	}
    	}
        return drawable;
    }
    
    /**
     * 用于同服务器的交互，将图片按照最大宽高等比例缩小后压缩为JPEG
     * @param image_data 图片byte
     * @param destMaxWidth 最大宽度
     * @param destMaxHeight 最大高度
     * @param mquality 图片压缩质量
     * @return byte[] 加载好的图片byte
     */
    public byte[] getServerDrawable(byte[] image_data,int destMaxWidth,int destMaxHeight,int mquality ) {
    	// Null input returns null without decoding, and any decode or compression failure also
    	// returns null.
    	if ( image_data == null )
    		return null;
    	byte[] result_data=null;
    	try {
	    	//只加载Bitmap的边框信息，这样避免直接解析size，直接加载Bitmap会出现OOM错误
       		BitmapFactory.Options options = new BitmapFactory.Options();
	       	options.inJustDecodeBounds=true;
	       	BitmapFactory.decodeByteArray(image_data,0,image_data.length,options); 
	       	float srcWidth = options.outWidth;    
	       	float srcHeight = options.outHeight; 
	       	int samplesize=1;
	       	// Here the ratio is truncated, not rounded: (int) applies to srcHeight before the
	       	// integer division. So 1500 high with a 1000 maximum gives 1, keeping full size, and
	       	// 3999 gives 3.
	       	if ( srcHeight > destMaxHeight || srcWidth > destMaxWidth )
	       	{
	       		if ( srcHeight > destMaxHeight )
	       			samplesize=(int) srcHeight/destMaxHeight;
	       		else
	       			samplesize=(int) srcWidth/destMaxWidth;
	       	}
	    	//真正解析Bitmap
	       	options=new BitmapFactory.Options();
	       	options.inSampleSize=samplesize;
    		Bitmap bitmap = BitmapFactory.decodeStream (
    				new ByteArrayInputStream(image_data), //将图片资源以输入流的形式输入给解析器
    				null,//暂时不支持图片裁剪
    				options//显示参数配置
    		);
    		// bitmapToBytes compresses to JPEG at mquality and recycles the bitmap itself before
    		// returning.
    		result_data=bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG, mquality);
    		bitmap.recycle();
    		bitmap = null;
    	}catch (Exception e) {
    	    e.printStackTrace();
    	    result_data = null;
    	}
        return result_data;
    }
    
    /**
     * 获取图片角度
     * @param file_image 图片地址
     * @return 图片旋转角度
     */
    public int getPicDegree(String file_image){
    	// Stays 0 when the file can't be opened, has no orientation tag, or holds any orientation
    	// other than the three rotations below.
    	int degree=0;// 角度
    	
    	//通过文件 拿到一个ExifInterface对象
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(file_image);
		} catch (IOException e) {
			// The IOException goes to DefaultErrorListener, and the method carries on with exif
			// still null.
			new DefaultErrorListener(e);
		}
		// 读取图片中相机方向信息
		if ( exif != null ){
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:   
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180: 
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		}
    	
    	return degree;
    }
    
    /**
     * <p>Description: 设置图片旋转角度</p>
     * @param file_image 图片地址
     * @param degree 旋转角度
     * @return 设置是否成功
     */
    public boolean setPicDegree(String file_image,int degree)
    {
    	// Only an IOException from opening or saving the file turns this false.
    	boolean result=true;
    	try {
			ExifInterface exif = null;
			exif = new ExifInterface(file_image);
			if ( exif != null )
			{
				// 90, 180 and 270 each write their own tag string; every other value, 0 and
				// negative angles included, writes "1".
				switch (degree) {
				case 90:   
					exif.setAttribute(ExifInterface.TAG_ORIENTATION,"6");
					break;
				case 180: 
					exif.setAttribute(ExifInterface.TAG_ORIENTATION,"3");
					break;
				case 270:
					exif.setAttribute(ExifInterface.TAG_ORIENTATION,"8");
					break;
				default:
					exif.setAttribute(ExifInterface.TAG_ORIENTATION,"1");
					break;
				}
				
				// Writes the changed tag back into the file; without this the change stays in
				// memory only.
				exif.saveAttributes();
			}
		} catch (IOException e) {
			new DefaultErrorListener(e);
			result=false;
		}
    	return result;
    }
    
    /**
     * 将一个Bitmap图片转换为二进制数组
     * @param mbitmap 将要转换的图片
     * @param format 图片格式
     * @param Quality 图片压缩比例，值{0-100}
     * @return byte[] 返回一个二进制数组
     */
    public byte[] bitmapToBytes(Bitmap mbitmap, Bitmap.CompressFormat format, int Quality) {
        // Returns null when the bitmap or format is null or compression throws. On success the
        // caller's bitmap is recycled, so the caller must not draw it or reuse it afterwards.
        byte[] result_data=null;
        if ( mbitmap != null && format != null )
        	try {
        		ByteArrayOutputStream baos = new ByteArrayOutputStream();
        		mbitmap.compress(format, Quality, baos);
		        result_data = baos.toByteArray();
		        mbitmap.recycle();
		        mbitmap = null; 
		        baos.close();
        	} catch (Exception e) {
	    	    e.printStackTrace();
	    	    result_data=null;
	    	    mbitmap = null;
	    	}
        return result_data;
    }
    
    /**
     * <p>Description: 将byte转化为图片</p>
     * @param image_data 需要转化的图片byte
     * @return Bitmap 返回解析成功的图片
     */
    public Bitmap bytesToBimap(byte[] image_data){
    	// Null or empty arrays return null without calling the decoder.
    	if (image_data != null && image_data.length != 0) 
    		return BitmapFactory.decodeByteArray(image_data, 0, image_data.length);
    	else 
    		return null;
    }
    
    /**
     * <p>Description: 根据屏幕垂直方向变化进行图片的旋转</p>
     * @param image_data 图片byte
     * @param screen_degree 旋转角度
     * @param mquality 图片压缩质量
     * @return 根据屏幕垂直方向变化进行图片的旋转后的byte
     */
    public byte[] getVerticalScreenByte(byte[] image_data,int screen_degree,int mquality)
    {
    	byte[] result_data=null;
    	// Null or undecodable input leaves dstBmp null, so bitmapToBytes then returns null.
    	Bitmap dstBmp=bytesToBimap(image_data);
    	Matrix matrix=getVerticalScreenMatrix(screen_degree);
    	// When the matrix is null (no rotation), the original bitmap is compressed as is.
    	if ( matrix != null && dstBmp != null )
    	{
    		Bitmap srcBmp = null;
    		// Builds a filtered, rotated copy, then recycles the source so that only the copy is
    		// kept.
    		srcBmp = Bitmap.createBitmap(dstBmp,0,0,dstBmp.getWidth(),dstBmp.getHeight(),matrix,true);
    		dstBmp.recycle();
    		dstBmp=null;
    		dstBmp=srcBmp;
    		srcBmp=null;
    	}
    	result_data=this.bitmapToBytes(dstBmp, Bitmap.CompressFormat.JPEG, mquality);
    	return result_data;
    }
    
    /**
     * <p>Description: 获取图片旋转matrix</p>
     * @param screen_degree 屏幕垂直方向变化进行图片的旋转角度
     * @return 图片旋转matrix，不需要旋转时返回null
     */
    public Matrix getVerticalScreenMatrix(int screen_degree){
    	// Each handled screen angle maps to an image rotation 90 degrees larger: 0 gives 90, 90
    	// gives 180 and 180 gives 270. Any other value, 270 included, returns null, which
    	// getVerticalScreenByte treats as no rotation.
    	Matrix matrix = new Matrix();
    	switch (screen_degree) {
		case 0:
			matrix.preRotate(90);
			break;
		case 90:
			matrix.preRotate(180);
			break;
		case 180:
			matrix.preRotate(270);
			break;
		default:
			matrix=null;
			break;
		}
    	return matrix;
    }
    
    /**
     * <p>Description: 获取显示参数</p>
     * @param activity 目标activity
     * @return 获取显示参数
     */
    public Display getDefaultDisplay(Activity activity){
    	if (activity==null) 
    		return null;
    	return activity.getWindowManager().getDefaultDisplay();  
    }
    
    /**
     * <p>Description: 清除ImageView</p>
     * @param mImageView 需要清除的imageview
     */
    public void clearImageView(ImageView mImageView)
    {
    	if ( mImageView == null )
    		return;
    	// Only bitmap-backed drawables are touched; for any other drawable, or an empty view, the
    	// view is left unchanged.
    	if ( !(mImageView.getDrawable() instanceof BitmapDrawable) )
    		return;
    	BitmapDrawable mdrawable=(BitmapDrawable) mImageView.getDrawable();
    	if ( mdrawable != null )
    	{
    		Bitmap mbitmap=mdrawable.getBitmap();
    		if ( mbitmap != null )
    		{
    			// Recycling frees the pixels, so the drawable is cleared right after to keep the
    			// view from drawing a recycled bitmap.
    			mbitmap.recycle();
    			mbitmap=null;
    			mImageView.setImageDrawable(null);
    			mdrawable=null;
    		}
    		
    	}
    	mdrawable=null;
    	mImageView=null;
    }
    
    public boolean saveBitmap(Bitmap bitmap, String filedir, String filename) {
    	// Both file methods delegate to the FileHelper singleton.
    	return FileHelper.getSington().saveBitmap(bitmap, filedir, filename);
    }
    
    public Bitmap getBitmap(String filedir, String filename) {
    	return FileHelper.getSington().getBitmap(filedir, filename);
    }
}
