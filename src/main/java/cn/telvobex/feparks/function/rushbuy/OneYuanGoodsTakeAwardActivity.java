/*
 * Shows a single prize-claim screen whose layout and actions depend on a consum type string. With
 * "2" it shows address fields and submits an address id, with "1" it draws a QR code from the
 * record, and with any other value it takes typed exchange info. The record either comes in as a
 * parcelable under "PARAM" or is fetched by winning id. In the fetch case the layout is inflated
 * first from the intent's consum type and is filled when onResponse delivers the record.
 * setupLayout sets exactly one of the three bindings, so the shared helpers null-check all three.
 * A successful SaveExchangeInfoRequest sets RESULT_OK and closes the screen.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MyWinningDetailBinding;
import cn.telvobex.feparks.databinding.WinningDetailBinding;
import cn.telvobex.feparks.databinding.WinningExchangeBinding;
import cn.telvobex.feparks.function.setting.AddressListActivity;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.protocol.rushbuy.SaveExchangeInfoRequest;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressRequest;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressResponse;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.ShareHelper;
import cn.telvobex.support.utils.ResourceUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Implements OnClickListener so the delivery layout's address views can open the address picker,
 * and ReloadListener so the loading mask's retry fetches the record again.
 */
public class OneYuanGoodsTakeAwardActivity extends BaseActivity implements View.OnClickListener, LoadingMaskView.ReloadListener {

    /**
     * Extras used by newIntentByIds; newIntentWithWinning stores the whole record under the
     * separate "PARAM" key instead.
     */
    private static final String EXTRA_WINNING_ID = "PARAM_1";
    private static final String EXTRA_CONSUM_TYPE = "PARAM_2";

    /**
     * Only the binding matching the consum type is ever assigned; the other two stay null for the
     * activity's lifetime.
     */
    private MyWinningDetailBinding     binding;
    private WinningDetailBinding       qrBinding;
    private WinningExchangeBinding     exchangeBinding;
    private MyWinningDetailResponse    winningDetail;
    private String                     winningId;
    private String                     consumType;
    /**
     * Address id sent on submit; it is filled either from the default-address response or from the
     * address picker result.
     */
    private String                     addressId;

    /**
     * Passes the full record, so onCreate skips the network fetch and takes the consum type from
     * the record itself.
     */
    public static Intent newIntentWithWinning(Context context, MyWinningDetailResponse winningDetail) {
        Intent intent = new Intent(context, OneYuanGoodsTakeAwardActivity.class);
        intent.putExtra("PARAM", winningDetail);
        return intent;
    }

    /**
     * Passes only ids; the consum type picks the layout before any data exists, and the record is
     * then loaded through MyWinningDetailRequest.
     */
    public static Intent newIntentByIds(Context context, String winningId, String consumType) {
        Intent intent = new Intent(context, OneYuanGoodsTakeAwardActivity.class);
        intent.putExtra(EXTRA_WINNING_ID, winningId);
        intent.putExtra(EXTRA_CONSUM_TYPE, consumType);
        return intent;
    }

    /**
     * Comparing against the literal keeps a null consum type safe; null and unknown values both
     * fall through to the exchange layout.
     */
    private void setupLayout(String consumType) {
        if ("2".equals(consumType)) {
            binding = DataBindingUtil.setContentView(this, R.layout.rush_buy_one_yuan_goods_take_award);
            setupToolbar(binding, true);
            binding.loadingMaskView.setReloadListener(this);
        } else if ("1".equals(consumType)) {
            qrBinding = DataBindingUtil.setContentView(this, R.layout.rush_buy_one_yuan_goods_take_award_2);
            setupToolbar(qrBinding, true);
            qrBinding.loadingMaskView.setReloadListener(this);
        } else {
            exchangeBinding = DataBindingUtil.setContentView(this, R.layout.rush_buy_one_yuan_goods_take_award_3);
            setupToolbar(exchangeBinding, true);
            exchangeBinding.loadingMaskView.setReloadListener(this);
        }
    }

    /**
     * An empty id on the record is treated as "no such record" and shown as an error in the
     * loading mask rather than being bound.
     */
    private void showByConsumType() {
        if (StringUtils.isEmpty(winningDetail.getId())) {
            showErrorMessage("记录不存在");
        } else {
            if ("2".equals(consumType)) {
                bindDeliveryView();
            } else if ("1".equals(consumType)) {
                bindQrView();
            } else {
                bindExchangeView();
            }
        }
    }

    /**
     * Writes the message into whichever loading mask exists, because the caller does not know
     * which layout was inflated.
     */
    private void showErrorMessage(String message) {
        if (binding != null) {
            binding.loadingMaskView.showError(message);
        }
        if (qrBinding != null) {
            qrBinding.loadingMaskView.showError(message);
        }
        if (exchangeBinding != null) {
            exchangeBinding.loadingMaskView.showError(message);
        }
    }

    /**
     * Shows the loading state, then sends the request; the reply comes back through onResponse,
     * which stores the record and calls showByConsumType.
     */
    private void loadWinningDetail() {
        if (binding != null) {
            binding.loadingMaskView.showLoading();
        }
        if (qrBinding != null) {
            qrBinding.loadingMaskView.showLoading();
        }
        if (exchangeBinding != null) {
            exchangeBinding.loadingMaskView.showLoading();
        }
        MyWinningDetailRequest request = new MyWinningDetailRequest();
        request.setWid(winningId);
        request(request, MyWinningDetailResponse.class);
    }

