/*
 * Orders ParkVO objects by the upper-cased first character of their group, which is the same key
 * getPositionForSection matches on.
 */
package cn.telvobex.feparks.function.register.parksort;

import cn.telvobex.feparks.model.vo.ParkVO;

import java.util.Comparator;

public class ParkGroupComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        return compareGroups((ParkVO) object1, (ParkVO) object2);
    }

    /**
     * A group that fails to read, for example an empty string, leaves its key empty, so it sorts
     * before every letter. "beta" against "Alpha" compares "B" with "A" and returns a positive
     * value.
     */
    public int compareGroups(ParkVO park1, ParkVO park2) {
        String initial1 = "";
        String initial2 = "";
        try {
            initial1 = String.valueOf(park1.getGroup().toUpperCase().charAt(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            initial2 = String.valueOf(park2.getGroup().toUpperCase().charAt(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return initial1.compareTo(initial2);
    }
}
