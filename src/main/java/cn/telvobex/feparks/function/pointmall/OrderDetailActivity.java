/*
 * Shows one point-mall order taken from the launching Intent and lets the user submit its
 * exchange, pick a delivery address or confirm delivery. onCreate reads the order and pay type,
 * then sets up the banner, click listeners, QR code and address block. Every server reply comes
 * back through onResponse, which routes on the request or reply type: payment replies go to
 * PayManager, and finished exchanges or deliveries are announced on the EventBus. The fields
 * orderVO, address, num and payType are shared by the listeners and onResponse.
 */
package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointMallOrderDetailBinding;
import cn.telvobex.feparks.function.pointmall.view.QrCodeDialog;
import cn.telvobex.feparks.function.setting.AddressListActivity;
import cn.telvobex.feparks.model.holder.DeliveryConfirmedHolder;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.holder.OrderExchangedHolder;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.protocol.pointmall.ConfirmDeliveryRequest;
import cn.telvobex.feparks.model.protocol.pointmall.IntegralExchangeRequest;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressRequest;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressResponse;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.PayManager;
import cn.telvobex.support.utils.ResourceUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.ViewUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    private PointMallOrderDetailBinding binding;
    //从外部传过来的参数
    private PointMallOrderVO orderVO;
    /**
     * Stays null until the default-address reply or the address picker fills it; the submit check
     * for consum_type "2" depends on that null.
     */
    private AddressVO address;
    /**
     * Read from the PARAM_2 extra and 0 when it is absent; it decides which reply class the submit
     * listener requests.
     */
    private int payType;
    private QrCodeDialog qrDialog;
    /**
     * Parsed from buy_count in onCreate, so a missing or non-numeric count gives 0; it is sent
     * both in the exchange request and in the Yft JSON.
     */
    private int num;
    private PayManager payHelper;

    /**
     * The PARAM_1 and PARAM_2 keys must match the ones onCreate reads back.
     */
    public static Intent newIntent(Context context, PointMallOrderVO vo, int payType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("PARAM_1", vo);
        intent.putExtra("PARAM_2", payType);
        return intent;
    }

    /**
     * An empty id means the server has no default address, so null is returned and the submit
     * click stays blocked until one is picked.
     */
    private AddressVO toAddressVO(DefaultAddressResponse response) {
        if (StringUtils.isEmpty(response.getId())) {
            return null;

        } else {
            AddressVO vo = new AddressVO();
            vo.setId(response.getId());
            vo.setTrue_name(response.getTrue_name());
            vo.setMob_phone(response.getMob_phone());
            vo.setAddr(response.getAddr());
            vo.setAddress(response.getAddress());
            return vo;
        }
    }

    /**
     * Only consum_type "2" with status "10" asks the server for the default address; the reply is
     * handled in onResponse, which also hides the loading dialog shown here.
     */
    private void initAddress() {
        if ("2".equals(orderVO.getConsum_type()) && "10".equals(orderVO.getStatus())) { //可以修改地址

            request(new DefaultAddressRequest(), DefaultAddressResponse.class);
            showLoadingDialog();

        } else if ("2".equals(orderVO.getConsum_type())) { //禁止修改地址信息

            binding.setAddress(orderVO.getAddress_info());
            binding.invalidateAll();

        } else { //不需要地址

            showUserInfo();
        }
    }

    /**
     * The QR block is shown only for consum_type "1" when status is not "10"; in every other case
     * it is hidden.
     */
    private void initQrCode() {
        if ("1".equals(orderVO.getConsum_type()) && !"10".equals(orderVO.getStatus())) {

            binding.qrLayout.setVisibility(View.VISIBLE);
            //视图未完成布局时宽高为0，所以通过ViewTreeObserver在布局完成后取得其宽高；
            binding.qrImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the QR bitmap is built once rather
                    // than on every later layout pass.
                    binding.qrImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    Bitmap icon = ResourceUtils.getBitmapFromResource(OrderDetailActivity.this, R.mipmap.ic_launcher);
                    // The QR code is sized to the image view's laid-out width and height, with the
                    // launcher icon drawn in it.
                    binding.qrImage.setImageBitmap(EncodingUtils.createQRCode(orderVO.getQrcode(),
                            binding.qrImage.getWidth(), binding.qrImage.getHeight(),
                            icon, -1));
                }
            });

        } else {
            binding.qrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used when no delivery address applies; a consum_type other than "0" or "1" leaves the
     * address text unset, and the name line is then overwritten with coloured HTML.
     */
    private void showUserInfo() {
        AddressVO vo = new AddressVO();

        if ("0".equals(orderVO.getConsum_type())) {
            vo.setAddress("线上消费");
        } else if ("1".equals(orderVO.getConsum_type())) {
            vo.setAddress("线下消费");
        }

        String nickName = UserManager.getInstance().getCurrentUser().getNickName();

        vo.setAddr("");
        vo.setTrue_name("用户名：" + nickName);
        vo.setMob_phone("");

        binding.setAddress(vo);
        binding.invalidateAll();
        binding.receiverNameTv.setText(Html.fromHtml("<font color='#36a6cf'>用户名</font> <font color='#444444'>" + nickName + "</font> "));
    }

    /**
     * hintTv submits the exchange, deliveryLayout opens the address picker and actionButton
     * confirms delivery.
     */
    private void bindClickListeners() {

        binding.hintTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run before any request: consum_type "2" needs an address and "0" needs a
                // remark, and either failure shows a toast and sends nothing.
                if ("2".equals(orderVO.getConsum_type()) && address == null) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }

                if ("0".equals(orderVO.getConsum_type()) && StringUtils.isEmpty(binding.remarkEdit.getText().toString())) {
                    ToastUtils.showToast("请填写备注信息");
                    return;
                }

                IntegralExchangeRequest request = new IntegralExchangeRequest();
                request.setBusiness_id(orderVO.getId());
                request.setGoods_num(orderVO.getGoods_num());
                request.setPay_type(payType + "");
                request.setExchange_type(orderVO.getExchange_type());
                request.setNum(num + "");
                request.setAddress_id(address == null ? "" : address.getId());
                request.setExchange_info(binding.remarkEdit.getText().toString());
                // The same remark text is sent both as exchange_info and as mark_desc.
                request.setMark_desc(binding.remarkEdit.getText().toString());

                // The reply class decides the onResponse branch: exchange_type "0" gets a plain
                // Response with no payment, otherwise payType 1, 2 or 3 leads to the Alipay,
                // WeChat or Yft branch.
                if ("0".equals(orderVO.getExchange_type())) {
                    request4RESTful(request, Response.class);

                } else if (payType == 1) {
                    request4RESTful(request, GenerateOrderResponse.class);

                } else if (payType == 2) {
                    request4RESTful(request, GetPrepayIdResponse.class);

                } else if (payType == 3) {
                    request4RESTful(request, YftOrderResponse.class);
                }

                showLoadingDialog();
            }
        });

        binding.deliveryLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 201 is the one onActivityResult checks to take the chosen address.
                startActivityForResult(AddressListActivity.newIntent(OrderDetailActivity.this, false), 201);
            }
        });

        binding.actionButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDeliveryRequest request = new ConfirmDeliveryRequest();
                request.setId(orderVO.getId());
                request4RESTful(request, Response.class);
                showLoadingDialog();
            }
        });
    }

    /**
     * The banner width comes from the screen width minus two 7dp margins; the banner is hidden
     * when imgs splits into no non-empty entries.
     */
    private void initBanner() {

        int itemBoundWidth = ScreenUtils.scaleToScreenWidthWithMargin(8, 5, ScreenUtils.dpToPxRounded(7) * 2);
        ViewUtils.setViewWidth(binding.banner, itemBoundWidth);

        final String[] imgs = StringUtils.splitNonEmpty(orderVO.getImgs());
        if (imgs.length == 0) {
            binding.banner.setVisibility(View.GONE);

        } else {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.hideTitle();

            List<BannerVO> list = new ArrayList<>();
            for (String url : imgs) {
                BannerVO vo = new BannerVO();
                vo.setImgurl(url);
                list.add(vo);
            }

            binding.banner.setDataList(list);
            binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(int position, BannerVO item, android.view.View view) {
                    // The gallery receives the whole image array plus the tapped position, so it
                    // opens on the same picture.
                    startActivity(GalleryAnimationActivity.newIntent(OrderDetailActivity.this, imgs, position));
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a cancelled picker, leave the address unchanged.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            AddressVO vo = data.getParcelableExtra("PARAM");
            binding.setAddress(vo);
            // Storing the address in the field as well as the binding is what lets submit pass its
            // id.
            address = vo;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.point_mall_order_detail);

        setupToolbar(binding, true);
        setToolbarTitle("兑换详情");

        // The order must be read before the init calls below, because each of them reads orderVO.
        orderVO = getIntent().getParcelableExtra("PARAM_1");
        payType = getIntent().getIntExtra("PARAM_2", 0);

        binding.setOrder(orderVO);

        num = StringUtils.parseIntOrZero(orderVO.getBuy_count());

        initBanner();

        bindClickListeners();
        initQrCode();
        initAddress();

        // payHelper is used only from onResponse, so creating it after the requests start is
        // enough.
        payHelper = new PayManager(this);

        // Registration makes the IntHolder handler below receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * Dispatched on the main thread by EventBus; it opens the order list and closes this screen.
     */
    public void onEventMainThread(IntHolder event) {
        startActivity(MyOrderMainActivity.createIntent(this));
        finish();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        hiddenLoadingDialog();

        // The address request is matched by request type first; the payment branches that follow
        // match on reply type, so an exchange request whose reply is a payment class never reaches
        // the IntegralExchangeRequest branch.
        if (request instanceof DefaultAddressRequest) {
            address = toAddressVO((DefaultAddressResponse) response);
            binding.setAddress(address);


        } else if (response instanceof GenerateOrderResponse) {
            GenerateOrderResponse genResponse = (GenerateOrderResponse) response;
            payHelper.payAlipayOrder(genResponse);


        } else if (response instanceof GetPrepayIdResponse) {
            GetPrepayIdResponse prepayResponse = (GetPrepayIdResponse) response;
            payHelper.payWechatOrder(prepayResponse, WXPayEntryActivity.GENERAL);


        } else if (response instanceof YftOrderResponse) {
            YftOrderResponse yftResponse = (YftOrderResponse) response;

            // 备注为用户输入，需转义后再拼入JSON
            String remark = JSONObject.quote(binding.remarkEdit.getText().toString());
            // JSONObject.quote adds the surrounding quotes and escapes, so the remark goes in
            // without extra quotes; for example, a"b becomes "a\"b".
            String bizJson = "{\"pay_type\":\"" + OrderInfo.PAY_TYPE_JF + "\",\"num\":\"" + num
                    + "\",\"exchange_type\":\"" + orderVO.getExchange_type()
                    + "\",\"business_id\":\"" + orderVO.getId()
                    + "\",\"exchange_info\":" + remark
                    + ",\"mark_desc\":" + remark
                    + "}";

            Log.e("Test", "bizJson===" + bizJson);

            payHelper.payYftOrderWithType(yftResponse, bizJson);


        } else if (request instanceof IntegralExchangeRequest) {
            // Only an exchange with a plain reply ends here: the server message is shown, the
            // order list opens, OrderExchangedHolder is posted and the screen closes.
            ToastUtils.showToast(response.getErrorMessage());
            startActivity(MyOrderMainActivity.createIntent(this));

            EventBus.getDefault().post(new OrderExchangedHolder());
            finish();

        } else if (request instanceof ConfirmDeliveryRequest) {
            ToastUtils.showToast(response.getErrorMessage());

            // The status is updated locally, and DeliveryConfirmedHolder is posted so that
            // PointOrderFragment can reload its status "30" and "40" lists.
            orderVO.setStatus("40");
            EventBus.getDefault().post(new DeliveryConfirmedHolder());
        }
    }

    /**
     * Its signature matches a View click handler; the dialog is built once from the order's qrcode
     * and reused.
     */
    public void showBigQRDialog(View view) {
        if (qrDialog == null) {
            qrDialog = QrCodeDialog.newInstance(orderVO.getQrcode());
        }

        // The isAdded check stops a second tap from showing a dialog that is already on screen.
        if (!qrDialog.isAdded()) {
            qrDialog.show(getFragmentManager(), "dialog");
        }
    }
}
