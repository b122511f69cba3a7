/*
 * Order detail screen: it requests one order by the type and id passed in, then fills a data-bound
 * layout with the result. The order's line items go into a ListView inside a ScrollView, sized to
 * its full content, and the first item's code is shown both as text and as a QR image. A call
 * button dials the order's phone number.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceOrderDetailBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderItemAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailResponse;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;

public class OrderDetailActivityV5 extends BaseActivity{
    ResourceV5OrderDetailResponse detailResponse;

    private ListView listView;

    ScrollView scrollView;

    private ResourceOrderDetailBinding binding;

    /**
     * Sums the measured height of every row plus the dividers between them, so a ListView placed
     * in a ScrollView shows all its rows. For three rows of 100 px with a 30 px divider, the
     * height is 300 + 2 × 30 = 360.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            int totalHeight = 0;
            for (int i = 0; i < count; i++) {
                View temp = mAdapter.getView(i, null, listView);
                // Measuring with 0, 0 means unspecified width and height, so each row reports its
                // natural size.
                temp.measure(0, 0);
                totalHeight += temp.getMeasuredHeight();//获取ListView的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight
                    + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
            listView.setLayoutParams(params);//设置高度
        }
    }

    public static Intent createIntent(Context context, String type, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivityV5.class);
        intent.putExtra("type", type);
        // The order id is read back in onCreate under the same key as written here.
        intent.putExtra("", orderId);
        return intent;
    }

    //打电话
    public void callPhone(View view) {
        if (StringUtils.isEmpty(detailResponse.getPhone())) {
            ToastUtils.showToast("电话号码为空");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("" + detailResponse.getPhone()));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        setupToolbar(binding, true);
        setToolbarTitle("");

        scrollView = (ScrollView) findViewById(R.id.srcoll_warp);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        // Giving the scroll view focus early keeps it at the top when the content loads.
        scrollView.requestFocus();

        request(new ResourceV5OrderDetailRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("")), ResourceV5OrderDetailResponse.class);
        binding.attentionText.setText(Html.fromHtml("此订单<font color='#ff681d'>不可取消</font>，如逾期未消费，店家将扣除全额费用，场地/房间/会议室将在预订期为您保留，请及时消费。"
                + "<br/><font color='#ff681d'>请勿将验证码透露给他人。</font>"));
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        detailResponse = (ResourceV5OrderDetailResponse) response;
        listView = binding.orderItemList;
        // Set before setListViewHeight, because the divider height is part of the sum.
        listView.setDividerHeight(30);
        OrderItemAdapter adapter = new OrderItemAdapter(this, (ArrayList<OrderItemVO>) detailResponse.getDetails());
        listView.setAdapter(adapter);
        setListViewHeight(listView);

        // The list is made non-focusable and the scroll view sent back to the top, so the grown
        // list does not leave the page scrolled down.
        listView.setFocusable(false);
        scrollView.smoothScrollTo(0, 0);

        binding.setOrderDetail(detailResponse);
        // Only the first line item's code is shown; with no items the QR image and code text are
        // left unset.
        if (detailResponse.getDetails()!= null && detailResponse.getDetails().size() > 0){
            binding.qrImage.setImageBitmap(com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(detailResponse.getDetails().get(0).getQrcode(),
                    ScreenUtils.dpToPxRounded(300), ScreenUtils.dpToPxRounded(300),null));
            binding.verificationCodeText.setText(detailResponse.getDetails().get(0).getQrcode());
        }

        // Pay type "0", "1" and "2" each set their own label, and any other value leaves the text
        // unchanged.
        switch (detailResponse.getPaytype()) {
            case "0":
                binding.payModeText.setText("");
                break;
            case "1":
                binding.payModeText.setText("");
                break;
            case "2":
                binding.payModeText.setText("");
                break;
            default:
                break;
        }
        binding.loadingMaskView.hide();
    }
}
