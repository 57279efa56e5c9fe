/*
 * Turns a layout resource id and an inflated root view into the matching typed binding object, and
 * maps layout tag strings and numeric local ids back to names. getDataBinder reads the root view's
 * tag and checks it against the exact string expected for the requested layout. Only then does it
 * construct the binding. getLayoutId runs the same 56 tag-to-layout pairs in reverse, and
 * convertBrIdToString indexes a fixed, ascending array of property names held in a nested class.
 * No instance state is kept, so results depend only on the arguments.
 */
package android.databinding;

import android.view.View;

import com.alroren.app.R;
import com.alroren.platform.databinding.ActivityMainBinding;
import com.alroren.platform.databinding.BottomMenuBinding;
import com.alroren.platform.databinding.DialogAlarmBinding;
import com.alroren.platform.databinding.DialogAlarmRepeatBinding;
import com.alroren.platform.databinding.DialogAlarmStreamBinding;
import com.alroren.platform.databinding.DiscoveryEventsItemBinding;
import com.alroren.platform.databinding.DiscoveryHeaderMenuBinding;
import com.alroren.platform.databinding.DiscoveryItemBinding;
import com.alroren.platform.databinding.DiscoveryNewsItemBinding;
import com.alroren.platform.databinding.DiscoveryPhotosItemBinding;
import com.alroren.platform.databinding.DiscoveryPodcastItemBinding;
import com.alroren.platform.databinding.DiscoverySingleHeaderBinding;
import com.alroren.platform.databinding.DiscoverySingleItemBinding;
import com.alroren.platform.databinding.DiscoveryStreamItemBinding;
import com.alroren.platform.databinding.FragmentAdSyncBinding;
import com.alroren.platform.databinding.FragmentAddinfoBinding;
import com.alroren.platform.databinding.FragmentAlarmBinding;
import com.alroren.platform.databinding.FragmentContactBinding;
import com.alroren.platform.databinding.FragmentDiscoveryBinding;
import com.alroren.platform.databinding.FragmentDiscoveryDescriptionBinding;
import com.alroren.platform.databinding.FragmentDiscoverySingleBinding;
import com.alroren.platform.databinding.FragmentForgotBinding;
import com.alroren.platform.databinding.FragmentHomeBinding;
import com.alroren.platform.databinding.FragmentNewsHomeBinding;
import com.alroren.platform.databinding.FragmentPodcastBinding;
import com.alroren.platform.databinding.FragmentPodcastHomeBinding;
import com.alroren.platform.databinding.FragmentPodcastbottomBinding;
import com.alroren.platform.databinding.FragmentProfileLayoutBinding;
import com.alroren.platform.databinding.FragmentSigninBinding;
import com.alroren.platform.databinding.FragmentSignupBinding;
import com.alroren.platform.databinding.FragmentSplashDialogBinding;
import com.alroren.platform.databinding.FragmentStreamHomeBinding;
import com.alroren.platform.databinding.FragmentStreambottomBinding;
import com.alroren.platform.databinding.FragmentUtilitiesHomeBinding;
import com.alroren.platform.databinding.FragmentWebViewBinding;
import com.alroren.platform.databinding.HorizontalContentRecyclerItemBinding;
import com.alroren.platform.databinding.ItemAddAlarmButtonBinding;
import com.alroren.platform.databinding.ItemAlarmBinding;
import com.alroren.platform.databinding.ItemAlarmFooterBinding;
import com.alroren.platform.databinding.ItemAlarmHeaderBinding;
import com.alroren.platform.databinding.ItemBlankBinding;
import com.alroren.platform.databinding.ItemLoadingBinding;
import com.alroren.platform.databinding.ItemShowsAdBinding;
import com.alroren.platform.databinding.MainHeaderBinding;
import com.alroren.platform.databinding.PodcastDescriptionBinding;
import com.alroren.platform.databinding.PodcastEpisodeItemBinding;
import com.alroren.platform.databinding.PodcastHeaderBinding;
import com.alroren.platform.databinding.SectionHorizontalItemBinding;
import com.alroren.platform.databinding.SectionNewsMultipleBinding;
import com.alroren.platform.databinding.SectionNewsSingleBinding;
import com.alroren.platform.databinding.SectionPodcastMultipleBinding;
import com.alroren.platform.databinding.SectionPodcastSingleBinding;
import com.alroren.platform.databinding.SectionStreamMultipleBinding;
import com.alroren.platform.databinding.SectionStreamSingleBinding;
import com.alroren.platform.databinding.SectionVerticalItemBinding;
import com.alroren.platform.databinding.VerticalContentRecyclerItemBinding;

