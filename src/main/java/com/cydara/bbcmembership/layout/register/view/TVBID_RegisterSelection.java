/*
 * A tappable row for a registration form, with a title, a read-only content text, an error line
 * and a selection indicator, built by inflating a layout and binding its views with ButterKnife.
 * Construction inflates and binds the layout, then, only when built through the two-argument
 * constructor, applies the hint and hide-error attributes. Taps on the row reach the listener from
 * setSelectionListener only while allowSelection has left selection on. setError and setText
 * switch the content background between error and normal shapes, and both obey the hide-error
 * flag.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;

public class TVBID_RegisterSelection extends LinearLayout {
    /**
     * Kept so that setError and setText can resolve drawables after construction.
     */
    private final Context mContext;
    /**
     * Only the two-argument constructor sets this; otherwise it stays null and init skips all
     * attribute handling.
     */
    private TypedArray typedArray;
    private OnClickListener selectionListener;
    /**
     * Gates whether a tap is passed on; allowSelection changes it together with the indicator's
     * visibility.
     */
    private boolean selectionEnabled = true;
    /**
     * Once true, setError and setText leave the error line hidden instead of making it visible.
     */
    private boolean shouldHideError = false;

    @BindView(R2.id.tvbid_titleTextView)
    TextView tvbid_titleTextView;

    @BindView(R2.id.tvbid_contentLayout)
    public RelativeLayout tvbid_contentLayout;

    @BindView(R2.id.tvbid_contentEditText)
    public TextView tvbid_contentEditText;

    @BindView(R2.id.tvbid_errorTextView)
    TextView tvbid_errorTextView;

    @BindView(R2.id.tvbid_selectionIndicator)
    ImageView tvbid_selectionIndicator;

    public TVBID_RegisterSelection(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }
    public TVBID_RegisterSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // This must be assigned before init runs, because init reads it.
        this.typedArray = context.obtainStyledAttributes(attrs, R.styleable.bbcl_reigster, 0, 0);
        init(context);

    }
    public TVBID_RegisterSelection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context){
        ViewGroup v;
        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // The layout is inflated without a parent, so its root takes this layout's default
            // params when addView runs below.
            v = (ViewGroup) inflater.inflate(R.layout.tvbid_register_view_selection, null, false);
        } else {
            // This fallback holds none of the ids the annotated fields are bound to.
            v = new LinearLayout(context);
        }

        // Fields are looked up in the inflated tree v, not in this view, and they must be bound
        // before the attribute code below touches them.
        ButterKnife.bind(TVBID_RegisterSelection.this, v);

        if(typedArray != null) {
            // One hint string serves as both the title and the empty-field hint of the content
            // text.
            String hint = typedArray.getString(R.styleable.bbcl_reigster_bbcl_reigster_hint);

            tvbid_titleTextView.setText(hint);
            tvbid_contentEditText.setHint(hint);

            // The hasValue check leaves shouldHideError false when the attribute is absent.
            if(typedArray.hasValue(R.styleable.bbcl_reigster_bbcl_hideErrorSection)){
                this.shouldHideError = typedArray.getBoolean(R.styleable.bbcl_reigster_bbcl_hideErrorSection, false);
                if(shouldHideError){
                    hideErrorSection();
                }
            }
        }
        addView(v);

        // The listener is on this outer layout, so v2 is the row itself and the selection listener
        // receives the row; if selection is off or no listener is set, the tap is dropped.
        setOnClickListener(v2->{
            if(selectionEnabled)
                if(selectionListener != null)
                    selectionListener.onClick(v2);
        });

    }

    public void setError(CharSequence error){
        // Swaps in the error shape, and sets the title to INVISIBLE so it keeps its space while
        // the error line shows.
        tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext_error));
        tvbid_titleTextView.setVisibility(View.INVISIBLE);
        if(!shouldHideError)
            tvbid_errorTextView.setVisibility(View.VISIBLE);
        tvbid_errorTextView.setText(error);
    }

    public CharSequence getText(){
        return tvbid_contentEditText.getText();
    }

    public void setText(CharSequence text){
        // Restores the normal shape and empties the error text. The error line stays visible,
        // unless hidden, so the row's height does not jump.
        tvbid_contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tvbid_shape_register_edittext));
        tvbid_titleTextView.setVisibility(View.INVISIBLE);
        if(!shouldHideError)
            tvbid_errorTextView.setVisibility(View.VISIBLE);
        tvbid_errorTextView.setText("");
        tvbid_contentEditText.setText(text);
        tvbid_contentEditText.setTextColor(Color.BLACK);
    }
    public void setHeight(int height){
        // The argument is in dp. For example, 48 on a screen of density 2.0 becomes 96 pixels. The
        // existing layout params are changed in place, so the view must already have them.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        this.getLayoutParams().height = pixel;
        this.requestLayout();
    }

    public void setSelectionListener(OnClickListener onClickListener){
        this.selectionListener = onClickListener;
    }

    public OnClickListener getSelectionListener(){
        return this.selectionListener;
    }

    public void allowSelection(boolean allowSelection){
        // GONE rather than INVISIBLE, so a non-selectable row gives up the indicator's space.
        if(allowSelection)
            tvbid_selectionIndicator.setVisibility(View.VISIBLE);
        else
            tvbid_selectionIndicator.setVisibility(View.GONE);
        this.selectionEnabled = allowSelection;
    }

    public void hideErrorSection(){
        tvbid_errorTextView.setVisibility(View.GONE);
    }
}
