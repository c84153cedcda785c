package com.selvolix.aipeiwan.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of "user/info/updatePhoto": where the uploaded file can be loaded from.
 */
public class UploadFileSuccess {

    @SerializedName("filePath")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