/**
 * Plugs into the data binding library's mapper abstraction by overriding four lookup methods. When
 * a method has no entry it answers with null or 0 rather than throwing. The exception is the
 * single-view getDataBinder, which throws for a known layout whose view has a missing or wrong
 * tag.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no fields, so one instance can serve every lookup and the constructor has nothing to set
   * up.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Two checks guard every known layout: the tag must be non-null, then it must equal the literal
   * "layout/<name>_0" for that same layout. Only after both pass is that layout's binding class
   * built from the component and the view. For example, R.layout.fragment_home with a view tagged
   * "layout/fragment_home_0" yields a new FragmentHomeBinding. The tag "layout/fragment_home_1"
   * throws IllegalArgumentException with "The tag for fragment_home is invalid. Received:
   * layout/fragment_home_1".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels must be compile-time constants, so each R.layout value used here is a constant
    // int, and no two may be equal or the switch would not compile. A layoutId that matches no
    // case skips every tag check and reaches the null return at the end.
    switch(layoutId) {
      // Each case runs the same steps in the same order: read the tag, reject null, reject a
      // mismatch, construct. Adding a layout needs a new case here with its own tag literal, the
      // matching case in getLayoutId, and an import for its binding class.
      case R.layout.activity_main:
        // getTag returns Object, so the value is kept untyped and compared rather than cast. A
        // non-String tag simply fails the equality test below instead of raising
        // ClassCastException.
        final Object tag = view.getTag();
        // A null tag is rejected first with a plain RuntimeException. The message for a missing
        // tag therefore differs from the one for a wrong tag, and never reports "null" as a
        // received value.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal sits on the left of equals, so the call is made on a known String. Matching
        // is exact, not a prefix test, so a view tagged "layout/activity_main_1" is refused.
        if(!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // A fresh binding is constructed on every call and nothing is cached, so two calls for the
        // same view build two separate binding objects.
        return new ActivityMainBinding(component, view);
      // Every case declares its own tag variable because all case labels in a Java switch block
      // share one scope. Reusing the name tag here would redeclare the variable from the
      // activity_main case and fail to compile.
      case R.layout.bottom_menu:
        final Object tag_1 = view.getTag();
        if(tag_1 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/bottom_menu_0".equals(tag_1)) {
          throw new IllegalArgumentException("The tag for bottom_menu is invalid. Received: " + tag_1);
        }
        // Each case ends in either a throw or a return, so control never falls through into the
        // next label even though no break statements appear.
        return new BottomMenuBinding(component, view);
      // The tag check also catches a view inflated from one layout but passed with another id. For
      // example, R.layout.dialog_alarm with a view tagged "layout/dialog_alarm_repeat_0" fails the
      // equality test and throws, so no DialogAlarmBinding is built over that view.
      case R.layout.dialog_alarm:
        final Object tag_2 = view.getTag();
        if(tag_2 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/dialog_alarm_0".equals(tag_2)) {
          throw new IllegalArgumentException("The tag for dialog_alarm is invalid. Received: " + tag_2);
        }
        return new DialogAlarmBinding(component, view);
      // Cases are not in name order: main_header sits between dialog_alarm and
      // vertical_content_recycler_item. The switch jumps straight to the matching label, so order
      // affects neither result nor cost, and new cases can go anywhere.
      case R.layout.main_header:
        final Object tag_3 = view.getTag();
        if(tag_3 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/main_header_0".equals(tag_3)) {
          throw new IllegalArgumentException("The tag for main_header is invalid. Received: " + tag_3);
        }
        return new MainHeaderBinding(component, view);
      // As in every case, the value is returned typed as ViewDataBinding. A caller needing the
      // concrete VerticalContentRecyclerItemBinding must cast, and that object has that class only
      // when this same layoutId was passed in.
      case R.layout.vertical_content_recycler_item:
        final Object tag_4 = view.getTag();
        if(tag_4 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/vertical_content_recycler_item_0".equals(tag_4)) {
          throw new IllegalArgumentException("The tag for vertical_content_recycler_item is invalid. Received: " + tag_4);
        }
        return new VerticalContentRecyclerItemBinding(component, view);
      // dialog_alarm_repeat and dialog_alarm share a prefix but have separate cases and separate
      // tag literals. Because matching is exact, neither case accepts the other's tag.
      case R.layout.dialog_alarm_repeat:
        final Object tag_5 = view.getTag();
        if(tag_5 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/dialog_alarm_repeat_0".equals(tag_5)) {
          throw new IllegalArgumentException("The tag for dialog_alarm_repeat is invalid. Received: " + tag_5);
        }
        return new DialogAlarmRepeatBinding(component, view);
      case R.layout.dialog_alarm_stream:
        final Object tag_6 = view.getTag();
        if(tag_6 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/dialog_alarm_stream_0".equals(tag_6)) {
          throw new IllegalArgumentException("The tag for dialog_alarm_stream is invalid. Received: " + tag_6);
        }
        return new DialogAlarmStreamBinding(component, view);
      // From here the discovery_ layouts run consecutively through discovery_stream_item. Each
      // uses the same null-then-equality check and differs only in layout id, tag literal and
      // binding class.
      case R.layout.discovery_events_item:
        final Object tag_7 = view.getTag();
        if(tag_7 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_events_item_0".equals(tag_7)) {
          throw new IllegalArgumentException("The tag for discovery_events_item is invalid. Received: " + tag_7);
        }
        return new DiscoveryEventsItemBinding(component, view);
      case R.layout.discovery_header_menu:
        final Object tag_8 = view.getTag();
        if(tag_8 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_header_menu_0".equals(tag_8)) {
          throw new IllegalArgumentException("The tag for discovery_header_menu is invalid. Received: " + tag_8);
        }
        return new DiscoveryHeaderMenuBinding(component, view);
      // A wrong tag's message embeds the received value through string concatenation, which calls
      // toString on it. For discovery_item, an Integer tag of 7 would produce "The tag for
      // discovery_item is invalid. Received: 7".
      case R.layout.discovery_item:
        final Object tag_9 = view.getTag();
        if(tag_9 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_item_0".equals(tag_9)) {
          throw new IllegalArgumentException("The tag for discovery_item is invalid. Received: " + tag_9);
        }
        return new DiscoveryItemBinding(component, view);
      case R.layout.discovery_news_item:
        final Object tag_10 = view.getTag();
        if(tag_10 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_news_item_0".equals(tag_10)) {
          throw new IllegalArgumentException("The tag for discovery_news_item is invalid. Received: " + tag_10);
        }
        return new DiscoveryNewsItemBinding(component, view);
      case R.layout.discovery_photos_item:
        final Object tag_11 = view.getTag();
        if(tag_11 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_photos_item_0".equals(tag_11)) {
          throw new IllegalArgumentException("The tag for discovery_photos_item is invalid. Received: " + tag_11);
        }
        return new DiscoveryPhotosItemBinding(component, view);
      case R.layout.discovery_podcast_item:
        final Object tag_12 = view.getTag();
        if(tag_12 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_podcast_item_0".equals(tag_12)) {
          throw new IllegalArgumentException("The tag for discovery_podcast_item is invalid. Received: " + tag_12);
        }
        return new DiscoveryPodcastItemBinding(component, view);
      case R.layout.discovery_single_header:
        final Object tag_13 = view.getTag();
        if(tag_13 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_single_header_0".equals(tag_13)) {
          throw new IllegalArgumentException("The tag for discovery_single_header is invalid. Received: " + tag_13);
        }
        return new DiscoverySingleHeaderBinding(component, view);
      case R.layout.discovery_single_item:
        final Object tag_14 = view.getTag();
        if(tag_14 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_single_item_0".equals(tag_14)) {
          throw new IllegalArgumentException("The tag for discovery_single_item is invalid. Received: " + tag_14);
        }
        return new DiscoverySingleItemBinding(component, view);
      case R.layout.discovery_stream_item:
        final Object tag_15 = view.getTag();
        if(tag_15 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/discovery_stream_item_0".equals(tag_15)) {
          throw new IllegalArgumentException("The tag for discovery_stream_item is invalid. Received: " + tag_15);
        }
        return new DiscoveryStreamItemBinding(component, view);
      // The fragment_ layouts start here and run to fragment_web_view. Each tag literal is the
      // layout name with "layout/" in front and "_0" after, so fragment_ad_sync becomes
      // "layout/fragment_ad_sync_0".
      case R.layout.fragment_ad_sync:
        final Object tag_16 = view.getTag();
        if(tag_16 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_ad_sync_0".equals(tag_16)) {
          throw new IllegalArgumentException("The tag for fragment_ad_sync is invalid. Received: " + tag_16);
        }
        return new FragmentAdSyncBinding(component, view);
      case R.layout.fragment_addinfo:
        final Object tag_17 = view.getTag();
        if(tag_17 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_addinfo_0".equals(tag_17)) {
          throw new IllegalArgumentException("The tag for fragment_addinfo is invalid. Received: " + tag_17);
        }
        return new FragmentAddinfoBinding(component, view);
      case R.layout.fragment_alarm:
        final Object tag_18 = view.getTag();
        if(tag_18 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_alarm_0".equals(tag_18)) {
          throw new IllegalArgumentException("The tag for fragment_alarm is invalid. Received: " + tag_18);
        }
        return new FragmentAlarmBinding(component, view);
      case R.layout.fragment_contact:
        final Object tag_19 = view.getTag();
        if(tag_19 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_contact_0".equals(tag_19)) {
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag_19);
        }
        return new FragmentContactBinding(component, view);
      case R.layout.fragment_discovery:
        final Object tag_20 = view.getTag();
        if(tag_20 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_discovery_0".equals(tag_20)) {
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag_20);
        }
        return new FragmentDiscoveryBinding(component, view);
      case R.layout.fragment_discovery_description:
        final Object tag_21 = view.getTag();
        if(tag_21 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_discovery_description_0".equals(tag_21)) {
          throw new IllegalArgumentException("The tag for fragment_discovery_description is invalid. Received: " + tag_21);
        }
        return new FragmentDiscoveryDescriptionBinding(component, view);
      case R.layout.fragment_discovery_single:
        final Object tag_22 = view.getTag();
        if(tag_22 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_discovery_single_0".equals(tag_22)) {
          throw new IllegalArgumentException("The tag for fragment_discovery_single is invalid. Received: " + tag_22);
        }
        return new FragmentDiscoverySingleBinding(component, view);
      case R.layout.fragment_forgot:
        final Object tag_23 = view.getTag();
        if(tag_23 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_forgot_0".equals(tag_23)) {
          throw new IllegalArgumentException("The tag for fragment_forgot is invalid. Received: " + tag_23);
        }
        return new FragmentForgotBinding(component, view);
      // Both checks happen before the constructor runs, so a failing tag builds no binding at all;
      // the exception is the only effect of the call.
      case R.layout.fragment_home:
        final Object tag_24 = view.getTag();
        if(tag_24 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_home_0".equals(tag_24)) {
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag_24);
        }
        return new FragmentHomeBinding(component, view);
      case R.layout.fragment_news_home:
        final Object tag_25 = view.getTag();
        if(tag_25 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_news_home_0".equals(tag_25)) {
          throw new IllegalArgumentException("The tag for fragment_news_home is invalid. Received: " + tag_25);
        }
        return new FragmentNewsHomeBinding(component, view);
      // fragment_podcast, fragment_podcast_home and fragment_podcastbottom are three layouts with
      // three distinct tags. The exact equality test keeps "layout/fragment_podcast_0" from being
      // accepted by either longer name's case.
      case R.layout.fragment_podcast:
        final Object tag_26 = view.getTag();
        if(tag_26 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_podcast_0".equals(tag_26)) {
          throw new IllegalArgumentException("The tag for fragment_podcast is invalid. Received: " + tag_26);
        }
        return new FragmentPodcastBinding(component, view);
      case R.layout.fragment_podcast_home:
        final Object tag_27 = view.getTag();
        if(tag_27 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_podcast_home_0".equals(tag_27)) {
          throw new IllegalArgumentException("The tag for fragment_podcast_home is invalid. Received: " + tag_27);
        }
        return new FragmentPodcastHomeBinding(component, view);
      case R.layout.fragment_podcastbottom:
        final Object tag_28 = view.getTag();
        if(tag_28 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_podcastbottom_0".equals(tag_28)) {
          throw new IllegalArgumentException("The tag for fragment_podcastbottom is invalid. Received: " + tag_28);
        }
        return new FragmentPodcastbottomBinding(component, view);
      case R.layout.fragment_profile_layout:
        final Object tag_29 = view.getTag();
        if(tag_29 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_profile_layout_0".equals(tag_29)) {
          throw new IllegalArgumentException("The tag for fragment_profile_layout is invalid. Received: " + tag_29);
        }
        return new FragmentProfileLayoutBinding(component, view);
      case R.layout.fragment_signin:
        final Object tag_30 = view.getTag();
        if(tag_30 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_signin_0".equals(tag_30)) {
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag_30);
        }
        return new FragmentSigninBinding(component, view);
      case R.layout.fragment_signup:
        final Object tag_31 = view.getTag();
        if(tag_31 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_signup_0".equals(tag_31)) {
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag_31);
        }
        return new FragmentSignupBinding(component, view);
      // The component argument is never read or checked in this method. It is passed on to each
      // binding constructor as given, null included.
      case R.layout.fragment_splash_dialog:
        final Object tag_32 = view.getTag();
        if(tag_32 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_splash_dialog_0".equals(tag_32)) {
          throw new IllegalArgumentException("The tag for fragment_splash_dialog is invalid. Received: " + tag_32);
        }
        return new FragmentSplashDialogBinding(component, view);
      case R.layout.fragment_stream_home:
        final Object tag_33 = view.getTag();
        if(tag_33 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_stream_home_0".equals(tag_33)) {
          throw new IllegalArgumentException("The tag for fragment_stream_home is invalid. Received: " + tag_33);
        }
        return new FragmentStreamHomeBinding(component, view);
      case R.layout.fragment_streambottom:
        final Object tag_34 = view.getTag();
        if(tag_34 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_streambottom_0".equals(tag_34)) {
          throw new IllegalArgumentException("The tag for fragment_streambottom is invalid. Received: " + tag_34);
        }
        return new FragmentStreambottomBinding(component, view);
      case R.layout.fragment_utilities_home:
        final Object tag_35 = view.getTag();
        if(tag_35 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_utilities_home_0".equals(tag_35)) {
          throw new IllegalArgumentException("The tag for fragment_utilities_home is invalid. Received: " + tag_35);
        }
        return new FragmentUtilitiesHomeBinding(component, view);
      case R.layout.fragment_web_view:
        final Object tag_36 = view.getTag();
        if(tag_36 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_web_view_0".equals(tag_36)) {
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag_36);
        }
        return new FragmentWebViewBinding(component, view);
      case R.layout.horizontal_content_recycler_item:
        final Object tag_37 = view.getTag();
        if(tag_37 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/horizontal_content_recycler_item_0".equals(tag_37)) {
          throw new IllegalArgumentException("The tag for horizontal_content_recycler_item is invalid. Received: " + tag_37);
        }
        return new HorizontalContentRecyclerItemBinding(component, view);
      // The item_ layouts begin here and run through item_shows_ad; like the others, each accepts
      // only the "_0" form of its tag.
      case R.layout.item_add_alarm_button:
        final Object tag_38 = view.getTag();
        if(tag_38 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_add_alarm_button_0".equals(tag_38)) {
          throw new IllegalArgumentException("The tag for item_add_alarm_button is invalid. Received: " + tag_38);
        }
        return new ItemAddAlarmButtonBinding(component, view);
      // item_alarm, item_alarm_footer and item_alarm_header are three separate bindings. A caller
      // inflating any of them must pass the id of the layout it actually inflated, or the tag
      // check throws.
      case R.layout.item_alarm:
        final Object tag_39 = view.getTag();
        if(tag_39 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_alarm_0".equals(tag_39)) {
          throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag_39);
        }
        return new ItemAlarmBinding(component, view);
      case R.layout.item_alarm_footer:
        final Object tag_40 = view.getTag();
        if(tag_40 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_alarm_footer_0".equals(tag_40)) {
          throw new IllegalArgumentException("The tag for item_alarm_footer is invalid. Received: " + tag_40);
        }
        return new ItemAlarmFooterBinding(component, view);
      case R.layout.item_alarm_header:
        final Object tag_41 = view.getTag();
        if(tag_41 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_alarm_header_0".equals(tag_41)) {
          throw new IllegalArgumentException("The tag for item_alarm_header is invalid. Received: " + tag_41);
        }
        return new ItemAlarmHeaderBinding(component, view);
      case R.layout.item_blank:
        final Object tag_42 = view.getTag();
        if(tag_42 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_blank_0".equals(tag_42)) {
          throw new IllegalArgumentException("The tag for item_blank is invalid. Received: " + tag_42);
        }
        return new ItemBlankBinding(component, view);
      case R.layout.item_loading:
        final Object tag_43 = view.getTag();
        if(tag_43 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_loading_0".equals(tag_43)) {
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag_43);
        }
        return new ItemLoadingBinding(component, view);
      case R.layout.item_shows_ad:
        final Object tag_44 = view.getTag();
        if(tag_44 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_shows_ad_0".equals(tag_44)) {
          throw new IllegalArgumentException("The tag for item_shows_ad is invalid. Received: " + tag_44);
        }
        return new ItemShowsAdBinding(component, view);
      case R.layout.podcast_description:
        final Object tag_45 = view.getTag();
        if(tag_45 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/podcast_description_0".equals(tag_45)) {
          throw new IllegalArgumentException("The tag for podcast_description is invalid. Received: " + tag_45);
        }
        return new PodcastDescriptionBinding(component, view);
      case R.layout.podcast_episode_item:
        final Object tag_46 = view.getTag();
        if(tag_46 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/podcast_episode_item_0".equals(tag_46)) {
          throw new IllegalArgumentException("The tag for podcast_episode_item is invalid. Received: " + tag_46);
        }
        return new PodcastEpisodeItemBinding(component, view);
      case R.layout.podcast_header:
        final Object tag_47 = view.getTag();
        if(tag_47 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/podcast_header_0".equals(tag_47)) {
          throw new IllegalArgumentException("The tag for podcast_header is invalid. Received: " + tag_47);
        }
        return new PodcastHeaderBinding(component, view);
      // The section_ layouts run from here to the final case, section_vertical_item.
      case R.layout.section_horizontal_item:
        final Object tag_48 = view.getTag();
        if(tag_48 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_horizontal_item_0".equals(tag_48)) {
          throw new IllegalArgumentException("The tag for section_horizontal_item is invalid. Received: " + tag_48);
        }
        return new SectionHorizontalItemBinding(component, view);
      case R.layout.section_news_multiple:
        final Object tag_49 = view.getTag();
        if(tag_49 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_news_multiple_0".equals(tag_49)) {
          throw new IllegalArgumentException("The tag for section_news_multiple is invalid. Received: " + tag_49);
        }
        return new SectionNewsMultipleBinding(component, view);
      case R.layout.section_news_single:
        final Object tag_50 = view.getTag();
        if(tag_50 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_news_single_0".equals(tag_50)) {
          throw new IllegalArgumentException("The tag for section_news_single is invalid. Received: " + tag_50);
        }
        return new SectionNewsSingleBinding(component, view);
      case R.layout.section_podcast_multiple:
        final Object tag_51 = view.getTag();
        if(tag_51 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_podcast_multiple_0".equals(tag_51)) {
          throw new IllegalArgumentException("The tag for section_podcast_multiple is invalid. Received: " + tag_51);
        }
        return new SectionPodcastMultipleBinding(component, view);
      case R.layout.section_podcast_single:
        final Object tag_52 = view.getTag();
        if(tag_52 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_podcast_single_0".equals(tag_52)) {
          throw new IllegalArgumentException("The tag for section_podcast_single is invalid. Received: " + tag_52);
        }
        return new SectionPodcastSingleBinding(component, view);
      case R.layout.section_stream_multiple:
        final Object tag_53 = view.getTag();
        if(tag_53 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_stream_multiple_0".equals(tag_53)) {
          throw new IllegalArgumentException("The tag for section_stream_multiple is invalid. Received: " + tag_53);
        }
        return new SectionStreamMultipleBinding(component, view);
      case R.layout.section_stream_single:
        final Object tag_54 = view.getTag();
        if(tag_54 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_stream_single_0".equals(tag_54)) {
          throw new IllegalArgumentException("The tag for section_stream_single is invalid. Received: " + tag_54);
        }
        return new SectionStreamSingleBinding(component, view);
      // This is the last case. A layoutId outside these 56 values leaves the switch without
      // touching the view at all, not even reading its tag.
      case R.layout.section_vertical_item:
        final Object tag_55 = view.getTag();
        if(tag_55 == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/section_vertical_item_0".equals(tag_55)) {
          throw new IllegalArgumentException("The tag for section_vertical_item is invalid. Received: " + tag_55);
        }
        return new SectionVerticalItemBinding(component, view);
    }
    // An unknown layoutId gets null rather than an exception, so callers must check the result. A
    // null view with a known layoutId never gets here; it throws NullPointerException at getTag.
    return null;
  }

  /**
   * Reverses the tag check of getDataBinder, mapping the same 56 tag literals back to their layout
   * ids. For example, "layout/item_alarm_0" returns R.layout.item_alarm, and passing that id with
   * a view carrying the same tag to getDataBinder yields an ItemAlarmBinding. Null and unmatched
   * tags both return 0, so the result cannot tell them apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test must come before the switch, because switching on a null String throws
    // NullPointerException in Java. Without it, a null tag would crash instead of returning 0.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so matching is exact and
    // case-sensitive: "Layout/item_alarm_0" or "layout/item_alarm" returns 0. The order of these
    // cases is unrelated to the order in getDataBinder and has no effect.
    switch (tag) {
      case "layout/bottom_menu_0":
        return R.layout.bottom_menu;
      case "layout/fragment_forgot_0":
        return R.layout.fragment_forgot;
      case "layout/fragment_web_view_0":
        return R.layout.fragment_web_view;
      case "layout/fragment_podcastbottom_0":
        return R.layout.fragment_podcastbottom;
      case "layout/section_podcast_multiple_0":
        return R.layout.section_podcast_multiple;
      case "layout/fragment_stream_home_0":
        return R.layout.fragment_stream_home;
      case "layout/section_news_single_0":
        return R.layout.section_news_single;
      case "layout/item_add_alarm_button_0":
        return R.layout.item_add_alarm_button;
      case "layout/discovery_podcast_item_0":
        return R.layout.discovery_podcast_item;
      case "layout/fragment_contact_0":
        return R.layout.fragment_contact;
      case "layout/discovery_single_header_0":
        return R.layout.discovery_single_header;
      case "layout/section_horizontal_item_0":
        return R.layout.section_horizontal_item;
      case "layout/fragment_utilities_home_0":
        return R.layout.fragment_utilities_home;
      case "layout/item_alarm_header_0":
        return R.layout.item_alarm_header;
      case "layout/dialog_alarm_stream_0":
        return R.layout.dialog_alarm_stream;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/dialog_alarm_0":
        return R.layout.dialog_alarm;
      case "layout/fragment_podcast_home_0":
        return R.layout.fragment_podcast_home;
      case "layout/discovery_single_item_0":
        return R.layout.discovery_single_item;
      case "layout/fragment_addinfo_0":
        return R.layout.fragment_addinfo;
      case "layout/item_alarm_0":
        return R.layout.item_alarm;
      case "layout/fragment_discovery_description_0":
        return R.layout.fragment_discovery_description;
      case "layout/section_podcast_single_0":
        return R.layout.section_podcast_single;
      case "layout/podcast_description_0":
        return R.layout.podcast_description;
      case "layout/fragment_ad_sync_0":
        return R.layout.fragment_ad_sync;
      case "layout/podcast_header_0":
        return R.layout.podcast_header;
      case "layout/discovery_events_item_0":
        return R.layout.discovery_events_item;
      case "layout/section_vertical_item_0":
        return R.layout.section_vertical_item;
      case "layout/fragment_podcast_0":
        return R.layout.fragment_podcast;
      case "layout/fragment_profile_layout_0":
        return R.layout.fragment_profile_layout;
      case "layout/fragment_discovery_0":
        return R.layout.fragment_discovery;
      case "layout/discovery_item_0":
        return R.layout.discovery_item;
      case "layout/item_alarm_footer_0":
        return R.layout.item_alarm_footer;
      case "layout/item_blank_0":
        return R.layout.item_blank;
      case "layout/main_header_0":
        return R.layout.main_header;
      case "layout/podcast_episode_item_0":
        return R.layout.podcast_episode_item;
      // activity_main comes first in getDataBinder but deep in this list. Keeping the two switches
      // in step therefore means comparing names, not positions.
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/fragment_splash_dialog_0":
        return R.layout.fragment_splash_dialog;
      case "layout/section_stream_multiple_0":
        return R.layout.section_stream_multiple;
      case "layout/vertical_content_recycler_item_0":
        return R.layout.vertical_content_recycler_item;
      case "layout/discovery_news_item_0":
        return R.layout.discovery_news_item;
      case "layout/item_shows_ad_0":
        return R.layout.item_shows_ad;
      case "layout/dialog_alarm_repeat_0":
        return R.layout.dialog_alarm_repeat;
      case "layout/item_loading_0":
        return R.layout.item_loading;
      case "layout/discovery_header_menu_0":
        return R.layout.discovery_header_menu;
      case "layout/fragment_streambottom_0":
        return R.layout.fragment_streambottom;
      case "layout/section_stream_single_0":
        return R.layout.section_stream_single;
      case "layout/horizontal_content_recycler_item_0":
        return R.layout.horizontal_content_recycler_item;
      case "layout/fragment_news_home_0":
        return R.layout.fragment_news_home;
      case "layout/discovery_photos_item_0":
        return R.layout.discovery_photos_item;
      case "layout/section_news_multiple_0":
        return R.layout.section_news_multiple;
      case "layout/fragment_discovery_single_0":
        return R.layout.fragment_discovery_single;
      case "layout/discovery_stream_item_0":
        return R.layout.discovery_stream_item;
      case "layout/fragment_alarm_0":
        return R.layout.fragment_alarm;
      case "layout/fragment_signin_0":
        return R.layout.fragment_signin;
      case "layout/fragment_signup_0":
        return R.layout.fragment_signup;
      // Any unlisted tag lands here and falls through to the return of 0 below.
      default:
        break;
    }
    // 0 marks "no layout" for both the null tag and the unmatched tag.
    return 0;
  }

  /**
   * Maps a numeric local id to a property name by array position. With 41 names in sKeys, valid
   * ids are 0 to 40: 0 gives "_all", 1 gives "alarms", 37 gives "viewModel" and 40 gives
   * "visible". An id of 41 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lower bound is tested first, and && short-circuits, so a negative id never reaches the
    // length test or the array. Together the two bounds keep ArrayIndexOutOfBoundsException from
    // arising.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    // Out-of-range ids return null rather than throwing, in line with the null and 0 answers of
    // the other lookups.
    return null;
  }

  /**
   * The overload for a binding spread over several root views returns null for every layoutId
   * without reading views or component, so no layout is mapped through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Keeps the name table in a nested class, so the JVM creates the array only when that class is
   * first used. Here that is the first convertBrIdToString call; no other method of the mapper
   * touches it.
   */
  private static class InnerBrLookup {
    /**
     * Names are in ascending String order, with "_all" first because '_' sorts before lowercase
     * letters. An id's meaning is its index, so inserting a name shifts every id after it. For
     * example, a new name between "alarms" and "backgroundColor" would make id 2 return that name
     * instead of "backgroundColor".
     */
    static String[] sKeys = {
      "_all",
      "alarms",
      "backgroundColor",
      "buffering",
      "discovery",
      "discoveryViewModel",
      "duration",
      "editAlarm",
      "enabled",
      "episode",
      "events",
      "feedId",
      "homeViewModel",
      "isStream",
      "item",
      "newAlarm",
      "news",
      "newsHomeViewModel",
      "newsSectionTitle",
      "offline",
      "photos",
      "playing",
      "podcast",
      "podcastHomeViewModel",
      "podcastSectionTitle",
      "podcastTitle",
      "podcastViewModel",
      "position",
      "selected",
      "splashViewModel",
      "story",
      "stream",
      "streamHomeViewModel",
      "streamSectionTitle",
      "textColor",
      "title",
      "unselected",
      "viewModel",
      "viewModelMain",
      "viewModelWeb",
      "visible"};
  }
}
