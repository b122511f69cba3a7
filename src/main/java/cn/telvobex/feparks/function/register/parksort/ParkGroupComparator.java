package cn.telvobex.feparks.function.register.parksort;

import cn.telvobex.feparks.model.vo.ParkVO;

import java.util.Comparator;

/**
 * Orders parks only by the uppercased first character of their group.
 */
public class ParkGroupComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        return compareGroups((ParkVO) object1, (ParkVO) object2);
    }

    public int compareGroups(ParkVO person1, ParkVO person2) {
        String str1 = "";
        String str2 = "";
        // An initial that cannot be read stays "", which sorts before any letter.
        try {
            str1 = String.valueOf(person1.getGroup().toUpperCase().charAt(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            str2 = String.valueOf(person2.getGroup().toUpperCase().charAt(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return str1.compareTo(str2);
    }
}
