package com.selvolix.aipeiwan.mine.mvp.model.entity;

import java.util.List;

/**
 * A user's dynamic as the profile page reads it: its video files (cover and play address) and,
 * for the page's strip, one FileListBean per shown dynamic.
 */
public class UserDynamic {
    private String id;
    private String content;
    private String createDate;
    private List<DynamicFileListEntity> dynamicFileList;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<DynamicFileListEntity> getDynamicFileList() {
        return dynamicFileList;
    }

    /** A video file of the dynamic; read as fields. */
    public static class DynamicFileListEntity {
        public String videoId;
        public String coverURL;
        public String playURL;
    }

    /** One tile of the profile page's dynamics strip; "empty" is the invitation to post. */
    public static class FileListBean {
        private String content;
        private boolean empty;
        private String filePath;
        private String coverURL;
        private String playURL;

        public FileListBean() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public void setPlayURL(String playURL) {
            this.playURL = playURL;
        }
    }
}
