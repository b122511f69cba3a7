/*
 * Resource detail screen: it requests one resource by the type and id passed in, binds the
 * response to the layout, and fills two key-value lists, one with the introduction and one with
 * the services. Each image from the comma-separated image string is added as its own full-width
 * view below the details.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceDetailBinding2;
import cn.telvobex.feparks.function.resourcev5.adapter.KeyValueAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

public class ResourceDetailActivity extends BaseActivity implements ObservableScrollView.ScrollChangeListener{

    private ResourceDetailBinding2 binding;

    KeyValueAdapter introduceAdapter;
    KeyValueAdapter serviceAdapter;

    /**
     * One params object is shared by every image view added; its height comes from the screen
     * width ratio, and onResponse sets a 20 dp top margin before the images are added.
     */
    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenWidthRatio());

    ResourceV5ResourceDetailResponse detailResponse;

    public static Intent createIntent(Context context, String type, String resId) {
        Intent intent = new Intent(context, ResourceDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("resourceid", resId);
        return intent;
    }

    private void bindScrollListener() {
        binding.scrollWrap.setOnObservableScrollViewScrollChanged(this);
    }

    final int imageHeight = ScreenUtils.getScreenWidthRatio();
    private float alphaScale = 255f / imageHeight;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    /**
     * Uses the tel field of the detail response; ACTION_CALL needs the CALL_PHONE permission.
     */
    public void callPhone(View view) {
        if (StringUtils.isEmpty(detailResponse.getTel())) {
            ToastUtils.showToast("电话号码为空");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("" + detailResponse.getTel()));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_resource_detail_activity);
        setupToolbar(binding, true);
        setToolbarTitle("");

        // Sent before the adapters are created.
        request(new ResourceV5ResourceDetailRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("resourceid")),
                ResourceV5ResourceDetailResponse.class);

        introduceAdapter = new KeyValueAdapter(this);
        introduceAdapter.updateFooterState(2);
        binding.infoList.setAdapter(introduceAdapter);

        serviceAdapter = new KeyValueAdapter(this);
        serviceAdapter.updateFooterState(2);
        binding.serviceList.setAdapter(serviceAdapter);

        bindScrollListener();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        detailResponse = (ResourceV5ResourceDetailResponse) response;
        detailResponse.setTransformImages();
        binding.setDetail(detailResponse);
        // Each image view uses FIT_XY, so the picture is stretched to the full width and the fixed
        // height.
        if (StringUtils.isNotEmpty(detailResponse.getImages())) {
            imageLayoutParams.topMargin = ScreenUtils.dpToPxRounded(20);
            String[] imgs = detailResponse.getImages().split(",");
            for (int i = 0; i < imgs.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                cn.telvobex.support.utils.ImageLoader.load(imageView, imgs[i]);
                binding.imgWrap.addView(imageView, imageLayoutParams);
            }
        }
        introduceAdapter.replaceData(detailResponse.getIntroduce_list());
        serviceAdapter.replaceData(detailResponse.getService_list());
        binding.loadingMaskView.hide();
        // Stops the refresh indicator once data has arrived.
        binding.refreshLayout.setRefreshing(false);
    }
}
