/*
 * Shows the cookie policy with a light-styled confirm button and separate tracking screen names.
 * It is created only through newInstance, which sets the member flag and URL. After the base
 * onCreate it repaints the confirm button white, with border and text in the border colour.
 */
package com.cydara.bbcmembership.layout.tnc.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;

import com.noober.background.drawable.DrawableCreator;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.utils.Tracker;
import com.cydara.bbcmembership.layout.tnc.TVBID_TNCCookiePolicyFragment;

public class TVBID_TNCCookiePolicyLightFragment extends TVBID_TNCCookiePolicyFragment {

    private boolean isTVBMember = false;

    /**
     * Private, so newInstance is the only way to obtain an instance with the member flag and URL
     * set.
     */
    private TVBID_TNCCookiePolicyLightFragment(Activity activity) {
        super(activity);
    }

    public static TVBID_TNCCookiePolicyLightFragment newInstance(Activity activity, String url, boolean isTVBMember) {

        TVBID_TNCCookiePolicyLightFragment fragment = new TVBID_TNCCookiePolicyLightFragment(activity);
        fragment.isTVBMember = isTVBMember;
        fragment.setUrl(url);
        return fragment;
    }

    @Override
    protected void trackAggree() {
        Tracker.screen(getActivity, "scnOpen", "tvbawtosNcpEU");
    }

    @Override
    protected void trackRead() {
        // The read screen name depends on whether the user is a member; the agree screen above
        // uses one fixed name.
        String scn = isTVBMember ? "tvbidcpEU" : "tvbawcpEU";
        Tracker.screen(getActivity, "scnOpen", scn);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styling runs after the base onCreate, so it replaces whatever background the confirm
        // button had from the base setup.
        setLightButtonStyle();
    }

    /**
     * Set light cookies policy button style
     */
    private void setLightButtonStyle() {
        try {
            Resources resources = getContext().getResources();
            int cornerRadius = resources.getDimensionPixelOffset(R.dimen.tvbid_register_confirm_button_radius);
            int borderWidth = resources.getDimensionPixelOffset(R.dimen.tvbid_register_confirm_button_border);
            // The same colour is used for the border and the button text.
            int strokeColor = resources.getColor(R.color.cookies_policy_border);

            Button confirmButton = findViewById(R.id.tvbid_confirmButton);

            Drawable background = new DrawableCreator.Builder()
                    .setCornersRadius(cornerRadius)
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setSolidColor(Color.WHITE)
                    .setStrokeColor(strokeColor)
                    .setStrokeWidth(borderWidth)
                    .build();
            confirmButton.setBackground(background);
            confirmButton.setTextColor(strokeColor);
        } catch (Resources.NotFoundException e) {
            ExceptionLogWrapper.log(e);
        }
    }
}
