/*
 * A simpler registration row with a title, a read-only content text and an error line, inflated
 * from its own layout and bound with ButterKnife. It has no selection indicator, no tap forwarding
 * and no hide-error flag. The hint attribute is applied only when the two-argument constructor
 * supplies the styled attributes.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;

public class TVBID_RegisterSelection2 extends LinearLayout {

    private final Context mContext;
    /**
     * Set only by the two-argument constructor; while it is null, init leaves the title and hint
     * as the layout defines them.
     */
    private TypedArray typedArray;

    @BindView(R2.id.tvbid_titleTextView)
    TextView tvbid_titleTextView;

    @BindView(R2.id.tvbid_contentLayout)
    public RelativeLayout tvbid_contentLayout;

    @BindView(R2.id.tvbid_contentEditText)
    public TextView tvbid_contentEditText;

    @BindView(R2.id.tvbid_errorTextView)
    TextView tvbid_errorTextView;

    public TVBID_RegisterSelection2(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }
    public TVBID_RegisterSelection2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Read before init, which needs it to set the hint.
        this.typedArray = context.obtainStyledAttributes(attrs, R.styleable.bbcl_reigster, 0, 0);
        init(context);

    }
    public TVBID_RegisterSelection2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context){
        ViewGroup v;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // The layout is inflated with no parent and attached later by addView with this
            // layout's default params.
            v = (ViewGroup) inflater.inflate(R.layout.tvbid_register_view_selection2, null, false);
        } else {
            v = new LinearLayout(context);
        }

        // Binds the annotated fields from the inflated tree v; the hint code below needs them to
        // be non-null.
        ButterKnife.bind(TVBID_RegisterSelection2.this, v);

        if(typedArray != null) {
            String hint = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint);

            // The same hint fills the title and the content text's placeholder.
            tvbid_titleTextView.setText(hint);
            tvbid_contentEditText.setHint(hint);
        }
        addView(v);
    }

    public CharSequence getText(){
        return tvbid_contentEditText.getText();
    }

    public void setText(CharSequence text){
        // Shows the normal background and hides both the title and the error line as INVISIBLE, so
        // they keep their space. Nothing in this class makes the error line visible again.
        tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext));
        tvbid_titleTextView.setVisibility(View.INVISIBLE);
        tvbid_errorTextView.setVisibility(View.INVISIBLE);
        tvbid_contentEditText.setText(text);
        tvbid_contentEditText.setTextColor(Color.BLACK);
    }
}
