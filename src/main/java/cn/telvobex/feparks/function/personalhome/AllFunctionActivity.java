/*
 * Shows every module passed in by the caller, grouped into sections by menu type, and opens a
 * module when it is tapped. createIntent packs the list as a parcelable extra under "PRAM".
 * onCreate reads that extra back, groups it with group(), hands the groups to a HallAdapter and
 * routes each tap through IntentRouter.startModule.
 */
package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FunctionListBinding;
import cn.telvobex.feparks.function.homepage.adapter.HallAdapter;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AllFunctionActivity extends BaseActivity {

    private FunctionListBinding binding;
    private ArrayList<ModuleVO> modules;

    /**
     * The cast to ArrayList means callers must pass an ArrayList or a subclass of it; any other
     * List implementation throws ClassCastException here.
     */
    public static Intent createIntent(Context context, List<ModuleVO> modules) {
        Intent intent = new Intent(context, AllFunctionActivity.class);
        intent.putParcelableArrayListExtra("PRAM", (ArrayList<? extends Parcelable>) modules);
        return intent;
    }

    /**
     * Groups modules in first-seen order. Each module is matched by a linear search against
     * existing groups whose item name equals its menu type, so groups appear in the order their
     * types first occur and modules keep their input order inside each group. For example, input
     * types A, B, A give two groups: A holds the first and third modules and B holds the second.
     */
    private List<ServiceHallVO> group(ArrayList<ModuleVO> source) {
        List<ServiceHallVO> groups = new ArrayList<>();
        for (ModuleVO moduleVO : source) {
            ServiceHallVO hallVO = null;
            for (ServiceHallVO v : groups) {
                if (moduleVO.getMenu_type().equals(v.getItemname())) {
                    hallVO = v;
                    break;
                }
            }
            if (hallVO == null) {
                hallVO = new ServiceHallVO();
                hallVO.setItemname(moduleVO.getMenu_type());
                hallVO.setChildList(new ArrayList<ModuleVO>());
                groups.add(hallVO);
            }
            hallVO.getChildList().add(moduleVO);
        }
        return groups;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.all_function_act);
        setupToolbar(binding, true);
        setToolbarTitle("全部");
        final HallAdapter adapter = new HallAdapter(this);
        binding.functionList.setAdapter(adapter);
        // The adapter is attached before the extra is read, so a missing or empty list leaves an
        // empty list view with no click listener instead of failing.
        modules = getIntent().getParcelableArrayListExtra("PRAM");
        if (null == modules || modules.size() == 0)
            return;
        adapter.resetItems(group(modules));
        adapter.setListener(new HallAdapter.HallListener() {
            @Override
            public void onModuleClick(ModuleVO moduleVo) {
                IntentRouter.startModule(AllFunctionActivity.this, moduleVo);
            }
        });
    }

}
