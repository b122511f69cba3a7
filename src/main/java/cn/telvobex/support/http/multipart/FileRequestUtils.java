package cn.telvobex.support.http.multipart;

import java.util.List;

import cn.telvobex.support.http.base.Request;

public class FileRequestUtils {

    /**
     * The files are attached only when there is at least one; otherwise the request goes out alone.
     */
    public static FileRequest getFileRequest(Request request, List<String> filePaths) {
        FileRequest fileRequest = new FileRequest();
        if (filePaths != null && filePaths.size() > 0) {
            FileRequestContent content = new FileRequestContent();
            content.setFiles(filePaths);
            fileRequest.setFileContent(content);
        }
        fileRequest.setRequestContent(request);
        return fileRequest;
    }
}
