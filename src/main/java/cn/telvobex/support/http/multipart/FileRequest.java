package cn.telvobex.support.http.multipart;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.support.http.base.Request;

/**
 * An upload: the files to post to the upload address and the request to send once they are
 * stored. With no file content RequestHelper.upload sends the request at once.
 */
public class FileRequest {
    private FileRequestContent fileContent;
    private Request requestContent;

    /**
     * One file and the request that follows its upload.
     */
    public static FileRequest getInstance(String filePath, Request request) {
        List<String> files = new ArrayList<>();
        files.add(filePath);
        return FileRequestUtils.getFileRequest(request, files);
    }

    public FileRequestContent getFileContent() {
        return this.fileContent;
    }

    public void setFileContent(FileRequestContent fileContent) {
        this.fileContent = fileContent;
    }

    public Request getRequestContent() {
        return this.requestContent;
    }

    public void setRequestContent(Request requestContent) {
        this.requestContent = requestContent;
    }
}
