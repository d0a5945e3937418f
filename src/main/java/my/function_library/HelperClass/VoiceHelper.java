/*
 * Singleton of thin wrappers around two playback paths: SoundPool for short sounds (create a pool,
 * load a resource or file to get a sound ID, then play that ID) and MediaPlayer for longer files.
 * getMediaPlayer, setDataSource and stop each leave the MediaPlayer prepared, so play can start it
 * directly. I/O and state errors in those steps go to DefaultErrorListener and come back as false
 * or null instead of being thrown.
 */
package my.function_library.HelperClass;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

import my.function_library.HelperClass.Model.DefaultErrorListener;

/**
 * <p>Title: VoiceHelper.java</p>
 * <p>Description: 音频辅助类，SoundPool播放短音效，MediaPlayer播放音频文件</p>
 */
public class VoiceHelper {

    private VoiceHelper() {

    }

    private static VoiceHelper mVoiceHelper;

    public static VoiceHelper getSington() {
        if (mVoiceHelper == null)
            mVoiceHelper = new VoiceHelper();
        return mVoiceHelper;
    }

    /**
     * 创建SoundPool
     *
     * @param maxStreams 最多同时播放的音频数
     * @param streamType 音频类型，如AudioManager.STREAM_MUSIC
     * @param srcQuality 采样率转化质量
     */
    @SuppressWarnings("deprecation")
    public SoundPool getSoundPool(int maxStreams, int streamType, int srcQuality) {
        return new SoundPool(maxStreams, streamType, srcQuality);
    }

    /**
     * 加载资源音频
     *
     * @return 音频ID
     */
    public int load(SoundPool soundPool, Context context, int resId, int priority) {
        return soundPool.load(context, resId, priority);
    }

    /**
     * 加载文件音频
     *
     * @return 音频ID
     */
    public int load(SoundPool soundPool, String path, int priority) {
        return soundPool.load(path, priority);
    }

    /**
     * 播放SoundPool中的音频
     *
     * @return 流ID，失败为0
     */
    public int play(SoundPool soundPool, int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return soundPool.play(soundID, leftVolume, rightVolume, priority, loop, rate);
    }

    /**
     * 创建已准备好播放path的MediaPlayer，失败返回null
     */
    public MediaPlayer getMediaPlayer(String path) {
        MediaPlayer player = new MediaPlayer();
        // On failure the partly set-up player is released here, so a null return does not leave a
        // native player allocated.
        if (!setDataSource(player, path)) {
            player.release();
            return null;
        }
        return player;
    }

    /**
     * 更换MediaPlayer的播放文件并准备播放
     */
    public boolean setDataSource(MediaPlayer player, String path) {
        boolean result = true;
        try {
            // reset returns the player to the idle state from any state, which setDataSource
            // requires; prepare is synchronous and blocks until the file can play.
            player.reset();
            player.setDataSource(path);
            player.prepare();
        } catch (IOException | IllegalStateException e) {
            new DefaultErrorListener(e);
            result = false;
        }
        return result;
    }

    /**
     * 播放
     */
    public void play(MediaPlayer player) {
        // The isPlaying checks make play and pause do nothing when the player is already in the
        // wanted state.
        if (!player.isPlaying()) {
            player.start();
        }
    }

    /**
     * 暂停
     */
    public void pause(MediaPlayer player) {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * 停止，并重新准备以便再次播放
     */
    public boolean stop(MediaPlayer player) {
        boolean result = true;
        try {
            player.stop();
            // stop leaves the player stopped, a state in which start is illegal; preparing again
            // here is what lets play() start it later.
            player.prepare();
        } catch (IOException | IllegalStateException e) {
            new DefaultErrorListener(e);
            result = false;
        }
        return result;
    }
}
