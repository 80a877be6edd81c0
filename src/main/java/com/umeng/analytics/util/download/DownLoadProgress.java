/*
 * Holds one progress snapshot for a download: two counts, a percentage, a status message and a
 * file path, with plain getters and setters.
 */
package com.umeng.analytics.util.download;

public class DownLoadProgress {
    private String statusMessage = "";
    private String filePath;

    private int total;
    private int downloaded;
    private int progress;

    /**
     * Returns what setDownloaded stored, which lives in the field named total; in the same way
     * getTotal returns what setTotal stored, kept in the field named downloaded.
     */
    public int getDownloaded() {
        return this.total;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    /**
     * Values above 100 read as 100, so 130 becomes 100; negative values pass through unchanged.
     */
    public int getProgress() {
        return Math.min(this.progress, 100);
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getTotal() {
        return this.downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.total = downloaded;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTotal(int total) {
        this.downloaded = total;
    }
}
