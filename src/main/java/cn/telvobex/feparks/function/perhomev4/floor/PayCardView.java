/*
 * Payment card floor. It is visible only when the model map's isOpenPay is "1"; in that case
 * setFloorVO binds the card data, copies card and payment fields into PayUtils, and registers this
 * view as the click listener of the card's buttons. Every click first goes through handleStatus,
 * which can stop it with a dialog. Otherwise onClick dispatches by view id to the transfer,
 * settings, history, scan, QR pay, recharge, apply-card and card screens, or to a banner route.
 * Scanning defers to a host-supplied CameraPermissionCallback while the camera permission is
 * missing.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayCardBaseBinding;
import cn.telvobex.feparks.function.perhomev4.HomepageV4Fragment.CameraPermissionCallback;
import cn.telvobex.feparks.function.pay.ApplyCardActivity;
import cn.telvobex.feparks.function.pay.ConsumeListActivity;
import cn.telvobex.feparks.function.pay.MyCardActivity;
import cn.telvobex.feparks.function.pay.RechargeActivity;
import cn.telvobex.feparks.function.pay.SettingActivity;
import cn.telvobex.feparks.function.pay.TransferAccountsActivity;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.ConfirmDialog;
import cn.telvobex.support.view.banner.BannerVO;

import com.xys.libzxing.zxing.activity.CaptureActivity;

/**
 * @Classname cn.telvobex.feparks.function.perhomev4.floor.PayCardView
 * 支付模块
 */

public class PayCardView extends LinearLayout implements View.OnClickListener {

    private PayCardBaseBinding binding;
    private Context context;
    private FloorVO floorVO;
    /**
     * Optional. When null, scanning starts without any camera permission check.
     */
    private CameraPermissionCallback permissionRequester;
    /**
     * Passed to the binding as its enabled flag. It is true unless the boolean constructor sets it
     * otherwise.
     */
    private boolean payEnabled = true;

    public PayCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * payEnabled is assigned after initView has run. That order is harmless because the flag is
     * only read in setFloorVO.
     */
    public PayCardView(Context context, boolean payEnabled) {
        this(context, null);
        this.payEnabled = payEnabled;
    }

