/*
 * Binds the live player's comment-panel views to data-binding attributes through static adapters.
 * Each adapter reads the shared CustomSettings.Holder.mSettings and falls back to built-in colors,
 * sizes and icons when a setting is null or zero. The tab strip works as a set: commentPages
 * inflates one TextView per page title and tags it with its index, currentCommentType compares
 * that tag with the selected type, and selectedMenuIdx slides the indicator using the same per-tab
 * width of four times the menu font size plus 24dp of margins. The host-comment and top-comment
 * adapters draw a tag view over the text and pad the text with leading spaces measured to the
 * tag's pixel width. The only shared mutable state is the static Handler that delays
 * auto-scrolling of the comment list.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuMenuNameViewBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.emoji.EmojiManager;
import com.bytedance.live.sdk.player.listener.CommentEditTextListener;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.RichTextModel;
import com.bytedance.live.sdk.player.model.SingleHotCommentModel;
import com.bytedance.live.sdk.player.view.CommentListLayout;
import com.bytedance.live.sdk.player.view.CornerViewOutlineProvider;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods, which data binding invokes when the named XML attributes are bound or
 * their values change.
 */
public class CommentBindingAdapter {

    /**
     * Created without an explicit Looper, so it posts to the Looper of the thread that first
     * initializes this class; newCommentsCount uses it to delay scrolling by 100 ms.
     */
    private static final Handler mHandler = new Handler();

