/*
 * Shows one visiting appointment, fetched by the id passed in the intent, with a title bar that
 * fades in as the page scrolls. loadDetail sends the detail request and shows the loading mask;
 * the mask's reload button calls loadDetail again. onResponse binds the detail, adds a tappable
 * thumbnail for each attachment that opens a gallery, and draws a QR code from the response.
 * onFailure shows the mask's error state, but only for the detail request. showReason opens the
 * rejection reason, which needs the stored response.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VisitingAppointmentDetailBinding;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailRequest;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

public class VisitingDetailActivity extends BaseActivity {

    public static String EXTRA_ID_KEY = "ID_KEY";

    /**
     * Null until the first detail response arrives; showReason reads it.
     */
    private VisitingAppointmentDetailResponse detailResponse;

    private String visitingId;

    public VisitingAppointmentDetailBinding binding;

    public static Intent newIntent(Context c ,String id) {
        Intent intent = new Intent(c,VisitingDetailActivity.class);
        intent.putExtra(EXTRA_ID_KEY,id);
        return intent;
    }

    /**
     * Also used as the reload action, so a failed load can be retried from the error mask.
     */
    public void loadDetail(){

        VisitingAppointmentDetailRequest request = new VisitingAppointmentDetailRequest();
        request.setId(visitingId);
        request(request,VisitingAppointmentDetailResponse.class);
        binding.loadingMaskView.showLoading();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, the window draws under a translucent status bar; the padding added below
        // keeps the title bar and QR area clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        visitingId = getIntent().getStringExtra(EXTRA_ID_KEY);
        binding = DataBindingUtil.setContentView(this, R.layout.service_visiting_detail);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The QR area gets status bar height plus 10 dp on top and 10 dp below, and the title
            // bar gets status bar height on top.
            binding.qrLayout.setPadding(0,ScreenUtils.getStatusBarHeight() + ScreenUtils.dpToPxRounded(10),0,ScreenUtils.dpToPxRounded(10));
            binding.titleBar.setPadding(0,ScreenUtils.getStatusBarHeight(),0,0);
        }
        loadDetail();

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                loadDetail();
            }
        });

        binding.backArrow.setImageDrawable(getUpArrow());
        binding.toolbarTitle.setVisibility(View.GONE);

        // The title bar starts fully transparent; the scroll listener raises its alpha.
        binding.titleBar.getBackground().setAlpha(0);
        binding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Alpha follows the scroll: at 255 px or more the bar is opaque and the title
                // shows; from 10 to 254 the alpha equals scrollY, so 100 px gives 100 of 255;
                // below 10 the bar is transparent and the title hidden.
                int scrollY = binding.scrollView.getScrollY();
                int scrollX = binding.scrollView.getScrollX();
                if(scrollY>=255){
                    binding.toolbarTitle.setVisibility(View.VISIBLE);
                    binding.titleBar.getBackground().setAlpha(255);
                }else if(scrollY<255 && scrollY >=10){
                    binding.toolbarTitle.setVisibility(View.GONE);
                    binding.titleBar.getBackground().setAlpha(scrollY);
                }else if(scrollY < 10){
                    binding.toolbarTitle.setVisibility(View.GONE);
                    binding.titleBar.getBackground().setAlpha(0);
                }

                Log.e("Test","scrollY=="+scrollY+" scrollX="+scrollX+" binding.customTitleBar.height="+binding.titleBar.getHeight());
            }
        });
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // Other requests get only the base class handling.
        if(request instanceof VisitingAppointmentDetailRequest){
            binding.loadingMaskView.showError();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        if(response instanceof VisitingAppointmentDetailResponse){
            binding.loadingMaskView.hide();
            detailResponse = (VisitingAppointmentDetailResponse) response;
            binding.setDetail(detailResponse);


            // Each attachment URL becomes a thumbnail, and position records its index for the
            // gallery.
            final String[] attachments = StringUtils.splitNonEmpty(detailResponse.getAtt());
            int position = 0;
            for (String att : attachments) {
                final ImageView imageView = new ImageView(this);
                // Square side is a third of the screen width minus 55 px; a 1080 px screen gives
                // 360 - 55 = 305 px.
                int width = ScreenUtils.getScreenWidth()/3-55;
                int heigth = ScreenUtils.getScreenWidth()/3-55;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heigth);
                layoutParams.bottomMargin = 10;
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                layoutParams.gravity = Gravity.CENTER;
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.load(imageView, att);
                binding.attachmentLayout.addView(imageView);

                // A final copy is needed because the listener captures it while position keeps
                // changing; tapping the third image opens the gallery at index 2.
                final int finalPosition = position;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = GalleryAnimationActivity.newIntent(VisitingDetailActivity.this, attachments, "", finalPosition);
                        startActivity(intent);
                    }
                });
                position++;
            }

            // The QR code is 100 dp square; a null bitmap leaves qrImage unchanged.
            Bitmap bitmap = EncodingUtils.createQRCode(detailResponse.getOrcode(), ScreenUtils.dpToPxRounded(100) , ScreenUtils.dpToPxRounded(100), null);
            if(bitmap != null){
                binding.qrImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Needs detailResponse to be set; calling this before the detail arrives would throw a
     * NullPointerException.
     */
    public void showReason(View v){
        startActivity(VisitingRejectReasonActivity.newIntent(VisitingDetailActivity.this,
                detailResponse.getReject_reason()));
    }
}
