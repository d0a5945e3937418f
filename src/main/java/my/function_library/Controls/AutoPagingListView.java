/*
 * A ListView that loads data page by page through a PagingHelper and appends each page to an
 * EntityAdapter. An optional pull-down header restarts paging from the first page, and an optional
 * footer is shown while a further page loads. onTouchEvent tracks drag direction from startY and
 * stretches the header padding, or the list's own top or bottom padding when there is no header;
 * on release it either starts a reload or animates those paddings back. onScroll records the
 * visible range and, when auto paging is on and the last item is visible, requests the next page.
 * Results return through onResultListener, which only setPagingHelper installs, so call it before
 * any loading.
 */
package my.function_library.Controls;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import my.function_library.HelperClass.AccessResources;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.PagingHelper;

/**
 * 自动分页ListView
 */
@SuppressLint("ClickableViewAccessibility")
public class AutoPagingListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Duration in milliseconds of the padding spring-back run on ACTION_UP.
     */
    private static final int ANIM_TIME = 400;
    //----------------属性---------------------
    private String mUpText;                         //头部区域下拉到位时提示文字
    private String mDownText;                       //头部区域下拉时提示文字
    private String mLoadingText;                    //头部区域加载中提示文字
    private String mFinishText;                     //头部区域加载完成提示文字

    /**
     * Measured footer height; a top padding of minus this value collapses the footer.
     */
    private int footerViewHeight;                          //尾部高度
    private View headerView = null;                         //头部视图
    /**
     * Measured header height; a top padding of -headerViewHeight is fully collapsed, and a
     * paddingTop of 0 or more means the header is fully pulled out.
     */
    private int headerViewHeight;                                         //头部高度
    private View footerView = null;                         //尾部视图
    private Context context;                                //上下文

    //----------------属性---------------------
    private OnEnd mOnEnd;                                   //分页结束监听
    private PagingHelper mPagingHelper;                     //分页助手
    private EntityAdapter mEntityAdpter;                    //适配器
    /**
     * When true, onScroll requests the next page whenever the last item becomes visible;
     * startNextPaging sets it.
     */
    private boolean mAutoPageFlag;                          //数据加载标记


    /**
     * Scales finger travel to padding: a 100 px drag gives an offset of 60 px.
     */
    private final float MOVE_FACTOR = 0.6f;            //移动因子(值越小，滑动越难)

    private MyPullDownListViewCallBack myPullDownListViewCallBack;                  //下拉tem到头部回调事件
    private MyPullUpListViewCallBack myPullUpListViewCallBack;                      //上拉tem到底部回调事件

    /**
     * These three hold the last values reported by onScroll, read by isCanPullDown, isCanPullUp
     * and ACTION_UP; they stay 0 until the first scroll callback.
     */
    private int firstVisibleItem;                           //可见项
    private int visibleItemCount;                           //可见项长度
    private int totalItemCount;                           //总长度
    /**
     * Holds "down", "up" or empty; it is set from the sign of each ACTION_MOVE and cleared on
     * ACTION_DOWN and after ACTION_UP, and a reload on release needs "down".
     */
    private String mOrientation;


    /**
     * Every constructor keeps the context for inflating header and footer and registers this view
     * as its own scroll listener.
     */
    public AutoPagingListView(Context context) {
        super(context);
        this.context = context;
        initListView();
    }

    public AutoPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListView();
    }

    public AutoPagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initListView();
    }

    /**
     * 设置尾部监听
     */
    public void setOnEnd(OnEnd targle) {
        mOnEnd = targle;
    }

    public PagingHelper getPagingHelper() {
        return mPagingHelper;
    }

    /**
     * 设置分页助手
     */
    public void setPagingHelper(PagingHelper pagingHelper) {
        mPagingHelper = pagingHelper;
        // Routes page results into this view's adapter; pagingHelper must be non-null.
        mPagingHelper.setOnResultListener(onResultListener);
    }

    /**
     * 自动分页标识
     */
    public boolean isAutoPageFlag() {
        return mAutoPageFlag;
    }

    public void setAutoPageFlag(boolean autoPageFlag) {
        mAutoPageFlag = autoPageFlag;
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // 给AbsListView设置滑动事件监听器
        setOnScrollListener(this);
        setFooterDividersEnabled(false);

        // Starts empty so the equals checks in onTouchEvent never run on null.
        this.mOrientation = "";
    }

    /**
     * 设置上拉加载控件
     */
    public void setFooterResource(int resource) {
        // Inflated without a parent, so measure(0, 0) uses unspecified specs and yields the
        // layout's natural height.
        footerView = LayoutInflater.from(context).inflate(resource, null);
        //测量
        footerView.measure(0, 0);
        footerViewHeight = footerView.getMeasuredHeight();
        //设置状态
        footerView.setPadding(0, -footerViewHeight, 0, 0);
        // Stays hidden until goNextPage reveals it.
        footerView.setVisibility(View.GONE);
        //添加尾部列表项
        addFooterView(footerView);
    }

    /**
     * 设置下拉加载控件
     */
    public void setHeaderResource(int resource, String downText, String upText, String loadingText, String finishText) {
        headerView = LayoutInflater.from(context).inflate(resource, null);
        //测量
        headerView.measure(0, 0);
        headerViewHeight = headerView.getMeasuredHeight();
        //设置状态
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        headerView.setVisibility(View.GONE);
        //添加头部列表项
        addHeaderView(headerView);
        // downText shows while the header is partly revealed, upText once fully revealed,
        // loadingText during a reload and finishText after success.
        mDownText = downText;
        mUpText = upText;
        mLoadingText = loadingText;
        mFinishText = finishText;
    }

    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Only an EntityAdapter is remembered; with another adapter onSuccess adds no page data.
        if (adapter instanceof EntityAdapter) {
            mEntityAdpter = (EntityAdapter) adapter;
        }
    }

    /**
     * 头部视图变化
     */
    public void HeaderViewChange(int paddingTop, boolean ismove) {
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            // While dragging, the text follows the header position: paddingTop -20 shows
            // mDownText, 0 or more shows mUpText; a call with ismove false always shows
            // mLoadingText.
            if (ismove) {
                if (paddingTop < 0) {
                    setHeaderText(mDownText);
                } else if (paddingTop >= 0) {
                    setHeaderText(mUpText);
                }
            } else {
                setHeaderText(mLoadingText);
            }
            headerView.setPadding(0, paddingTop, 0, 0);
        }
    }

    /**
     * 设置头部内容
     */
    public void setHeaderText(String text) {
        // If the header layout has no view with the resolved id, tv is null and the text stays
        // unchanged.
        int text_Id = AccessResources.getIntId("text", "id");
        TextView tv = (TextView) headerView.findViewById(text_Id);
        if (tv != null)
            tv.setText(text);
    }

    /**
     * 判断是否可以下拉
     */
    private boolean isCanPullDown() {
        // True when item 0 is visible with its top not scrolled above the list, or when the list's
        // own top padding is already stretched, so a pull in progress can continue.
        return ((getChildCount() > 0)
                && (firstVisibleItem == 0)
                && (getChildAt(0).getTop() >= 0))
                || (getPaddingTop() > 0);
    }

    /**
     * 判断是否可以上拉
     */
    private boolean isCanPullUp() {
        // Bottom counterpart of isCanPullDown: the last item is visible with its bottom inside the
        // view height, or the bottom padding is already stretched.
        return ((getChildCount() > 0)
                && ((firstVisibleItem + visibleItemCount) >= totalItemCount)
                && (getChildAt(getChildCount() - 1).getBottom() <= getHeight()))
                || (getPaddingBottom() > 0);
    }

    /**
     * 事件分发
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Sets the origin before children see the event, so startY is right even when a child
            // consumes ACTION_DOWN and this view's onTouchEvent never receives it.
            case MotionEvent.ACTION_DOWN:
                mOrientation = "";
                startY = ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Origin of the current drag; ACTION_MOVE moves it to the finger while neither edge can be
     * pulled, so the offset counts only from where pulling became possible.
     */
    private float startY;                           //初始化Y坐标点

    /**
     * Touch事件
     */
    public boolean onTouchEvent(MotionEvent ev) {
        // Normal ListView scrolling runs first; the pull handling below only adjusts paddings and
        // is skipped while the helper reports Loading.
        boolean result = super.onTouchEvent(ev);
        if ((mPagingHelper == null || mPagingHelper.getState() != PagingHelper.State.Loading)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mOrientation = "";
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Reload only if the last move was downward, a header exists and the list is
                    // at its top.
                    if (mOrientation.equals("down")
                            && headerView != null
                            && firstVisibleItem == 0) {
                        int padding_top = headerView.getPaddingTop();
                        // Anything short of a fully revealed header collapses it without loading.
                        if (padding_top >= 0) {

                            // Holds the header fully open with the loading text while the reload
                            // runs.
                            HeaderViewChange(0, false);

                            if (mPagingHelper != null && mPagingHelper.getState() != PagingHelper.State.Loading) {
                                if (myPullDownListViewCallBack != null) {
                                    myPullDownListViewCallBack.scrollBottomState();
                                }

                                // Reload: clear the rows, reset the helper to its first page and
                                // request it; onSuccess then appends into the now empty adapter.
                                mEntityAdpter.getData().clear();
                                mEntityAdpter.notifyDataSetChanged();
                                mPagingHelper.reset();
                                mPagingHelper.nextPageData();
                                // A fresh load starts with no footer showing.
                                if (footerView != null) {
                                    footerView.setVisibility(View.GONE);
                                    footerView.setPadding(0, -footerViewHeight, 0, 0);
                                }
                            } else {
                                HeaderViewChange(-headerViewHeight, false);
                            }
                        } else {
                            HeaderViewChange(-headerViewHeight, false);
                        }
                    } else if (headerView != null) {
                        headerView.setVisibility(View.GONE);
                        headerView.setPadding(0, -headerViewHeight, 0, 0);
                    }


                    // Springs the list's own paddings, stretched by a headerless pull-down or by a
                    // pull-up, back to zero over ANIM_TIME.
                    if (getPaddingTop() != 0) {
                        setPaddingAnimations("Top", getPaddingTop(), 0, AutoPagingListView.this, ANIM_TIME);
                    }

                    if (getPaddingBottom() != 0) {
                        setPaddingAnimations("Bottom", getPaddingBottom(), 0, AutoPagingListView.this, ANIM_TIME);
                    }

                    mOrientation = "";

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Neither edge reachable: re-anchoring startY makes deltaY 0, so plain
                    // scrolling applies no padding.
                    if (!(isCanPullDown()) && !(isCanPullUp())) {
                        startY = ev.getY();
                    }
                    float nowY = ev.getY();
                    // Example: startY 200 and nowY 300 give deltaY 100 and offset 60.
                    int deltaY = (int) (nowY - startY);
                    int offset = (int) (deltaY * MOVE_FACTOR);

                    // A deltaY of 0 counts as "up".
                    if (deltaY > 0) {
                        mOrientation = "down";
                    } else {
                        mOrientation = "up";
                    }

                    if ((deltaY > 0) && (isCanPullDown())) {
                        // With header height 120 and offset 60, paddingTop is -60, half revealed;
                        // an offset of 120 or more reveals it fully and switches to mUpText.
                        int paddingTop = -headerViewHeight + offset;
                        if (headerView != null) {
                            HeaderViewChange(paddingTop, true);
                        } else {
                            // Without a header, headerViewHeight is 0, so the list's own top
                            // padding equals offset: 60 for the example drag.
                            if (getChildCount() > 0
                                    && getChildAt(0).getTop() >= 0) {
                                this.setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
                            }
                        }

                        // Keeps the first item shown and returns early so the pull-up branch is
                        // not evaluated for this event.
                        this.setSelection(0);
                        return result;
                    }
                    if ((deltaY < 0) && (isCanPullUp())) {
                        // An upward drag gives a negative offset, so -offset is a positive bottom
                        // padding: deltaY -100 gives padding 60, and the selection keeps the last
                        // item above the gap.
                        this.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), -offset);

                        this.setSelection(this.getAdapter().getCount() - 1);
                    }
                    break;
            }
        }
        return result;
    }

    /**
     * 设置位移动画控件
     */
    public void setPaddingAnimations(final String orientation, int from, int to, final View targle, long duration) {
        if (targle != null) {
            // The animator yields ints from from to to; each frame writes the value into the one
            // padding side named by orientation, and any other string leaves padding as it is.
            ValueAnimator animator = HelperManager.getAnimationsHelper().getValueAnimatorInt(AutoPagingListView.this, from, to);
            animator
                    .setDuration(duration)
                    .start();

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (orientation.equals("Left")) {
                        targle.setPadding((int) animation.getAnimatedValue(), targle.getPaddingTop(), targle.getPaddingRight(), targle.getPaddingBottom());
                    } else if (orientation.equals("Top")) {
                        targle.setPadding(targle.getPaddingLeft(), (int) animation.getAnimatedValue(), targle.getPaddingRight(), targle.getPaddingBottom());
                    } else if (orientation.equals("Right")) {
                        targle.setPadding(targle.getPaddingLeft(), targle.getPaddingTop(), (int) animation.getAnimatedValue(), targle.getPaddingBottom());
                    } else if (orientation.equals("Bottom")) {
                        targle.setPadding(targle.getPaddingLeft(), targle.getPaddingTop(), targle.getPaddingRight(), (int) animation.getAnimatedValue());
                    }
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kept for the pull checks and the release test in onTouchEvent.
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;

        if ((mPagingHelper == null || mPagingHelper.getState() != PagingHelper.State.Loading)) {

            //是否已经是最底部
            if (mAutoPageFlag && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                if (mPagingHelper != null && !mPagingHelper.isEnd()) {
                    goNextPage();
                }
            }
        }
    }

    /**
     * Each callback first looks up the Activity for context and does nothing if none is found or
     * it is finishing.
     */
    PagingHelper.OnResultListener onResultListener = new PagingHelper.OnResultListener() {
        @Override
        public void onSuccess(PagingHelper target) {
            //activity活动
            Activity activity = HelperManager.getActivityManager().getActivity(context);
            if (activity != null && !activity.isFinishing()) {
                if (target.getPageData() != null && mEntityAdpter != null) {
                    for (int i = 0; i < target.getPageData().size(); i++) {
                        // Every page item is cast to BaseEntity, so page data must hold only
                        // BaseEntity instances.
                        BaseEntity item = (BaseEntity) target.getPageData().get(i);
                        mEntityAdpter.addData(item);
                    }
                    mEntityAdpter.notifyDataSetChanged();
                }
                // After the last page the footer is collapsed and hidden.
                if (target.isEnd() && footerView != null) {
                    footerView.setPadding(0, -footerViewHeight, 0, 0);
                    footerView.setVisibility(View.GONE);
                }
                // A header not yet collapsed means a pull reload just finished: show the finish
                // text and slide it shut over 1000 ms.
                if (headerView != null && headerView.getPaddingTop() != -headerViewHeight) {
                    setHeaderText(mFinishText);
                    setPaddingAnimations(
                            "Top",
                            headerView.getPaddingTop(),
                            -headerViewHeight, headerView,
                            1000);
                }
            }
        }

        @Override
        public void onErrorListener(PagingHelper target) {
            //activity活动
            Activity activity = HelperManager.getActivityManager().getActivity(context);
            if (activity != null && !activity.isFinishing()) {
                // Same collapse as onSuccess with an error text; adapter contents are left
                // untouched.
                if (headerView != null && headerView.getPaddingTop() != -headerViewHeight) {
                    setHeaderText("加载错误");
                    setPaddingAnimations(
                            "Top",
                            headerView.getPaddingTop(),
                            -headerViewHeight, headerView,
                            1000);
                }
            }
        }

        @Override
        public void onEnd(PagingHelper target) {
            //activity活动
            Activity activity = HelperManager.getActivityManager().getActivity(context);
            if (activity != null && !activity.isFinishing()) {
                // Passes the helper's end signal to the listener set by setOnEnd.
                if (mOnEnd != null) mOnEnd.onEnd();
            }
        }
    };

    /**
     * 下一页
     */
    public void goNextPage() {
        // Shows the footer as a loading row; onSuccess hides it only once the last page arrives.
        if (footerView != null) {
            footerView.setPadding(0, 0, 0, 0);
            footerView.setVisibility(View.VISIBLE);
        }

        if (myPullUpListViewCallBack != null) {
            myPullUpListViewCallBack.scrollBottomState();
        }

        // isEnd is checked here too because startNextPaging calls this without the scroll checks.
        if (mPagingHelper != null && !mPagingHelper.isEnd()) {
            mPagingHelper.nextPageData();
        }
    }

    /**
     * 开始分页
     */
    public void startNextPaging(boolean autoPageFlag) {
        // Explicit first load: sets the auto flag, then requests a page whatever the scroll
        // position.
        mAutoPageFlag = autoPageFlag;
        goNextPage();
    }

    /**
     * 下拉和上拉回调事件
     */
    public void setMyPullUpListViewCallBack(MyPullUpListViewCallBack myPullUpListViewCallBack) {
        this.myPullUpListViewCallBack = myPullUpListViewCallBack;
    }

    public void setMyPullDownListViewCallBack(MyPullDownListViewCallBack myPullDownListViewCallBack) {
        this.myPullDownListViewCallBack = myPullDownListViewCallBack;
    }

    // 按适配器内容重设高度
    public void resetHeight() {
        // Sets the layout height to EntityAdapter.getHeight for this list; the view must already
        // have layout params.
        if (mEntityAdpter != null) {
            int totalHeight = mEntityAdpter.getHeight(this);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = totalHeight;
            setLayoutParams(params);
        }
    }

    //==================================Interface
    public interface OnEnd {
        /**
         * Called from onResultListener.onEnd while the activity is still active.
         */
        void onEnd();
    }

    /**
     * goNextPage calls this each time it runs, before requesting the page.
     */
    public interface MyPullUpListViewCallBack {
        // 当前状态,根据当前状态改变界面
        void scrollBottomState();
    }

    /**
     * Called on release when a pull-down reload starts, before the rows are cleared.
     */
    public interface MyPullDownListViewCallBack {
        // 当前状态,根据当前状态改变界面
        void scrollBottomState();
    }
}
