/*
 * Groups a named site's SiteTimeVO entries into separate morning, afternoon and evening lists.
 * Each list is null when nothing set it, so callers check it before iterating.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.util.List;

public class SiteVO {
    private List<SiteTimeVO> morning;
    private List<SiteTimeVO> afternoon;
    private List<SiteTimeVO> evening;
    private String name;

    public List<SiteTimeVO> getAfternoon() {
        return afternoon;
    }

    public List<SiteTimeVO> getEvening() {
        return evening;
    }

    public List<SiteTimeVO> getMorning() {
        return morning;
    }

    public String getName() {
        return name;
    }
}
