/*
 * Resolves Android layout resource ids and root-view tag strings to the data-binding class for
 * each of 56 layouts, and answers the reverse and helper lookups that DataBinderMapper declares. A
 * binding request runs from getDataBinder through INTERNAL_LAYOUT_ID_LOOKUP, which turns a
 * resource id into a dense index from 1 to 56, into a switch that checks the view's tag and
 * constructs the matching binding. getLayoutId runs the other way, from a tag string back to a
 * resource id, while convertBrIdToString and collectDependencies answer from fixed data. All state
 * is static tables filled once in static initializers and only read afterwards. For each layout,
 * its index constant, its lookup entry, its switch case and its tag-table entry must therefore be
 * kept in step.
 */
package com.evvemex.challenge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.databinding.ActivityCategoryBattleBindingImpl;
import com.evvemex.challenge.databinding.ActivityCategoryColorBindingImpl;
import com.evvemex.challenge.databinding.ActivityCategoryFaceShakeBindingImpl;
import com.evvemex.challenge.databinding.ActivityCategoryRankBindingImpl;
import com.evvemex.challenge.databinding.ActivityFavoriteBindingImpl;
import com.evvemex.challenge.databinding.ActivityGameBattleBindingImpl;
import com.evvemex.challenge.databinding.ActivityGameColorBindingImpl;
import com.evvemex.challenge.databinding.ActivityGameFaceEmojiShakeBindingImpl;
import com.evvemex.challenge.databinding.ActivityGameFaceShakeBindingImpl;
import com.evvemex.challenge.databinding.ActivityGaneRankBindingImpl;
import com.evvemex.challenge.databinding.ActivityLanguageBindingImpl;
import com.evvemex.challenge.databinding.ActivityLevalTimeWarpBindingImpl;
import com.evvemex.challenge.databinding.ActivityMainBindingImpl;
import com.evvemex.challenge.databinding.ActivityMoreGameBindingImpl;
import com.evvemex.challenge.databinding.ActivityNativeFullscreenBindingImpl;
import com.evvemex.challenge.databinding.ActivityOnBoardingBindingImpl;
import com.evvemex.challenge.databinding.ActivityPrepareBindingImpl;
import com.evvemex.challenge.databinding.ActivityPreviewBindingImpl;
import com.evvemex.challenge.databinding.ActivityPreviewRankBindingImpl;
import com.evvemex.challenge.databinding.ActivityResultTimeWarpBindingImpl;
import com.evvemex.challenge.databinding.ActivitySplashBindingImpl;
import com.evvemex.challenge.databinding.ActivityTimeCaptureBindingImpl;
import com.evvemex.challenge.databinding.DialogBackBindingImpl;
import com.evvemex.challenge.databinding.DialogDeleteBindingImpl;
import com.evvemex.challenge.databinding.DialogExitAppBindingImpl;
import com.evvemex.challenge.databinding.DialogFeedbackBindingImpl;
import com.evvemex.challenge.databinding.DialogInternetSlowBindingImpl;
import com.evvemex.challenge.databinding.DialogNoInternetBindingImpl;
import com.evvemex.challenge.databinding.DialogRateApp2BindingImpl;
import com.evvemex.challenge.databinding.DialogResultGameBindingImpl;
import com.evvemex.challenge.databinding.DialogResultGameShakeBindingImpl;
import com.evvemex.challenge.databinding.DialogSettingBindingImpl;
import com.evvemex.challenge.databinding.DialogThankBindingImpl;
import com.evvemex.challenge.databinding.FragmentHomeBindingImpl;
import com.evvemex.challenge.databinding.FragmentHowToUseBindingImpl;
import com.evvemex.challenge.databinding.FragmentMyVideosBindingImpl;
import com.evvemex.challenge.databinding.FragmentSoundBindingImpl;
import com.evvemex.challenge.databinding.FragmentThemeFaceShakeBindingImpl;
import com.evvemex.challenge.databinding.ItemAdsBindingImpl;
import com.evvemex.challenge.databinding.ItemAdsFullBindingImpl;
import com.evvemex.challenge.databinding.ItemAdsSmallBindingImpl;
import com.evvemex.challenge.databinding.ItemColorBindingImpl;
import com.evvemex.challenge.databinding.ItemFavoriteBindingImpl;
import com.evvemex.challenge.databinding.ItemGameBattleBindingImpl;
import com.evvemex.challenge.databinding.ItemGameBattleSmallBindingImpl;
import com.evvemex.challenge.databinding.ItemGameColorBindingImpl;
import com.evvemex.challenge.databinding.ItemLanguage2BindingImpl;
import com.evvemex.challenge.databinding.ItemLanguageBindingImpl;
import com.evvemex.challenge.databinding.ItemLanguageNewBindingImpl;
import com.evvemex.challenge.databinding.ItemListGameRankBindingImpl;
import com.evvemex.challenge.databinding.ItemNativeAdsFullscreenBindingImpl;
import com.evvemex.challenge.databinding.ItemOnBoardingBindingImpl;
import com.evvemex.challenge.databinding.ItemPrepareBindingImpl;
import com.evvemex.challenge.databinding.ItemSoundBindingImpl;
import com.evvemex.challenge.databinding.ItemTablayoutBindingImpl;
import com.evvemex.challenge.databinding.ItemVideoSaveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields: every override reads only static tables or creates new objects, so all
 * instances answer alike and one can be made whenever needed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put, so 0 is left to mean "layout not handled here" in getDataBinder. The values run without
   * gaps from 1 to 56, one per layout, and serve only as switch labels, so they need not match any
   * resource id.
   */
  private static final int LAYOUT_ACTIVITYCATEGORYBATTLE = 1;

  private static final int LAYOUT_ACTIVITYCATEGORYCOLOR = 2;

  private static final int LAYOUT_ACTIVITYCATEGORYFACESHAKE = 3;

  private static final int LAYOUT_ACTIVITYCATEGORYRANK = 4;

  private static final int LAYOUT_ACTIVITYFAVORITE = 5;

  private static final int LAYOUT_ACTIVITYGAMEBATTLE = 6;

  private static final int LAYOUT_ACTIVITYGAMECOLOR = 7;

  private static final int LAYOUT_ACTIVITYGAMEFACEEMOJISHAKE = 8;

  private static final int LAYOUT_ACTIVITYGAMEFACESHAKE = 9;

  private static final int LAYOUT_ACTIVITYGANERANK = 10;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 11;

  private static final int LAYOUT_ACTIVITYLEVALTIMEWARP = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMOREGAME = 14;

  private static final int LAYOUT_ACTIVITYNATIVEFULLSCREEN = 15;

  private static final int LAYOUT_ACTIVITYONBOARDING = 16;

  private static final int LAYOUT_ACTIVITYPREPARE = 17;

  private static final int LAYOUT_ACTIVITYPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYPREVIEWRANK = 19;

  private static final int LAYOUT_ACTIVITYRESULTTIMEWARP = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTIMECAPTURE = 22;

  private static final int LAYOUT_DIALOGBACK = 23;

  private static final int LAYOUT_DIALOGDELETE = 24;

  private static final int LAYOUT_DIALOGEXITAPP = 25;

  private static final int LAYOUT_DIALOGFEEDBACK = 26;

  private static final int LAYOUT_DIALOGINTERNETSLOW = 27;

  private static final int LAYOUT_DIALOGNOINTERNET = 28;

  private static final int LAYOUT_DIALOGRATEAPP2 = 29;

  private static final int LAYOUT_DIALOGRESULTGAME = 30;

  private static final int LAYOUT_DIALOGRESULTGAMESHAKE = 31;

  private static final int LAYOUT_DIALOGSETTING = 32;

  private static final int LAYOUT_DIALOGTHANK = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTHOWTOUSE = 35;

  private static final int LAYOUT_FRAGMENTMYVIDEOS = 36;

  private static final int LAYOUT_FRAGMENTSOUND = 37;

  private static final int LAYOUT_FRAGMENTTHEMEFACESHAKE = 38;

  /**
   * Indices 39 to 56 cover the item layouts; the numbering follows the alphabetical order of the
   * layout names, and the lookups rely only on each value being unique, not on that order.
   */
  private static final int LAYOUT_ITEMADS = 39;

  private static final int LAYOUT_ITEMADSFULL = 40;

  private static final int LAYOUT_ITEMADSSMALL = 41;

  private static final int LAYOUT_ITEMCOLOR = 42;

  private static final int LAYOUT_ITEMFAVORITE = 43;

  private static final int LAYOUT_ITEMGAMEBATTLE = 44;

  private static final int LAYOUT_ITEMGAMEBATTLESMALL = 45;

  private static final int LAYOUT_ITEMGAMECOLOR = 46;

  private static final int LAYOUT_ITEMLANGUAGE = 47;

  private static final int LAYOUT_ITEMLANGUAGE2 = 48;

  private static final int LAYOUT_ITEMLANGUAGENEW = 49;

  private static final int LAYOUT_ITEMLISTGAMERANK = 50;

  private static final int LAYOUT_ITEMNATIVEADSFULLSCREEN = 51;

  private static final int LAYOUT_ITEMONBOARDING = 52;

  private static final int LAYOUT_ITEMPREPARE = 53;

  private static final int LAYOUT_ITEMSOUND = 54;

  private static final int LAYOUT_ITEMTABLAYOUT = 55;

  /**
   * The highest index, 56, equals the number of layouts and the initial capacity given to both
   * lookup tables below; those capacities are only sizing hints, so a 57th layout would still be
   * stored.
   */
  private static final int LAYOUT_ITEMVIDEOSAVE = 56;

  /**
   * Keys are R.layout resource ids and values are the local indices above; SparseIntArray keeps
   * its keys sorted and finds them by binary search without boxing either int, and an id never put
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Runs once when the class is initialized, before any method can read the table, and nothing
    // writes to it afterwards. Each resource id is put once; a repeated key would overwrite the
    // earlier index instead of adding an entry, leaving the earlier layout unreachable from
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_battle, LAYOUT_ACTIVITYCATEGORYBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_color, LAYOUT_ACTIVITYCATEGORYCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_face_shake, LAYOUT_ACTIVITYCATEGORYFACESHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_rank, LAYOUT_ACTIVITYCATEGORYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_battle, LAYOUT_ACTIVITYGAMEBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_color, LAYOUT_ACTIVITYGAMECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_face_emoji_shake, LAYOUT_ACTIVITYGAMEFACEEMOJISHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_face_shake, LAYOUT_ACTIVITYGAMEFACESHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gane_rank, LAYOUT_ACTIVITYGANERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leval_time_warp, LAYOUT_ACTIVITYLEVALTIMEWARP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_game, LAYOUT_ACTIVITYMOREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_fullscreen, LAYOUT_ACTIVITYNATIVEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prepare, LAYOUT_ACTIVITYPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_rank, LAYOUT_ACTIVITYPREVIEWRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_time_warp, LAYOUT_ACTIVITYRESULTTIMEWARP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_capture, LAYOUT_ACTIVITYTIMECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back, LAYOUT_DIALOGBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_internet_slow, LAYOUT_DIALOGINTERNETSLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_internet, LAYOUT_DIALOGNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app2, LAYOUT_DIALOGRATEAPP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_result_game, LAYOUT_DIALOGRESULTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_result_game_shake, LAYOUT_DIALOGRESULTGAMESHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting, LAYOUT_DIALOGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_thank, LAYOUT_DIALOGTHANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_use, LAYOUT_FRAGMENTHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_videos, LAYOUT_FRAGMENTMYVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound, LAYOUT_FRAGMENTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_face_shake, LAYOUT_FRAGMENTTHEMEFACESHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads, LAYOUT_ITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_full, LAYOUT_ITEMADSFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_small, LAYOUT_ITEMADSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_battle, LAYOUT_ITEMGAMEBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_battle_small, LAYOUT_ITEMGAMEBATTLESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_color, LAYOUT_ITEMGAMECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_2, LAYOUT_ITEMLANGUAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_new, LAYOUT_ITEMLANGUAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_game_rank, LAYOUT_ITEMLISTGAMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ads_fullscreen, LAYOUT_ITEMNATIVEADSFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_boarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prepare, LAYOUT_ITEMPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound, LAYOUT_ITEMSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tablayout, LAYOUT_ITEMTABLAYOUT);
    // A layout missing from this block is never bound by getDataBinder, even if it has a case in
    // the switch, because its id reads as 0 and the method returns null before the tag is looked
    // at.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_save, LAYOUT_ITEMVIDEOSAVE);
  }

  /**
   * Builds the binding for a single-root layout: the resource id selects a case, and the view's
   * tag confirms the view came from that layout before a binding is constructed over it. For
   * example, R.layout.dialog_back maps to 23, case LAYOUT_DIALOGBACK matches, the tag must equal
   * "layout/dialog_back_0", and a new DialogBackBindingImpl is returned; an id not in the table
   * returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown id this reads 0, which no constant uses, so the guard below separates handled
    // layouts from all others without a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for handled layouts, so an unhandled id paired with an untagged view
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // A handled layout whose root carries no tag fails here with a RuntimeException before any
      // case runs, unlike a wrong tag, which the cases reject with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Checked case by case, each of the 56 indices has exactly one case, and every case either
      // returns a binding or throws, so no case falls through and the final return null is reached
      // only for unhandled ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORYBATTLE: {
          // The literal sits on the left of equals, so a tag of any type is compared without a
          // cast: a non-String tag, or a String from another layout, is simply unequal and reaches
          // the throw below. The same string is this layout's key in InnerLayoutIdLookup, so
          // getLayoutId on this tag gives back R.layout.activity_category_battle.
          if ("layout/activity_category_battle_0".equals(tag)) {
            return new ActivityCategoryBattleBindingImpl(component, view);
          }
          // The message carries the received tag, so a view tagged "layout/dialog_delete_0" but
          // passed with the activity_category_battle id is reported together with the tag it
          // actually had.
          throw new IllegalArgumentException("The tag for activity_category_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYCOLOR: {
          if ("layout/activity_category_color_0".equals(tag)) {
            return new ActivityCategoryColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYFACESHAKE: {
          if ("layout/activity_category_face_shake_0".equals(tag)) {
            return new ActivityCategoryFaceShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_face_shake is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYRANK: {
          if ("layout/activity_category_rank_0".equals(tag)) {
            return new ActivityCategoryRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEBATTLE: {
          if ("layout/activity_game_battle_0".equals(tag)) {
            return new ActivityGameBattleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMECOLOR: {
          if ("layout/activity_game_color_0".equals(tag)) {
            return new ActivityGameColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEFACEEMOJISHAKE: {
          if ("layout/activity_game_face_emoji_shake_0".equals(tag)) {
            return new ActivityGameFaceEmojiShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_face_emoji_shake is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEFACESHAKE: {
          if ("layout/activity_game_face_shake_0".equals(tag)) {
            return new ActivityGameFaceShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_face_shake is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGANERANK: {
          if ("layout/activity_gane_rank_0".equals(tag)) {
            return new ActivityGaneRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gane_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVALTIMEWARP: {
          if ("layout/activity_leval_time_warp_0".equals(tag)) {
            return new ActivityLevalTimeWarpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leval_time_warp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREGAME: {
          if ("layout/activity_more_game_0".equals(tag)) {
            return new ActivityMoreGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVEFULLSCREEN: {
          if ("layout/activity_native_fullscreen_0".equals(tag)) {
            return new ActivityNativeFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPARE: {
          if ("layout/activity_prepare_0".equals(tag)) {
            return new ActivityPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWRANK: {
          if ("layout/activity_preview_rank_0".equals(tag)) {
            return new ActivityPreviewRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTTIMEWARP: {
          if ("layout/activity_result_time_warp_0".equals(tag)) {
            return new ActivityResultTimeWarpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_time_warp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMECAPTURE: {
          if ("layout/activity_time_capture_0".equals(tag)) {
            return new ActivityTimeCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_capture is invalid. Received: " + tag);
        }
        // The dialog cases, through LAYOUT_DIALOGTHANK, use the same rule: the expected tag is
        // "layout/" followed by the layout name and "_0", matched exactly.
        case  LAYOUT_DIALOGBACK: {
          if ("layout/dialog_back_0".equals(tag)) {
            return new DialogBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPP: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new DialogExitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACK: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERNETSLOW: {
          if ("layout/dialog_internet_slow_0".equals(tag)) {
            return new DialogInternetSlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_internet_slow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOINTERNET: {
          if ("layout/dialog_no_internet_0".equals(tag)) {
            return new DialogNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP2: {
          if ("layout/dialog_rate_app2_0".equals(tag)) {
            return new DialogRateApp2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESULTGAME: {
          if ("layout/dialog_result_game_0".equals(tag)) {
            return new DialogResultGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESULTGAMESHAKE: {
          if ("layout/dialog_result_game_shake_0".equals(tag)) {
            return new DialogResultGameShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result_game_shake is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTING: {
          if ("layout/dialog_setting_0".equals(tag)) {
            return new DialogSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHANK: {
          if ("layout/dialog_thank_0".equals(tag)) {
            return new DialogThankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_thank is invalid. Received: " + tag);
        }
        // Fragment layouts take the same path as the others; each constructor receives the
        // component and view exactly as they were passed in, so a null component reaches the
        // binding unchanged.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWTOUSE: {
          if ("layout/fragment_how_to_use_0".equals(tag)) {
            return new FragmentHowToUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_to_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVIDEOS: {
          if ("layout/fragment_my_videos_0".equals(tag)) {
            return new FragmentMyVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUND: {
          if ("layout/fragment_sound_0".equals(tag)) {
            return new FragmentSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEFACESHAKE: {
          if ("layout/fragment_theme_face_shake_0".equals(tag)) {
            return new FragmentThemeFaceShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_face_shake is invalid. Received: " + tag);
        }
        // For item layouts, as for all others, the id selects the case and the tag is only checked
        // against it; passing the id of a different row layout fails with IllegalArgumentException
        // even when the tag is valid for its own layout.
        case  LAYOUT_ITEMADS: {
          if ("layout/item_ads_0".equals(tag)) {
            return new ItemAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADSFULL: {
          if ("layout/item_ads_full_0".equals(tag)) {
            return new ItemAdsFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADSSMALL: {
          if ("layout/item_ads_small_0".equals(tag)) {
            return new ItemAdsSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITE: {
          if ("layout/item_favorite_0".equals(tag)) {
            return new ItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEBATTLE: {
          if ("layout/item_game_battle_0".equals(tag)) {
            return new ItemGameBattleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEBATTLESMALL: {
          if ("layout/item_game_battle_small_0".equals(tag)) {
            return new ItemGameBattleSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_battle_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECOLOR: {
          if ("layout/item_game_color_0".equals(tag)) {
            return new ItemGameColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        // The layout name already ends in a digit, and the check still needs the trailing "_0"; a
        // tag of "layout/item_language_2" alone would not match and would throw.
        case  LAYOUT_ITEMLANGUAGE2: {
          if ("layout/item_language_2_0".equals(tag)) {
            return new ItemLanguage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGENEW: {
          if ("layout/item_language_new_0".equals(tag)) {
            return new ItemLanguageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTGAMERANK: {
          if ("layout/item_list_game_rank_0".equals(tag)) {
            return new ItemListGameRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_game_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADSFULLSCREEN: {
          if ("layout/item_native_ads_fullscreen_0".equals(tag)) {
            return new ItemNativeAdsFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ads_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDING: {
          if ("layout/item_on_boarding_0".equals(tag)) {
            return new ItemOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPARE: {
          if ("layout/item_prepare_0".equals(tag)) {
            return new ItemPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUND: {
          if ("layout/item_sound_0".equals(tag)) {
            return new ItemSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLAYOUT: {
          if ("layout/item_tablayout_0".equals(tag)) {
            return new ItemTablayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tablayout is invalid. Received: " + tag);
        }
        // Last case; no index above 56 can arrive here, because no put in the static block stores
        // one.
        case  LAYOUT_ITEMVIDEOSAVE: {
          if ("layout/item_video_save_0".equals(tag)) {
            return new ItemVideoSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_save is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id read 0 from the table, that is, for a layout this mapper does not
    // handle; null lets the caller tell that apart from a built binding.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. For every id, handled or not, it
   * returns null; its only other effect is the RuntimeException thrown when the id is handled and
   * the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejecting null and empty arrays first keeps the views[0] read below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 for unknown ids, which skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id through InnerLayoutIdLookup:
   * "layout/item_sound_0" returns R.layout.item_sound, while null, an unknown string or one
   * differing only in letter case returns 0. Because the keys equal the strings tested in
   * getDataBinder, a tag accepted there always maps back to the same id here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 directly, so the map lookup below never receives a null key.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of the nested class, so Java initializes InnerLayoutIdLookup
    // and fills its map at that moment, once; the JVM serializes class initialization, so
    // concurrent first calls all see the full table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers; testing for null before unboxing turns a missing key into 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id from the BR table: 0 gives "_all", 1 gives "onBoardingModel", and
   * any other id gives null, since SparseArray.get returns null for a missing key. As with
   * getLayoutId, the holder class is initialized on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, here only the one from the androidx base adapters
   * library. A new ArrayList and a new mapper are created on every call, so a caller that changes
   * the returned list does not affect later results.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id-to-name table; keeping it in its own class defers building it until
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its two entries; keys are the int BR ids, stored without boxing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is taken by "_all", so the one named variable here, "onBoardingModel", has id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "onBoardingModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id table read by getLayoutId; it inverts
   * INTERNAL_LAYOUT_ID_LOOKUP combined with the tag strings in getDataBinder and covers the same
   * 56 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with String keys compared by equals, so lookups are exact and case-sensitive; the
     * values are boxed R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Every key is "layout/" plus the layout's resource name plus "_0", matching character for
      // character the string the corresponding getDataBinder case accepts; changing one without
      // the other breaks the round trip between tag and id.
      sKeys.put("layout/activity_category_battle_0", R.layout.activity_category_battle);
      sKeys.put("layout/activity_category_color_0", R.layout.activity_category_color);
      sKeys.put("layout/activity_category_face_shake_0", R.layout.activity_category_face_shake);
      sKeys.put("layout/activity_category_rank_0", R.layout.activity_category_rank);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_game_battle_0", R.layout.activity_game_battle);
      sKeys.put("layout/activity_game_color_0", R.layout.activity_game_color);
      sKeys.put("layout/activity_game_face_emoji_shake_0", R.layout.activity_game_face_emoji_shake);
      sKeys.put("layout/activity_game_face_shake_0", R.layout.activity_game_face_shake);
      sKeys.put("layout/activity_gane_rank_0", R.layout.activity_gane_rank);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_leval_time_warp_0", R.layout.activity_leval_time_warp);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_game_0", R.layout.activity_more_game);
      sKeys.put("layout/activity_native_fullscreen_0", R.layout.activity_native_fullscreen);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_prepare_0", R.layout.activity_prepare);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_preview_rank_0", R.layout.activity_preview_rank);
      sKeys.put("layout/activity_result_time_warp_0", R.layout.activity_result_time_warp);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_time_capture_0", R.layout.activity_time_capture);
      sKeys.put("layout/dialog_back_0", R.layout.dialog_back);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_internet_slow_0", R.layout.dialog_internet_slow);
      sKeys.put("layout/dialog_no_internet_0", R.layout.dialog_no_internet);
      sKeys.put("layout/dialog_rate_app2_0", R.layout.dialog_rate_app2);
      sKeys.put("layout/dialog_result_game_0", R.layout.dialog_result_game);
      sKeys.put("layout/dialog_result_game_shake_0", R.layout.dialog_result_game_shake);
      sKeys.put("layout/dialog_setting_0", R.layout.dialog_setting);
      sKeys.put("layout/dialog_thank_0", R.layout.dialog_thank);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_how_to_use_0", R.layout.fragment_how_to_use);
      sKeys.put("layout/fragment_my_videos_0", R.layout.fragment_my_videos);
      sKeys.put("layout/fragment_sound_0", R.layout.fragment_sound);
      sKeys.put("layout/fragment_theme_face_shake_0", R.layout.fragment_theme_face_shake);
      sKeys.put("layout/item_ads_0", R.layout.item_ads);
      sKeys.put("layout/item_ads_full_0", R.layout.item_ads_full);
      sKeys.put("layout/item_ads_small_0", R.layout.item_ads_small);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_game_battle_0", R.layout.item_game_battle);
      sKeys.put("layout/item_game_battle_small_0", R.layout.item_game_battle_small);
      sKeys.put("layout/item_game_color_0", R.layout.item_game_color);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_language_2_0", R.layout.item_language_2);
      sKeys.put("layout/item_language_new_0", R.layout.item_language_new);
      sKeys.put("layout/item_list_game_rank_0", R.layout.item_list_game_rank);
      sKeys.put("layout/item_native_ads_fullscreen_0", R.layout.item_native_ads_fullscreen);
      sKeys.put("layout/item_on_boarding_0", R.layout.item_on_boarding);
      sKeys.put("layout/item_prepare_0", R.layout.item_prepare);
      sKeys.put("layout/item_sound_0", R.layout.item_sound);
      sKeys.put("layout/item_tablayout_0", R.layout.item_tablayout);
      // A layout left out of this block still binds through getDataBinder, but getLayoutId returns
      // 0 for its tag.
      sKeys.put("layout/item_video_save_0", R.layout.item_video_save);
    }
  }
}
