/*
 * Static helpers for booking bus tickets over one or more calendar days. Dates are matched by the
 * text formatDate builds: year, zero-padded month and zero-padded day joined by "-".
 * findTicketInfo uses that text to find a day's TicketSellInfo, and the availability checks build
 * on it. Prices are in cents: calcTotalPrice chooses quantity discount, per-day pricing or flat
 * price from the flight's discount and buying types. buildPriceText formats that total and, where
 * a discount applies, the amount saved against the undiscounted price.
 */
package cn.telvobex.feparks.function.bus.ticket;

import android.util.Log;

import cn.telvobex.feparks.model.protocol.bus.GetTicketDateResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.DiscountInfoVO;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.library.FullDay;

import java.util.ArrayList;
import java.util.List;

public class TicketHelper {
    private static final String SEPARATOR = "-";

    //计算基础费用(总票价，不根据优惠计算)
    public static int calcBasePrice(int ticketCount, BusFlightVO flightVO) {
        // Cost price in cents times the count. Callers pass days times tickets to get a multi-day
        // undiscounted total; if the price converts to 500 cents, 3 days of 2 tickets give 500 × 6
        // = 3000.
        return StringUtils.toCents(flightVO.getCost_price()) * ticketCount;
    }

    //按每天的折扣情况计算价格
    private static int calcDiscountedPrice(int ticketCount, List<FullDay> selectedDays, ArrayList<TicketSellInfo> dateList, BusFlightVO flightVO) {
        // For each selected day, adds ticketCount times either that day's discount_price or the
        // flight's base price, depending on the day's is_discount value.
        int discountedPrice = 0;
        int basePrice = StringUtils.toCents(flightVO.getCost_price());
        for (final FullDay time : selectedDays) {
            TicketSellInfo thisDaySellInfo = findTicketInfo(time, dateList);
            if ("".equals(thisDaySellInfo.getIs_discount()))
                discountedPrice += ticketCount * StringUtils.toCents(thisDaySellInfo.getDiscount_price());
            else
                discountedPrice += ticketCount * basePrice;
        }
        return discountedPrice;
    }

    public static FullDay parseDate(String dateStr) {
        // Expects three "-"-separated numeric parts (year, month, day), the reverse of formatDate.
        // Text with fewer than three parts fails on the array index.
        String[] parts = dateStr.split(SEPARATOR);
        return new FullDay(StringUtils.parseIntQuietly(parts[0]), StringUtils.parseIntQuietly(parts[1]), StringUtils.parseIntQuietly(parts[2]));
    }

    public static String padTwoDigits(int day) {
        // Adds a leading zero to values below 10, so 7 becomes "07" and 12 stays "12".
        return day < 10 ? "0" + day : String.valueOf(day);
    }

    public static String buildPriceText(int ticketCount, List<FullDay> selectedDays, BusFlightVO flightVO, GetTicketDateResponse dateResponse) {
        int totalPrice = calcTotalPrice(ticketCount, selectedDays, flightVO, dateResponse);

        final String formattedPrice = StringUtils.formatAmount(totalPrice);
        StringBuffer priceText = new StringBuffer();
        if ("1".equals(flightVO.getBuying_type())) {
            priceText.append("")
                    .append(formattedPrice);
            // The saving is the undiscounted cost of every ticket on every day minus the computed
            // total; 3000 − 2400 gives 600 cents.
            int skipPrice = calcBasePrice(selectedDays.size() * ticketCount, flightVO) - totalPrice;
            String skipPriceString = StringUtils.formatAmount(skipPrice);

            priceText.append("" + skipPriceString);
        } else {
            priceText.append("")
                    .append(formattedPrice);

            // For other buying types, the saving is appended only when discount_type is not "0".
            if (!"0".equals(flightVO.getDiscount_type())) {
                int skipPrice = calcBasePrice(selectedDays.size() * ticketCount, flightVO) - totalPrice;
                String skipPriceString = StringUtils.formatAmount(skipPrice);
                priceText.append("" + skipPriceString);
            }
        }
        return priceText.toString();
    }

    public static final String findDiscountPrice(int ticketCount, List<DiscountInfoVO> discountInfoVOList, String basePrice) {
        DiscountInfoVO goalDiscountPrice = null;
        // The first tier whose prev_count to end_count range contains the count wins, with both
        // ends inclusive. With tiers 1–4 and 5–9, a count of 5 picks the second. With no match,
        // basePrice is returned.
        for (final DiscountInfoVO discountInfo : discountInfoVOList) {
            if (ticketCount >= StringUtils.parseIntQuietly(discountInfo.getPrev_count()) &&
                    ticketCount <= StringUtils.parseIntQuietly(discountInfo.getEnd_count())) {
                goalDiscountPrice = discountInfo;
                break;
            }
        }
        return goalDiscountPrice == null ? basePrice : goalDiscountPrice.getDiscount_price();
    }

    public static String formatDate(FullDay day) {
        return day.getYear() + SEPARATOR + padTwoDigits(day.getMonth()) + SEPARATOR + padTwoDigits(day.getDay());
    }

