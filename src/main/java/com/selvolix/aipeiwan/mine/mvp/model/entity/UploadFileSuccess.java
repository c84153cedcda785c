package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of user/info/updatePhoto and god/updateGodPhoto: where the uploaded file can be loaded
 * from.
 */
public class UploadFileSuccess {

    @SerializedName("filePath")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
