/*
 * Keeps regular files whose name after the first ')' does not start with '.': "(ab)x.pdf" passes,
 * "(ab).pdf" and ".hidden" (no ')', so index 0) do not.
 */
package cn.telvobex.support.download;

import java.io.File;
import java.io.FileFilter;

/**
 * 下载目录中列出的附件："(文件编码)文件名"形式的完整文件。
 * 未下载完的临时文件"(文件编码).后缀"和隐藏文件不列出。
 */
public class AttachmentFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && !name.substring(name.indexOf(')') + 1).startsWith(".");
    }
}
