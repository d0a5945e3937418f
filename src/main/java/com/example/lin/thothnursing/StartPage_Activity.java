/*
 * Shows a start screen and, after a three-second delay, either a swipeable guide of three images
 * with a page-dot row or the next screen straight away. The "ISSHOWYDY" config value chooses
 * between them, and the b_kshl button on the last page sets it to "0" so later launches skip the
 * guide. goNext opens the login or main screen depending on whether a user_id is stored. init runs
 * at once in onCreate, before the delay ends, and stores a default server URL chosen from the
 * version name's last segment.
 */
package com.example.lin.thothnursing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.LogUtils;
import my.function_library.HelperClass.Model.MasterActivity;

public class StartPage_Activity extends MasterActivity {
    private Button b_kshl;
    private ImageView iv_startpage;
    private RelativeLayout rl_ydy;
    private ViewPager vp_content;
    private LinearLayout ll_jd;

    /**
     * Drives both the page count and the number of dots, so the pager and the dot row always have
     * the same length.
     */
    private int[] mImageList={R.mipmap.icon_ydy1,R.mipmap.icon_ydy2,R.mipmap.icon_ydy3};
    private ArrayList<ImageView> mViewList=new ArrayList<>();
    /**
     * Shared by the page listener, initYdy and initJindu, so the selected page and the lit dot
     * stay in step.
     */
    private int mCurrentIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoveStatus();
        setContentView(R.layout.activity_startpage);
        b_kshl=(Button)findViewById(R.id.b_kshl);
        iv_startpage=(ImageView)findViewById(R.id.iv_startpage);
        rl_ydy=(RelativeLayout)findViewById(R.id.rl_ydy);
        vp_content=(ViewPager)findViewById(R.id.vp_content);
        ll_jd=(LinearLayout)findViewById(R.id.ll_jd);
        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) { }
            @Override
            public void onPageSelected(int position) {
                ((ImageView)ll_jd.getChildAt(mCurrentIndex)).setImageResource(R.mipmap.icon_dian2);
                mCurrentIndex=position;
                ((ImageView)ll_jd.getChildAt(mCurrentIndex)).setImageResource(R.mipmap.icon_dian);
                // With three images the button shows only at index 2.
                if(mCurrentIndex==mImageList.length-1){//最后一个
                    b_kshl.setVisibility(View.VISIBLE);
                }else {
                    b_kshl.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int position) { }
        });
        b_kshl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已经引导页结束
                HelperManager.getAppConfigHelper().putData("ISSHOWYDY","0");
                goNext();
            }
        });

        Handler handler = getMyHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Defaults to "1", so a fresh install with nothing stored shows the guide.
                String ISSHOWYDY=HelperManager.getAppConfigHelper().getDataString("ISSHOWYDY","1");
                if(ISSHOWYDY.equals("1")){
                    iv_startpage.setVisibility(View.GONE);
                    rl_ydy.setVisibility(View.VISIBLE);
                    initYdy();
                    initJindu();
                }else {
                    goNext();
                }
            }
        }, 3000);
        // Runs before the delayed runnable, so the server URL default is in place before goNext
        // can open another screen.
        init();
    }
    public void goNext(){
        Intent intent = new Intent();
        // An empty or missing user_id sends the user to Login_Activity; any stored value goes to
        // MainActivity.
        if(TextUtils.isEmpty(HelperManager.getAppConfigHelper().getDataString("user_id",""))){
            intent.setClass(this,Login_Activity.class);
        }else {
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    public void init(){
        LogUtils.setMaxLevel(3);

        String versionName= HelperManager.getAppConfigHelper().getVersionName();
        // 如：2.0.0.dev
        String hospital=versionName.substring(versionName.lastIndexOf(".")+1);
        // Stays empty when the suffix matches none of the branches below.
        String server_ur="";
        if("dev".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_dev_url);
        }else if("debug".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_debug_url);
        }else if("0592008".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_0592008_url);
        }else if("0592057".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_0592057_url);
        }else if("0592002".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_0592002_url);
        }else if("0592003".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_0592003_url);
        }else if("0075001".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_0075001_url);
        }else if("localhost".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_localhost_url);
        }else if("yanshi".equals(hospital)){
            server_ur=this.getResources().getString(R.string.hospital_yanshi_url);
        }

        // The config key is the text of the server_url string resource, not the resource id.
        String cur_server_url= HelperManager.getAppConfigHelper().getDataString(this.getResources().getString(R.string.server_url), "");
        // Only fills in a value when none is saved, so a URL stored earlier is never replaced
        // here.
        if(TextUtils.isEmpty(cur_server_url)){
            HelperManager.getAppConfigHelper().putData(this.getResources().getString(R.string.server_url), server_ur);
        }

    }

    public void initYdy(){
        // Appends to mViewList without clearing it, so the method is meant to run once per
        // activity.
        for (int i = 0; i < mImageList.length; i++) {
            ImageView iv_item = new ImageView(this);
            iv_item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            iv_item.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_item.setImageResource(mImageList[i]);
            mViewList.add(iv_item);
        }

        PagerAdapter pagerAdapter=new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Identity works because instantiateItem returns the page view itself as the key
                // object.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }
            /**
             * 释放资源
             */
            public void destroyItem(ViewGroup container, int position, Object object) {
                if(position>=0&&position<mViewList.size()){
                    final ImageView v = mViewList.get(position);
                    container.removeView(v);
                }
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if(position>=0&&position<mViewList.size()){
                    final View view= mViewList.get(position);
                    container.addView(view);
                    return view;
                }else{
                    return super.instantiateItem(container, position);
                }
            }
            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild every page whenever the adapter reports a
                // data change.
                return POSITION_NONE;
            }
        };
        vp_content.setAdapter(pagerAdapter);
        vp_content.setCurrentItem(mCurrentIndex);
    }

    public void initJindu(){
        int ldpx= HelperManager.getDensityUtil().parsePx(10);
        int ldpx5=HelperManager.getDensityUtil().parsePx(5);
        // Raw pixels, unlike the margins, which are converted through parsePx.
        int size=18;
        // Clearing first keeps repeated calls from stacking extra dots.
        ll_jd.removeAllViews();
        for (int i = 0; i < mImageList.length; i++) {
            ImageView iv_item = new ImageView(this);
            iv_item.setImageResource(R.mipmap.icon_dian2);
            ll_jd.addView(iv_item);

            // The cast holds because addView gives the child default parameters of the
            // LinearLayout parent.
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)iv_item.getLayoutParams();
            params.width=size;
            params.height=size;
            params.setMargins(ldpx5,ldpx,ldpx5,ldpx);
            iv_item.setLayoutParams(params);
        }
        // Guards against a saved index beyond the dot count, for example when there are no images.
        if(mCurrentIndex<ll_jd.getChildCount()){
            ((ImageView)ll_jd.getChildAt(mCurrentIndex)).setImageResource(R.mipmap.icon_dian);
        }
        // A single page needs no position hint, so the row is hidden for zero or one dot.
        if(ll_jd.getChildCount()<=1){
            ll_jd.setVisibility(View.GONE);
        }else {
            ll_jd.setVisibility(View.VISIBLE);
        }
    }
}
