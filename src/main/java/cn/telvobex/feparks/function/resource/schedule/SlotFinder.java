/*
 * Finds the index of a time slot in a resource's office-time list for a given clock time. Both
 * methods prefix today's date to the slot's time and to the argument so they compare as yyyy-MM-dd
 * HH:mm. They return the first slot that DateUtils.isBefore does not place before the argument and
 * whose status is not 1. With no match, or on any exception, the result is 0, the same as a match
 * at the first slot.
 */
package cn.telvobex.feparks.function.resource.schedule;

import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.DateUtils;

import java.util.List;

public class SlotFinder {

    public static int findEndSlot(ResVO parentVO, String end) {
        try {
            String date = DateUtils.getCurrentDate() + " ";
            List<ResOrderVO> officetime = parentVO.getOfficetime();
            for (int i = 0; i < officetime.size(); i++) {
                ResOrderVO timeVO = officetime.get(i);
                if (!DateUtils.isBefore(date + timeVO.getEndtime(), date + end, "yyyy-MM-dd HH:mm") && timeVO.getStatus() != 1) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static int findStartSlot(ResVO parentVO, String start) {
        try {
            String date = DateUtils.getCurrentDate() + " ";
            List<ResOrderVO> officetime = parentVO.getOfficetime();
            for (int i = 0; i < officetime.size(); i++) {
                ResOrderVO timeVO = officetime.get(i);
                if (!DateUtils.isBefore(date + timeVO.getStarttime(), date + start, "yyyy-MM-dd HH:mm") && timeVO.getStatus() != 1) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
