package com.selvolix.aipeiwan.core.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the file parts of multipart uploads from local paths.
 */
public class RequestUtils {

    /**
     * An image file part named name, sent under the file's own name.
     */
    public static MultipartBody.Part createImageMultipartBody(String name, String path) {
        return createFilePart(name, path, "image/*");
    }

    /**
     * A video (or voice clip) file part named name, sent under the file's own name.
     */
    public static MultipartBody.Part createVideoMultipartBody(String name, String path) {
        return createFilePart(name, path, "video/*");
    }

    private static MultipartBody.Part createFilePart(String name, String path, String mediaType) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
