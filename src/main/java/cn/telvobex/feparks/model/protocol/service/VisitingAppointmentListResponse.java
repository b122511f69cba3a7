/*
 * Reply wrapper that adds a list of VisitingAppointmentVO entries to the base Response; the list
 * is only read back through its getter.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.VisitingAppointmentVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class VisitingAppointmentListResponse extends Response {
    private List<VisitingAppointmentVO> visitingAppointmentList;

    public List<VisitingAppointmentVO> getVisitingAppointmentList() {
        return visitingAppointmentList;
    }
}
