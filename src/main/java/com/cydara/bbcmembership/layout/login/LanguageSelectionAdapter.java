/*
 * Fills a RecyclerView with one row per language string and reports taps on rows to a listener.
 * onCreateViewHolder inflates a row, and the holder binds its views and installs the click
 * handler. onBindViewHolder styles the first and last rows, parses the string with
 * Membership.Languages.fromString and shows the label chosen by getDisplayedText. The list passed
 * to the constructor is kept as given, and its size is the row count.
 */
package com.cydara.bbcmembership.layout.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageOptionViewHolder> {

    private OnItemClickListener listener;

    /**
     * The constructor always replaces this empty list with its argument, so the adapter and its
     * caller share one list.
     */
    List<String> languageOptions = new ArrayList<>();

    public LanguageSelectionAdapter(List<String> options, OnItemClickListener listener) {
        languageOptions = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanguageOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tvbid_view_language_option_item, parent, false);
        LanguageOptionViewHolder viewHolder = new LanguageOptionViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageOptionViewHolder holder, int position) {
        // Only the end rows get a shape here. With 3 items, position 0 gets the head shape, 2 gets
        // the foot shape and 1 is left alone. With a single item, the first branch wins, so that
        // row gets the head shape.
        if (position == 0) {
            holder.tvbid_languageOptionFrame.setBackgroundResource(R.drawable.tvbid_shape_language_option_head);
        } else if (position == getItemCount() - 1) {
            holder.tvbid_languageOptionFrame.setBackgroundResource(R.drawable.tvbid_shape_language_option_foot);
        }

        Membership.Languages language = Membership.Languages.fromString(languageOptions.get(position));
        int textId = getDisplayedText(language);
        holder.tvbid_languageOptionTextView.setText(textId);
    }

    @Override
    public int getItemCount() {
        return languageOptions.size();
    }

    /**
     * Receives the clicked row view and the row's adapter position at click time.
     */
    interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public class LanguageOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tvbid_languageOptionFrame)
        RelativeLayout tvbid_languageOptionFrame;
        @BindView(R2.id.tvbid_languageOptionTextView)
        TextView tvbid_languageOptionTextView;

        public LanguageOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views must be bound before the click handler or a bind can use them.
            ButterKnife.bind(LanguageOptionViewHolder.this, itemView);

            // forward item clicks to the listener
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // getAdapterPosition is read when the tap happens, not when the row was bound,
                    // so the position matches the row's current place in the list.
                    listener.onItemClick(itemView, this.getAdapterPosition());
                }
            });
        }

    }

    /**
     * ENGLISH and TRADITIONAL_CHINESE have their own labels; any other enum value falls back to
     * the English label.
     */
    private int getDisplayedText(Membership.Languages language) {
        switch (language) {
            case ENGLISH: {
                return R.string.tvbid_language_english;
            }
            case TRADITIONAL_CHINESE: {
                return R.string.tvbid_language_traditional_chinese;
            }
        }
        return R.string.tvbid_language_english;
    }

}
