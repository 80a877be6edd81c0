package com.umeng.analytics.util.download;

/**
 * File name and size read from a download's Content-Disposition header.
 */
class FileHeaderInfo {
    private String fileName;
    private long fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
