/*
 * Pairs a display name with a list of ReaderVO entries; getReader returns that list itself, or
 * null if it was never set.
 */
package cn.telvobex.feparks.model.protocol.door;

import java.util.List;

public class DevVO {
    private List<ReaderVO> reader;
    private String show_name;

    public List<ReaderVO> getReader() {
        return reader;
    }

    public String getShow_name() {
        return show_name;
    }
}
