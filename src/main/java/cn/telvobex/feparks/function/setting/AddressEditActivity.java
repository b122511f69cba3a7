/*
 * Adds a delivery address. The area picker fragment fills cityId, areaId and the shown region text
 * through onAreaSelected. The default toggle flips isDefault and swaps its checkbox image. save
 * checks the fields in order and sends an AddAddressRequest, and onResponse closes the screen with
 * RESULT_OK so the caller can reload its list.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressEditBinding;
import cn.telvobex.feparks.model.protocol.setting.AddAddressRequest;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.address.AddressPickerFragment;

/**
 * 新增收货地址: name, phone, province/city/county from AddressPickerFragment, street address and
 * the default flag. Returns RESULT_OK once saved.
 */
public class AddressEditActivity extends BaseActivity implements View.OnClickListener,
        AddressPickerFragment.AreaSelectListener {

    private AddressEditBinding binding;
    /**
     * Both stay null until an area is picked; save treats an empty cityId as no region chosen.
     */
    private String cityId;
    private String areaId;
    private boolean isDefault = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, AddressEditActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.address_edit);
        setupToolbar(binding, true);
        setToolbarTitle("新增地址");
        binding.addressPick.setOnClickListener(this);
        binding.defaultAddressIcon.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.addressPick) {
            // The picker is added over android.R.id.content and put on the back stack, so Back
            // closes it and returns to the form.
            AddressPickerFragment picker = AddressPickerFragment.newInstance(true, null, null, null);
            picker.setListener(this);
            getFragmentManager().beginTransaction().add(android.R.id.content, picker).addToBackStack(null).commit();
        } else if (v == binding.defaultAddressIcon) {
            // isDefault starts false, so the first tap marks the address as default and the second
            // clears it again.
            isDefault = !isDefault;
            binding.defaultAddressIcon.setImageResource(isDefault
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        } else if (v == binding.saveButton) {
            save();
        }
    }

    @Override
    public void onAreaSelected(AreaVO province, AreaVO city, AreaVO county) {
        // Only the city and county ids go into the request; the province appears only in the shown
        // text.
        cityId = city.getId();
        areaId = county.getId();
        binding.addressText.setText(province.getArea_name() + " " + city.getArea_name() + " " + county.getArea_name());
    }

    private void save() {
        String name = binding.nameEdit.getText().toString().trim();
        String phone = binding.phoneEdit.getText().toString().trim();
        String address = binding.addressEdit.getText().toString().trim();
        // The checks stop at the first failure with its own toast, so each tap shows one message,
        // in the order name, phone, region, street.
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入收货人", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isMobileNumber(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(cityId)) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else {
            AddAddressRequest request = new AddAddressRequest();
            request.setTrue_name(name);
            request.setMob_phone(phone);
            request.setCity_id(cityId);
            request.setArea_id(areaId);
            request.setAddress(address);
            // The default flag is sent as the string "1" or "0", not as a boolean.
            request.setIs_default(isDefault ? "1" : "0");
            request(request, Response.class);
            // The loading dialog stays up until onResponse hides it.
            showLoadingDialog();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // After the base class handles it, any response closes the screen as saved;
        // AddAddressRequest is the only request this screen sends.
        super.onResponse(request, response);
        hiddenLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }
}
