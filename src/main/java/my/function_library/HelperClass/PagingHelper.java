/*
 * Keeps the paging state for a list loaded page by page over POST: URL, parameters, page size and
 * index, end flag and load state. nextPageData and reloadPageData add paging parameters, record
 * the request's full URL and post it through DownNetWorkHelper. PagingSuccess and PagingError each
 * capture that URL and ignore responses once it is no longer current. Results reach the caller
 * through OnResultListener, with page data built by the ConvertPageDataListener.
 */
package my.function_library.HelperClass;

import android.app.Dialog;
import android.text.TextUtils;

import java.util.LinkedList;

import my.function_library.HelperClass.Model.DefaultErrorListener;

/**
 * <p>Title: PagingHelper.java</p>
 * <p>Description: 分页数据辅助类，后台只维护一个序列化对象</p>
 */
public class PagingHelper implements java.io.Serializable {
	private static final long serialVersionUID = 10000001L;
	private Dialog mDialog;
	public Dialog getDialog() {
		return mDialog;
	}

	public boolean isEnd() {
		return mIsEnd;
	}
	public void setIsEnd(boolean mIsEnd) {
		this.mIsEnd = mIsEnd;
	}


	private boolean mIsEnd;
	private String mUrl;
	public String getUrl() {
		return mUrl;
	}
	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}


	/**
	 * The map passed in is used directly and changed by each request, which puts pagesize,
	 * pageindex and newDateTime into it.
	 */
	private java.util.HashMap<String, String> mParms;
	public java.util.HashMap<String, String> getParms() {
		return mParms;
	}
	public void setParms(java.util.HashMap<String, String> mParms) {
		if (mParms==null)
		this.mParms = new java.util.HashMap<String, String>();
		else
		this.mParms = mParms;
	}

	private int mPageSize;
	public int getPageSize() {
		return mPageSize;
	}
	public void setPageSize(int mPageSize) {
		this.mPageSize = mPageSize;
	}

	private int mPageIndex;
	public int getPageIndex() {
		return mPageIndex;
	}
	public void setPageIndex(int mPageIndex) {
		this.mPageIndex = mPageIndex;
	}

	private LinkedList<?> mPageData;
	public LinkedList<?> getPageData() {
		return mPageData;
	}

	private State mState;
	public State getState() {
		return mState;
	}

	private OnResultListener mOnResultListener;
	public interface ConvertPageDataListener
	{
		public LinkedList<?> ConvertPageData(String Result);
	}
	private ConvertPageDataListener mConvertPageDataListener;
	public enum State{
		Prepare,Loading,End
	}
	
	/**
	 * Marks the latest request; callbacks from older requests compare unequal to it and return
	 * early.
	 */
	private String mCurrentAbsoluteUrl = "";
	
	/**
	 * 初始化数据
	 * @param url 读取数据的url
	 * @param parms 读取数据的参数列表
	 * @param pagesize 每次读取的分页数据数量
	 * @param convertPageDataListener 执行数据结果转换的方法
	 */
	private PagingHelper(String url,java.util.HashMap<String, String> parms,int pagesize,ConvertPageDataListener convertPageDataListener,Dialog dialog) {
		this.mUrl=url;
		if (parms==null)
			this.mParms = new java.util.HashMap<String, String>();
		else
			this.mParms = parms;
		this.mPageSize=pagesize;
		this.mPageIndex=0;
		this.mConvertPageDataListener=convertPageDataListener;
		this.mIsEnd=false;
		this.mDialog=dialog;
		this.mState=State.Prepare;
	}
	
	/**
	 * 生成分页数据处理类
	 * @param url 读取数据的url
	 * @param parms 读取数据的参数列表
	 * @param pagesize 每次读取的分页数据数量
	 * @param convertPageDataListener 执行数据结果转换的方法
	 */
	public static PagingHelper getPagingHelper(String url,java.util.HashMap<String, String> parms,int pagesize,ConvertPageDataListener convertPageDataListener,Dialog dialog){
		return new PagingHelper(url, parms, pagesize, convertPageDataListener,dialog);
	}
	
    /**
     * 下一页数据
     */
	public void nextPageData(){
			// Does nothing while a request is in flight, after the end is reached, or with no URL,
			// so repeated calls can't skip pages.
			if (!this.mIsEnd&&this.mState!=State.Loading && !TextUtils.isEmpty(this.mUrl)) {
				
				if (this.mDialog!=null)
					this.mDialog.show();
				
				mParms.put("pagesize",String.valueOf(this.mPageSize));
				// The index grows before the request, so the first call asks for page 1. The -1
				// given to PagingError undoes the increment on failure.
				mPageIndex++;
				mParms.put("pageindex",String.valueOf(this.mPageIndex));
				mParms.put("newDateTime",""+new java.util.Date().getTime());
				// Must be set before PagingError is constructed, because its constructor copies
				// this field; otherwise the error would carry the previous request's URL.
				mCurrentAbsoluteUrl = HelperManager.getDownNetWorkHelper().ConvertToUrlString(this.mUrl, this.mParms);
				HelperManager.getDownNetWorkHelper().postString(this.mUrl, this.mParms,
					new PagingSuccess(mCurrentAbsoluteUrl), new PagingError(-1,mDialog));
				this.mState=State.Loading;
			}
	}
	
    /**
     * 重新加载当前这页数据
     */
	public void reloadPageData(){
		// Needs at least one page already requested. It resends the current index and passes 0 to
		// PagingError, so a failure leaves the index as it is.
		if (this.mPageIndex>0 && this.mState!=State.Loading&&
				!TextUtils.isEmpty(this.mUrl)) {
			if (this.mDialog!=null)
				this.mDialog.show();
			mParms.put("pagesize",String.valueOf(this.mPageSize));
			mParms.put("pageindex",String.valueOf(this.mPageIndex));
			mParms.put("newDateTime",""+new java.util.Date().getTime());
			mCurrentAbsoluteUrl = HelperManager.getDownNetWorkHelper().ConvertToUrlString(this.mUrl, this.mParms);
			HelperManager.getDownNetWorkHelper().postString(this.mUrl, this.mParms,
					new PagingSuccess(mCurrentAbsoluteUrl), new PagingError(0,mDialog));
			this.mState = State.Loading;
		}
	}


	private class PagingSuccess implements DownNetWorkHelper.SuccessListener<String> {
		
		private String mAbsoluteUrl;
		public PagingSuccess(String absoluteUrl){
			mAbsoluteUrl = absoluteUrl;
		}
		
		@Override
		public void onResponse(String response) {
			// 只处理最近一次请求的结果
			if ( !mAbsoluteUrl.equals(mCurrentAbsoluteUrl) )
				return;
			// Ends paging when the converter returns null or fewer items than the page size, or
			// when the page size is -1. Example: with size 20 and index 3, 15 items end paging at
			// index 3, while null ends paging and moves the index back to 2.
			if (mConvertPageDataListener!=null) {
				mPageData=mConvertPageDataListener.ConvertPageData(response);
				if (mPageData==null||mPageData.size()<mPageSize) {
					if (mPageData==null) {
						mPageIndex--;
						
					}
					mIsEnd=true;
				}
				if (mPageSize==-1) {
					mIsEnd=true;
				}
			}else {
				mPageData=null;
				mIsEnd=true;
			}
			// onSuccess fires before onEnd, and both fire before the dialog hides.
			if (mOnResultListener!=null) {
				mOnResultListener.onSuccess(PagingHelper.this);
			}
			if (mIsEnd&&mOnResultListener!=null) {
				mOnResultListener.onEnd(PagingHelper.this);
			}
			if (mDialog!=null) {
				mDialog.hide();
			}
			mState=State.End;
		}
		
	}
	
	public class PagingError extends DefaultErrorListener{
		private int mPageIndexChange;
		private String mAbsoluteUrl;
		
		public PagingError(int pageindexchange,Dialog dialog) {
			super(dialog);
			mPageIndexChange=pageindexchange;
			mAbsoluteUrl = mCurrentAbsoluteUrl;
		}
		
		@Override
		public <T extends java.lang.Exception> void ErrorResponse(T error) {
			// 只处理最近一次请求的结果
			if ( !mAbsoluteUrl.equals(mCurrentAbsoluteUrl) )
				return;
			// A change that would make the index negative is dropped.
			if (mPageIndex+mPageIndexChange>=0) {
				mPageIndex+=mPageIndexChange;
			}
			// State becomes End before the listener runs, so nextPageData called from
			// onErrorListener is accepted.
			mState = State.End;
			if (mOnResultListener!=null) {
				mOnResultListener.onErrorListener(PagingHelper.this);
			}
			super.ErrorResponse(error);
		}
	}
	
	
	public void setOnResultListener(
			OnResultListener onResultListener){
		this.mOnResultListener=onResultListener;
	}
	
	public interface OnResultListener {
		public void onSuccess(PagingHelper mPagingHelper);
		public void onEnd(PagingHelper mPagingHelper);
		public void onErrorListener(PagingHelper mPagingHelper);
	}
	
	/**
	 * Returns to page 0 and Prepare so that nextPageData starts over; the URL and parameters are
	 * kept.
	 */
	public void reset()
	{
		this.mPageIndex=0;
		this.mIsEnd=false;
		this.mPageData=null;
		this.mState=State.Prepare;
	}


}
