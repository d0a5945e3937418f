/*
 * Base activity that sets up the window in onCreate and tracks the custom dialogs it opens. It
 * creates a SoundPool and MediaPlayer only when first needed and holds a Handler and a shared
 * Timer. The action bar, status bar colour and custom status flags are read only in onCreate, so
 * they must be set before super.onCreate runs. onCreate registers the activity with the shared
 * ActivityManager. onDestroy releases the audio objects, cancels the timer and pending handler
 * work, dismisses the tracked dialogs and unregisters the activity. runThread runs work on a new
 * thread and posts the success or error runnable back through the handler.
 */
package my.function_library.HelperClass.Model;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import my.function_library.HelperClass.AccessResources;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Interface.ChildThread;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MasterActivity extends Activity {
    /**
     * Dialogs opened through showCustormDialog. The list is created in onCreate, so the dialog
     * methods need onCreate to have run.
     */
    private List<CustormDialog> mDialogList;
    /**
     * -1 means no tint resource; the value is read only in onCreate.
     */
    private int mStatusBarColorResource = -1;
    private boolean mIsShowActionBar = false;
    private boolean mIsCustomStatus = true;
    /**
     * The pool parameters are passed only when the SoundPool is first created; changing them
     * afterwards does not affect an existing pool.
     */
    private int mMaxStreams = 15;
    private int mStreamType = AudioManager.STREAM_MUSIC;
    private int mSrcQuality = 5;
    private SoundPool mSoundPool;
    private MediaPlayer mPlayer;
    /**
     * 0 mutes playVoice and makes its follow-up task run without delay; any other value plays
     * sound.
     */
    private int mIsPlay = 1;
    /**
     * Created with the activity, so it uses the looper of the constructing thread, and posted
     * runnables run there.
     */
    private MasterHandler mMasterHandler = new MasterHandler();
    private Timer mTimer;
    /**
     * Set in onCreate when no other activity was registered yet.
     */
    private boolean mIsFirstCreate = false;

    public Timer getTimer() {
        return mTimer;
    }

    public Handler getMyHandler() {
        return mMasterHandler;
    }

    public void isPlay(int isplay) {
        mIsPlay = isplay;
    }

    public void setMaxStreams(int maxStreams) {
        mMaxStreams = maxStreams;
    }

    public void setStreamType(int streamType) {
        mStreamType = streamType;
    }

    public void setSrcQuality(int srcQuality) {
        mSrcQuality = srcQuality;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any content is set, so a subclass should call setContentView after
        // super.onCreate.
        if (!mIsShowActionBar) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (mIsCustomStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            // The tint is applied only when a colour resource was set beforehand.
            if (mStatusBarColorResource != -1) {
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(mStatusBarColorResource);
            }
        }

        // Checked before this activity adds itself, so a count of 0 means it is the first one
        // registered.
        if (ActivityManager.getSington().getSize() == 0) {
            mIsFirstCreate = true;
        }

        ActivityManager.getSington().addActivity(this);
        mDialogList = new ArrayList<>();
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Reads the dimension through reflection; any failure is printed and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clears only the translucent-status bit and keeps the other window flags.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 设置状态栏的背景颜色
     *
     * @param statusBarColorResource
     */
    public void setStatusBarColorResource(int statusBarColorResource) {
        mStatusBarColorResource = statusBarColorResource;
    }

    /**
     * 显示ActionBar
     */
    public void showActionBar() {
        mIsShowActionBar = true;
    }

    /**
     * 是否自定义状态栏
     * @param value
     */
    public void isCustomStatus(boolean value) {
        mIsCustomStatus = value;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
        }

        // A null token removes every pending callback and message, so queued playVoice tasks and
        // runThread results are dropped.
        mMasterHandler.removeCallbacksAndMessages(null);

        // Tracked dialogs are dismissed so they do not outlive the activity.
        for (Dialog item : mDialogList) {
            if (item != null) {
                item.dismiss();
            }
        }
        mDialogList.clear();

        // Unregistered before super.onDestroy, after all owned resources are released.
        ActivityManager.getSington().removeActivity(this);

        super.onDestroy();
    }

    /**
     * Ready-made click listener that finishes the activity, for back buttons.
     */
    public View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 显示等待对话框
     *
     * @return
     */
    public CustormDialog showLoadingCustormDialog() {
        return showLoadingCustormDialog("");
    }

    /**
     * 显示等待对话框
     *
     * @return
     */
    public CustormDialog showLoadingCustormDialog(String message) {
        int custormdialog_prompt_Id = AccessResources.getIntId("custormdialog_prompt", "layout");
        // -1 means the layout name did not resolve, and the caller gets null.
        if (custormdialog_prompt_Id != -1) {
            return showCustormDialog("", message, false, custormdialog_prompt_Id);
        } else {
            return null;
        }
    }

    /**
     * 显示自定义对话框
     *
     * @return
     */
    public CustormDialog showCustormDialog(String title, String message, boolean isShowCancel, int layoutId) {
        CustormDialog custormDialog = null;
        // A destroyed activity gets no dialog and null is returned; otherwise the dialog is
        // tracked for later dismissal.
        if (!isDestroyed()) {
            custormDialog = HelperManager.getDialogHelper().getCustormDialog(this, title, message, isShowCancel, layoutId);
            custormDialog.show();
            mDialogList.add(custormDialog);
        }

        return custormDialog;
    }

    /**
     * 关闭自定义对话框
     */
    public void dismissCustormDialog() {
        if (!isDestroyed()) {
            // Removes dialogs from the front until the list is empty, hiding and dismissing each
            // one.
            while (mDialogList.size() > 0) {
                Dialog item = mDialogList.get(0);
                mDialogList.remove(0);
                if (item != null) {
                    item.hide();
                    item.dismiss();
                }
            }
        }
    }

    /**
     * 关闭自定义对话框
     */
    public void dismissDialog(Dialog dialog) {
        if (!isDestroyed()) {
            // Only dialogs in the list are closed; an untracked dialog is left as it is.
            int index = mDialogList.indexOf(dialog);
            if (index != -1) {
                Dialog item = mDialogList.get(index);
                mDialogList.remove(index);
                if (item != null) {
                    item.hide();
                    item.dismiss();
                }
            }
        }
    }

    /**
     * 设置Activity的尺寸
     *
     * @param scale
     */
    public void setSize(float scale) {
        final WindowManager windowManager = getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1080 px display at scale 0.9 gives 972 px; the cast truncates any
        // fraction.
        lp.width = (int) (display.getWidth() * scale); // 设置宽度
        lp.height = (int) (display.getHeight() * scale); // 设置高度
        getWindow().setAttributes(lp);
    }

    /**
     * 设置Activity的宽度
     *
     * @param scale
     */
    public void setWidth(float scale) {
        final WindowManager windowManager = getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * scale); // 设置宽度
        getWindow().setAttributes(lp);
    }

    /**
     * 获取Activity的宽度
     *
     * @param scale
     */
    public int getWidth(float scale) {
        final WindowManager windowManager = getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        // Computes the value without changing the window.
        return (int) (display.getWidth() * scale); // 获取宽度
    }

    /**
     * 设置Activity的高度
     *
     * @param scale
     */
    public void setHeight(float scale) {
        final WindowManager windowManager = getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * scale); // 设置高度
        getWindow().setAttributes(lp);
    }

    /**
     * 获取Activity的高度
     *
     * @param scale
     */
    public int getHeight(float scale) {
        final WindowManager windowManager = getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        return (int) (display.getHeight() * scale); // 获取高度
    }

    /**
     * 设置Activity的位置
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        Window window = getWindow();
        window.setGravity(gravity);
    }

    /**
     * 隐藏状态栏
     */
    public void RemoveStatus() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 获取根布局
     *
     * @return
     */
    public View getRootView() {
        // The first child of the content frame, which is the layout set with setContentView.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 设置根布局的左边距
     *
     * @param left
     */
    public void setMarginLeft(int left) {
        View view = getRootView();
        // Needs layout params that support margins, or the cast fails.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = left;
        view.setLayoutParams(params);
    }

    /**
     * 获取根布局的左边距
     *
     * @return
     */
    public int getMarginLeft() {
        View view = getRootView();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return params.leftMargin;
    }

    /**
     * 设置根布局的右边距
     *
     * @param right
     */
    public void setMarginRight(int right) {
        View view = getRootView();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = right;
        view.setLayoutParams(params);
    }

    /**
     * 获取根布局的右边距
     *
     * @return
     */
    public int getMarginRight() {
        View view = getRootView();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return params.rightMargin;
    }

    /**
     * 获取 SoundPool 对象
     *
     * @return
     */
    public SoundPool getSoundPool() {
        if (mSoundPool == null) {
            // Created on first use with the current stream count, type and quality.
            mSoundPool = HelperManager.getVoiceHelper().getSoundPool(mMaxStreams, mStreamType, mSrcQuality);
        }

        return mSoundPool;
    }

    /**
     * 加载音频
     *
     * @param rawid
     * @param priority
     * @return
     */
    public int loadVoice(int rawid, int priority) {
        if (mSoundPool == null) {
            mSoundPool = HelperManager.getVoiceHelper().getSoundPool(mMaxStreams, mStreamType, mSrcQuality);
        }

        // The returned sound ID is what playVoice expects later.
        return HelperManager.getVoiceHelper().load(mSoundPool, this, rawid, priority);
    }

    /**
     * 加载音频
     *
     * @param path
     * @param priority
     * @return
     */
    public int loadVoice(String path, int priority) {
        if (mSoundPool == null) {
            mSoundPool = HelperManager.getVoiceHelper().getSoundPool(mMaxStreams, mStreamType, mSrcQuality);
        }

        return HelperManager.getVoiceHelper().load(mSoundPool, path, priority);
    }

    /**
     * 设置音频播放文件路径
     *
     * @param path
     */
    public void setMediaDataSource(String path) {
        // An empty path is ignored. The first path creates the player, and later paths reuse it
        // through setDataSource.
        if (!TextUtils.isEmpty(path)) {
            if (mPlayer == null) {
                mPlayer = HelperManager.getVoiceHelper().getMediaPlayer(path);
            } else {
                HelperManager.getVoiceHelper().setDataSource(mPlayer, path);
            }
        }
    }

    /**
     * 设置音频播放完毕监听器
     *
     * @param listener
     */
    public void setMediaOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(listener);
        }
    }

    /**
     * 播放音频
     */
    public void playMedia() {
        if (mPlayer != null) {
            HelperManager.getVoiceHelper().play(mPlayer);
        }
    }

    /**
     * 暂停播放音频
     */
    public void pauseMedia() {
        if (mPlayer != null) {
            HelperManager.getVoiceHelper().pause(mPlayer);
        }
    }

    /**
     * 停止播放
     */
    public void stopMedia() {
        if (mPlayer != null) {
            HelperManager.getVoiceHelper().stop(mPlayer);
        }
    }

    /**
     * 是否在播放
     *
     * @return
     */
    public boolean isPlayingMedia() {
        // Reports false while no player has been created.
        if (mPlayer == null) {
            return false;
        } else {
            return mPlayer.isPlaying();
        }
    }

    /**
     * 播放音乐
     *
     * @param soundID
     */
    public void playVoice(int soundID) {
        playVoice(soundID, null, 0);
    }

    /**
     * 播放音乐
     *
     * @param soundID
     * @param task    任务
     * @param delay   延迟毫秒数
     */
    public void playVoice(int soundID, Runnable task, long delay) {
        playVoice(soundID, 1.0f, 1.0f, 0, 0, 1.0f);
        if (task != null) {
            // When sound is muted, the task runs right away instead of waiting out the delay. For
            // example, with delay 500 it runs after 500 ms when playing and at once when muted.
            // Pending tasks are dropped in onDestroy.
            if (mIsPlay == 0) {
                mMasterHandler.postDelayed(task, 0l);
            } else {
                mMasterHandler.postDelayed(task, delay);
            }
        }
    }

    /**
     * 播放音频
     *
     * @param soundID
     * @param leftVolume
     * @param rightVolume
     * @param priority
     * @param loop
     * @param rate
     */
    public void playVoice(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        // Does nothing when the pool has not been created through getSoundPool or loadVoice, or
        // when sound is muted.
        if (mSoundPool != null && mIsPlay != 0) {
            HelperManager.getVoiceHelper().play(mSoundPool, soundID, leftVolume, rightVolume, priority, loop, rate);
        }
    }

    /**
     * 设置menu背景色
     *
     * @param bgColor
     */
    public void setMenuBackground(final int bgColor) {
        getLayoutInflater().setFactory(new LayoutInflater.Factory() {
            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // Only icon menu item views are created here; every other name returns null and
                // falls back to normal inflation.
                if (name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
                    try {
                        LayoutInflater f = getLayoutInflater();
                        final View view = f.createView(name, null, attrs);
                        // The background is applied on a later pass of the looper, after the view
                        // has been returned to the inflater. Any failure falls through to null.
                        new Handler().post(new Runnable() {
                            public void run() {
                                view.setBackgroundResource(bgColor);
                            }
                        });
                        return view;
                    } catch (Exception e) {
                    }
                }
                return null;
            }
        });
    }

    /**
     * 获取显示图像的Intent
     *
     * @return
     */
    public Intent getIntentImage() {
        return getIntentImage(false, null, 0, 0);
    }

    /**
     * 获取显示图像的Intent
     *
     * @param iscrop
     * @param tempFile
     * @param width
     * @param height
     * @return
     */
    public Intent getIntentImage(boolean iscrop, File tempFile, int width, int height) {
        return getIntentImage(iscrop, tempFile, width, height, 1, 1);
    }

    /**
     * 获取显示图像的Intent
     *
     * @param iscrop
     * @param tempFile
     * @param width
     * @param height
     * @param aspectX
     * @param aspectY
     * @return
     */
    public Intent getIntentImage(boolean iscrop, File tempFile, int width, int height, int aspectX, int aspectY) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (iscrop) {
            // A crop request without a target file returns null instead of an intent.
            if (tempFile == null) {
                intent = null;
            } else {
                intent.putExtra("crop", "true");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                intent.putExtra("outputX", width);
                intent.putExtra("outputY", height);
                // Takes the text after the last dot, so "photo.jpg" gives "jpg"; a name with no
                // dot gives the whole name, because -1 + 1 is 0.
                String prefix = tempFile.getName().substring(tempFile.getName().lastIndexOf(".") + 1);
                intent.putExtra("outputFormat", prefix);// 图片格式
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
            }
        }

        return intent;
    }

    /**
     * 运行子线程
     *
     * @param childThread       子线程
     * @param successMainThread 子线程运行成功在主线程中运行的方法
     * @param errorMainThread   子线程运行失败在主线程中运行的方法
     */
    public void runThread(final ChildThread childThread, final Runnable successMainThread, final Runnable errorMainThread) {
        if (childThread != null) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // ChildThread.run's boolean result picks which runnable is posted to the
                    // handler, so it executes on the handler's thread and not on the worker.
                    if (childThread.run()) {
                        if (successMainThread != null) {
                            getMyHandler().post(successMainThread);
                        }
                    } else {
                        if (errorMainThread != null) {
                            getMyHandler().post(errorMainThread);
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * 使以指定时间安排指定任务以循环执行, 时间间隔为period
     *
     * @param task   不访问任何外封装类中的方法和字段
     * @param delay  以当前时间开始计时, 单位为ms, 且 >= 0
     * @param period 毫秒, 且 > 0
     */
    public void schedule(TimerTask task, long delay, long period) {
        // Invalid arguments are ignored without any error.
        if (task != null && delay >= 0 && period > 0) {
            // One Timer is shared, so all scheduled tasks run one after another on its single
            // background thread.
            if (mTimer == null) {
                mTimer = new Timer();
            }
            mTimer.schedule(task, delay, period);
        }
    }

    /**
     * Activity是否第一次创建
     *
     * @return
     */
    public boolean isFirstCreate() {
        return mIsFirstCreate;
    }

    /**
     * Adds no message handling of its own; it exists so the activity can post runnables and clear
     * them in onDestroy.
     */
    private class MasterHandler extends Handler {
        public MasterHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
