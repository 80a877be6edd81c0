/*
 * Downloads a URL into a file as a background task, and can resume from a partly written temporary
 * file. doInBackground2 creates the parent directory and derives the temp path. It sends a GET
 * request, adding a Range header when the temp file already holds bytes, and passes the response
 * to saveResponseBody. That method checks the status code and works out the total length. It then
 * streams the body into the temp file, publishes whole-percent progress and stops on a cancel
 * status. At the end it moves the temp file to the save path. The response body is closed whether
 * saving succeeds or throws.
 */
package com.umeng.analytics.util.download;

import cn.yq.days.http.down.DownLoadStatus;
import cn.yq.days.http.ja.HttpMethod;

import com.blankj.utilcode.util.FileUtils;
import com.umeng.analytics.util.http.HttpExecutor;
import com.umeng.analytics.util.widget2.DebugLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载工具
 */
public class DownloadFileTask extends TaskBase<String> {

    private final String url;// 下载地址
    private final String savePath;// 保存文件的路径
    /**
     * Holds the last whole percent that was published. updateProgress compares against it so each
     * percent goes out once, and the cancel message reports it.
     */
    int progress = 0;
    // 无法从响应中得到长度时使用的备用长度
    private int fallbackLength = -1;

    public DownloadFileTask(String taskId, String url, String savePath) {
        super(taskId);
        this.url = url;
        this.savePath = savePath;
        DebugLog.info(tag, "DownLoadFileTask(),mDownloadUrl=" + url);
        DebugLog.info(tag, "DownLoadFileTask(),savePath=" + savePath);
    }

    /**
     * A failure on close is printed rather than rethrown, so it cannot replace an exception
     * already thrown from the caller's try block.
     */
    private void closeQuietly(OutputStream outStream) {
        if (outStream == null) return;
        try {
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建保存路径的父目录并生成临时文件路径
     *
     * @param savePath 保存路径
     */
    private String prepareTempPath(String savePath) throws Exception {
        if (savePath != null) {
            File file = new File(savePath);
            File dir = file.getParentFile();
            if (dir != null) {
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        throw new Exception(dir.getAbsolutePath() + " can't created!");
                    }
                }
            }
        }
        // The temp path is the save path with _bak appended, e.g. /x/a.apk becomes /x/a.apk_bak.
        return savePath + "_bak";
    }

