// Stand-in for AndroidAudioRecorder by adrielcafe (cafe.adriel.androidaudiorecorder.model
// .AudioSource): the microphone source to record from.
package cafe.adriel.androidaudiorecorder.model;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC(MediaRecorder.AudioSource.MIC);

    private final int source;

    AudioSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
