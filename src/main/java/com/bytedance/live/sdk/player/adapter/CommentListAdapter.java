/*
 * Drives a RecyclerView of ordinary comment rows: each row is inflated from tvu_single_comment and
 * data-bound to one SingleCommentModel, the shared CommentModel and the process-wide
 * CustomSettings instance. The constructor hands the adapter to the CommentModel through
 * setCommonAdapter, so the model holds a reference to it from creation on. setModels replaces the
 * whole list at once, and onCommentThumbed changes a matching item in place.
 */
package com.bytedance.live.sdk.player.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuSingleCommentBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder> {
  private List<SingleCommentModel> mModels = new ArrayList<>();
  private final CommentModel mCommentModel;

  public CommentListAdapter(CommentModel commentModel) {
    this.mCommentModel = commentModel;
    this.mCommentModel.setCommonAdapter(this);
  }

  @NonNull
  @Override
  public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tvu_single_comment,parent,false);
    return new CommentViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
    Log.d("CommentListAdapter", "bind item: " + position);
    // The position comes from RecyclerView and is only valid while mModels matches the item count
    // that RecyclerView last saw.
    holder.bind(mModels.get(position), mCommentModel);
  }

  @Override
  public int getItemCount() {
    // setModels may store null, so the count falls back to 0 rather than throwing.
    return mModels == null ? 0 : mModels.size();
  }
  
  public List<SingleCommentModel> getModels() {
    return mModels;
  }
  
  public void setModels(List<SingleCommentModel> models) {
    // Keeps the caller's list reference as is and calls no notify method, so rows change only
    // after the RecyclerView is told of the change.
    mModels = models;
  }
  
  /**
   * Updates only the first item whose msgId matches and stops there; nothing happens when there is
   * no match. No notifyItemChanged is issued here, unlike the hot-comment adapter, so this method
   * does not rebind the row itself.
   */
  public void onCommentThumbed(long msgId, boolean isThumbed) {
    for (SingleCommentModel model : mModels) {
      if (model.getMsgId() == msgId) {
        model.setThumbed(isThumbed);
        break;
      }
    }
  }

  public static class CommentViewHolder extends RecyclerView.ViewHolder {
    private final TvuSingleCommentBinding mBinding;
    public CommentViewHolder(View itemView) {
      super(itemView);
      // The generated binding is attached once per holder, so bind() only swaps variables when a
      // holder is reused.
      mBinding = DataBindingUtil.bind(itemView);
    }
    
    public void bind(SingleCommentModel singleCommentModel, CommentModel commentModel) {
      mBinding.setCommentModel(singleCommentModel);
      mBinding.setCommentConfig(commentModel);
      mBinding.setCustomSettings(CustomSettings.Holder.mSettings);
    }
  }
}
