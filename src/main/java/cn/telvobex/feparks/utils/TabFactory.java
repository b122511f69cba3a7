/*
 * Maps tab type codes to a title string resource ("0" to "5") and to a list fragment ("0" to "4")
 * for a tabbed screen. Unknown codes get title 0, which is logged, and a null fragment. Code "5"
 * has a title but no fragment.
 */
package cn.telvobex.feparks.utils;

import android.app.Fragment;
import android.util.Log;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.expertonline.ExpertListFragment;
import cn.telvobex.feparks.function.guide.ServiceGuideListFragment;
import cn.telvobex.feparks.function.news.NewsListFragment;
import cn.telvobex.feparks.function.service.ServiceProvidersFragment;
import cn.telvobex.feparks.model.vo.TypeVO;

public class TabFactory {

    public static int getTitleRes(String tabType) {

        // 0 is not a valid resource id. It is returned for any unmatched type, so callers need to
        // check for it before using it.
        int titleRes = 0;

        if ("0".equals(tabType)) {
            titleRes = R.string.trend;
        } else  if ("1".equals(tabType)) {
            titleRes = R.string.notice;
        } else  if ("2".equals(tabType)) {
            titleRes = R.string.park_resource;
        } else  if ("3".equals(tabType)) {
            titleRes = R.string.expert_online;
        } else  if ("4".equals(tabType)) {
            titleRes = R.string.service_guide;
        } else if ("5".equals(tabType)) {
            titleRes = R.string.park_res;
        } else {
            Log.e("MyTabHandlerFactory", "getTitle  ======================= 0");
        }

        return titleRes;
    }


    public static Fragment createFragment(String tabType, TypeVO typeVo) {

        Fragment fragment = null;

        // Types "0" and "1" share NewsListFragment, which tells them apart by the tabType passed
        // in.
        if ("0".equals(tabType) || "1".equals(tabType)) {
            fragment = NewsListFragment.newInstance(tabType, typeVo);
        } else if ("2".equals(tabType)) {
            fragment = ServiceProvidersFragment.newInstance(typeVo);
        } else if ("3".equals(tabType)) {
            // Only this branch dereferences typeVo, so a null typeVo throws only for type "3".
            fragment =  ExpertListFragment.newInstance(typeVo.getType());
        } else if ("4".equals(tabType)) {
            fragment = ServiceGuideListFragment.newInstance(tabType, typeVo);
        }
        return fragment;


    }
}
