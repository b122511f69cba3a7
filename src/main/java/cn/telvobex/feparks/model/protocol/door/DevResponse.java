/*
 * Wraps a list of DevVO entries in a Response; getData hands back the held list itself, not a
 * copy.
 */
package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public class DevResponse extends Response {
    private List<DevVO> data;

    public List<DevVO> getData() {
        return data;
    }
}
