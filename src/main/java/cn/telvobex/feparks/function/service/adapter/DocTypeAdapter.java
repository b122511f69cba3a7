/*
 * Shows document types as a single-select list in a load-more recycler. Tapping a row calls
 * selectType, which sets every type's status to 0, sets the tapped one to 1 and redraws the whole
 * list. The optional DocTypeListener is then told which type was picked. The selection is stored
 * in the VO objects themselves, so it survives rebinding as long as the same data list is kept.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DocTypeItemBinding;
import cn.telvobex.feparks.model.vo.DocTypeVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class DocTypeAdapter extends LoadMoreAdapter<DocTypeVO> {
    private Context context;
    private DocTypeListener listener;

    public DocTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        DocTypeItemBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_doc_type_item, parent, false);
        DocTypeViewHolder viewHolder = new DocTypeViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocTypeViewHolder typeViewHolder = (DocTypeViewHolder) holder;
        // Turns off recycling for this holder on every bind, so RecyclerView does not reuse it for
        // another position.
        typeViewHolder.setIsRecyclable(false);
        final DocTypeVO docType = getData().get(position);

        typeViewHolder.getBinding().setDocType(docType);
        typeViewHolder.getBinding().executePendingBindings();

        typeViewHolder.getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection runs before the callback, so the listener already sees the updated
                // statuses.
                selectType(docType);
                if (listener != null) {
                    listener.onTypeSelected(docType);
                }
            }
        });
    }

    /**
     * With three types, tapping the second leaves statuses 0, 1, 0. A type that is not in
     * getData() still gets 1 while every listed item is cleared.
     */
    private void selectType(DocTypeVO docType) {
        for (DocTypeVO vo : getData()) {
            vo.setStatus(0);
        }
        docType.setStatus(1);
        notifyDataSetChanged();
    }

    public void setListener(DocTypeListener listener) {
        this.listener = listener;
    }

    public interface DocTypeListener {
        void onTypeSelected(DocTypeVO docType);
    }

    public static class DocTypeViewHolder extends RecyclerView.ViewHolder {
        private DocTypeItemBinding binding;

        public DocTypeViewHolder(View view) {
            super(view);
        }

        public DocTypeItemBinding getBinding() {
            return binding;
        }

        public void setBinding(DocTypeItemBinding binding) {
            this.binding = binding;
        }
    }
}
