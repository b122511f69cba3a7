/*
 * Backs the yellow-page list: each row binds one YellowPageVO, a tap on the row opens its detail
 * screen, and a tap on the dial view opens the phone dialer with its number. Unless the default
 * header is requested, the header is a grid of entry types. setTypes pads that type list with
 * blank types to a multiple of four and rebuilds the grid adapter, and tapping a type opens a new
 * list screen for that type. The types field is shared by createHeaderView, setTypes and
 * onItemClick.
 */
package cn.telvobex.feparks.function.yellowpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.YellowPageItemBinding;
import cn.telvobex.feparks.function.yellowpage.YellowPageDetailActivity;
import cn.telvobex.feparks.function.yellowpage.YellowPageMainActivity;
import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class YellowPageAdapter extends LoadMoreAdapter<YellowPageVO> implements AdapterView.OnItemClickListener {
    private Context context;
    private boolean useDefaultHeader;

    /**
     * One listener serves both the row and the dial view. Each view's tag holds the YellowPageVO
     * set in onBindItemViewHolder, and the view id picks the action.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YellowPageVO vo = (YellowPageVO) view.getTag();
            if (view.getId() == R.id.dial) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vo.getReleaseTel()));
                context.startActivity(intent);
            } else {
                context.startActivity(YellowPageDetailActivity.createIntent(context, vo));
            }
        }
    };

    public YellowPageAdapter(Context context, boolean useDefaultHeader) {
        super(context);
        this.context = context;
        this.useDefaultHeader = useDefaultHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        YellowPageItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yellow_page_list_item, parent, false);

        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    private NoScrollGridView typeGridView;

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // With the default header, typeGridView stays null, so setTypes only stores later type
        // lists.
        if (useDefaultHeader) {
            return super.createHeaderView(context, parent);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.yellow_page_head, null);
        typeGridView = (NoScrollGridView) view.findViewById(R.id.yellow_page_type_grid_view);
        // Uses whatever types setTypes last stored, which is null before its first call.
        typeGridView.setAdapter(new YellowPageTypeAdapter(context, types));
        typeGridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        viewHolder.binding.getRoot().setOnClickListener(onClickListener);
        viewHolder.binding.getRoot().setTag(getData().get(position));
        viewHolder.binding.dialView.setOnClickListener(onClickListener);
        viewHolder.binding.dialView.setTag(getData().get(position));
        viewHolder.binding.setYellowPage(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }


    private List<YellowPageTypeVO> types;

    public void setTypes(List<YellowPageTypeVO> types) {
        this.types = types;
        // Padding and the grid refresh happen only once the header grid exists. The list passed in
        // is grown in place, so the caller's list also gains the blank entries.
        if (typeGridView != null && types != null) {
            // Pad the list with blank entries up to a multiple of four
            if (types.size() != 0 && types.size() % 4 != 0) {
                int len = types.size();
                // len is fixed before adding, so the loop runs 4 - len % 4 times: 6 types give 6 %
                // 4 = 2, so two blanks are added, making eight cells.
                for (int i = 0; i < 4 - len % 4; i++) {
                    YellowPageTypeVO vo = new YellowPageTypeVO();
                    vo.setId("");
                    vo.setPic("");
                    vo.setTypename("");
                    types.add(vo);
                }
            }

            typeGridView.setAdapter(new YellowPageTypeAdapter(context, types));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the padded list; blank filler cells open nothing.
        YellowPageTypeVO typeVO = types.get(position);
        if ("".equals(typeVO.getId())) {
            return;
        }
        // Passing true gives the new screen the default header instead of another type grid.
        Intent intent = YellowPageMainActivity.createIntent(context, typeVO.getId(), typeVO.getTypename(), true);
        context.startActivity(intent);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public YellowPageItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
