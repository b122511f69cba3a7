/*
 * Shows one bookable resource for a single day and lets the user select time slots and submit a
 * reservation. The ResVO and the day arrive in the intent. Their slot list (officetime) is shared
 * state whose ResOrderVO statuses are 0 selectable, 1 occupied, 2 selected and 3 expired. onCreate
 * marks past slots as expired, greys the book button when no slot is left, and makes slot taps
 * toggle between 0 and 2. bookRes opens OrderDialog with the selection, onConfirm sends the
 * reserve request, and onResponse flags the selected slots as booked and posts the day on
 * EventBus.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResDetailBinding;
import cn.telvobex.feparks.function.resource.adapter.ResOrderAdapter;
import cn.telvobex.feparks.function.resource.dialog.OrderDialog;
import cn.telvobex.feparks.model.holder.TextHolder;
import cn.telvobex.feparks.model.protocol.resource.ParksResourcesReserveRequest;
import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.SpaceItemDecoration;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.ArrayList;
import java.util.List;

public class ResDetailActivity extends BaseActivity implements OrderDialog.OrderListener {

    public static String EXTRA_RES_VO = "";
    public static String EXTRA_DAY = "PARAM_DAY";
    public static String EXTRA_ORDER_INDEX = "PARAM_ORDER_INDEX";

    private ResDetailBinding binding;
    private ResOrderAdapter adapter;
    private ResVO resVO;
    private String day;
    private OrderDialog orderDialog;
    private UserVO user;

    /**
     * index is the slot position that the horizontal slot list scrolls to. When it is -1 or
     * missing, the list does not scroll.
     */
    public static Intent createIntent(Context context, ResVO resVO, String day, int index) {
        Intent intent = new Intent(context, ResDetailActivity.class);
        intent.putExtra(EXTRA_RES_VO, resVO);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_ORDER_INDEX, index);
        return intent;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.orderInfoList.setLayoutManager(layoutManager);
        // Puts 10 dp of spacing between the slot cards.
        binding.orderInfoList.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPxRounded(10)));
    }

    /**
     * 转成Banner需要的对象
     */
    private List<BannerVO> buildBannerList() {
        List<BannerVO> banners = new ArrayList<>();
        if (resVO.getVenues() != null) {
            String venuesImg = resVO.getVenues().getVenues_img();
            if (StringUtils.isNotEmpty(venuesImg)) {
                // Makes one banner entry per piece returned by splitNonEmpty. With no venue or an
                // empty image string the list stays empty, and onCreate then hides the banner.
                String[] urls = StringUtils.splitNonEmpty(venuesImg);
                for (int i = 0; i < urls.length; i++) {
                    BannerVO vo = new BannerVO();
                    vo.setImgurl(urls[i]);
                    banners.add(vo);
                }
            }
        }
        return banners;
    }

    /**
     * notify申请成功
     */
    private void refreshOfficeTime() {
        // Slots still in status 2 get isdestine set to "true", but their status stays 2. This runs
        // for every response, whether or not it carried an error message.
        for (ResOrderVO vo : resVO.getOfficetime()) {
            // 2: 选中
            if (vo.getStatus() == 2) vo.setIsdestine("true");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回所有选中的时间
     */
    private String selectedTimeRanges() {
        List<ResOrderVO> officeTime = resVO.getOfficetime();
        StringBuffer stringBuffer = new StringBuffer();
        for (ResOrderVO vo : officeTime) {
            if (vo.getStatus() == 2)
                stringBuffer.append(vo.getStarttime()).append("-").append(vo.getEndtime()).append(",");
        }
        // Drops the trailing comma, so 09:00-10:00 and 10:00-11:00 give "09:00-10:00,10:00-11:00".
        // With nothing selected the buffer is empty and an empty string is returned.
        if (stringBuffer.length() > 1) return stringBuffer.substring(0, stringBuffer.length() - 1);
        else return stringBuffer.toString();
    }

    /**
     * Unlike selectedTimeRanges, this keeps the trailing comma, giving for example "09:00,10:00,".
     * bookRes uses an empty result to tell that no slot is selected.
     */
    private String selectedStartTimes() {
        List<ResOrderVO> officeTime = resVO.getOfficetime();
        StringBuffer stringBuffer = new StringBuffer();
        for (ResOrderVO vo : officeTime) {
            if (vo.getStatus() == 2)
                stringBuffer.append(vo.getStarttime()).append(",");
        }
        return stringBuffer.toString();
    }

    /**
     * Walks the list in the same order as selectedStartTimes, so the nth start and the nth end
     * belong to the same slot. The trailing comma is kept here too.
     */
    private String selectedEndTimes() {
        List<ResOrderVO> officeTime = resVO.getOfficetime();
        StringBuffer stringBuffer = new StringBuffer();
        for (ResOrderVO vo : officeTime) {
            if (vo.getStatus() == 2)
                stringBuffer.append(vo.getEndtime()).append(",");
        }
        return stringBuffer.toString();
    }

    /**
     * 如果是当前日期，则将时间已过的记录更改为过期
     */
    private void updateExpiredStatus() {
        // Only applies when day equals today's date string; slots on other days keep the statuses
        // they arrived with.
        if (DateUtils.getCurrentDate().equals(day)) {
            List<ResOrderVO> officeTime = resVO.getOfficetime();
            String now = DateUtils.getCurrentDateTime();
            for (ResOrderVO vo : officeTime) {
                // The slot's end time is joined to day as "yyyy-MM-dd HH:mm" and compared with
                // now. At 10:30, a 09:00-10:00 slot becomes 3 and a 10:00-11:00 slot does not. Any
                // earlier status is overwritten, including 1.
                if (DateUtils.isBefore(day + " " + vo.getEndtime(), now, "yyyy-MM-dd HH:mm"))
                    vo.setStatus(3);
            }
        }
    }

    /**
     * Statuses 0 and 2 both count as available. An empty slot list gives false.
     */
    private boolean hasAvailableSlot() {
        for (ResOrderVO vo : resVO.getOfficetime()) {
            // 1: 已占用, 3: 已过期
            if (vo.getStatus() != 1 && vo.getStatus() != 3)
                return true;
        }
        return false;
    }

    /**
     * This method only ever disables the button; nothing here enables it again.
     */
    private void updateBookButton() {
        if (!hasAvailableSlot()) {
            binding.bookButton.setBackgroundColor(getResources().getColor(R.color.divider_color));
            binding.bookButton.setClickable(false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_detail);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.res_detail));

        setupRecyclerView();
        // The parcelable extra is required, and the later getVenues() calls also need its venues
        // to be set.
        resVO = getIntent().getParcelableExtra(EXTRA_RES_VO);
        int index = getIntent().getIntExtra(EXTRA_ORDER_INDEX, -1);
        // A null slot list is replaced with an empty one, so the expiry, availability and
        // selection helpers can iterate without null checks.
        if (resVO.getOfficetime() == null) resVO.setOfficetime(new ArrayList<ResOrderVO>());
        day = getIntent().getStringExtra(EXTRA_DAY);
        // Expiry must be computed before updateBookButton, so that expired slots count as
        // unavailable.
        updateExpiredStatus();
        updateBookButton();
        binding.setRes(resVO);
        binding.summaryLayout.setText(Html.fromHtml(resVO.getVenues().getSummary()));
        binding.setTitle(day);
        if (resVO.getOfficetime() != null) {
            // The adapter shares this same slot list. Status changes made in the click listener or
            // in refreshOfficeTime therefore appear after notifyDataSetChanged.
            adapter = new ResOrderAdapter(this, resVO, resVO.getOfficetime(), 10, 10);
            binding.orderInfoList.setAdapter(adapter);
            if (index != -1) binding.orderInfoList.scrollToPosition(index);
            adapter.setListener(new ResOrderAdapter.ResOrderClickListener() {
                @Override
                public void onClick(ResVO resVO, int position) {
                    // Reads the slot from the ResVO passed to the callback, not from the field.
                    ResOrderVO resOrderVO = resVO.getOfficetime().get(position);
                    // Taps only switch a slot between 0 and 2. Slots in 3 or 1 show a message and
                    // stay unchanged.
                    if (resOrderVO.getStatus() == 0) {//选中
                        resOrderVO.setStatus(2);
                        adapter.notifyDataSetChanged();
                    } else if (resOrderVO.getStatus() == 2) {//已选中再点击：不选中
                        resOrderVO.setStatus(0);
                        adapter.notifyDataSetChanged();
                    } else if (resOrderVO.getStatus() == 3) {
                        ToastUtils.showToast(R.string.res_timeout);
                    } else if (resOrderVO.getStatus() == 1) {
                        Toast.makeText(ResDetailActivity.this, R.string.res_occupy, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        List<BannerVO> list = buildBannerList();
        if (list.size() == 0) binding.banner.setVisibility(View.GONE);
        else binding.banner.setDataList(list);

        // One dialog is reused for every booking. Its listener is this activity, so confirming the
        // dialog calls onConfirm.
        orderDialog = new OrderDialog(this);
        orderDialog.setListener(this);
        // The user is read once, at creation. bookRes uses its nick name and phone to prefill the
        // dialog.
        user = UserManager.getInstance().getUser();
    }

    @Override
    protected void onFailure(Request request, String errCode, String message) {
        super.onFailure(request, errCode, message);
        if (StringUtils.isEmpty(message)) {
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Nothing checks which request answered, so every response runs the post-booking steps
        // below.
        refreshOfficeTime();
        updateBookButton();
        hiddenLoadingDialog();
        // An empty error message counts as a successful booking; otherwise the server's message is
        // shown.
        if (StringUtils.isEmpty(response.getErrorMessage())) {
            Toast.makeText(this, R.string.success_book, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
        // Posts the day as a TextHolder to EventBus subscribers. This happens on both the success
        // path and the error-message path.
        de.greenrobot.event.EventBus.getDefault().post(new TextHolder(day));
    }

    @Override
    public void onConfirm(String name, String tel) {
        ParksResourcesReserveRequest request = new ParksResourcesReserveRequest();
        // Start times and end times go as comma-separated strings in matching order, and
        // record_time carries the day.
        request.setStart_time(selectedStartTimes());
        request.setEnd_time(selectedEndTimes());
        request.setTime_type(resVO.getVenues().getTime_type());
        request.setRes_id(resVO.getId());
        request.setType(resVO.getRes_type());
        request.setRecord_time(day);
        request.setPre_book_person(name);
        request.setTel(tel);
        // The response class is the plain Response, so onResponse reads only its error message.
        request(request, Response.class);
        showLoadingDialog();
    }

    public void bookRes(View view) {
        // Refuses to open the dialog when no slot is in status 2, because the start-time string is
        // then empty.
        if (StringUtils.isEmpty(selectedStartTimes())) {
            Toast.makeText(this, R.string.choose_book_time, Toast.LENGTH_SHORT).show();
        } else {
            orderDialog.show();
            // Prefills the stored user's name and phone, and shows the venue name with the
            // resource name, the day and the selected ranges.
            orderDialog.fillDetails(user.getNickName(), user.getPhone(), resVO.getVenues().getVenues_name() + " " + resVO.getRes_name(), day, selectedTimeRanges());
        }
    }
}
