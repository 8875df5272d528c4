// Stand-in for the zlw RecordManager (com.zlw.main.recorderlib), written from this app's callers, over android MediaRecorder.
package com.zlw.main.recorderlib;

import android.media.MediaRecorder;

import java.io.IOException;

/** The one audio recorder of the app: start(path) records AAC to the file, stop() ends it. */
public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();
    private MediaRecorder recorder;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(String filePath) throws IOException {
        stop();
        MediaRecorder r = new MediaRecorder();
        r.setAudioSource(MediaRecorder.AudioSource.MIC);
        r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        r.setOutputFile(filePath);
        r.prepare();
        r.start();
        recorder = r;
    }

    /** Ends the current recording, if any. */
    public synchronized void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any audio was captured: the file is unusable
            }
            recorder.release();
            recorder = null;
        }
    }
}
