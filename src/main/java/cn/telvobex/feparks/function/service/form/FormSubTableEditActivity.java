/*
 * Adds, edits or displays one row of a sub-table inside a form. The caller passes the row's field
 * definitions, optional current values in matching order, a mode and the field name, and onCreate
 * fills the form container from these for add, edit or view mode. Tapping the OK menu item closes
 * the screen in view mode; in the other modes it validates, then returns the row's values and
 * display values with the field name as RESULT_OK.
 */
package cn.telvobex.feparks.function.service.form;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FormActivityBinding;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.SystemHelper;

import java.util.ArrayList;

public class FormSubTableEditActivity extends BaseActivity {

    /**
     * Mode codes read from EXTRA_EDIT_TYPE; a missing extra is treated as add.
     */
    public static int TYPE_ADD = 0;
    public static int TYPE_EDIT = 1;
    public static int TYPE_VIEW = 2;

    public static String EXTRA_PARAM = "PARAM";
    public static String EXTRA_EDIT_TYPE = "PARAM_EDIT_TYPE";
    public static String EXTRA_PARAM_DATA = "PARAM_DATA";

    /**
     * Echoed back in the result so the caller can tell which sub-table field the row belongs to.
     */
    private String fieldName;

    private int editType;

    /**
     * The values list, which may be null, must line up index by index with the field list.
     */
    public static Intent createIntent(Context context, int _editType, String _fieldName, ArrayList<FormViewVO> _formViews, ArrayList<String> _formValues) {
        Intent intent = new Intent(context, FormSubTableEditActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PARAM, _formViews);
        intent.putStringArrayListExtra(EXTRA_PARAM_DATA, _formValues);
        intent.putExtra(EXTRA_EDIT_TYPE, _editType);
        intent.putExtra(FormViewContainer.PARAM_FIELD_NAME, _fieldName);
        return intent;
    }

    private FormActivityBinding binding;
    private ArrayList<FormViewVO> formViews;
    private ArrayList<String> formValues;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.service_form_sub_table_edit);

        setupToolbar(binding);
        setStatusBarColor(Color.argb(255, 242, 246, 249));
        setToolbarBackgroundColor(Color.argb(255, 242, 246, 249));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        formViews = getIntent().getParcelableArrayListExtra(EXTRA_PARAM);
        formValues = getIntent().getStringArrayListExtra(EXTRA_PARAM_DATA);
        fieldName = getIntent().getStringExtra(FormViewContainer.PARAM_FIELD_NAME);
        editType = getIntent().getIntExtra(EXTRA_EDIT_TYPE, TYPE_ADD);
        // Add mode builds the fields with no preset values.
        if(editType == TYPE_ADD){
            setToolbarTitle("新增内容");
            binding.formMain.buildForm4Edit(formViews);
        } else if(editType == TYPE_EDIT){
            setToolbarTitle("编辑内容");
            // Each value becomes field i's default, with showing defaults switched on; for
            // example, values ["a","b"] prefill the first two fields with a and b. formValues
            // needs an entry for every field index.
            if(formValues != null) {
                for (int i = 0; i < formViews.size(); i++) {
                    FormViewVO v = formViews.get(i);
                    v.setShowDefault("true");
                    v.setDefaultValue(formValues.get(i));
                }
            }
            binding.formMain.buildForm4Edit(formViews);
        } else if(editType == TYPE_VIEW){
            setToolbarTitle("查看内容");
            if(formValues != null){
                // View mode stores the values directly on each field and builds read-only fields.
                for(int i = 0; i < formViews.size(); i++){
                    FormViewVO v = formViews.get(i);
                    v.setValues(formValues.get(i));
                }
            }
            binding.formMain.buildForm4View(formViews);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sub_table_edit,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == R.id.ok){
            // In view mode, OK just closes without setting a result.
            if(editType == TYPE_VIEW) {
                finish();
            } else {
                // If validation fails, nothing is returned and the screen stays open.
                if(binding.formMain.validate()) {
                    // Hides the keyboard before the result is set and the screen finishes.
                    SystemHelper.hideKeyboardFromFocus(this);
                    Intent intent = new Intent();
                    // Two lists are returned, the stored values and the display values, under keys
                    // the caller must read with the same names.
                    intent.putStringArrayListExtra("DATA_ARRAY", binding.formMain.getFormDataList());
                    intent.putStringArrayListExtra("DATA_DISPLAY_ARRAY", binding.formMain.getFormDisplayDataList());
                    intent.putExtra(FormViewContainer.PARAM_FIELD_NAME, fieldName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
