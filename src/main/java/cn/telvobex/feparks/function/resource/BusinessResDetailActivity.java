/*
 * Loads one enterprise resource by the id in its intent and binds it with the current user. Its
 * image field becomes banner pages, and tapping a page opens a full-screen gallery at that
 * position. is_proxy decides which phone number callPhone dials and whether the booking button is
 * shown.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EnterpriseResourceDetailBinding;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailRequest;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class BusinessResDetailActivity extends BaseActivity {

    private EnterpriseResourceDetailBinding binding;

    public static String extraVoKey = "VO";
    public static String extraIdKey = "id";
    EnterpriseResourcesDetailResponse detailResponse;

    /**
     * Stores the id under extraIdKey, which onCreate reads to build the detail request.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, BusinessResDetailActivity.class);
        intent.putExtra(extraIdKey, id);
        return intent;
    }

    public void callPhone(View view) {
        // When is_proxy is exactly "0", the resource's tel is used; any other value, including
        // null, uses contacts_tel. For example, "1" dials contacts_tel.
        String telNum = "0".equals(detailResponse.getIs_proxy()) ? detailResponse.getTel() : detailResponse.getContacts_tel();

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.business_res_detail_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.res_business_detail));

        //request
        EnterpriseResourcesDetailRequest param = new EnterpriseResourcesDetailRequest(getIntent().getStringExtra(extraIdKey));
        request(param, EnterpriseResourcesDetailResponse.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof EnterpriseResourcesDetailRequest) {
            // Hides the loading mask as soon as the detail reply arrives.
            binding.loadingMaskView.hide();
            detailResponse = (EnterpriseResourcesDetailResponse) response;
            binding.setDetail(detailResponse);

            String imageUrlStr = detailResponse.getImg();
            // The banner is filled only when the image string is not empty; each piece returned by
            // splitNonEmpty becomes one BannerVO.
            if (StringUtils.isNotEmpty(imageUrlStr)) {
                List<BannerVO> dataList = new ArrayList<>();
                String[] array = StringUtils.splitNonEmpty(imageUrlStr);
                for (int i = 0; i < array.length; i++) {
                    BannerVO vo = new BannerVO();
                    vo.setImgurl(array[i]);
                    dataList.add(vo);
                }
                binding.banner.setDataList(dataList);
            }

            binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(int id, BannerVO bvo, View view) {
                    // Splits the same image string again so the gallery shows the same pages,
                    // starting at the tapped index.
                    Intent intent = GalleryAnimationActivity.createIntent(BusinessResDetailActivity.this, StringUtils.splitNonEmpty(detailResponse.getImg()), id);
                    startActivity(intent);
                }
            });

            // The booking button is shown only when StringUtils.isEmptyOrZero rejects is_proxy.
            if (StringUtils.isEmptyOrZero(detailResponse.getIs_proxy())) {
                binding.bookBtnLayout.setVisibility(View.GONE);
            } else {
                binding.bookBtnLayout.setVisibility(View.VISIBLE);
            }

            // Binds the current user from the UserManager singleton for the layout to use.
            binding.setUser(UserManager.getInstance().getUser());
        }
    }
}
