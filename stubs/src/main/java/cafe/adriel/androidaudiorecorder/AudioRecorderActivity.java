// Stand-in for AndroidAudioRecorder by adrielcafe (cafe.adriel.androidaudiorecorder
// .AudioRecorderActivity): the recording screen. It records from the microphone with AudioRecord
// while "录音" is on; "完成" writes what was recorded as a 16-bit PCM WAV file to the caller's path
// and answers RESULT_OK; back, or "完成" before anything was recorded, answers RESULT_CANCELED.
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecorderActivity extends Activity {

    private String filePath;
    private AudioSource source;
    private AudioChannel channel;
    private AudioSampleRate sampleRate;

    /**
     * The whole take is held in this in-memory buffer and written to the file only when 完成 is
     * pressed. The library instead streams the recording into the WAV file while it records.
     */
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private volatile AudioRecord recorder;
    private Thread reader;
    private TextView status;
    private Button recordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra(AndroidAudioRecorder.EXTRA_FILE_PATH);
        source = (AudioSource) getIntent().getSerializableExtra(AndroidAudioRecorder.EXTRA_SOURCE);
        channel = (AudioChannel) getIntent().getSerializableExtra(AndroidAudioRecorder.EXTRA_CHANNEL);
        sampleRate = (AudioSampleRate) getIntent().getSerializableExtra(AndroidAudioRecorder.EXTRA_SAMPLE_RATE);
        if (getIntent().getBooleanExtra(AndroidAudioRecorder.EXTRA_KEEP_DISPLAY_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(getIntent().getIntExtra(AndroidAudioRecorder.EXTRA_COLOR, Color.DKGRAY));
        status = new TextView(this);
        status.setTextColor(Color.WHITE);
        status.setTextSize(24);
        recordButton = new Button(this);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRecording();
            }
        });
        root.addView(status);
        root.addView(recordButton);
        root.addView(done);
        setContentView(root);
        showState();

        if (getIntent().getBooleanExtra(AndroidAudioRecorder.EXTRA_AUTO_START, false)) {
            startRecording();
        }
    }

    private void startRecording() {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate.getSampleRate(), channel.getChannel(),
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        final AudioRecord record;
        try {
            record = new AudioRecord(source.getSource(), sampleRate.getSampleRate(), channel.getChannel(),
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
        } catch (RuntimeException e) {
            status.setText("无法录音");
            return;
        }
        recorder = record;
        final byte[] buffer = new byte[bufferSize];
        final int bytesPerSecond = sampleRate.getSampleRate() * channel.getCount() * 2;
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                long total = 0;
                while (recorder == record) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read <= 0) {
                        break;
                    }
                    synchronized (pcm) {
                        pcm.write(buffer, 0, read);
                    }
                    // Keeps to the audio's own pace where read does not block (no real microphone).
                    total += read;
                    long ahead = total * 1000 / bytesPerSecond - (System.currentTimeMillis() - start);
                    if (ahead > 0) {
                        try {
                            Thread.sleep(ahead);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            }
        }, "audio-recorder");
        reader.start();
        showState();
    }

    private void stopRecording() {
        AudioRecord record = recorder;
        if (record == null) {
            return;
        }
        recorder = null;
        try {
            reader.join(1000);
            record.stop();
        } catch (InterruptedException | IllegalStateException ignored) {
        }
        record.release();
        showState();
    }

    private void showState() {
        recordButton.setText(recorder == null ? "录音" : "停止");
        if (recorder != null) {
            status.setText("录音中");
        } else {
            status.setText(String.format("%.1f 秒", seconds()));
        }
    }

    private double seconds() {
        synchronized (pcm) {
            return pcm.size() / (double) (sampleRate.getSampleRate() * channel.getCount() * 2);
        }
    }

    private void finishRecording() {
        stopRecording();
        byte[] data;
        synchronized (pcm) {
            data = pcm.toByteArray();
        }
        if (data.length == 0 || filePath == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            writeWav(data);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void writeWav(byte[] data) throws IOException {
        int channels = channel.getCount();
        int rate = sampleRate.getSampleRate();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + data.length).put("WAVE".getBytes("US-ASCII"));
        header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put("data".getBytes("US-ASCII")).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(header.array());
            out.write(data);
        }
    }

    @Override
    public void onBackPressed() {
        stopRecording();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
