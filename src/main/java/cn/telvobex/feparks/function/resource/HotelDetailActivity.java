/*
 * Shows one apartment's detail and takes a reservation for it. onCreate reads the HotelVO from the
 * intent and requests the detail by id, and onResponse binds it, builds the image banner and hides
 * the loading mask. Two date pickers fill usageText (check-in) and areaText (check-out). onBook
 * checks that order, then opens HotelOrderDialog, whose onConfirm callback sends the reservation
 * request. Its response shows the server message and closes the screen.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApartmentDetailBinding;
import cn.telvobex.feparks.function.resource.dialog.HotelOrderDialog;
import cn.telvobex.feparks.model.protocol.resource.ApartmentDetailRequest;
import cn.telvobex.feparks.model.protocol.resource.ApartmentDetailResponse;
import cn.telvobex.feparks.model.protocol.resource.ApartmentReserveRequest;
import cn.telvobex.feparks.model.vo.HotelVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @description 公寓详情页
 */
public class HotelDetailActivity extends BaseActivity implements HotelOrderDialog.HotelOrderListener, DatePickerDialog.OnDateSetListener {

    /**
     * Intent extra key for the parcelable HotelVO that newIntent stores and onCreate reads back.
     */
    public static String EXTRA_HOTEL = "VO";
    private ApartmentDetailBinding binding;
    private HotelOrderDialog bookingDialog;
    private DatePickerDialog checkInDatePicker, checkOutDatePicker;

    private ApartmentDetailRequest detailRequest;
    private HotelVO hotel;
    /**
     * Stays null until the detail response arrives; onBook reads its home type.
     */
    private ApartmentDetailResponse detailResponse;

    private UserVO currentUser;

    public static Intent newIntent(Context context, HotelVO hotel) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra(EXTRA_HOTEL, hotel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_hotel_detail);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.hotel_detail));
        // initViews must run before setListener, because it creates bookingDialog.
        initViews();

        // onCreate needs this extra for the id of the detail request.
        hotel = getIntent().getParcelableExtra(EXTRA_HOTEL);
        currentUser = UserManager.getInstance().getCurrentUser();
        bookingDialog.setListener(this);

        detailRequest = new ApartmentDetailRequest();
        detailRequest.setId(hotel.getId());
        request(detailRequest, ApartmentDetailResponse.class);
    }

    private void initViews() {
        // On a load failure the mask's reload sends the same detailRequest again.
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                request(detailRequest, ApartmentDetailResponse.class);
            }
        });

        Calendar now = Calendar.getInstance();
        checkInDatePicker = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        checkInDatePicker.setAccentColor(getResources().getColor(R.color.primary));
        checkInDatePicker.setTitle("入住日期");
        // Check-in can't be before the current date; the picker opens on it.
        checkInDatePicker.setMinDate(now);

        Calendar nextDay = Calendar.getInstance();
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        // Check-out opens one day later, but its minimum is also the current date, so onBook has
        // to check the order.
        checkOutDatePicker = DatePickerDialog.newInstance(this, nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH), nextDay.get(Calendar.DAY_OF_MONTH));
        checkOutDatePicker.setAccentColor(getResources().getColor(R.color.primary));
        checkOutDatePicker.setTitle("离开日期");
        checkOutDatePicker.setMinDate(now);

        bookingDialog = new HotelOrderDialog(this);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof ApartmentDetailRequest) {
            binding.loadingMaskView.hide();

            detailResponse = (ApartmentDetailResponse) response;
            binding.setDetail(detailResponse);

            String homeImgs = detailResponse.getHome_img();
            if (StringUtils.isNotEmpty(homeImgs)) {
                List<BannerVO> bannerImgList = new ArrayList<>();
                // home_img holds several image URLs in one string; each non-empty piece becomes
                // one banner entry, and an empty value leaves the banner unset.
                String[] imgs = StringUtils.splitNonEmpty(homeImgs);
                for (int i = 0; i < imgs.length; i++) {
                    BannerVO bannerVO = new BannerVO();
                    bannerVO.setImgurl(imgs[i]);
                    bannerImgList.add(bannerVO);
                }
                binding.banner.setDataList(bannerImgList);
            }

            binding.setUser(UserManager.getInstance().getCurrentUser());
        } else if (request instanceof ApartmentReserveRequest) {
            Toast.makeText(HotelDetailActivity.this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            HotelDetailActivity.this.finish();
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        if (request instanceof ApartmentDetailRequest) {
            // Shows the error state, whose reload listener sends the detail request again.
            binding.loadingMaskView.showError();
        } else if (request instanceof ApartmentReserveRequest) {
            if (StringUtils.isEmpty(message)) {

            }
        }
    }

    @Override
    public void onConfirm(String nickName, String phone) {
        String checkIn = binding.usageText.getText().toString();
        String checkOut = binding.areaText.getText().toString();

        binding.nickNameInput.setText(nickName);
        binding.phoneInput.setText(phone);

        ApartmentReserveRequest request = new ApartmentReserveRequest();
        request.setStart_time(checkIn);
        request.setEnd_time(checkOut);
        request.setApartment_id(hotel.getId());
        request.setBook_name(nickName);
        request.setBook_phone(phone);
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // One callback serves both pickers, which are told apart by identity. monthOfYear is
        // zero-based, so month index 2 and day 7 give a string ending in -03-07, in the yyyy-MM-dd
        // form that onBook parses.
        String date = year + "-" + DateUtils.formatTwoDigits(monthOfYear + 1) + "-" + DateUtils.formatTwoDigits(dayOfMonth);
        if (view == checkInDatePicker) binding.usageText.setText(date);
        else binding.areaText.setText(date);
    }

    public void onBook(View v) {
        // Both dates are read as yyyy-MM-dd text; if DateUtils.isAfter rejects the pair, a toast
        // is shown and no dialog opens.
        if (!DateUtils.isAfter(binding.usageText.getText().toString(), binding.areaText.getText().toString(), "yyyy-MM-dd")) {
            Toast.makeText(HotelDetailActivity.this, "离开日期要大于入住日期", Toast.LENGTH_SHORT).show();
            return;
        }

        bookingDialog.show();
        // This needs detailResponse, so booking relies on the detail load having finished.
        bookingDialog.fillDetails
                (
                        binding.nickNameInput.getText().toString(),
                        binding.phoneInput.getText().toString(),
                        detailResponse.getHome_type(),
                        binding.usageText.getText().toString(),
                        binding.areaText.getText().toString()
                );
    }

    public void editBookUserName(View v) {
        // Puts the cursor at the end of the name before the delayed keyboard opens.
        binding.nickNameInput.setSelection(binding.nickNameInput.getText().length());
        SystemHelper.showKeyboardDelayed(this, binding.nickNameInput);
    }

    public void editBookUserPhone(View v) {
        SystemHelper.showKeyboardDelayed(this, binding.phoneInput);
        binding.phoneInput.setSelection(binding.phoneInput.getText().length());
    }

    public void selectFromDay(View v) {
        checkInDatePicker.show(getFragmentManager(), "FromDay");
    }

    public void selectToDay(View v) {
        checkOutDatePicker.show(getFragmentManager(), "ToDay");
    }
}
