/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters,
 * through a lazily created singleton.
 */
package my.function_library.HelperClass;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import my.function_library.HelperClass.Model.DefaultErrorListener;

/**
 * <p>Title: MD5Helper.java</p>
 * <p>Description: Md5辅助类</p>
 */
public class MD5Helper {

	private MD5Helper() {

	}
	
    private static MD5Helper mMD5Helper;
    public static MD5Helper getSington()
    {
    	if (mMD5Helper == null)
    		mMD5Helper = new MD5Helper();
        return mMD5Helper;
    }
    
	/**
	 * 32位MD5加密
	 * @param string 要进行加密的字符串
	 * @return 加密完成之后的一个32位MD5字符串
	 */
	public String getMD5(String string ) {
		// Null or empty input is returned as is, not hashed. A missing algorithm or charset
		// returns an empty string.
		if ( !TextUtils.isEmpty(string) ){
	 		try {//加密后的字符串  
	 			MessageDigest md=MessageDigest.getInstance("MD5");  
	 			byte[] bytes=md.digest(string.getBytes("UTF-8"));  
	 			StringBuilder builder=new StringBuilder(bytes.length*2);  
	 			for(byte b:bytes){
	 				    // Masking with 0xff turns the signed byte into 0 to 255, and values below
	 				    // 16 get a leading zero so each byte gives two digits: -1 becomes ff and
	 				    // 10 becomes 0a.
	 				    int bt=b&0xff;  
	 				    if (bt<0x10){
	 			            builder.append("0");
	 				    }
	 				    builder.append(Integer.toHexString(bt));
	 				}  
	 			string=builder.toString();  
	 		} catch (NoSuchAlgorithmException e) { 
	 			new DefaultErrorListener(new Exception("不支持MD5")); 
	 			string = "";
	 		} catch (UnsupportedEncodingException e) {
	 			new DefaultErrorListener(new Exception("MD5不支持UTF-8"));
	 			string = "";
	 		}
		}
		return string;
	}	
}