    /**
     * 解析服务器Response文件头信息
     *
     * @param response 服务器Response
     * @return 文件头信息
     */
    private FileHeaderInfo parseFileHeader(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition == null || disposition.trim().length() == 0) {
            return null;
        }
        // Example: "attachment; filename=A.apk; size=123" splits into three parts. Each part is
        // lowercased, so the file name comes back as a.apk and the size as 123.
        String[] headerArray = disposition.split(";");
        FileHeaderInfo fileInfo = new FileHeaderInfo();
        for (String item : headerArray) {
            if (item == null || item.trim().length() == 0) continue;
            item = item.trim().toLowerCase();
            if (!item.contains("=")) continue;
            // Splitting on every "=" keeps only the text between the first and second "=", so a
            // value containing "=" is cut short.
            String[] keyValue = item.split("=");
            if (keyValue.length >= 2) {
                String key = keyValue[0].trim();
                String value = keyValue[1].trim();
                if (key.equalsIgnoreCase("filename")) {
                    fileInfo.setFileName(value);
                } else if (key.equalsIgnoreCase("size")) {
                    // A size that is not a number throws NumberFormatException out of this method.
                    fileInfo.setFileSize(Long.valueOf(value));
                }
            }
        }
        return fileInfo;
    }

    private void logResponseHeaders(Response response) {
        for (String key : response.headers().names()) {
            DebugLog.info(tag, "printHeaderKeyValue()," + key + "=" + response.header(key));
        }
    }


    /**
     * Saves data from the given InputStream according to HTTP response
     *
     * @return Whether download succeeded.
     */
    private boolean saveResponseBody(
            Response response,
            String tempPath,
            String savePath//完成后的保存路径
    ) throws Exception {
        BufferedOutputStream outStream = null;
        Long receivedLength = 0L;

        ResponseBody body = response.body();
        if (body != null) {

            InputStream inputStream = body.byteStream();
            if (inputStream == null) {
                throw new IOException("saveDataToFile() HTTP InputStream may not be null");
            }
            // Counts the bytes already in the temp file from an earlier attempt. They are kept as
            // the write offset only when the server answers 206.
            receivedLength = FileUtils.getFileLength(tempPath);

            FileHeaderInfo fileInfo = parseFileHeader(response);
            //获取文件名，文件大小
            if (fileInfo != null) {
                DebugLog.info(tag, "saveDataToFile(),file_name=" + fileInfo.getFileName() + ",file_size=" + fileInfo.getFileSize());
            } else {
                DebugLog.info(tag, "saveDataToFile(),file_header is null");
            }

            //===验证该HTTP请求是否正确响应=====
            int responseCode = response.code();
            //请求成功返回的HTTP状态码：
            //HttpURLConnection: 200 OK  206 OK(前提：请求头包含Range:bytes=x-x/xxx)x-x/xxx格式：关键字 空格 起始字节-结束字节/文件总字节数

            if (responseCode != HttpURLConnection.HTTP_OK
                    && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                DebugLog.error(tag, "saveDataToFile(),下载失败[001]");
                FileUtils.delete(tempPath);
                throw new IOException("Invalid ResponseCode for " + responseCode);
            }

            // Only a 206 partial response keeps the bytes on disk. A 200 response restarts the
            // count at zero, and the temp file is then overwritten.
            long fileReceivedLength = receivedLength;
            if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
                receivedLength = fileReceivedLength;
            } else {
                receivedLength = 0L;
            }

            if (fileReceivedLength > 0) {
                if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
                    DebugLog.info(tag, "saveDataToFile(),taskId:[" + getId() + "]不支持断点续传!");
                }
            }
            // The length is taken from the first positive source among the body's content length,
            // the Content-Disposition size, the Content-Length header and fallbackLength. If none
            // is positive it stays non-positive.
            long kbSize = body.contentLength();
            if (kbSize <= 0 && fileInfo != null) {
                kbSize = fileInfo.getFileSize();
            }
            if (kbSize <= 0) {
                String lengthI = response.header("Content-Length");
                if (lengthI != null && lengthI.trim().length() > 0) {
                    kbSize = Long.valueOf(lengthI.trim());
                } else if (fallbackLength > 0) {
                    kbSize = fallbackLength;
                }
            }
            // On a 206 resume the body length covers only the remainder, so adding the bytes on
            // disk gives the full size: 4000 on disk plus 6000 remaining gives a total of 10000.
            long total = receivedLength + kbSize;
            DebugLog.info(tag, "saveDataToFile(),fileReceivedLength=" + receivedLength + ",contentLength=" + kbSize + ",totalLength=" + total);
            File saveFile = new File(savePath);
            // A finished file of exactly the expected size counts as already downloaded, and the
            // body is never read. A file of any other size is deleted and writing restarts from
            // offset zero.
            if (saveFile.exists()) {
                if (saveFile.length() == total) {
                    DebugLog.info(tag, "saveDataToFile(),文件已存在,savePath=" + savePath);
                    return true;
                }
                FileUtils.delete(savePath);
                receivedLength = 0L;
            }
            // Opens in append mode only when resuming; otherwise the temp file is truncated.
            outStream = (
                    receivedLength > 0
                            ? new BufferedOutputStream(new FileOutputStream(tempPath, true))//断点续传
                            : new BufferedOutputStream(new FileOutputStream(tempPath))
            );
            boolean isCanceled = false;
            try {
                byte data[] = new byte[4096];
                int len;
                while ((len = inputStream.read(data, 0, data.length)) != -1) {
                    // The status is checked before each chunk of up to 4096 bytes is written, so a
                    // cancel leaves the chunk just read unwritten.
                    if (getStatus() == DownLoadStatus.CANCELED || getStatus() == DownLoadStatus.ERROR_STOPED) {
                        isCanceled = true;
                        break;
                    }
                    outStream.write(data, 0, len);
                    outStream.flush();
                    receivedLength = receivedLength + len;
                    updateProgress(receivedLength, total);
                }
                // Published once more after the loop; updateProgress drops it unless the percent
                // has changed.
                updateProgress(receivedLength, total);
                // Closing here flushes every byte before the move below, and setting the field to
                // null keeps the finally block from closing the stream again.
                outStream.close();
                outStream = null;
                // A cancel keeps the temp file for a later resume, unlike the incomplete-data case
                // below, which deletes it.
                if (isCanceled && receivedLength != total) {
                    DebugLog.error(tag, "saveDataToFile(),下载失败[002]");
                    throw new CancellationException("taskId:[" + getId() + "]已取消。已下载:" + progress + "%");
                }
                // When the total is unknown (zero or less) completeness cannot be checked, so
                // whatever arrived is moved to the save path.
                if (total > 0 && receivedLength != total) {
                    DebugLog.error(tag, "saveDataToFile(),下载失败[003]");
                    //文件没有下载完
                    FileUtils.delete(tempPath);
                    throw new Exception("下载失败,数据包不完整。receivedLength=" + receivedLength + ",total=" + total);
                } else {
                    try {
                        FileUtils.move(new File(tempPath), new File(savePath));
                        DebugLog.info(tag, "saveDataToFile(),下载成功,mSavePath=" + savePath);
                    } catch (Exception e) {
                        DebugLog.info(tag, "saveDataToFile(),下载失败[004]");
                        FileUtils.delete(savePath);
                        FileUtils.delete(tempPath);
                        throw e;
                    }
                }
                return true;
            } finally {
                closeQuietly(outStream);
            }
        }
        // Reached only when the response has no body.
        throw new IOException("saveDataToFile() HTTP body is null");
    }

    // 进度百分比变化时才通知
    private void updateProgress(long receivedLength, long total) {
        // With no known total there is no percent to compute, so nothing is published.
        if (total <= 0) return;
        DownLoadProgress downLoadProgress = new DownLoadProgress();
        downLoadProgress.setDownloaded(Long.valueOf(receivedLength).intValue());
        downLoadProgress.setTotal(Long.valueOf(total).intValue());

        // Example: 2500 of 10000 bytes gives 25, and further calls that also give 25 are dropped
        // by the check below.
        int n = (int) ((downLoadProgress.getDownloaded() * 100d) / downLoadProgress.getTotal());
        downLoadProgress.setProgress(n);
        if (n == progress) return;
        progress = n;
        publishProgress(downLoadProgress);
    }

    @Override
    public String doInBackground2() throws Exception {
        DebugLog.info(tag, "doInBackground(),begin");
        File file = new File(savePath);
        File dir = file.getParentFile();
        if (dir != null) {
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    throw new IOException("File created failed,Path=" + dir.getAbsolutePath());
                }
            }
        }
        String tempPath = prepareTempPath(savePath);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("User-Agent", "Android_User_Agent");
        //支持断点续传
        long fileReceivedLength = FileUtils.getLength(tempPath);
        // A non-empty temp file turns this into a resume request, e.g. 4000 bytes on disk sends
        // Range: bytes=4000-.
        if (fileReceivedLength > 0) headerMap.put("Range", "bytes=" + fileReceivedLength + "-");
        Response response = (Response) HttpExecutor.execute(
                HttpExecutor.buildRequest(url, HttpMethod.GET, null, headerMap), null);
        if (response == null) throw new Exception("response is null");
        //正式下载流程
        try {
            if (!saveResponseBody(response, tempPath, savePath)) {
                throw new RuntimeException("Download the unfinished");
            }
        } finally {
            // Closes the body in every outcome of the save step: success, cancel or failure.
            ResponseBody responseBody = response.body();
            if (responseBody != null) responseBody.close();
        }
        DebugLog.info(tag, "doInBackground(),end");
        // The save path is the task's result on success.
        return savePath;//成功下载
    }
}
