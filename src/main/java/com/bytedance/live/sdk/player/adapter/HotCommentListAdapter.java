/*
 * Drives a RecyclerView of hot-comment rows, each inflated from tvu_single_hot_comment and bound
 * to a SingleHotCommentModel, the shared CommentModel and the global CustomSettings. The
 * constructor registers the adapter with the CommentModel through setHotAdapter. The list is
 * swapped whole through setModels. A thumb change updates the matching item's flag and like count,
 * then refreshes only that row.
 */
package com.bytedance.live.sdk.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuSingleHotCommentBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.SingleHotCommentModel;

import java.util.ArrayList;
import java.util.List;

public class HotCommentListAdapter extends RecyclerView.Adapter<HotCommentListAdapter.CommentViewHolder> {
  private List<SingleHotCommentModel> mModels = new ArrayList<>();
  private final CommentModel mCommentModel;
  
  public HotCommentListAdapter(CommentModel commentModel) {
    mCommentModel = commentModel;
    mCommentModel.setHotAdapter(this);
  }

  @NonNull
  @Override
  public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tvu_single_hot_comment,parent,false);
    return new CommentViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
    // Positions are valid only while mModels is the list whose size RecyclerView last read.
    holder.bind(mModels.get(position), mCommentModel);
  }

  @Override
  public int getItemCount() {
    // Guards against a null list stored by setModels; the count is then 0.
    return mModels == null ? 0 : mModels.size();
  }

  public List<SingleHotCommentModel> getModels() {
    return mModels;
  }
  
  public void setModels(List<SingleHotCommentModel> models) {
    // Stores the reference without copying and without notifying, so callers must trigger a
    // refresh themselves.
    mModels = models;
  }
  
  public void onCommentThumbed(long msgId, boolean isThumbed) {
    // i advances in step with the loop, so it holds the adapter position of the model being
    // checked when a match is found.
    int i = 0;
    for (SingleHotCommentModel model : mModels) {
      if (model.getMsgId() == msgId) {
        model.setThumbed(isThumbed);
        // Example: likeNum 5 becomes 6 when isThumbed is true and 4 when false; the step is
        // applied on every call whatever the item's previous thumbed state.
        int likeNum = model.getLikeNum() + (isThumbed ? 1 : -1);
        model.setLikeNum(likeNum);
        // Only the matched row is rebound, which keeps the other rows' views untouched.
        notifyItemChanged(i);
        break;
      }
      i++;
    }
  }

  public static class CommentViewHolder extends RecyclerView.ViewHolder {
    private final TvuSingleHotCommentBinding mBinding;
    public CommentViewHolder(View itemView) {
      super(itemView);
      // The binding is created once per holder; bind() only resets its three variables.
      mBinding = DataBindingUtil.bind(itemView);
    }

    public void bind(SingleHotCommentModel singleHotCommentModel, CommentModel commentModel) {
      mBinding.setCommentModel(singleHotCommentModel);
      mBinding.setCommentConfig(commentModel);
      mBinding.setCustomSettings(CustomSettings.Holder.mSettings);
    }
  }
}