    // status 为 "0" 时弹窗提示，确认后拨打消息中最后一个冒号后的号码
    private boolean handleStatus(String status, final String msg) {
        // With no colon in the message, lastIndexOf gives -1, so the whole message is dialled; for
        // "a:b:123" the number is "123". Returning false cancels the click even if the user then
        // confirms the dialog.
        if ("0".equals(status)) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.show(msg);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msg.substring(msg.lastIndexOf
                            (":") + 1)));
                    // NEW_TASK lets the dial intent start from a context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null when the floor or its model map is missing, after printing the caught
     * exception.
     */
    public String getOpenPayFlag() {
        String isOpenPay = null;
        try {
            isOpenPay = floorVO.getModelMap().getIsOpenPay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpenPay;
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_yft_view, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    @Override
    public void onClick(View v) {
        // Reads the model map without a null check. That is safe here because this method is only
        // reached through listeners that setFloorVO registers after confirming the model map
        // exists.
        boolean status = handleStatus(floorVO.getModelMap().getStatus(), floorVO.getModelMap().getMsg());
        if (!status) {
            return;
        }

        switch (v.getId()) {
            case R.id.transfer:
                Intent intent = TransferAccountsActivity.newIntent(context);
                context.startActivity(intent);
                break;
            case R.id.my_card_layout:
                // The banner route runs only when an overlay background is set. It uses the source
                // type, source id and use flag from the model map.
                if (StringUtils.isNotEmpty(floorVO.getOverlying_background())) {
                    BannerVO banner = new BannerVO();
                    banner.setSourceType(floorVO.getModelMap().getSourceType());
                    banner.setSourceId(floorVO.getModelMap().getSourceId());
                    banner.setIsUse(floorVO.getModelMap().getIsUse());
                    IntentRouter.startBanner(context, banner);
                }
                break;
            case R.id.card_setting:
                intent = SettingActivity.newIntent(context);
                context.startActivity(intent);
                break;
            case R.id.card_history_list:
                intent = ConsumeListActivity.newIntent(context);
                context.startActivity(intent);
                break;
            case R.id.scan:
            case R.id.scan_quick_btn:
                // Permission is requested only when a requester is set, the device runs Android
                // 6.0 or later, and CAMERA is not yet granted. Otherwise the scanner starts
                // directly.
                if (permissionRequester != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat
                        .checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionRequester.requestCamera();
                } else {
                    // The scan result returns to the hosting Activity's onActivityResult under
                    // request code 20, so this path needs an Activity context.
                    intent = new Intent(context, CaptureActivity.class);
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, 20);
                    } else {
                        ToastUtils.showToast("启动扫码失败");
                    }
                }
                break;
            case R.id.pay:
            case R.id.pay_quick_btn:
                MyCardActivity.openQRCard(context);
                break;
            case R.id.voucher:
            case R.id.recharge_quick_btn:
                intent = RechargeActivity.newIntent(context);
                context.startActivity(intent);
                break;
            case R.id.apply_card:
                intent = ApplyCardActivity.newIntent(context);
                context.startActivity(intent);
                break;
            case R.id.card:
                intent = MyCardActivity.newIntent(context);
                context.startActivity(intent);
                break;
        }
    }

    public void setFloorVO(FloorVO floorVO) {
        this.floorVO = floorVO;
        // A missing floor, a missing model map, or an isOpenPay other than "1" hides the whole
        // view.
        if (floorVO != null && floorVO.getModelMap() != null && "1".equals(floorVO.getModelMap().getIsOpenPay())) {
            setVisibility(VISIBLE);
            binding.setImageUrl(floorVO.getOverlying_background());
            binding.setEnabled(payEnabled);
            binding.setFloorModel(floorVO.getModelMap());
            // executePendingBindings applies the bound values now instead of on the next frame,
            // before the PayUtils updates and listeners below.
            binding.executePendingBindings();
            // Copies the card number, the max pay value, the three channel flags and the balance
            // from the model map into PayUtils on each refresh that shows the view.
            PayUtils.updateUserId(floorVO.getModelMap().getCard_no());
            PayUtils.saveUserIdRaw(floorVO.getModelMap().getMax_pay());
            PayUtils.savePayFlags(floorVO.getModelMap().getIsOpenWeixin(), floorVO.getModelMap().getIsOpenAlipay(),
                    floorVO.getModelMap().getIsOpenYwt());
            PayUtils.setBalance(floorVO.getModelMap().getBalance());

            // The open-pay layout is clickable only when a source type exists. Otherwise its
            // listener is cleared, so a registration from earlier data does not linger.
            if (StringUtils.isNotEmpty(floorVO.getModelMap().getSourceType())) {
                binding.layoutOpenPay.setOnClickListener(this);
            } else {
                binding.layoutOpenPay.setOnClickListener(null);
            }
            //点击事件
            binding.imageVoucher.setOnClickListener(this);
            binding.imageScan.setOnClickListener(this);
            binding.imagePay.setOnClickListener(this);
            binding.imageTransfer.setOnClickListener(this);
            binding.imageCardSetting.setOnClickListener(this);
            binding.textCardHistory.setOnClickListener(this);
            binding.layoutCard.setOnClickListener(this);

            ViewHelper.applyTouchEffect(binding.imageVoucher, new View[0]);
            ViewHelper.applyTouchEffect(binding.imageScan, new View[0]);
            ViewHelper.applyTouchEffect(binding.imagePay, new View[0]);
            ViewHelper.applyTouchEffect(binding.imageTransfer, new View[0]);
            ViewHelper.applyTouchEffect(binding.layoutCard, new View[0]);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Must be set before a scan click for the permission path to be used.
     */
    public void setPermissionRequester(CameraPermissionCallback permissionRequester) {
        this.permissionRequester = permissionRequester;
    }
}
