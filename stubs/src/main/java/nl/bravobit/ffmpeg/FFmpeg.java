// Stand-in for FFmpeg-Android by bravobit (nl.bravobit.ffmpeg.FFmpeg). The library ships an
// ffmpeg binary per CPU ABI and isSupported says whether this device's ABI has one; this stand-in
// ships no binary, so it reports that no ABI is supported.
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {

    private static FFmpeg instance;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    public boolean isSupported() {
        return false;
    }
}