    /**
     * 替换点赞和未点赞ICON
     *
     * @param imageView
     * @param hasThumbUped
     */
    @BindingAdapter({"hasThumbUped"})
    public static void setImageUrl(ImageView imageView, boolean hasThumbUped) {
        // A custom drawable from the settings wins; otherwise the bundled mipmap for the current
        // state is used, so both states get an icon either way.
        if (hasThumbUped) {
            Drawable drawable = CustomSettings.Holder.mSettings.getCommentThumbedIcon();
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageResource(R.mipmap.tvu_comment_has_thumbed_up_icon);
            }
        } else {
            Drawable drawable = CustomSettings.Holder.mSettings.getCommentNotThumbedIcon();
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageResource(R.mipmap.tvu_comment_thumb_up_icon);
            }
        }
    }

    /**
     * 当前评论类型
     *
     * @param textView
     * @param type
     * @param textColor
     */
    @BindingAdapter({"commentType", "commentTextColor"})
    public static void currentCommentType(TextView textView, int type, int textColor) {
        // The tag is the page index stored by commentPages, so only the tab whose index equals the
        // selected type keeps the full color.
        Integer tag = (Integer) textView.getTag();
        if (type == tag) {
            textView.setTextColor(textColor);
        } else {
            // Subtracting Integer.MIN_VALUE overflows and flips the top bit of the alpha byte:
            // 0xFF333333 becomes 0x7F333333, the same color at about half opacity for unselected
            // tabs.
            textView.setTextColor(textColor - Integer.MIN_VALUE);
        }
    }

    /**
     * 评论各个界面
     *
     * @param viewGroup
     * @param pageTags
     * @param commentModel
     * @param menuPagerModel
     */
    @BindingAdapter(value = {"pageTags", "commentModel", "menuPagerModel"})
    public static void commentPages(ViewGroup viewGroup, List<String> pageTags, CommentModel commentModel, MenuPagerModel menuPagerModel) {
        // Existing tabs are cleared first, so binding a new title list does not add duplicates.
        viewGroup.removeAllViews();
        Context context = viewGroup.getContext();
        for (int i = 0; i < pageTags.size(); i++) {
            // Each tab is its own binding, so it observes commentModel and menuPagerModel
            // directly; it is inflated with no parent, so its layout params are set by hand below.
            ViewDataBinding dataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.tvu_menu_name_view, null, false);

            ((TvuMenuNameViewBinding) dataBinding).setCommentModel(commentModel);
            ((TvuMenuNameViewBinding) dataBinding).setMenuPagerModel(menuPagerModel);
            // The root of tvu_menu_name_view is cast to TextView, so that layout's root must be a
            // TextView.
            TextView textView = (TextView) dataBinding.getRoot();
            if (CustomSettings.Holder.mSettings.getMenuFontStyle() != null) {
                textView.setTypeface(CustomSettings.Holder.mSettings.getMenuFontStyle());
            }
            // A non-zero menu font size is applied in sp; zero keeps the layout's own size.
            if (CustomSettings.Holder.mSettings.getMenuFontSize() != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CustomSettings.Holder.mSettings.getMenuFontSize());
            }
            // Read after the override so the width follows the final size in pixels; for example,
            // 14sp at density 2 gives 28px and a 112px-wide tab.
            int textSize = (int) textView.getTextSize();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textSize * 4, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 12dp on each side puts 24dp between neighbouring tabs, which selectedMenuIdx adds
            // once per preceding index when placing the indicator.
            params.leftMargin = params.rightMargin = (int) UIUtil.dip2px(context, 12);
            textView.setLayoutParams(params);
            // The index tag is what currentCommentType reads to decide which tab is highlighted.
            textView.setTag(i);
            textView.setText(pageTags.get(i));
            viewGroup.addView(dataBinding.getRoot());
        }
    }


    /**
     * 打开指定页面
     *
     * @param target
     * @param selectedIdx
     */
    @BindingAdapter({"selectedIdx"})
    public static void selectedMenuIdx(View target, int selectedIdx) {
        int left = 0;
        // A negative index hides the indicator and skips the animation.
        if (selectedIdx < 0) {
            target.setVisibility(View.GONE);
        } else {
            // 60dp is the tab width when no menu font size is set; with a size it becomes four
            // times that size in pixels, matching the textSize * 4 width commentPages gives each
            // tab.
            int defaultWidth = (int) UIUtil.dip2px(target.getContext(), 60);
            target.setVisibility(View.VISIBLE);
            int menuFontSize = CustomSettings.Holder.mSettings.getMenuFontSize();
            if (menuFontSize != 0) {
                defaultWidth = (int) (4 * UIUtil.sp2px(target.getContext(), menuFontSize));
            }
            // Target x is the full tabs before this one, plus half a tab to reach its center, plus
            // 24dp per preceding tab and a fixed 16 - 8 dp offset. At density 2, index 1 and width
            // 120px this gives 120 + 60 + 64 = 244.
            left = defaultWidth * selectedIdx + (defaultWidth >> 1) + (int) UIUtil.dip2px(target.getContext(), 16 + 24 * selectedIdx - 8);
            final int finalLeft = left;
            // The animation moves from the current left edge by the difference, and setFillAfter
            // holds the drawn position until onAnimationEnd commits it.
            TranslateAnimation animation = new TranslateAnimation(0.0f, left - target.getLeft(), 0.0f, 0.0f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    int top = target.getTop();
                    int width = target.getWidth();
                    int height = target.getHeight();
                    // The animation is cleared before layout so its translation is not added on
                    // top of the new position.
                    target.clearAnimation();
                    // Moves the view to the final x at once, keeping its current top and size.
                    target.layout(finalLeft, top, finalLeft + width, top + height);
                    // The left margin is also stored so the position survives later layout passes;
                    // the cast requires the indicator to sit in a FrameLayout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
                        target.setLayoutParams(params);
                    }
                    params.leftMargin = finalLeft;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            target.startAnimation(animation);
        }
    }

    /**
     * 滑动页面
     *
     * @param viewPager
     * @param idx
     */
    @BindingAdapter({"selectedPageIdx"})
    public static void selectedPageIdx(ViewPager viewPager, int idx) {
        // Negative indices are ignored and the pager keeps its current page; other indices scroll
        // with animation.
        if (idx >= 0) {
            viewPager.setCurrentItem(idx, true);
        }
    }

    /**
     * 菜单位置滚动到对应的地方
     *
     * @param horizontalScrollView
     * @param menuIdx
     */
    @BindingAdapter({"currentMenuIdx"})
    public static void currentMenuIdx(HorizontalScrollView horizontalScrollView, int menuIdx) {
        // Indices 0 to 2 scroll the strip fully left and any higher index fully right, rather than
        // to the exact tab.
        horizontalScrollView.fullScroll(menuIdx > 2 ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
    }

    /**
     * 排行榜角标
     *
     * @param textView
     * @param rank
     * @param textColor
     */
    @BindingAdapter({"rank", "hotRankColor"})
    public static void rank(TextView textView, int rank, int textColor) {
        // Ranks 1 to 3 get the shared rank background tinted with a fixed color and white text;
        // any other rank, including zero or negative, drops the background and uses hotRankColor.
        switch (rank) {
            case 1:
                // 第一名，金色
                GradientDrawable gradientDrawableFirst = (GradientDrawable) textView.getContext().getResources().getDrawable(R.drawable.tvu_comment_rank_background);
                gradientDrawableFirst.setColor(0xFFD7AF48);
                textView.setBackground(gradientDrawableFirst);
                textView.setTextColor(Color.WHITE);
                break;
            case 2:
                // 第二名
                GradientDrawable gradientDrawableSecond = (GradientDrawable) textView.getContext().getResources().getDrawable(R.drawable.tvu_comment_rank_background);
                gradientDrawableSecond.setColor(0xFF98B0C0);
                textView.setBackground(gradientDrawableSecond);
                textView.setTextColor(Color.WHITE);

                break;
            case 3:
                // 第三名
                GradientDrawable gradientDrawableThird = (GradientDrawable) textView.getContext().getResources().getDrawable(R.drawable.tvu_comment_rank_background);
                gradientDrawableThird.setColor(0xFF9E877B);
                textView.setBackground(gradientDrawableThird);
                textView.setTextColor(Color.WHITE);

                break;
            default:
                // 默认色
                textView.setBackground(null);
                textView.setTextColor(textColor);

                break;
        }
        // The number is set as text whichever branch ran.
        textView.setText(String.valueOf(rank));
    }

    /**
     * 普通评论
     *
     * @param item
     * @param nickname
     * @param content
     * @param isHost
     * @param textColor
     * @param eventInteractionCompensate
     */
    @BindingAdapter(value = {"hostContent", "normalContent", "hostTag", "textColor", "eventInteractionCompensate"})
    public static void commonComment(ViewGroup item, String nickname, String content, boolean isHost, int textColor, int eventInteractionCompensate) {
        // Two layouts: host comments color the whole text and leave a leading gap for the host_tag
        // view drawn over it, while other comments render as "nickname: content" with separate
        // spans for each part.
        CustomSettings settings = CustomSettings.Holder.mSettings;
        SpannableString spannableString = null;
        // Any non-null tag on the item selects the video layout, which uses wider side margins
        // (28dp left and 48dp right instead of 0 and 21).
        boolean hasVideo = item.getTag() != null;
        TextView textView = item.findViewById(R.id.content);
        TextView hostTag = item.findViewById(R.id.host_tag);
        GradientDrawable drawable = (GradientDrawable) hostTag.getBackground();
        // The tag background is tinted with the configured color, or with a fixed default ARGB
        // value when the setting is zero.
        drawable.setColorFilter(CustomSettings.Holder.mSettings.getTagBackGroundColor() == 0 ? 0xFF3370FF : CustomSettings.Holder.mSettings.getTagBackGroundColor(), PorterDuff.Mode.SRC_ATOP);
        if (isHost) {
            String tag = SingleHotCommentModel.getNickname(nickname, eventInteractionCompensate);
            // Typeface and size are applied before any text is measured, so the padding spaces
            // below are measured at the final font.
            if (settings.getCommentContentFontStyle() != null) {
                textView.setTypeface(settings.getCommentContentFontStyle());
            }
            if (settings.getCommentContentFontSize() != 0) {
                textView.setTextSize(settings.getCommentContentFontSize());
            }
            int color = 0xFFFFC783;
            if (settings.getHostCommentColor() != 0) {
                color = settings.getHostCommentColor();
            }
            int fontSize = 12;
            if (CustomSettings.Holder.mSettings.getHostTagFontSize() != 0) {
                fontSize = CustomSettings.Holder.mSettings.getHostTagFontSize();
            }
            // The width the tag occupies is its text width plus 20dp, and it sets how many padding
            // spaces are needed.
            float hostTagWidth = hostTag.getPaint().measureText(tag) + UIUtil.dip2px(textView.getContext(), 20);
            String appender = "";
            DisplayMetrics outMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) item.getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            // The available text width is the screen width minus 116dp with video or 45dp without.
            float maxTextWidth = outMetrics.widthPixels - (int) UIUtil.dip2px(item.getContext(), hasVideo ? 116 : 45);
            // If the tag fits on one line, the content starts after it on the same line; otherwise
            // the content is pushed below the tag.
            if (hostTagWidth < maxTextWidth) {
                // Spaces are added one at a time until their measured width reaches the tag width,
                // so the content's first character lands just past the tag.
                while (textView.getPaint().measureText(appender) < hostTagWidth) {
                    appender += " ";
                }
                FrameLayout.LayoutParams params = null;
                // This is the difference between the tag and content font sizes in sp, with the
                // content size defaulting to 15. With both defaults it is 12 - 15 = -3, so the
                // else branch runs.
                int nicknameOffset = fontSize - (settings.getCommentContentFontSize() == 0 ? 15 : settings.getCommentContentFontSize());
                if (nicknameOffset >= 0) {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // When the tag font is at least as large, the content is pushed down by the
                    // size difference plus 2dp to line up with the tag.
                    params.topMargin = (int) (UIUtil.sp2px(item.getContext(), nicknameOffset) + UIUtil.dip2px(item.getContext(), 2));
                    params.rightMargin = (int) UIUtil.dip2px(item.getContext(), !hasVideo ? 21 : 48);
                    params.leftMargin = (int) UIUtil.dip2px(item.getContext(), hasVideo ? 28 : 0);
                    textView.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams hostTagParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // When the content font is larger, the tag is pushed down instead, by the size
                    // gap minus 4dp and never below zero. At density 2, 3sp gives 6 - 8 = -2, so
                    // the margin is 0.
                    hostTagParams.topMargin = Math.max((int) (UIUtil.sp2px(item.getContext(), -nicknameOffset) - UIUtil.dip2px(item.getContext(), 4)), 0);
                    hostTagParams.leftMargin = (int) UIUtil.dip2px(item.getContext(), hasVideo ? 28 : 0);
                    hostTagParams.rightMargin = (int) UIUtil.dip2px(item.getContext(), hasVideo ? 48 : 21);
                    hostTag.setLayoutParams(hostTagParams);
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 0;
                    params.rightMargin = (int) UIUtil.dip2px(item.getContext(), !hasVideo ? 21 : 48);
                    params.leftMargin = (int) UIUtil.dip2px(item.getContext(), hasVideo ? 28 : 0);
                    textView.setLayoutParams(params);
                }
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The top margin reserves one row per line the tag wraps to: ceil(tagWidth /
                // maxWidth) rows of 1.4 × the tag font, plus 4dp. For example, 900px over 600px is
                // 2 rows, and 12sp at density 2 gives 24 × 1.4 × 2 + 8 = 75px.
                params.topMargin = (int) (UIUtil.sp2px(item.getContext(), fontSize) * 1.4f * Math.ceil(hostTagWidth / maxTextWidth) + UIUtil.dip2px(item.getContext(), 4));
                params.rightMargin = (int) UIUtil.dip2px(item.getContext(), !hasVideo ? 21 : 48);
                params.leftMargin = (int) UIUtil.dip2px(item.getContext(), hasVideo ? 28 : 0);
                textView.setLayoutParams(params);
            }
            // The padding is prefixed before emoji parsing, and one span colors both the padding
            // and the content with the host color.
            spannableString = EmojiManager.getInstance().parseEmoJi(item.getContext(), appender + content);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableString = EmojiManager.getInstance().parseEmoJi(item.getContext(), nickname + ": " + content);
            // The nickname spans cover length + 2 to include ": ". Subtracting 0x4C000000 lowers
            // the alpha byte, so 0xFF... becomes 0xB3... and the nickname shows dimmer than the
            // content.
            spannableString.setSpan(new ForegroundColorSpan(textColor - 0x4C000000), 0, nickname.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(textColor), nickname.length() + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 评论（包括昵称），分别设置字体和字体大小
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On Android P and later each part gets its own typeface span; the else branch
                // applies only the content typeface to the whole TextView.
                if (settings.getCommentNicknameFontStyle() != null) {
                    spannableString.setSpan(new CustomTypeFaceSpan(settings.getCommentNicknameFontStyle()), 0, nickname.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (settings.getCommentContentFontStyle() != null) {
                    spannableString.setSpan(new CustomTypeFaceSpan(settings.getCommentContentFontStyle()), nickname.length() + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                if (settings.getCommentContentFontStyle() != null) {
                    textView.setTypeface(settings.getCommentContentFontStyle());
                }
            }
            // Sizes use AbsoluteSizeSpan in pixels converted from sp, so the nickname and content
            // can differ; zero leaves the TextView's own size.
            if (settings.getCommentNicknameFontSize() != 0) {
                spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.sp2px(textView.getContext(), settings.getCommentNicknameFontSize())), 0, nickname.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (settings.getCommentContentFontSize() != 0) {
                spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.sp2px(textView.getContext(), settings.getCommentContentFontSize())), nickname.length() + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * 更新用户昵称
     *
     * @param nickname
     * @param eventInteractionCompensate
     */
    @BindingAdapter(value = {"nicknameText", "nicknameCompensate"})
    public static void updateNickname(TextView target, String nickname, int eventInteractionCompensate) {
        // Delegates to SingleHotCommentModel.getNickname, which commonComment also uses for the
        // host tag, so both produce the same text for the same inputs.
        target.setText(SingleHotCommentModel.getNickname(nickname, eventInteractionCompensate));
    }

    /**
     * 置顶评论
     *
     * @param root
     * @param nickname
     * @param content
     * @param textColor
     * @param topText
     */
    @BindingAdapter(value = {"nickname", "content", "textColor", "topText"})
    public static void topComment(ViewGroup root, String nickname, String content, int textColor, String topText) {
        // A null tag text becomes empty, which shrinks the padding below to the 18dp minimum.
        if (topText == null) {
            topText = "";
        }
        // With no nickname there is no top comment: the whole block is hidden and nothing else is
        // touched.
        if (nickname == null) {
            root.setVisibility(View.GONE);
            return;
        }
        TextView topTag = root.findViewById(R.id.top_tag);
        GradientDrawable drawable = (GradientDrawable) topTag.getBackground();
        drawable.setColorFilter(CustomSettings.Holder.mSettings.getTagBackGroundColor() == 0 ? 0xFF3370FF : CustomSettings.Holder.mSettings.getTagBackGroundColor(), PorterDuff.Mode.SRC_ATOP);
        TextView textView = root.findViewById(R.id.top_comment_text);
        int topTagSize = CustomSettings.Holder.mSettings.getTopCommentTagFontSize();
        int topCommentSize = CustomSettings.Holder.mSettings.getTopCommentFontSize();
        // Zero settings fall back to 12sp for the tag and 14sp for the comment text.
        topTagSize = topTagSize == 0 ? 12 : topTagSize;
        topCommentSize = topCommentSize == 0 ? 14 : topCommentSize;
        // This is half the font-size gap in sp plus 2dp. With the defaults, (12 - 14) / 2 = -1sp,
        // and at density 2 that is -2 + 4 = 2px.
        float offset = (UIUtil.sp2px(root.getContext(), (float) (topTagSize - topCommentSize) / (float) 2) + UIUtil.dip2px(root.getContext(), 2));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A positive offset moves the comment text down, otherwise the tag moves down by the
        // absolute value; adding 0.5 rounds to the nearest pixel.
        if (offset > 0) {
            params.topMargin = (int) (offset + 0.5f);
            textView.setLayoutParams(params);
        } else {
            params.topMargin = (int) (-offset + 0.5f);
            topTag.setLayoutParams(params);
        }
        // The tag text width plus 18dp; spaces start at one and grow until they are at least that
        // wide, leaving room for the overlaid tag.
        float topTagWidth = topTag.getPaint().measureText(topText) + UIUtil.dip2px(root.getContext(), 18);
        String appender = " ";
        while (textView.getPaint().measureText(appender) < topTagWidth) {
            appender += " ";
        }

        SpannableString spannableString = EmojiManager.getInstance().parseEmoJi(root.getContext(), appender + nickname + ": " + content);
        root.setVisibility(View.VISIBLE);
        Context context = root.getContext();
        // 查看更多
        ImageView expand = root.findViewById(R.id.expend_top_btn);
        expand.setColorFilter(textColor);
        textView.setTextColor(textColor);
        // 屏幕宽
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // 最大行数
        int maxLines = CustomSettings.Holder.mSettings.getTopCommentRowCount();
        // Zero rows means the default of two lines.
        maxLines = maxLines == 0 ? 2 : maxLines;
        textView.setText(spannableString);
        textView.setMaxLines(maxLines);

        // 文本被省略时显示展开按钮
        textView.post(() -> {
            if (UIUtil.isEllipsized(textView)) {
                expand.setVisibility(View.VISIBLE);
            } else {
                expand.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 置顶评论在展开的页面
     *
     * @param target
     * @param nickName
     * @param content
     * @param daySkin
     */
    @BindingAdapter({"nickNameText", "contentText", "daySkin"})
    public static void expandedTopComment(TextView target, String nickName, String content, boolean daySkin) {
        // The color is chosen before the null check: dark text for the day skin, white for night.
        int textColor = daySkin ? 0xFF26262A : 0xFFFFFFFF;
        if (nickName == null) {
            return;
        }

        SpannableString spannableString = EmojiManager.getInstance().parseEmoJi(target.getContext(), nickName + ": " + content);
        // The first span covers the nickname and colon, and the second starts at the space.
        // Subtracting 0x66000000 lowers the alpha, so 0xFFFFFFFF becomes 0x99FFFFFF and the
        // content is dimmed.
        spannableString.setSpan(new ForegroundColorSpan(textColor), 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textColor - 0x66000000), nickName.length() + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        target.setText(spannableString);
    }


    /**
     * 失去焦点事件
     *
     * @param target
     * @param commentEditTextListener
     */
    @BindingAdapter({"editViewFocusListener"})
    public static void onFocusListener(EditText target, CommentEditTextListener commentEditTextListener) {
        // The listener is initialised with the EditText before it is attached, and the same object
        // then handles focus changes, editor actions and text changes.
        commentEditTextListener.initEditListener(target);
        target.setOnFocusChangeListener(commentEditTextListener);
        target.setOnEditorActionListener(commentEditTextListener);
        target.addTextChangedListener(commentEditTextListener);
    }

    /**
     * 新消息计数
     *
     * @param target
     * @param newCommentsCount
     * @param newCommentStr
     */
    @BindingAdapter(value = {"newCommentsCount", "newMessageTipStr"})
    public static void newCommentsCount(ViewGroup target, int newCommentsCount, String newCommentStr) {
        // Nothing happens until the list has its CommentListAdapter.
        final RecyclerView recyclerView = target.findViewById(R.id.comment_list);
        CommentListAdapter commentListAdapter = (CommentListAdapter) recyclerView.getAdapter();
        if (commentListAdapter == null) {
            return;
        }
        final View tipView = target.findViewById(R.id.new_message_tip);
        TextView newMessageCountTextView = target.findViewById(R.id.new_message_count);
        // This count already includes the new comments.
        int commentCount = commentListAdapter.getItemCount();
        // Zero new comments means the list should show its end, so the tip hides and the list
        // jumps to the last item.
        if (newCommentsCount == 0) {
            PortraitCommentListView.hideNewMessageTipAni(tipView);

            recyclerView.scrollToPosition(commentCount - 1);
            // scrollToPosition only brings the last item into view; the extra 10000px scroll
            // reaches its bottom edge, since RecyclerView stops at the end of its content.
            recyclerView.scrollBy(0, 10000);
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        // The last visible position equals the index of the last item before the new ones only
        // when the user was at the bottom (20 items with 3 new gives 16). In that case the list
        // follows the new comments instead of showing the tip.
        if (manager.findLastVisibleItemPosition() == commentCount - newCommentsCount - 1) {
            PortraitCommentListView.hideNewMessageTipAni(tipView);
            // The scroll is delayed 100 ms on the static Handler and uses the item count captured
            // at binding time.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(commentCount - 1);
                    recyclerView.scrollBy(0, 10000);
                }
            }, 100);
        } else {
            // An INVISIBLE tip is switched to GONE rather than shown; otherwise the tip animates
            // in and its count text is formatted.
            if (tipView.getVisibility() == View.INVISIBLE) {
                tipView.setVisibility(View.GONE);
            } else {
                PortraitCommentListView.showNewMessageTipAni(tipView.getContext(), tipView);
                // newCommentStr is used as a format pattern, so it must take one integer argument
                // for the count.
                newMessageCountTextView.setText(String.format(Locale.CHINESE, newCommentStr, newCommentsCount));
            }
        }
    }

    /**
     * 富文本代码内容
     *
     * @param webView
     * @param content
     * @param textColor
     */
    @BindingAdapter(value = {"richTextCodeContent", "richTextColor"})
    public static void webViewCode(WebView webView, String content, int textColor) {
        // Protocol-relative src values in either quote style are rewritten to http, since the page
        // is loaded with a null base URL and would give them no scheme to inherit.
        content = content.replace("src=\"//", "src=\"http://").replace("src='//", "src='http://");
        // Drops the first two hex digits, the alpha byte of an opaque color: 0xFF1A2B3C gives
        // "ff1a2b3c" and then "1a2b3c".
        String hexColor = Integer.toHexString(textColor).substring(2);
        String contentBody = "<div class='rich-content'>" + content + "</div>";
        // The style block forces the bound color onto common text elements with !important, clears
        // link backgrounds, sets heading sizes and keeps images within the view width.
        String themeColor = "<style>" +
                "  div {color: #" + hexColor + " !important;}" +

                "  a {background-color: transparent !important;}" +

                "  p {color: #" + hexColor + " !important;}" +

                "  span {color: #" + hexColor + " !important;}" +

                "  ol {" +
                "    li {" +
                "      color: #" + hexColor + ";" +
                "      list-style-type: decimal;" +
                "      list-style-position: inside;" +
                "    }" +
                "  }" +

                "  ul {" +
                "    li {" +
                "      color: #" + hexColor + ";" +
                "      list-style-type: disc;" +
                "      list-style-position: inside;" +
                "    }" +
                "  }" +

                "  h1 {" +
                "    span {" +
                "      font-size: 2em;" +
                "    }" +
                "  }" +

                "  h2 {" +
                "    span {" +
                "      font-size: 1.5em;" +
                "    }" +
                "  }" +

                "  h3 {" +
                "    span {" +
                "      font-size: 1.17em;" +
                "    }" +
                "  }" +

                "  h4 {" +
                "    span {" +
                "      font-size: 1.12em;" +
                "    }" +
                "  }" +

                "  h5 {" +
                "    span {" +
                "      font-size: 0.83em;" +
                "    }" +
                "  }" +

                "  h6 {" +
                "    span {" +
                "      font-size: 0.75em;" +
                "    }" +
                "  }" +

                "  h1 {font-size: 2em;}" +

                "  h2 {font-size: 1.5em;}" +

                "  h3 {font-size: 1.17em;}" +

                "  h4 {font-size: 1.12em;}" +

                "  h5 {font-size: 0.83em;}" +

                "  h6 {font-size: 0.75em;}" +

                "  img {" +
                "    margin: 0;" +
                "    padding: 0;" +
                "    max-width: 100%;" +
                "  }" +
                "</style>";
        // The style and content are loaded as one UTF-8 HTML document with no base URL or history
        // URL.
        webView.loadDataWithBaseURL(null, themeColor + contentBody, "text/html", "UTF-8", null);
    }

    @BindingAdapter("scrollListener")
    public static void scrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
        // Adds to the RecyclerView's scroll listeners rather than replacing them, so listeners
        // added earlier stay registered.
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @BindingAdapter("themeColorBind")
    public static void themeColor(View view, boolean isDaySkin) {
        // Recolors the view's existing background in place, so the background must be a
        // GradientDrawable for the cast to succeed.
        GradientDrawable bg = (GradientDrawable) view.getBackground();
        bg.setColor(isDaySkin ? 0xFFFFFFFF : 0xFF26262A);
        view.setBackground(bg);
    }

    @BindingAdapter("textThemeColorBind")
    public static void textThemeColor(TextView view, boolean isDaySkin) {
        view.setTextColor(isDaySkin ? 0xFF26262A : 0xFFFFFFFF);
    }

    @BindingAdapter("registerThemeColorBind")
    public static void registerThemeColor(View view, boolean isDaySkin) {
        // 注册背景色
        GradientDrawable bg = (GradientDrawable) view.getBackground();
        // Requires the children register_head and nickname_edit_view, the latter an EditText with
        // a GradientDrawable background; all three colors switch together with the skin.
        bg.setColor(isDaySkin ? 0xFFFFFFFF : 0xFF26262A);
        // 注册标题颜色
        TextView textView = view.findViewById(R.id.register_head);
        textView.setTextColor(isDaySkin ? 0xFF282F38 : 0xFFFFFFFF);
        View editTextView = view.findViewById(R.id.nickname_edit_view);
        // 修改输入文案字体颜色
        EditText editText = (EditText) editTextView;
        editText.setTextColor(isDaySkin ? 0xFF282F38 : 0xFFFFFFFF);
        // 修改昵称输入框颜色
        GradientDrawable nicknameBg = (GradientDrawable) editTextView.getBackground();
        // The night skin fills the input box with a translucent color of alpha 0x33.
        nicknameBg.setColor(isDaySkin ? 0xFFF0F1F2 : 0x33000000);

        view.setBackground(bg);

    }

    @BindingAdapter("backgroundColor")
    public static void backgroundColor(View view, int hexColor) {
        // Zero means unset and falls back to the same default ARGB value that commonComment and
        // topComment use for their tags.
        hexColor = hexColor == 0 ? 0xFF3370FF : hexColor;
        GradientDrawable bg = (GradientDrawable) view.getBackground();
        bg.setColor(hexColor);
        view.setBackground(bg);
    }

    @BindingAdapter(value = {"daySkin", "descViewEvent", "richTextModel"})
    public static void commentViewPager(ViewPager viewPager, int commentPageIndex, boolean hasHotCommentPage, List<RichTextModel> richTextModels) {
        // Removes the pager's child views, then lets ViewPagerAdapter rebuild the pages from the
        // bound index, hot-page flag and rich-text list; without an adapter the pager is left
        // empty.
        viewPager.removeAllViews();
        ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            adapter.refreshPages(viewPager.getContext(), commentPageIndex, hasHotCommentPage, richTextModels);
        }
    }

    @BindingAdapter("pagerListener")
    public static void pagerListener(ViewPager viewPager, ViewPager.OnPageChangeListener pageChangeListener) {
        // Adds to the pager's page-change listeners; earlier ones stay registered.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @BindingAdapter("cornerImageUrl")
    public static void cornerImage(ImageView view, String url) {
        // The radius in dp comes from the settings, or 4 when zero, and the image is clipped to
        // that rounded outline before loading starts.
        int radius = CustomSettings.Holder.mSettings.getCenterAdRadius();
        radius = radius == 0 ? 4 : radius;
        view.setOutlineProvider(new CornerViewOutlineProvider(UIUtil.dip2px(view.getContext(), radius)));
        view.setClipToOutline(true);
        UIUtil.loadImage(view, url);
    }

    @BindingAdapter("hasAd")
    public static void customTopCommentBg(View view, boolean hasAd) {
        // Switches between two background drawables depending on whether an ad is shown.
        view.setBackgroundResource(hasAd ? R.drawable.tvu_comment_top_commom_bg_fill_view : R.drawable.tvu_comment_top_commom_bg);
    }


    @BindingAdapter({"centerAdRadius", "centerAdStrokeColor"})
    public static void customCenterAd(View view, int radius, int strokeColor) {
        // A zero radius or stroke color falls back to 4dp and a fixed ARGB stroke color.
        radius = radius == 0 ? 4 : radius;
        strokeColor = strokeColor == 0 ? 0x60FFFFFF : strokeColor;
        // A new drawable is built on each call, with a 1.5dp stroke.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(UIUtil.dip2px(view.getContext(), radius));
        drawable.setStroke((int) UIUtil.dip2px(view.getContext(), 1.5f), strokeColor);
        view.setBackground(drawable);
    }

    @BindingAdapter({"headImage", "commentDefault", "textColor"})
    public static void customHint(EditText editText, Drawable headImage, String append, int textColor) {
        if (headImage != null) {
            // Two leading spaces: the ImageSpan replaces the first, and the second separates the
            // icon from the hint text.
            SpannableString spannableString = new SpannableString("  " + append);
            int px = (int) UIUtil.dip2px(editText.getContext(), 14);
            // The bounds are set to 14dp square because an ImageSpan draws its drawable at the
            // drawable's bounds.
            headImage.setBounds(0, 0, px, px);
            ImageSpan imageSpan = new ImageSpan(headImage, ImageSpan.ALIGN_CENTER);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(spannableString);
        } else {
            editText.setHint(append);
        }
        editText.setHintTextColor(textColor);
    }

    @BindingAdapter({"roomDescColor"})
    public static void roomDescColor(TextView textView, boolean isDay) {
        // The day skin uses the player theme color, or the default ARGB value when that is zero;
        // the night skin uses white.
        if(isDay){
            int playerThemeColor = CustomSettings.Holder.mSettings.getPlayerThemeColor();
            textView.setTextColor(playerThemeColor == 0 ? 0xFF3370FF : playerThemeColor);
        }
        else{
            textView.setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * Shares its attribute name with the boolean overload; data binding picks the overload that
     * matches the bound value's type.
     */
    @BindingAdapter({"roomDescColor"})
    public static void roomDescColor(TextView textView, int color) {
        // Subtracting 0x99000000 lowers the alpha byte, so 0xFFFFFFFF becomes 0x66FFFFFF.
        textView.setTextColor(color - 0x99000000);
    }

    @BindingAdapter({"commentRatio"})
    public static void customRatio(View view, float ratio){
        // 根据可用宽度和比例计算高度
        if(ratio > 0.1f) {
            // Ratios up to 0.1 leave the height unchanged, which also keeps zero and negative
            // ratios out of the division below.
            Context context = view.getContext();
            // 屏幕宽
            DisplayMetrics outMetrics = new DisplayMetrics();
            WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            manager.getDefaultDisplay().getMetrics(outMetrics);
            // The width is the screen width minus 32dp. For example, 1080px at density 3 gives
            // 984px, and a ratio of 1.78 sets the height to 552px; the view's params must be
            // LinearLayout params.
            float height = outMetrics.widthPixels - UIUtil.dip2px(context, 32);
            ((LinearLayout.LayoutParams) view.getLayoutParams()).height = (int) (height / ratio);
        }
    }

    @BindingAdapter("eventBus")
    public static void commentModelEventBus(CommentListLayout commentListLayout, EventBus eventBus){
        // Passes the bound EventBus to the layout through setEventBus each time the binding value
        // changes.
        commentListLayout.setEventBus(eventBus);
    }

}
