/*
 * Plays one audio source at a time, from a local path or URL, through one static MediaPlayer that
 * each call reuses, so a new call resets and replaces whatever was playing. Playback starts in the
 * prepared callback once the asynchronous prepare finishes.
 */
package com.hbzjjkinfo.unifiedplatform.widget.AudioRecord;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 类描述: 音频播放（本地路径或网络地址，异步准备后开始播放），同一时间只播放一个
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /**
     * 播放音频，返回音源是否设置成功
     */
    public static boolean playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mMediaPlayer.reset();
                        return false;
                    }
                });
            } else {
                // Reset puts the reused player back in the idle state, where setDataSource is
                // allowed.
                mMediaPlayer.reset();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.prepareAsync();
            // True only means preparation began; later failures reach the error listener instead.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
