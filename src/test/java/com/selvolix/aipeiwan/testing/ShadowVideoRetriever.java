package com.selvolix.aipeiwan.testing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * The device's media framework for a video file: on a phone MediaMetadataRetriever reads a video's length and
 * picture size and draws its frames, where Robolectric answers only what was registered with it. For an MP4
 * file this reads the length (moov/mvhd) and the picture size (the video track's tkhd) from the file itself,
 * and every frame is a plain dark picture of that size.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowVideoRetriever extends ShadowMediaMetadataRetriever {
    private long durationMs = -1;
    private int width;
    private int height;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        try (FileChannel file = new RandomAccessFile(path, "r").getChannel()) {
            read(file, 0, Long.MAX_VALUE);
        } catch (IOException e) {
            forget(); // not a readable file: only what was registered
        }
    }

    /** An open file (image loaders hand one on), from offset on. */
    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        super.setDataSource(fd, offset, length);
        read(new FileInputStream(fd).getChannel(), offset, length); // not closed: the caller owns the descriptor
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        String registered = super.extractMetadata(key);
        if (registered != null || durationMs < 0) {
            return registered;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(durationMs);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return width > 0 ? String.valueOf(width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return height > 0 ? String.valueOf(height) : null;
            default:
                return null;
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap registered = super.getFrameAtTime(timeUs, option);
        return registered != null || width <= 0 || height <= 0 ? registered : frame(width, height);
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight, MediaMetadataRetriever.BitmapParams params) {
        return getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
    }

    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        Bitmap registered = super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
        if (registered != null || width <= 0 || height <= 0) {
            return registered;
        }
        float scale = Math.min((float) dstWidth / width, (float) dstHeight / height);
        return frame(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
    }

    private static Bitmap frame(int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    /** Reads the header of an MP4 file from start on; another file leaves only what was registered. */
    private void read(FileChannel file, long start, long length) {
        forget();
        try {
            readBoxes(file, start, Math.min(file.size(), start + length));
        } catch (IOException | RuntimeException e) {
            forget();
        }
    }

    private void forget() {
        durationMs = -1;
        width = 0;
        height = 0;
    }

    /** Walks the boxes between start and end, into moov and its tracks: mvhd gives the length, tkhd the size. */
    private void readBoxes(FileChannel file, long start, long end) throws IOException {
        for (long at = start; at + 8 <= end; ) {
            ByteBuffer header = bytes(file, at, 16);
            long size = header.getInt() & 0xFFFFFFFFL;
            String type = new String(header.array(), 4, 4, "ISO-8859-1");
            header.position(8);
            long body = at + 8;
            if (size == 1) {
                size = header.getLong();
                body += 8;
            } else if (size == 0) {
                size = end - at;
            }
            if (size < 8) {
                return;
            }
            if (type.equals("moov") || type.equals("trak")) {
                readBoxes(file, body, at + size);
            } else if (type.equals("mvhd")) {
                ByteBuffer box = bytes(file, body, 32);
                boolean wide = box.getInt() >>> 24 == 1; // version 1: 64-bit times
                box.position(wide ? 20 : 12);
                long timescale = box.getInt() & 0xFFFFFFFFL;
                long duration = wide ? box.getLong() : box.getInt() & 0xFFFFFFFFL;
                durationMs = timescale == 0 ? 0 : duration * 1000 / timescale;
            } else if (type.equals("tkhd")) {
                ByteBuffer box = bytes(file, body, 96);
                boolean wide = box.getInt() >>> 24 == 1;
                box.position(4 + (wide ? 32 : 20) + 52); // times, track id, duration; layer .. matrix
                int trackWidth = box.getInt() >>> 16; // 16.16 fixed point
                int trackHeight = box.getInt() >>> 16;
                if (trackWidth > 0 && trackHeight > 0 && width == 0) {
                    width = trackWidth;
                    height = trackHeight;
                }
            }
            at += size;
        }
    }

    private static ByteBuffer bytes(FileChannel file, long at, int count) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(count);
        while (buffer.hasRemaining() && file.read(buffer, at + buffer.position()) > 0) {
            // reads until full or the end of the file
        }
        buffer.flip();
        return buffer;
    }
}
