/*
 * Plays one file at a time through a single MediaPlayer: play() releases any earlier player,
 * prepares the new file synchronously and starts it. While playing, progressTask reposts itself on
 * the main thread every second to report the position; pause, completion and release remove it.
 * STOPPED is reported only when release actually frees a player.
 */
package cn.telvobex.support.download;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import cn.telvobex.support.utils.StringUtils;

import java.io.IOException;

/**
 * 附件中的音频播放。播放时每秒通过{@link PlayerListener}报告一次播放位置。
 */
public class AudioPlayer {

    /** 停止（播放出错或播放器已释放） */
    public static final int STATE_STOPPED = 0;
    /**
     * Sent with arg 0.
     */
    public static final int STATE_PAUSED = 1;
    /** 播放中，arg为当前位置（秒） */
    public static final int STATE_PLAYING = 2;

    /**
     * Null before the first play, after release and after a failed prepare; every public method
     * checks it.
     */
    private MediaPlayer mediaPlayer;
    private PlayerListener playerListener;
    private MediaPlayer.OnCompletionListener completionListener;
    /**
     * Bound to the main looper, so listener calls from progressTask come on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Once playback stops the task does not repost itself, so a stale post ends on its
            // own.
            if (isPlaying()) {
                // Milliseconds truncated to whole seconds, e.g. 65400 gives 65.
                notifyState(STATE_PLAYING, mediaPlayer.getCurrentPosition() / 1000);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The text from the last '.' to the end, e.g. ".MP3" from "a/b.MP3", is matched against
     * FileExtensions.AUDIO through StringUtils.containsIgnoreCase.
     */
    public static boolean isPlayable(String path) {
        return path != null && path.contains(".")
                && StringUtils.containsIgnoreCase(path.substring(path.lastIndexOf(".")), FileExtensions.AUDIO);
    }

    private void notifyState(int flag, int arg) {
        if (playerListener != null)
            playerListener.onStateChanged(flag, arg);
    }

    public void play(String path) {
        // Releasing first keeps one native player per AudioPlayer and reports STOPPED for a player
        // that was still open.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Progress updates end with the track, then the caller's completion listener runs.
                handler.removeCallbacks(progressTask);
                if (completionListener != null)
                    completionListener.onCompletion(mp);
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            release();
            return;
        }
        start();
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // Removing before posting keeps repeated start() calls from running two progress
            // loops.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void pause() {
        // Only a playing player is paused, so PAUSED is not reported twice.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            notifyState(STATE_PAUSED, 0);
        }
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null)
            mediaPlayer.seekTo(msec);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 总时长（毫秒），未播放时为0
     */
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            notifyState(STATE_STOPPED, 0);
        }
    }

    public interface PlayerListener {
        /**
         * @param flag {@link #STATE_STOPPED}、{@link #STATE_PAUSED}或{@link #STATE_PLAYING}
         */
        void onStateChanged(int flag, int arg);
    }
}
