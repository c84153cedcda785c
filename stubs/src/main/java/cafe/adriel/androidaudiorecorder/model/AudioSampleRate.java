// Stand-in for AndroidAudioRecorder by adrielcafe (cafe.adriel.androidaudiorecorder.model
// .AudioSampleRate): the recording sample rate.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSampleRate {
    HZ_48000(48000);

    private final int sampleRate;

    AudioSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
