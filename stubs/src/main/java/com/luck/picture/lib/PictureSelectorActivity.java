// Stand-in for PictureSelector v2 (com.luck.picture.lib): the picker screen. It lists the image
// (and, for ofAll, video) files under the app's external files/Pictures folder and under the
// folders named by the system property "picture.selector.dir" (separated by the path separator).
// SINGLE mode returns the tapped file at once; MULTIPLE mode returns the checked files on "完成".
// Returned images are center-cropped to the aspect ratio when crop is on and get a compressed copy
// (files above minimumCompressSize KB are re-encoded) when compress is on.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    /** System property naming extra folders to list. */
    public static final String DIR_PROPERTY = "picture.selector.dir";

    private PictureSelectionConfig config;
    private final List<File> files = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureSelectionConfig) getIntent().getSerializableExtra(PictureConfig.EXTRA_CONFIG);
        if (config == null) {
            config = new PictureSelectionConfig();
        }
        findFiles();
        boolean single = config.selectionMode == PictureConfig.SINGLE;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        TextView empty = new TextView(this);
        empty.setText("没有图片或视频");
        root.addView(empty);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (single) {
            listView.setOnItemClickListener((parent, view, position, id) -> returnResult(Collections.singletonList(files.get(position))));
        } else {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            for (int i = 0; i < files.size(); i++) {
                if (config.selectedPaths.contains(files.get(i).getAbsolutePath())) {
                    listView.setItemChecked(i, true);
                }
            }
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (listView.isItemChecked(position) && checked().size() > config.maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(this, "你最多可以选择" + config.maxSelectNum + "个文件", Toast.LENGTH_SHORT).show();
                }
            });
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> {
                List<File> chosen = checked();
                if (chosen.size() < Math.max(1, config.minSelectNum)) {
                    Toast.makeText(this, "请至少选择" + Math.max(1, config.minSelectNum) + "个文件", Toast.LENGTH_SHORT).show();
                } else {
                    returnResult(chosen);
                }
            });
            buttons.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
    }

    private void findFiles() {
        List<File> dirs = new ArrayList<>();
        File pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures != null) {
            dirs.add(pictures);
        }
        String extra = System.getProperty(DIR_PROPERTY);
        if (extra != null) {
            for (String dir : extra.split(File.pathSeparator)) {
                if (!dir.isEmpty()) {
                    dirs.add(new File(dir));
                }
            }
        }
        for (File dir : dirs) {
            collect(dir);
        }
        Collections.sort(files, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.getName().compareTo(b.getName()));
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
                continue;
            }
            String type = PictureMimeType.fileToType(child.getName());
            if (type == null || files.contains(child)
                    || (type.startsWith("video") && config.chooseMode != PictureMimeType.ofAll())
                    || (type.equals("image/gif") && !config.isGif)) {
                continue;
            }
            files.add(child);
        }
    }

    private List<File> checked() {
        List<File> chosen = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (positions != null && positions.get(i)) {
                chosen.add(files.get(i));
            }
        }
        return chosen;
    }

    private void returnResult(List<File> chosen) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : chosen) {
            String type = PictureMimeType.fileToType(file.getName());
            boolean video = type.startsWith("video");
            LocalMedia media = new LocalMedia(file.getAbsolutePath(), video ? duration(file) : 0, type);
            if (!video) {
                String source = media.getPath();
                if (config.enableCrop) {
                    String cut = crop(file, type);
                    media.setCut(cut != null);
                    media.setCutPath(cut != null ? cut : source);
                    source = media.getCutPath();
                }
                if (config.isCompress) {
                    media.setCompressed(true);
                    media.setCompressPath(compress(new File(source)));
                }
            }
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /** Center-crops the image to the aspect ratio (whole image if none); null if it can't be read. */
    private String crop(File file, String type) {
        // No crop screen is shown in this stub: the frame is fixed at the center of the image and
        // applied at once, unlike PictureSelector, which opens an interactive crop screen for each
        // image.
        Bitmap bitmap = decode(file);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            if ((long) width * config.aspectRatioY > (long) height * config.aspectRatioX) {
                cropWidth = height * config.aspectRatioX / config.aspectRatioY;
            } else {
                cropHeight = width * config.aspectRatioY / config.aspectRatioX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        boolean png = type.equals("image/png");
        File out = new File(getCacheDir(), "crop/CROP_" + System.nanoTime() + (png ? ".png" : ".jpg"));
        return write(cropped, out, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, config.cropCompressQuality);
    }

    /** Small files and gifs are their own compressed version; larger images are re-encoded as JPEG. */
    private String compress(File file) {
        // This stub compresses by a fixed JPEG re-encode at quality 60 of the image after it has
        // been halved down to at most 1920 pixels, unlike PictureSelector, which uses its own
        // compression engine.
        if (file.length() <= config.minimumCompressSize * 1024L || "image/gif".equals(PictureMimeType.fileToType(file.getName()))) {
            return file.getAbsolutePath();
        }
        Bitmap bitmap = decode(file);
        String out = bitmap == null ? null
                : write(bitmap, new File(getCacheDir(), "compress/COMPRESS_" + System.nanoTime() + ".jpg"), Bitmap.CompressFormat.JPEG, 60);
        return out != null ? out : file.getAbsolutePath();
    }

    /** Decodes the file, halving its size until the longer side is at most 1920 pixels. */
    private static Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1920) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(file, options);
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream stream = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static String write(Bitmap bitmap, File out, Bitmap.CompressFormat format, int quality) {
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(format, quality, stream) ? out.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
