/*
 * Builds, in code, a vertical card that shows one number as a barcode with a formatted caption,
 * above a QR code with a fixed tip line. initLayout adds the barcode section first and the
 * weighted QR section second, each starting with a placeholder camera drawable. showCode replaces
 * both images with bitmaps generated from the same number. Callers pass size arrays such as those
 * returned by getQrImageRect and getBarImageRect, which read the image views' laid-out sizes.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

public class ShowCodeView extends LinearLayout{

    private Context context;
    private TextView titleText;
    private ImageView barImageView;
    private ImageView qrImageView;

    public ShowCodeView(Context context) {
        this(context, null);
    }

    public ShowCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initBarLayout();
        initQrLayout();
    }

    private void initQrLayout() {
        LinearLayout qrLayout = new LinearLayout(context);
        qrLayout.setOrientation(LinearLayout.VERTICAL);
        qrLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams qrLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 20dp side padding here plus the 20dp image margins below inset the QR image by 40dp
        // on each side.
        qrLayout.setPadding(ScreenUtils.dpToPxRounded(20), ScreenUtils.dpToPxRounded(10), ScreenUtils.dpToPxRounded(20), 0);
        // Weight 1 lets the QR section take any height left over after the barcode section when
        // this view has spare height.
        qrLayoutParams.weight = 1;

        qrImageView = new ImageView(context);
        qrImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_black_48dp));
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgLayoutParams.leftMargin = ScreenUtils.dpToPxRounded(20);
        imgLayoutParams.rightMargin = ScreenUtils.dpToPxRounded(20);
        // Inside qrLayout the image also has weight 1, so it grows into spare height while the tip
        // keeps its wrap-content height below it.
        imgLayoutParams.weight = 1;
        qrLayout.addView(qrImageView, imgLayoutParams);

        TextView tipText = new TextView(context);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipText.setTextColor(getResources().getColor(R.color.secondary_text));
        tipText.setText(R.string.qr_tip);
        tipText.setGravity(Gravity.CENTER);
        tipText.setPadding(0, 0, 0, ScreenUtils.dpToPxRounded(18));
        LinearLayout.LayoutParams tipTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        qrLayout.addView(tipText, tipTextParams);

        addView(qrLayout, qrLayoutParams);
    }

    private void initBarLayout() {
        LinearLayout barLayout = new LinearLayout(context);
        barLayout.setOrientation(LinearLayout.VERTICAL);
        barLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams barLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barLayout.setPadding(ScreenUtils.dpToPxRounded(5), ScreenUtils.dpToPxRounded(40), ScreenUtils.dpToPxRounded(5), ScreenUtils.dpToPxRounded(10));

        barImageView = new ImageView(context);
        barImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_black_48dp));
        // The barcode image is a fixed 70dp tall and spans the full width, less the 5dp side
        // padding.
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxRounded(70));

        barLayout.addView(barImageView, imgLayoutParams);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTextColor(getResources().getColor(R.color.primary_text));
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.bottomMargin = ScreenUtils.dpToPxRounded(10);

        TextView line = new TextView(context);
        // Height 1 is a raw pixel rather than dp, so the divider is one pixel thick at every
        // screen density.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.leftMargin = ScreenUtils.dpToPxRounded(10);
        lineParams.rightMargin = ScreenUtils.dpToPxRounded(10);
        lineParams.topMargin = ScreenUtils.dpToPxRounded(15);
        line.setBackgroundColor(Color.parseColor("#D0D0D0"));

        // The order of addView sets the stacking: barcode image, then divider, then caption, so
        // the formatted number sits under the line.
        barLayout.addView(line, lineParams);
        barLayout.addView(titleText, titleTextParams);

        addView(barLayout, barLayoutParams);
    }

    public void showCode(String codeNumber, int[] qRImageRect,  int[] barImageRect) {
        try {
            // The caption shows formatBankCard of the number, while both codes encode the
            // unformatted number.
            titleText.setText(StringUtils.formatBankCard(codeNumber));
            // qRImageRect gives width then height. If any step throws, for example on an array
            // shorter than two, the catch only logs it. The steps after the failure are skipped,
            // so the caption may already be updated while the images are not.
            qrImageView.setImageBitmap(com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(codeNumber, qRImageRect[0], qRImageRect[1], null));
            // The barcode bitmap is always as wide as the screen; only the height is taken from
            // barImageRect.
            barImageView.setImageBitmap(com.xys.libzxing.zxing.encoding.EncodingHandler.createBarCode(codeNumber, ScreenUtils.getScreenWidth(), barImageRect[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int[] getBarImageRect() {
        // Sizes come from the views as laid out, so both entries are 0 if this is called before
        // the first layout pass.
        return new int[] {barImageView.getWidth(), barImageView.getHeight()};
    }

    public int[] getQrImageRect() {
        return new int[] {qrImageView.getWidth(), qrImageView.getHeight()};
    }

}
