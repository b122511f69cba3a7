/*
 * Builds a vertical stack of floor views from a list of FloorVO records. addFloors clears a
 * LinearLayout container and hides it for an empty list. Otherwise it asks createFloorView for one
 * view per record, choosing the widget class from the record's type code and sharing one click
 * listener that routes banner taps through IntentRouter. Bottom margins are set per floor, and the
 * two neighbour checks decide which floors sit flush. findChildView lets callers find an added
 * floor by its exact class afterwards.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.function.perhomev4.floor.FloorBannerView;
import cn.telvobex.feparks.function.perhomev4.floor.FloorFunctionGridView;
import cn.telvobex.feparks.function.perhomev4.floor.FloorGenericView;
import cn.telvobex.feparks.function.perhomev4.floor.FloorHorizonView;
import cn.telvobex.feparks.function.perhomev4.floor.FloorImageListView;
import cn.telvobex.feparks.function.perhomev4.floor.FloorInfoView;
import cn.telvobex.feparks.function.perhomev4.floor.FloorParkingView;
import cn.telvobex.feparks.function.perhomev4.floor.HotInfoView;
import cn.telvobex.feparks.function.perhomev4.floor.IntegralView;
import cn.telvobex.feparks.function.perhomev4.floor.PayCardView;
import cn.telvobex.feparks.function.perhomev4.floor.PropertyBillView;
import cn.telvobex.feparks.function.perhomev4.floor.ResOrderView;
import cn.telvobex.feparks.function.perhomev4.floor.ServiceProgressView;
import cn.telvobex.feparks.function.personalhome.FloorListView;
import cn.telvobex.feparks.function.personalhome.FloorView;
import cn.telvobex.feparks.function.personalhome.ImageFloorView;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.List;

public class FloorViewUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(LinearLayout parentView, Class<T> clazz) {
        T result = null;
        View tempView;
        if (parentView != null)
            for (int i = 0; i < parentView.getChildCount(); i++) {
                tempView = parentView.getChildAt(i);
                if (tempView.getClass().getName().equals(clazz.getName())) {
                    result = (T) tempView;
                    break;
                }
            }
        return result;
    }

    /**
     * Dispatches on the type string. Any unrecognised type, including null, falls through to
     * ImageFloorView. The parameter i is the floor's position in the list and only matters for
     * type "109", where position 0 is passed to PayCardView as true. Only type "1" and the
     * fallback receive the click listener.
     */
    public static View createFloorView(FloorVO floorVO, final Context context, FloorView.FloorClickListener listener, int i) {
        View view;
        if ("110".equals(floorVO.getType())) {
            FloorFunctionGridView floorFunctionGridView = new FloorFunctionGridView(context);
            floorFunctionGridView.setFloorVO(floorVO);
            view = floorFunctionGridView;
        } else if ("114".equals(floorVO.getType())) {
            FloorBannerView floorBannerView = new FloorBannerView(context);
            floorBannerView.setFloorVO(floorVO);
            view = floorBannerView;
        } else if ("115".equals(floorVO.getType())) {
            FloorHorizonView floorHorizonView = new FloorHorizonView(context);
            floorHorizonView.setFloorVO(floorVO);
            view = floorHorizonView;
        } else if ("113".equals(floorVO.getType())) {
            PropertyBillView propertyBillView = new PropertyBillView(context);
            propertyBillView.setFloorVO(floorVO);
            view = propertyBillView;
        } else if ("111".equals(floorVO.getType())) {
            HotInfoView hotInfoView = new HotInfoView(context);
            hotInfoView.setFloorVO(floorVO);
            view = hotInfoView;
        } else if ("112".equals(floorVO.getType())) {
            IntegralView integralView = new IntegralView(context);
            integralView.setFloorVO(floorVO);
            view = integralView;
        } else if ("109".equals(floorVO.getType())) {
            PayCardView payCardView = new PayCardView(context, i == 0);
            payCardView.setFloorVO(floorVO);
            view = payCardView;
        } else if ("101".equals(floorVO.getType())) {
            FloorGenericView floorGenericView = new FloorGenericView(context);
            floorGenericView.setFloorVO(floorVO);
            view = floorGenericView;
        } else if ("105".equals(floorVO.getType())) {
            ResOrderView resOrderView = new ResOrderView(context);
            resOrderView.setFloorVO(floorVO);
            view = resOrderView;
        } else if ("104".equals(floorVO.getType())) {
            FloorParkingView floorParkingView = new FloorParkingView(context);
            floorParkingView.setFloorVO(floorVO);
            view = floorParkingView;
        } else if ("103".equals(floorVO.getType())) {
            FloorInfoView floorInfoView = new FloorInfoView(context);
            floorInfoView.setFloorVO(floorVO);
            view = floorInfoView;
        } else if ("102".equals(floorVO.getType())) {
            ServiceProgressView serviceProgressView = new ServiceProgressView(context);
            serviceProgressView.setFloorVO(floorVO);
            view = serviceProgressView;
        } else if ("active".equals(floorVO.getType())) {
            FloorImageListView floorListView = new FloorImageListView(context);
            floorListView.setFloorVO(floorVO);
            view = floorListView;
        } else if ("1".equals(floorVO.getType())) {

            // A type "1" floor with a null or empty oc list becomes an empty placeholder View.
            if (floorVO.getOcList() != null && floorVO.getOcList().size() > 0) {
                StringUtils.parseIntOrKeep(floorVO.getColumns(), 1);
                FloorListView floorListView;
                    floorListView = new FloorListView(context);
                floorListView.setFloorVO(floorVO);
                floorListView.setOnFloorItemClickListener(listener);
                view = floorListView;
            } else {
                view = new View(context);
            }

        } else {
            // This is the fallback for every unmatched type, constructed with the arguments 2 and
            // 1.
            ImageFloorView imageFloorView = new ImageFloorView(context, 2, 1);
            imageFloorView.setFloorVO(floorVO);
            imageFloorView.setOnFloorItemClickListener(listener);
            view = imageFloorView;
        }

        return view;
    }

    /**
     * This default overload keeps bottom margins on and does not refresh the banner.
     */
    public static void addFloors(final Context context, final List<FloorVO> floorVOs, final LinearLayout container) {
        addFloors(context, floorVOs, container, true);
    }

    public static void addFloors(final Context context, final List<FloorVO> floorVOs, final LinearLayout container, boolean hasMargin) {
        addFloors(context, floorVOs, container, hasMargin, false);
    }

    /**
     * Each call replaces the container's whole content. An exception while building or adding one
     * floor is printed and only that floor is skipped, so the others still appear.
     */
    public static void addFloors(final Context context, final List<FloorVO> floorVOs, final LinearLayout container, boolean hasMargin, boolean fresh) {
        container.removeAllViews();

        // A null or empty list hides the container, which has already been emptied.
        if (floorVOs == null || floorVOs.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }


        // After the increment in the loop, i is the 1-based position of the current floor, which
        // equals the 0-based index of the next floor.
        int i = 0;

        // One listener is shared by every floor, and each tap opens the tapped banner's target
        // with the given context.
        FloorView.FloorClickListener listener = new FloorView.FloorClickListener() {
            @Override
            public void onFloorItemClick(BannerVO bannerVO) {
                IntentRouter.startBanner(context, bannerVO);
            }
        };

        // This single params object, with a 10dp bottom gap when hasMargin is set, is reused for
        // every floor that keeps its margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (hasMargin) {
            lp.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        } else {
            lp.setMargins(0, 0, 0, 0);
        }
        for (FloorVO floorVO : floorVOs) {

            i++;
            try {
                View view = createFloorView(floorVO, context, listener, i - 1);
                // With fresh set, a banner is refreshed only if it is the very first floor.
                if (fresh && i == 1 && view instanceof FloorBannerView) {
                    FloorBannerView floorBannerView = ((FloorBannerView) view);
                    floorBannerView.refresh();
                }

                // no bottom margin on pay-card / hot-info floors, or on a floor followed by one
                if (view instanceof PayCardView || isType109Floor(floorVOs, i) || view instanceof HotInfoView || isType111Floor(floorVOs, i)) {
                    // The 109 and 111 checks read index i, which is the next floor. For types
                    // [101, 109], the first floor sees get(1) = "109" and is added with zero
                    // margin. For the last floor, get(i) is out of range and both helpers return
                    // false.
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp1.setMargins(0, 0, 0, 0);

                    container.addView(view, lp1);
                } else {
                    container.addView(view, lp);
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        }

    }

    /**
     * Reports whether the floor at index i has type "111". An out-of-range index throws inside
     * get, is printed, and gives false.
     */
    private static boolean isType111Floor(List<FloorVO> floorVOs, int i) {

        try {
            return "111".equals(floorVOs.get(i).getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Same check for type "109", with the same false result for an index past the end of the list.
     */
    private static boolean isType109Floor(List<FloorVO> floorVOs, int i) {
        try {
            return "109".equals(floorVOs.get(i).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
