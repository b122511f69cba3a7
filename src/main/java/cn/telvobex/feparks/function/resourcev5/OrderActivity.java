/*
 * Order list screen built on a tab base class: it supplies the order-type request and response
 * class, turns the response into a list of types, and uses each type's title for its tab and its
 * title and type to build an OrderListFragment. It also keeps the last fragment it created so that
 * a button can save a screenshot of that fragment's QR code dialog.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.telvobex.feparks.function.resourcev5.utils.ScreenshotUtil;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderTypeListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderTypeListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseV5TabActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OrderActivity extends BaseV5TabActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(BaseV5TabActivity.TAB_PARAM, "");
        return intent;
    }

    @Override
    public Request createRequest() {
        return new ResourcrV5OrderTypeListRequest();
    }

    @Override
    public String getTabTitle(Object item, int position) {
        return ((TypeVO) item).getTitle();
    }

    @Override
    public List parseItems(Response response) {
        return ((ResourcrV5OrderTypeListResponse) response).getTypes();
    }

    @Override
    public Fragment createFragment(Object item, int position) {
        // Records each new fragment, so currentFragment is whichever was created most recently.
        currentFragment = OrderListFragment.newInstance(((TypeVO) item).getTitle(), ((TypeVO) item).getType());
        return currentFragment;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ResourcrV5OrderTypeListResponse.class;
    }

    OrderListFragment currentFragment;

    public void captureScreen(View view){
        // A toast appears only when the save reports success; otherwise nothing is shown.
        boolean result = ScreenshotUtil.saveDialogScreenshot(currentFragment.getQrCodeDialog(), "");
        if (result) {
            ToastUtils.showToast("");
        }
    }
}