    /**
     * The four address views all route to this activity's onClick, which opens the picker only
     * while the prize is unexchanged.
     */
    private void bindDeliveryView() {
        binding.selectAddressText.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.phoneText.setOnClickListener(this);
        binding.addressText.setOnClickListener(this);
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is blocked until an address id exists, from either the
                // default-address lookup or the picker.
                if (StringUtils.isEmpty(addressId)) {
                    ToastUtils.showToast("请选择收货地址");
                } else {
                    SaveExchangeInfoRequest request = new SaveExchangeInfoRequest();
                    request.setId(winningDetail.getWid());
                    request.setAddress_id(addressId);
                    request.setConsum_type("2");
                    request(request, Response.class);
                    showLoadingDialog();
                }
            }
        });
        binding.setWinningDetail(winningDetail);
        binding.loadingMaskView.hide();

        // Looks up an address only if the prize is unexchanged ("0") or the record already names
        // an address, in which case that specific id is requested. For example, has_exchange "1"
        // with an empty address_id sends no request at all.
        if ("0".equals(winningDetail.getHas_exchange())
                || StringUtils.isNotEmpty(winningDetail.getAddress_id())) {
            DefaultAddressRequest request = new DefaultAddressRequest();
            if (StringUtils.isNotEmpty(winningDetail.getAddress_id())) {
                request.setAddress_id(winningDetail.getAddress_id());
            }
            request(request, DefaultAddressResponse.class);
            showLoadingDialog();
        }
    }

    /**
     * The QR bitmap is sized to the view, and the view has no width or height before layout, so
     * drawing waits for the first global layout. The listener removes itself so the code is
     * generated only once.
     */
    private void bindQrView() {
        qrBinding.qrImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                qrBinding.qrImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The launcher icon bitmap is passed to the encoder along with the QR text and the
                // measured size.
                qrBinding.qrImage.setImageBitmap(com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(winningDetail.getQrcode(), qrBinding.qrImage.getWidth(),
                        qrBinding.qrImage.getHeight(), ResourceUtils.getBitmapFromResource(OneYuanGoodsTakeAwardActivity.this, R.mipmap.ic_launcher)));
            }
        });
        qrBinding.loadingMaskView.hide();
        qrBinding.setWinningDetail(winningDetail);
    }

    private void bindExchangeView() {
        exchangeBinding.setWinningDetail(winningDetail);
        exchangeBinding.loadingMaskView.hide();
        // Once the prize has been exchanged, the field is locked and shows the saved exchange info
        // instead of accepting new input.
        if (!"0".equals(winningDetail.getHas_exchange())) {
            exchangeBinding.userNoEdt.setEnabled(false);
            exchangeBinding.userNoEdt.setText(winningDetail.getExchange_info());
        }
        exchangeBinding.exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is tested on the trimmed text, and the record's leave description is
                // used as the prompt; the text submitted below is not trimmed.
                if (StringUtils.isEmpty(exchangeBinding.userNoEdt.getText().toString().trim())) {
                    ToastUtils.showToast(winningDetail.getLeaveDesc());
                } else {
                    SaveExchangeInfoRequest request = new SaveExchangeInfoRequest();
                    request.setId(winningDetail.getWid());
                    request.setExchange_info(exchangeBinding.userNoEdt.getText().toString());
                    request.setConsum_type("0");
                    request(request, Response.class);
                    showLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onReload() {
        loadWinningDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0xc9 matches the request code used in onClick. The picker returns an AddressVO under
        // "PARAM", which replaces the shown address and addressId. Only the delivery layout wires
        // the views that start this picker.
        if (requestCode == 0xc9 && resultCode == RESULT_OK) {
            AddressVO addressVO = data.getParcelableExtra("PARAM");
            binding.nameText.setText(addressVO.getTrue_name());
            binding.phoneText.setText(addressVO.getMob_phone());
            binding.addressText.setText(addressVO.getAddress());
            addressId = addressVO.getId();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored once has_exchange is anything other than "0", so an exchanged prize's
        // address cannot be changed.
        if ("0".equals(winningDetail.getHas_exchange())) {
            startActivityForResult(AddressListActivity.newIntent(this, false), 0xc9);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Exactly one launch path is expected: either the "PARAM" record or the two id extras.
        winningDetail = getIntent().getParcelableExtra("PARAM");
        winningId = getIntent().getStringExtra(EXTRA_WINNING_ID);
        consumType = getIntent().getStringExtra(EXTRA_CONSUM_TYPE);

        if (winningDetail == null) {
            setupLayout(consumType);
            loadWinningDetail();
        } else {
            // The record's own consum type replaces the intent extra, because newIntentWithWinning
            // does not set that extra.
            consumType = winningDetail.getConsum_type();
            setupLayout(consumType);
            showByConsumType();
        }

        setToolbarTitle("兑奖");
    }

    @Override
    protected void onFailure(Request request, String errorCode, String clientExtraMessage) {
        super.onFailure(request, errorCode, clientExtraMessage);
        showErrorMessage(null);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        hiddenLoadingDialog();
        // A default address applies only to the delivery layout; the binding check keeps other
        // layouts from casting into a view they lack.
        if (request instanceof DefaultAddressRequest && binding != null) {
            binding.setAddress((DefaultAddressResponse) response);
            addressId = ((DefaultAddressResponse) response).getId();
        } else if (request instanceof SaveExchangeInfoRequest) {
            // Any successful save, whether address or exchange info, ends the screen with
            // RESULT_OK so the opener can refresh.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (request instanceof MyWinningDetailRequest) {
            winningDetail = (MyWinningDetailResponse) response;
            showByConsumType();
        }
    }

    /**
     * Shares the record's title, URL, content and images through ShareHelper, and does nothing
     * before a record has been obtained.
     */
    public void shareAward(View view) {
        if (winningDetail != null) {
            ShareHelper.getInstance().shareWithIntegral(this, winningDetail.getShare_title(),
                    winningDetail.getShare_url(), winningDetail.getShare_content(), winningDetail.getImgs(), "10");
        }
    }
}
