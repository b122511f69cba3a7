/*
 * Uploads local files as one multipart/form-data POST on a background thread. upload() stores the
 * request, makes a fresh attachment GUID and starts a thread running run(), which calls
 * startUpload up to three times while it asks for a retry. Each attempt opens a chunked connection
 * and writes each file as part file[i], then the text fields, then the closing boundary. It then
 * passes the whole reply to the handler. cancel() sets a volatile flag, checked between steps,
 * that stops writing and suppresses callbacks.
 */
package cn.telvobex.support.http.multipart;

import android.util.Log;

import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.FileUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class HttpMultipartUpload implements Runnable {
    public static final String HTTP_LINE_END = "\r\n";
    public static final String TAG = "HttpMultipartUpload";
    public static final int TRY_TIMES = 3;
    /**
     * Computed once at class load, so a debug URL set later does not change it.
     */
    public static final String PARK_UPLOAD_URL = RequestHelper.getBaseUrl() + "/mobile/fileUpload2";
    private static int maxBufferSize = 8192;
    private static String charSet = "UTF-8";
    private static String boundary = "AaB03x87yxdkjnxvi7";
    private static String twoHyphens = "--";
    private String attachmentGUID;
    private List<String> fileList;
    private FileRequest fileRequest;
    private long filesSize;
    private HashMap<String, String> parameters;
    private int progress = 0;
    private Request requestContent;
    private FileUploadHandler<? extends Response> uploadHandler;
    private Thread uploadThread;
    private String uploadUrl;
    private long uploadedSize;
    /**
     * cancel() writes this on the caller's thread and the upload thread reads it, so it must be
     * volatile.
     */
    private volatile boolean isStop = Boolean.FALSE;

    /**
     * Used for the Content-Disposition line so file names go out as UTF-8.
     * DataOutputStream.writeBytes, used elsewhere, keeps only the low byte of each char.
     */
    private byte[] encode(String url) throws UnsupportedEncodingException {
        return url.getBytes(charSet);
    }

    private HttpURLConnection getConnection(URL url) throws ProtocolException, IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(15000);
        connection.setConnectTimeout(15000);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        // Chunked streaming sends the body as it is written, in chunks of up to 8192 bytes, with
        // no need to know a Content-Length first.
        connection.setChunkedStreamingMode(maxBufferSize);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
        return connection;
    }

    private String getResponse(BufferedReader reader) throws IOException {
        // After cancel() the reply is not read and "" is returned. Otherwise the lines are joined
        // without their line breaks.
        if (!this.isStop) {
            StringBuffer sb = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            return sb.toString();
        }
        return "";
    }

    private HashMap<String, String> getUploadParams(FileRequestContent content) throws Exception {
        HashMap<String, String> params = new HashMap();
        // The JSON carries this upload's GUID, the same value getAttachmentGUID() returns.
        String json = "{\"iq\":{\"namespace\":\"AttachmentUpdateRequest\",\"query\":{\"attachmentGUID\":\"" + this.attachmentGUID + "\"}}}";
        params.put("json", json);
        params.put("isOpen", content.isOpen() ? "1" : "0");
        Log.e("dd", "上传附件协议---> " + params.get("json"));
        return params;
    }

    private void post() throws IOException, FileNotFoundException, UnsupportedEncodingException {
        HttpURLConnection connection = null;
        DataOutputStream out = null;
        BufferedReader br = null;
        try {
            Log.d("dd", "文件数量" + this.fileList.size());
            // The total size is taken before writing so publishProgress can compute a percentage.
            // uploadedSize restarts at zero on each attempt.
            this.filesSize = FileUtils.totalFileSize(this.fileList);
            Log.d("dd", "文件大小" + ((this.filesSize / 1024) / 1024) + "M");
            this.uploadedSize = 0;
            connection = getConnection(new URL(this.uploadUrl));
            out = new DataOutputStream(connection.getOutputStream());
            postFileParams(out);
            postTextplainParams(out);
            postEnd(out);
            br = new BufferedReader(new InputStreamReader(connection.getInputStream(), charSet));
            String response = getResponse(br);
            if (!this.isStop) {
                this.uploadHandler.onResponse(response, this.requestContent);
            }
        } finally {
            release(connection, out, br);
        }
    }

    private void postEnd(DataOutputStream out) throws IOException {
        // The leading CRLF ends the last part's body, and "--boundary--" closes the form.
        out.writeBytes(HTTP_LINE_END);
        out.writeBytes(twoHyphens + boundary + twoHyphens + HTTP_LINE_END);
        out.flush();
    }

    private void postFile(File file, String name, DataOutputStream out) throws FileNotFoundException, UnsupportedEncodingException, IOException {
        if (!this.isStop) {
            postFileHeader(name, file.getName(), out);
            postFileContent(file, out);
        }
    }

    private void postFileContent(File file, DataOutputStream out) throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is the file size capped at 8192, e.g. 3000 bytes for a 3000-byte file.
            // Empty files skip the loop because reading into a zero-length array returns 0, never
            // -1, so the loop would not end.
            int size = Math.min((int) file.length(), maxBufferSize);
            byte[] buffer = new byte[size];
            if (file.length() != 0) {

                while (true) {
                    int bufferLenght = in.read(buffer);
                    if (bufferLenght == -1) {
                        break;
                    }
                    out.write(buffer, 0, bufferLenght);
                    this.uploadedSize += bufferLenght;
                    // After a cancel, the chunk just written stays sent but no progress is
                    // reported for it.
                    if (this.isStop) {
                        break;
                    }
                    publishProgress();
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private void postFileHeader(String fieldName, String fileName, DataOutputStream out) throws IOException {
        out.writeBytes(HTTP_LINE_END);
        // Each part starts with CRLF, then "--" and the boundary, its headers, and a blank line
        // before the body.
        out.writeBytes(twoHyphens + boundary + HTTP_LINE_END);
        out.write(encode("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + HTTP_LINE_END));
        out.writeBytes("Content-Type: application/octet-stream" + HTTP_LINE_END);
        out.writeBytes(HTTP_LINE_END);
    }

    private void postFileParams(DataOutputStream out) throws FileNotFoundException, UnsupportedEncodingException, IOException {
        for (int i = 0; i < this.fileList.size(); i++) {
            postFile(new File(this.fileList.get(i)), "file[" + i + "]", out);
        }
    }

    private void postTextplainParams(DataOutputStream out) throws IOException {
        // Keys come in HashMap order, so json and isOpen may go out in either order. They go
        // through writeBytes, and the values built here are ASCII.
        for (String key : this.parameters.keySet()) {
            out.writeBytes(HTTP_LINE_END);
            out.writeBytes(twoHyphens + boundary + HTTP_LINE_END);
            out.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + HTTP_LINE_END);
            out.writeBytes(HTTP_LINE_END);
            out.writeBytes(this.parameters.get(key));
        }
    }

    private void publishProgress() {
        // A whole percent, reported only when it rises. For example, 24576 of 200000 bytes gives
        // 12, and later chunks that still give 12 are skipped. progress is not reset between
        // attempts, so a retry reports nothing until it passes the earlier percent.
        int currentProgress = (int) ((this.uploadedSize * 100) / this.filesSize);
        if (currentProgress <= 100 && currentProgress > this.progress) {
            this.progress = currentProgress;
            this.uploadHandler.onProgress(this.uploadedSize, this.filesSize);
        }
    }

    /**
     * Close errors are swallowed so they cannot replace an exception already thrown by post(). The
     * connection is disconnected in every case.
     */
    private void release(HttpURLConnection connection, DataOutputStream out, BufferedReader br) {
        try {
            if (out != null) {
                out.close();
            }
            if (br != null) {
                br.close();
            }
        } catch (IOException e) {
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    private boolean startUpload(boolean lastTime) {
        boolean needRetry = Boolean.FALSE;
        try {
            this.parameters = getUploadParams(this.fileRequest.getFileContent());
            post();
        } catch (FileNotFoundException e) {
            if (!this.isStop) {
                this.uploadHandler.onFailure(e, "上传文件不存在");
                Log.e("HttpMultipartUpload", e.getMessage(), e);
            }
        } catch (Exception e) {
            Log.e("HttpMultipartUpload", e.getMessage(), e);
            if (!this.isStop) {
                // Other failures are retried, and onFailure fires only on the last attempt. A
                // cancelled upload neither reports nor retries.
                if (lastTime) {
                    this.uploadHandler.onFailure(e, "上传失败");
                }
                needRetry = Boolean.TRUE;
            }
        }
        return needRetry;
    }

    public void cancel() {
        this.isStop = Boolean.TRUE;
    }

    public String getAttachmentGUID() {
        return this.attachmentGUID;
    }

    @Override
    public void run() {
        boolean needRertry = Boolean.TRUE;
        int i = 1;
        // Trace: attempts 1 and 2 fail and ask for a retry, attempt 3 runs with lastTime true and
        // reports the failure, and the loop ends. Any success stops it early.
        while (i <= TRY_TIMES && needRertry) {
            needRertry = startUpload(i == TRY_TIMES);
            i++;
        }
    }

    public HttpMultipartUpload upload(FileRequest fileRequest, FileUploadHandler<? extends Response> uploadHandler) {
        upload(fileRequest, uploadHandler, PARK_UPLOAD_URL);
        return this;
    }

    /**
     * Each call overwrites this object's state and starts another thread, and needs
     * fileRequest.getFileContent() to be non-null. Handler callbacks arrive on the upload thread.
     */
    public HttpMultipartUpload upload(FileRequest fileRequest, FileUploadHandler<? extends Response> uploadHandler, String url) {
        this.uploadUrl = url;
        this.attachmentGUID = UUID.randomUUID().toString();
        this.fileRequest = fileRequest;
        this.fileList = fileRequest.getFileContent().getFiles();
        this.requestContent = fileRequest.getRequestContent();
        this.uploadHandler = uploadHandler;
        this.uploadThread = new Thread(this);
        this.uploadThread.setName("HttpMultipartUpload--Thread");
        this.uploadThread.start();
        return this;
    }
}
