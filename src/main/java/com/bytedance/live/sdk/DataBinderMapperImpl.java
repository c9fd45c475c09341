/*
 * Links Android data binding's layout lookups to the binding classes of this package. A layout
 * resource id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. A switch
 * on that index then checks the root view's tag and builds the matching *BindingImpl. getLayoutId
 * runs the other way, from a tag string to the resource id, through InnerLayoutIdLookup;
 * convertBrIdToString reads bindable-property names from InnerBrLookup, and collectDependencies
 * supplies one further mapper from the base adapters library. All tables are static and filled
 * once in static initializers, so no per-instance state exists and nothing is written after
 * initialization.
 */
package com.bytedance.live.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.databinding.TvuCommentChattingBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentHotCommentBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuCommentRichTextBindingImpl;
import com.bytedance.live.sdk.databinding.TvuErrorPageBindingImpl;
import com.bytedance.live.sdk.databinding.TvuExpendedTopCommentBindingImpl;
import com.bytedance.live.sdk.databinding.TvuImageViewAdBindingImpl;
import com.bytedance.live.sdk.databinding.TvuInputNicknameDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuMenuNameViewBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerControlBarBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerErrorViewBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerNetworkChangeLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerReplayLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPlayerSimpleControlBarBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitAccountBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitCommentEditTextBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitControlBarBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitHotCountBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitLiveRoomLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitPlayerLayoutBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSettingLanguageDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSettingResolutionDialogPortraitBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogLandscapeBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSettingSpeedDialogPortraitBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSingleCommentBindingImpl;
import com.bytedance.live.sdk.databinding.TvuSingleHotCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 29 layouts appears in four places that must agree: a LAYOUT_* constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder with its tag string, and a
 * tag entry in InnerLayoutIdLookup. Adding or renaming a layout means changing all four. Otherwise
 * that layout's lookup returns null or 0, or getDataBinder throws on a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 29 with no gaps or repeats. They must stay positive because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this table".
   */
  private static final int LAYOUT_TVUCOMMENTCHATTING = 1;

  private static final int LAYOUT_TVUCOMMENTHOTCOMMENT = 2;

  private static final int LAYOUT_TVUCOMMENTLAYOUT = 3;

  private static final int LAYOUT_TVUCOMMENTRICHTEXT = 4;

  private static final int LAYOUT_TVUERRORPAGE = 5;

  private static final int LAYOUT_TVUEXPENDEDTOPCOMMENT = 6;

  private static final int LAYOUT_TVUIMAGEVIEWAD = 7;

  private static final int LAYOUT_TVUINPUTNICKNAMEDIALOG = 8;

  private static final int LAYOUT_TVULIVEPLAYERLAYOUT = 9;

  private static final int LAYOUT_TVUMENUNAMEVIEW = 10;

  private static final int LAYOUT_TVUPLAYERCONTROLBAR = 11;

  private static final int LAYOUT_TVUPLAYERERRORVIEW = 12;

  private static final int LAYOUT_TVUPLAYERLAYOUT = 13;

  private static final int LAYOUT_TVUPLAYERNETWORKCHANGELAYOUT = 14;

  private static final int LAYOUT_TVUPLAYERREPLAYLAYOUT = 15;

  private static final int LAYOUT_TVUPLAYERSIMPLECONTROLBAR = 16;

  private static final int LAYOUT_TVUPORTRAITACCOUNT = 17;

  private static final int LAYOUT_TVUPORTRAITCOMMENTEDITTEXT = 18;

  private static final int LAYOUT_TVUPORTRAITCONTROLBAR = 19;

  private static final int LAYOUT_TVUPORTRAITHOTCOUNT = 20;

  private static final int LAYOUT_TVUPORTRAITLIVEROOMLAYOUT = 21;

  private static final int LAYOUT_TVUPORTRAITPLAYERLAYOUT = 22;

  private static final int LAYOUT_TVUSETTINGLANGUAGEDIALOG = 23;

  private static final int LAYOUT_TVUSETTINGRESOLUTIONDIALOGPORTRAIT = 24;

  private static final int LAYOUT_TVUSETTINGSPEEDDIALOG = 25;

  private static final int LAYOUT_TVUSETTINGSPEEDDIALOGLANDSCAPE = 26;

  private static final int LAYOUT_TVUSETTINGSPEEDDIALOGPORTRAIT = 27;

  private static final int LAYOUT_TVUSINGLECOMMENT = 28;

  /**
   * Highest index, equal to the initial capacity 29 given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. A new layout would take 30; those capacities are starting sizes, not
   * limits.
   */
  private static final int LAYOUT_TVUSINGLEHOTCOMMENT = 29;

  // Maps resource layout ids to the local LAYOUT_* indices used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Keys are R.layout resource ids and values are the local indices. The block runs once when
    // the class is initialized, so the table is complete before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_chatting, LAYOUT_TVUCOMMENTCHATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_hot_comment, LAYOUT_TVUCOMMENTHOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_layout, LAYOUT_TVUCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_comment_rich_text, LAYOUT_TVUCOMMENTRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_error_page, LAYOUT_TVUERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_expended_top_comment, LAYOUT_TVUEXPENDEDTOPCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_image_view_ad, LAYOUT_TVUIMAGEVIEWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_input_nickname_dialog, LAYOUT_TVUINPUTNICKNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_live_player_layout, LAYOUT_TVULIVEPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_menu_name_view, LAYOUT_TVUMENUNAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_control_bar, LAYOUT_TVUPLAYERCONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_error_view, LAYOUT_TVUPLAYERERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_layout, LAYOUT_TVUPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_network_change_layout, LAYOUT_TVUPLAYERNETWORKCHANGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_replay_layout, LAYOUT_TVUPLAYERREPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_player_simple_control_bar, LAYOUT_TVUPLAYERSIMPLECONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_account, LAYOUT_TVUPORTRAITACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_comment_edit_text, LAYOUT_TVUPORTRAITCOMMENTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_control_bar, LAYOUT_TVUPORTRAITCONTROLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_hot_count, LAYOUT_TVUPORTRAITHOTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_live_room_layout, LAYOUT_TVUPORTRAITLIVEROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_portrait_player_layout, LAYOUT_TVUPORTRAITPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_setting_language_dialog, LAYOUT_TVUSETTINGLANGUAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_setting_resolution_dialog_portrait, LAYOUT_TVUSETTINGRESOLUTIONDIALOGPORTRAIT);
    // The three speed-dialog layouts (indices 25, 26 and 27) are separate entries, each with its
    // own tag string and its own binding class rather than a shared one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_setting_speed_dialog, LAYOUT_TVUSETTINGSPEEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_setting_speed_dialog_landscape, LAYOUT_TVUSETTINGSPEEDDIALOGLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_setting_speed_dialog_portrait, LAYOUT_TVUSETTINGSPEEDDIALOGPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_single_comment, LAYOUT_TVUSINGLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tvu_single_hot_comment, LAYOUT_TVUSINGLEHOTCOMMENT);
  }

  /**
   * Resolves one inflated root view to its binding object. The layoutId is mapped to a local
   * index, the view must carry a non-null tag, and that tag must equal exactly the layout's
   * "layout/<name>_0" string. Only then is the binding constructed from the given component and
   * view. Layout ids not in the table return null without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing ids read as 0. For example, a layout id that is not one of the 29 gives 0, skips the
    // whole block and reaches the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of unrelated layouts
      // need not carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagged root is required for every layout in this table. The check sits before the
        // switch, so a missing tag gives this single message whichever layout was asked for.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      // Any positive index is one of the 29 cases, because the lookup holds no other values.
      switch(localizedLayoutId) {
        case  LAYOUT_TVUCOMMENTCHATTING: {
          // equals is called on the constant string, so a tag that is not a String never matches
          // and ends in the IllegalArgumentException below.
          if ("layout/tvu_comment_chatting_0".equals(tag)) {
            return new TvuCommentChattingBindingImpl(component, view);
          }
          // The exception text includes the received tag, which shows which layout the view really
          // came from when a view is passed with another layout's id.
          throw new IllegalArgumentException("The tag for tvu_comment_chatting is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUCOMMENTHOTCOMMENT: {
          if ("layout/tvu_comment_hot_comment_0".equals(tag)) {
            return new TvuCommentHotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_comment_hot_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUCOMMENTLAYOUT: {
          if ("layout/tvu_comment_layout_0".equals(tag)) {
            return new TvuCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUCOMMENTRICHTEXT: {
          if ("layout/tvu_comment_rich_text_0".equals(tag)) {
            return new TvuCommentRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_comment_rich_text is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.tvu_error_page gives index 5. With tag
        // "layout/tvu_error_page_0" a TvuErrorPageBindingImpl is returned; any other tag string
        // throws, including one that belongs to a different layout of this table.
        case  LAYOUT_TVUERRORPAGE: {
          if ("layout/tvu_error_page_0".equals(tag)) {
            return new TvuErrorPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_error_page is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUEXPENDEDTOPCOMMENT: {
          if ("layout/tvu_expended_top_comment_0".equals(tag)) {
            return new TvuExpendedTopCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_expended_top_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUIMAGEVIEWAD: {
          if ("layout/tvu_image_view_ad_0".equals(tag)) {
            return new TvuImageViewAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_image_view_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUINPUTNICKNAMEDIALOG: {
          if ("layout/tvu_input_nickname_dialog_0".equals(tag)) {
            return new TvuInputNicknameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_input_nickname_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TVULIVEPLAYERLAYOUT: {
          if ("layout/tvu_live_player_layout_0".equals(tag)) {
            return new TvuLivePlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_live_player_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUMENUNAMEVIEW: {
          if ("layout/tvu_menu_name_view_0".equals(tag)) {
            return new TvuMenuNameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_menu_name_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPLAYERCONTROLBAR: {
          if ("layout/tvu_player_control_bar_0".equals(tag)) {
            return new TvuPlayerControlBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_player_control_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPLAYERERRORVIEW: {
          if ("layout/tvu_player_error_view_0".equals(tag)) {
            return new TvuPlayerErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_player_error_view is invalid. Received: " + tag);
        }
        // Matching is by whole string, so a root tagged "layout/tvu_live_player_layout_0" passed
        // with the tvu_player_layout id throws here and is not bound as a player layout.
        case  LAYOUT_TVUPLAYERLAYOUT: {
          if ("layout/tvu_player_layout_0".equals(tag)) {
            return new TvuPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_player_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPLAYERNETWORKCHANGELAYOUT: {
          if ("layout/tvu_player_network_change_layout_0".equals(tag)) {
            return new TvuPlayerNetworkChangeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_player_network_change_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPLAYERREPLAYLAYOUT: {
          if ("layout/tvu_player_replay_layout_0".equals(tag)) {
            return new TvuPlayerReplayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_player_replay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPLAYERSIMPLECONTROLBAR: {
          if ("layout/tvu_player_simple_control_bar_0".equals(tag)) {
            return new TvuPlayerSimpleControlBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_player_simple_control_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPORTRAITACCOUNT: {
          if ("layout/tvu_portrait_account_0".equals(tag)) {
            return new TvuPortraitAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_portrait_account is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPORTRAITCOMMENTEDITTEXT: {
          if ("layout/tvu_portrait_comment_edit_text_0".equals(tag)) {
            return new TvuPortraitCommentEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_portrait_comment_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPORTRAITCONTROLBAR: {
          if ("layout/tvu_portrait_control_bar_0".equals(tag)) {
            return new TvuPortraitControlBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_portrait_control_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPORTRAITHOTCOUNT: {
          if ("layout/tvu_portrait_hot_count_0".equals(tag)) {
            return new TvuPortraitHotCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_portrait_hot_count is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPORTRAITLIVEROOMLAYOUT: {
          if ("layout/tvu_portrait_live_room_layout_0".equals(tag)) {
            return new TvuPortraitLiveRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_portrait_live_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUPORTRAITPLAYERLAYOUT: {
          if ("layout/tvu_portrait_player_layout_0".equals(tag)) {
            return new TvuPortraitPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_portrait_player_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUSETTINGLANGUAGEDIALOG: {
          if ("layout/tvu_setting_language_dialog_0".equals(tag)) {
            return new TvuSettingLanguageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_setting_language_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUSETTINGRESOLUTIONDIALOGPORTRAIT: {
          if ("layout/tvu_setting_resolution_dialog_portrait_0".equals(tag)) {
            return new TvuSettingResolutionDialogPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_setting_resolution_dialog_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUSETTINGSPEEDDIALOG: {
          if ("layout/tvu_setting_speed_dialog_0".equals(tag)) {
            return new TvuSettingSpeedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_setting_speed_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUSETTINGSPEEDDIALOGLANDSCAPE: {
          if ("layout/tvu_setting_speed_dialog_landscape_0".equals(tag)) {
            return new TvuSettingSpeedDialogLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_setting_speed_dialog_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUSETTINGSPEEDDIALOGPORTRAIT: {
          if ("layout/tvu_setting_speed_dialog_portrait_0".equals(tag)) {
            return new TvuSettingSpeedDialogPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_setting_speed_dialog_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_TVUSINGLECOMMENT: {
          if ("layout/tvu_single_comment_0".equals(tag)) {
            return new TvuSingleCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_single_comment is invalid. Received: " + tag);
        }
        // Last case, index 29. A layout added after it needs index 30 in the constants, the
        // lookup, this switch and InnerLayoutIdLookup.
        case  LAYOUT_TVUSINGLEHOTCOMMENT: {
          if ("layout/tvu_single_hot_comment_0".equals(tag)) {
            return new TvuSingleHotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tvu_single_hot_comment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; callers must treat null
    // as "not handled by this mapper".
    return null;
  }

  /**
   * Overload taking several root views for one layout. A null or empty array returns null at once.
   * For a known layout only views[0] must carry a tag, and later views are not read. Every path
   * that does not throw ends in null, because this table has no multi-view case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guard placed before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-index step as the single-view overload; 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined, and it must be non-null for getTag to be called.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for known ids whose first view passed the tag check.
    return null;
  }

  /**
   * Converts a root view's tag string back to its R.layout id through InnerLayoutIdLookup, the
   * reverse of the tag checks in getDataBinder. Example: "layout/tvu_single_comment_0" gives
   * R.layout.tvu_single_comment, while an unknown string, or the same name with a different
   * numeric suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so its 29 entries are
    // built on the first tag lookup and not when this outer class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Only a non-null value is unboxed. The 0 for a missing tag matches the 0 that
    // INTERNAL_LAYOUT_ID_LOOKUP yields for a missing layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a bindable property's name by its numeric id in InnerBrLookup. For example, 0 gives
   * "_all" and 126 gives "playerModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0..189, so an unknown id yields null rather
    // than an exception. The first call also initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a new base adapters mapper, the only other
   * mapper this class names. Because the list is fresh, a caller may keep or change it without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency class has the same simple name as
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so its 190 strings are built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 190 equals the number of entries below, so filling the array does not make
     * it grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(190);

    static {
      // The whole table is ordered by string code point with "_all" first at id 0. Uppercase
      // therefore sorts before lowercase: 95 nickNameDialogHintText precedes 96 nickname, and 141
      // rePlayText precedes 142 replayTipText.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountBannerModel");
      sKeys.put(2, "accountFontColor");
      sKeys.put(3, "accountFontSize");
      sKeys.put(4, "accountFontType");
      sKeys.put(5, "accountHeadImage");
      sKeys.put(6, "accountImageSize");
      sKeys.put(7, "accountName");
      sKeys.put(8, "accountViewColor");
      sKeys.put(9, "announcement");
      sKeys.put(10, "announcementEnable");
      sKeys.put(11, "backgroundColor");
      sKeys.put(12, "buffering");
      sKeys.put(13, "businessAccountEnable");
      sKeys.put(14, "centerAdStrokeColor");
      sKeys.put(15, "changeLanguage");
      sKeys.put(16, "chattingIdx");
      sKeys.put(17, "colorThemeIndex");
      sKeys.put(18, "commentConfig");
      sKeys.put(19, "commentContentFontColor");
      sKeys.put(20, "commentContentFontSize");
      sKeys.put(21, "commentContentFontStyle");
      sKeys.put(22, "commentEditViewHintTextColor");
      sKeys.put(23, "commentIntervalFontSize");
      sKeys.put(24, "commentIntervalFontStyle");
      sKeys.put(25, "commentIntervalTip");
      sKeys.put(26, "commentModel");
      sKeys.put(27, "commentNicknameFontColor");
      sKeys.put(28, "commentNicknameFontSize");
      sKeys.put(29, "commentNicknameFontStyle");
      sKeys.put(30, "commentNotThumbedIcon");
      sKeys.put(31, "commentThumbedIcon");
      sKeys.put(32, "commonCommentModel");
      sKeys.put(33, "confirmText");
      sKeys.put(34, "content");
      sKeys.put(35, "controlBarVisible");
      sKeys.put(36, "coverImageShow");
      sKeys.put(37, "coverImageUrl");
      sKeys.put(38, "curCancel");
      sKeys.put(39, "curLanguageIdx");
      sKeys.put(40, "curSpeedTitle");
      sKeys.put(41, "currentPageIdx");
      sKeys.put(42, "currentTime");
      sKeys.put(43, "customSetting");
      sKeys.put(44, "customSettings");
      sKeys.put(45, "duration");
      sKeys.put(46, "editTextMarginBottom");
      sKeys.put(47, "editViewListener");
      sKeys.put(48, "endPrompt");
      sKeys.put(49, "endText");
      sKeys.put(50, "errorIcon");
      sKeys.put(51, "errorModel");
      sKeys.put(52, "errorText");
      sKeys.put(53, "eventBus");
      sKeys.put(54, "exitRoomIcon");
      sKeys.put(55, "fontColor");
      sKeys.put(56, "forceShowText");
      sKeys.put(57, "fullScreen");
      sKeys.put(58, "fullScreenIcon");
      sKeys.put(59, "fullScreenReturnBtn");
      sKeys.put(60, "headerImageEnable");
      sKeys.put(61, "headerImageUrl");
      sKeys.put(62, "hintText");
      sKeys.put(63, "hostCommentColor");
      sKeys.put(64, "hostTagFontColor");
      sKeys.put(65, "hostTagFontSize");
      sKeys.put(66, "hostTagFontStyle");
      sKeys.put(67, "hotListEnabled");
      sKeys.put(68, "image");
      sKeys.put(69, "isEnableLanguage");
      sKeys.put(70, "isPlaying");
      sKeys.put(71, "isPresenter");
      sKeys.put(72, "language");
      sKeys.put(73, "languageModel");
      sKeys.put(74, "lightTheme");
      sKeys.put(75, "likeNum");
      sKeys.put(76, "liveRefreshButtonAtRight");
      sKeys.put(77, "liveRefreshIcon");
      sKeys.put(78, "liveRoomStatus");
      sKeys.put(79, "menuFlowingTagColor");
      sKeys.put(80, "menuFontColor");
      sKeys.put(81, "menuFontSize");
      sKeys.put(82, "menuFontStyle");
      sKeys.put(83, "menuNames");
      sKeys.put(84, "menuPagerModel");
      sKeys.put(85, "menuTabFontSize");
      sKeys.put(86, "menuTabFontStyle");
      sKeys.put(87, "messageCountText");
      sKeys.put(88, "mobileBackImage");
      sKeys.put(89, "mobileBackImageEnable");
      sKeys.put(90, "name");
      sKeys.put(91, "netErrorBtnText");
      sKeys.put(92, "netErrorTipText");
      sKeys.put(93, "networkError");
      sKeys.put(94, "newCommentsCount");
      sKeys.put(95, "nickNameDialogHintText");
      sKeys.put(96, "nickname");
      sKeys.put(97, "nicknameDialogButtonColor");
      sKeys.put(98, "nicknameDialogButtonTextFontColor");
      sKeys.put(99, "nicknameDialogButtonTextFontSize");
      sKeys.put(100, "nicknameDialogButtonTextFontStyle");
      sKeys.put(101, "nicknameDialogCloseButtonIcon");
      sKeys.put(102, "nicknameDialogEditTextFontSize");
      sKeys.put(103, "nicknameDialogEditTextFontStyle");
      sKeys.put(104, "nicknameDialogHeadFontSize");
      sKeys.put(105, "nicknameDialogHeadFontStyle");
      sKeys.put(106, "nicknameDialogHintFontSize");
      sKeys.put(107, "nicknameDialogHintFontStyle");
      sKeys.put(108, "nicknameDialogHintText");
      sKeys.put(109, "noComment");
      sKeys.put(110, "noCommentIcon");
      sKeys.put(111, "noCommentsText");
      sKeys.put(112, "noHotComment");
      sKeys.put(113, "nonWIFI");
      sKeys.put(114, "nonWIFIToastText");
      sKeys.put(115, "pageAdvertisementEnable");
      sKeys.put(116, "pageCenterAdModel");
      sKeys.put(117, "pageCenterAdRatio");
      sKeys.put(118, "pagerListener");
      sKeys.put(119, "peopleCountEnable");
      sKeys.put(120, "peopleCountFontSize");
      sKeys.put(121, "peopleCountFontStyle");
      sKeys.put(122, "peopleCountIcon");
      sKeys.put(123, "pinnedContentText");
      sKeys.put(124, "pinnedText");
      sKeys.put(125, "playOrPauseVideoBtnShow");
      sKeys.put(126, "playerModel");
      sKeys.put(127, "playerPauseIcon");
      sKeys.put(128, "playerPausedCenterIcon");
      sKeys.put(129, "playerStartIcon");
      sKeys.put(130, "playerThemeColor");
      sKeys.put(131, "playerTimeColor");
      sKeys.put(132, "playing");
      sKeys.put(133, "pleaseEnterNickNameText");
      sKeys.put(134, "previewPrompt");
      sKeys.put(135, "previewPromptEnable");
      sKeys.put(136, "progress");
      sKeys.put(137, "prompt");
      sKeys.put(138, "pullCommentCount");
      sKeys.put(139, "pullHistoryCommentTotalCount");
      sKeys.put(140, "rank");
      sKeys.put(141, "rePlayText");
      sKeys.put(142, "replayTipText");
      sKeys.put(143, "resolutionModel");
      sKeys.put(144, "resolutionModelListener");
      sKeys.put(145, "resolutionSettingVisibility");
      sKeys.put(146, "resolutionTitle");
      sKeys.put(147, "resolutionVisibility");
      sKeys.put(148, "resolutions");
      sKeys.put(149, "richText");
      sKeys.put(150, "richTextModel");
      sKeys.put(151, "richTextPadding");
      sKeys.put(152, "richTexts");
      sKeys.put(153, "roomStatusTextTipCenterOffset");
      sKeys.put(154, "roomStatusTextTipFontSize");
      sKeys.put(155, "roomStatusTextTipHorizontalPadding");
      sKeys.put(156, "roomStatusTextTipRadius");
      sKeys.put(157, "roomStatusTextTipVerticalPadding");
      sKeys.put(158, "scrollListener");
      sKeys.put(159, "seekBarListener");
      sKeys.put(160, "selectedReadableResolution");
      sKeys.put(161, "selectedResolution");
      sKeys.put(162, "selectedSpeed");
      sKeys.put(163, "simpleControlBar");
      sKeys.put(164, "singleAdModel");
      sKeys.put(165, "smallScreenIcon");
      sKeys.put(166, "speedModel");
      sKeys.put(167, "speedSettingVisibility");
      sKeys.put(168, "status");
      sKeys.put(169, "thumbIcon");
      sKeys.put(170, "thumbUpEnable");
      sKeys.put(171, "thumbUpUrl");
      sKeys.put(172, "thumbed");
      sKeys.put(173, "toastText");
      sKeys.put(174, "topComment");
      sKeys.put(175, "topCommentDialogBgColor");
      sKeys.put(176, "topCommentDialogCloseIcon");
      sKeys.put(177, "topCommentDialogFontColor");
      sKeys.put(178, "topCommentDialogFontSize");
      sKeys.put(179, "topCommentDialogFontStyle");
      sKeys.put(180, "topCommentFontSize");
      sKeys.put(181, "topCommentFontStyle");
      sKeys.put(182, "topCommentRowCount");
      sKeys.put(183, "topCommentTagFontColor");
      sKeys.put(184, "topCommentTagFontSize");
      sKeys.put(185, "topCommentTagFontStyle");
      sKeys.put(186, "vid");
      sKeys.put(187, "videoEnd");
      sKeys.put(188, "virtualPeopleCount");
      // Last id, 189. The ids are contiguous from 0, so any id below 0 or above 189 has no name.
      sKeys.put(189, "watermarkImageUrl");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Like InnerBrLookup, it is initialized only
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 29 equals the entry count but is only an initial size hint. The map resizes as its
     * default load factor requires, and it holds every entry either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key must be exactly the tag string the matching case in getDataBinder compares
      // against, so getLayoutId and getDataBinder agree. This entry and the first case both use
      // "layout/tvu_comment_chatting_0".
      sKeys.put("layout/tvu_comment_chatting_0", R.layout.tvu_comment_chatting);
      sKeys.put("layout/tvu_comment_hot_comment_0", R.layout.tvu_comment_hot_comment);
      sKeys.put("layout/tvu_comment_layout_0", R.layout.tvu_comment_layout);
      sKeys.put("layout/tvu_comment_rich_text_0", R.layout.tvu_comment_rich_text);
      sKeys.put("layout/tvu_error_page_0", R.layout.tvu_error_page);
      sKeys.put("layout/tvu_expended_top_comment_0", R.layout.tvu_expended_top_comment);
      sKeys.put("layout/tvu_image_view_ad_0", R.layout.tvu_image_view_ad);
      sKeys.put("layout/tvu_input_nickname_dialog_0", R.layout.tvu_input_nickname_dialog);
      sKeys.put("layout/tvu_live_player_layout_0", R.layout.tvu_live_player_layout);
      sKeys.put("layout/tvu_menu_name_view_0", R.layout.tvu_menu_name_view);
      sKeys.put("layout/tvu_player_control_bar_0", R.layout.tvu_player_control_bar);
      sKeys.put("layout/tvu_player_error_view_0", R.layout.tvu_player_error_view);
      sKeys.put("layout/tvu_player_layout_0", R.layout.tvu_player_layout);
      sKeys.put("layout/tvu_player_network_change_layout_0", R.layout.tvu_player_network_change_layout);
      sKeys.put("layout/tvu_player_replay_layout_0", R.layout.tvu_player_replay_layout);
      sKeys.put("layout/tvu_player_simple_control_bar_0", R.layout.tvu_player_simple_control_bar);
      sKeys.put("layout/tvu_portrait_account_0", R.layout.tvu_portrait_account);
      sKeys.put("layout/tvu_portrait_comment_edit_text_0", R.layout.tvu_portrait_comment_edit_text);
      sKeys.put("layout/tvu_portrait_control_bar_0", R.layout.tvu_portrait_control_bar);
      sKeys.put("layout/tvu_portrait_hot_count_0", R.layout.tvu_portrait_hot_count);
      sKeys.put("layout/tvu_portrait_live_room_layout_0", R.layout.tvu_portrait_live_room_layout);
      sKeys.put("layout/tvu_portrait_player_layout_0", R.layout.tvu_portrait_player_layout);
      sKeys.put("layout/tvu_setting_language_dialog_0", R.layout.tvu_setting_language_dialog);
      sKeys.put("layout/tvu_setting_resolution_dialog_portrait_0", R.layout.tvu_setting_resolution_dialog_portrait);
      sKeys.put("layout/tvu_setting_speed_dialog_0", R.layout.tvu_setting_speed_dialog);
      sKeys.put("layout/tvu_setting_speed_dialog_landscape_0", R.layout.tvu_setting_speed_dialog_landscape);
      sKeys.put("layout/tvu_setting_speed_dialog_portrait_0", R.layout.tvu_setting_speed_dialog_portrait);
      sKeys.put("layout/tvu_single_comment_0", R.layout.tvu_single_comment);
      // Last of the 29 entries, one per LAYOUT_* constant. A key missing here makes getLayoutId
      // return 0 for that tag even while getDataBinder still accepts the tag.
      sKeys.put("layout/tvu_single_hot_comment_0", R.layout.tvu_single_hot_comment);
    }
  }
}