    public static String getTicketCount(List<TicketSellInfo> dateList, FullDay day) {
        TicketSellInfo thisDaySellInfo = findTicketInfo(day, dateList);
        // A date with no entry gives "-1000" instead of null, so callers can always parse or
        // compare the result.
        return thisDaySellInfo == null ? "-1000" : thisDaySellInfo.getTickets();
    }

    /**
     * Returns the selected days whose stock is below ticketCount, in selection order. Null inputs
     * also return an empty list, so an empty result can mean either that every day has enough
     * tickets or that nothing was checked.
     */
    public static List<FullDay> filterShortDates(int ticketCount, List<FullDay> selectedDays, final List<TicketSellInfo> dateList) {
        List<FullDay> badDays = new ArrayList<>();
        if (selectedDays == null || dateList == null) {
            return badDays;
        }
        Log.e("Test", "isDaysTicketEnough selected days " + selectedDays.toString());
        for (final FullDay time : selectedDays) {
            if (!hasEnoughTickets(ticketCount, time, dateList)) {
                badDays.add(time);
            }
        }
        return badDays;
    }

    public static void removeTicketByDate(ArrayList<TicketSellInfo> sellInfo, String date) {
        for (TicketSellInfo ticketSellInfo : sellInfo) {
            // Only the first entry with a matching date is removed. The break right after removal
            // leaves the loop before the iterator is used again, which avoids a
            // ConcurrentModificationException.
            if (ticketSellInfo.getDate().equals(date)) {
                sellInfo.remove(ticketSellInfo);
                break;
            }
        }
    }

    //判断某天的购票张数是否足够
    public static boolean hasEnoughTickets(int ticketCount, FullDay day, final List<TicketSellInfo> dateList) {
        TicketSellInfo thisDaySellInfo = findTicketInfo(day, dateList);
        if (thisDaySellInfo == null) {
            return false;
        }

        // The day's tickets text is parsed. A day with 3 left passes a request for 3 and fails one
        // for 4; a date with no entry fails.
        int countInRequest = StringUtils.parseIntQuietly(thisDaySellInfo.getTickets());
        if (countInRequest >= ticketCount) return true;

        return false;
    }

    public static boolean hasTicketsLeft(FullDay day, final List<TicketSellInfo> dateList) {
        // Missing dates give "-1000" and so count as having no tickets left, as do zero and the
        // negative codes.
        int currentDayTicketCount = StringUtils.parseIntOrZero(getTicketCount(dateList, day));
        if (currentDayTicketCount <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean anyTicketsLeft(final List<TicketSellInfo> dateList) {
        // Returns true as soon as one date has a positive count. Null or empty lists give false.
        if (dateList == null || dateList.size() == 0) return false;
        for (TicketSellInfo sellInfo : dateList) {
            if (StringUtils.parseIntOrZero(sellInfo.getTickets()) > 0) return true;
        }
        return false;
    }

    //计算总价(总票价，包含折扣)
    public static int calcTotalPrice(int ticketCount, List<FullDay> selectedDays, BusFlightVO flightVO, GetTicketDateResponse dateResponse) {
        // Zero tickets, or a null flight or day list, price the order at 0 cents.
        if (ticketCount == 0 || flightVO == null || selectedDays == null)
            return 0;
        int totalPrice = 0;
        // Total tickets across all days: 2 per day over 3 days gives 6. That total is the count
        // used to pick a quantity tier.
        int totalCount = ticketCount * selectedDays.size();
        // Discount type "1" takes precedence even when buying type is "1". Type "2", or buying
        // type "1", prices day by day. Anything else multiplies the base price.
        if ("1".equals(flightVO.getDiscount_type())) {
            //数量折扣
            String discountPrice = findDiscountPrice(totalCount, dateResponse.getDiscountList(), flightVO.getCost_price());
            totalPrice = totalCount * StringUtils.toCents(discountPrice);
        } else if ("2".equals(flightVO.getDiscount_type()) ||
                "1".equals(flightVO.getBuying_type())) {
            //按天折扣
            totalPrice = calcDiscountedPrice(ticketCount, selectedDays, dateResponse.getTicketDateList(), flightVO);
        } else {
            //无折扣
            totalPrice = totalCount * StringUtils.toCents(flightVO.getCost_price());
        }
        return totalPrice;
    }

    public static TicketSellInfo findTicketInfo(FullDay date, List<TicketSellInfo> ticketSellInfo) {
        if (ticketSellInfo == null) return null;
        // The match compares text, so stored dates must use the same zero-padded form as
        // formatDate. The first matching entry is returned.
        String targetDate = formatDate(date);
        for (int i = 0; i < ticketSellInfo.size(); i++) {
            if (targetDate.equals(ticketSellInfo.get(i).getDate())) {
                return ticketSellInfo.get(i);
            }
        }
        return null;
    }

    public static String joinDates(List<FullDay> dates) {
        if (dates == null || dates.size() == 0) return "";
        StringBuffer datesText = new StringBuffer();
        for (int i = 0; i < dates.size(); ++i) {
            datesText.append(formatDate(dates.get(i))).append(",");
        }
        // Drops the trailing comma, so two days give "a,b". Null or empty input returns "" before
        // this point.
        return datesText.substring(0, datesText.length() - 1);
    }
}
