/*
 * Maps Android layout resource ids and root-view tag strings to binding objects for this app's
 * data-bound layouts. getDataBinder switches on a layout id and checks that the single root view
 * carries that layout's "layout/<name>_0" tag. On a match it builds the corresponding binding; a
 * missing or different tag throws, and an id it does not know returns null. getLayoutId runs the
 * same pairing backwards, turning such a tag string into its R.layout id or 0. convertBrIdToString
 * reads names from the two-entry InnerBrLookup table, and the View[] overload of getDataBinder
 * returns null for every input. The class holds no instance state, so its methods can be called in
 * any order and any number of times.
 */
package android.databinding;

import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.databinding.ActivityAboutUsBinding;
import com.cn.tordeto.databinding.ActivityBindPhoneBinding;
import com.cn.tordeto.databinding.ActivityCertificationBinding;
import com.cn.tordeto.databinding.ActivityChatBinding;
import com.cn.tordeto.databinding.ActivityChoseCityBinding;
import com.cn.tordeto.databinding.ActivityCommentBinding;
import com.cn.tordeto.databinding.ActivityCommentListBinding;
import com.cn.tordeto.databinding.ActivityCompanyAuthBinding;
import com.cn.tordeto.databinding.ActivityCompanyInfoBinding;
import com.cn.tordeto.databinding.ActivityCompanyProfileBinding;
import com.cn.tordeto.databinding.ActivityCompanyauthFirstBinding;
import com.cn.tordeto.databinding.ActivityCustomRechargeBinding;
import com.cn.tordeto.databinding.ActivityFotPwdBinding;
import com.cn.tordeto.databinding.ActivityIndustryBinding;
import com.cn.tordeto.databinding.ActivityIndustryPartBinding;
import com.cn.tordeto.databinding.ActivityIntentBinding;
import com.cn.tordeto.databinding.ActivityInterestDetailBinding;
import com.cn.tordeto.databinding.ActivityInvoiceDetailsBinding;
import com.cn.tordeto.databinding.ActivityInvoiceHomeBinding;
import com.cn.tordeto.databinding.ActivityInvoiceInformationBinding;
import com.cn.tordeto.databinding.ActivityInvoiceRecordBinding;
import com.cn.tordeto.databinding.ActivityJobListBinding;
import com.cn.tordeto.databinding.ActivityJobPreviewBinding;
import com.cn.tordeto.databinding.ActivityJoinMembershipBinding;
import com.cn.tordeto.databinding.ActivityLoginBinding;
import com.cn.tordeto.databinding.ActivityLookCommentBinding;
import com.cn.tordeto.databinding.ActivityMainBinding;
import com.cn.tordeto.databinding.ActivityMinePartBinding;
import com.cn.tordeto.databinding.ActivityMyJobBeansBinding;
import com.cn.tordeto.databinding.ActivityNewPhoneBinding;
import com.cn.tordeto.databinding.ActivityNewsPartBinding;
import com.cn.tordeto.databinding.ActivityOperationalGuideBinding;
import com.cn.tordeto.databinding.ActivityOpinionBinding;
import com.cn.tordeto.databinding.ActivityPartDetailBinding;
import com.cn.tordeto.databinding.ActivityPartTypeBinding;
import com.cn.tordeto.databinding.ActivityPermissionDesBinding;
import com.cn.tordeto.databinding.ActivityPermissionSettingsBinding;
import com.cn.tordeto.databinding.ActivityPersonInfoBinding;
import com.cn.tordeto.databinding.ActivityPostJobRecordBinding;
import com.cn.tordeto.databinding.ActivityPropDetailBinding;
import com.cn.tordeto.databinding.ActivityPropMallBinding;
import com.cn.tordeto.databinding.ActivityPropWebBinding;
import com.cn.tordeto.databinding.ActivityPushObviouslyBinding;
import com.cn.tordeto.databinding.ActivityPushOnlineBinding;
import com.cn.tordeto.databinding.ActivityPushPartBinding;
import com.cn.tordeto.databinding.ActivityPushTaskBinding;
import com.cn.tordeto.databinding.ActivityRechargeJdBinding;
import com.cn.tordeto.databinding.ActivityRechargeRecordBinding;
import com.cn.tordeto.databinding.ActivityRecommBinding;
import com.cn.tordeto.databinding.ActivityRegisterBinding;
import com.cn.tordeto.databinding.ActivityReportBinding;
import com.cn.tordeto.databinding.ActivityResumeBinding;
import com.cn.tordeto.databinding.ActivityScoreDetailBinding;
import com.cn.tordeto.databinding.ActivitySearchBinding;
import com.cn.tordeto.databinding.ActivitySearchCityBinding;
import com.cn.tordeto.databinding.ActivitySearchMapAddressBinding;
import com.cn.tordeto.databinding.ActivitySearchMapBinding;
import com.cn.tordeto.databinding.ActivitySelectPayTypeBinding;
import com.cn.tordeto.databinding.ActivitySettingBinding;
import com.cn.tordeto.databinding.ActivitySignUpInfoBinding;
import com.cn.tordeto.databinding.ActivityTaskDetailsBinding;
import com.cn.tordeto.databinding.ActivityTaskJobBinding;
import com.cn.tordeto.databinding.ActivityTurnOnBinding;
import com.cn.tordeto.databinding.ActivityUpdatePhoneBinding;
import com.cn.tordeto.databinding.ActivityUserAuthBinding;
import com.cn.tordeto.databinding.ActivityVipMemberBinding;
import com.cn.tordeto.databinding.ActivityWebBannerBinding;
import com.cn.tordeto.databinding.ActivityWebBinding;
import com.cn.tordeto.databinding.BannerItemLayoutBinding;
import com.cn.tordeto.databinding.ButFragmentBinding;
import com.cn.tordeto.databinding.ChoseCityLayoutBinding;
import com.cn.tordeto.databinding.CollItemLayoutBinding;
import com.cn.tordeto.databinding.DataNullBinding;
import com.cn.tordeto.databinding.FiltertabItemLayoutBinding;
import com.cn.tordeto.databinding.FragmentAmapBinding;
import com.cn.tordeto.databinding.FragmentBaseVlayoutBinding;
import com.cn.tordeto.databinding.FragmentConversationBinding;
import com.cn.tordeto.databinding.FragmentHomeBinding;
import com.cn.tordeto.databinding.FragmentHomeSerchBinding;
import com.cn.tordeto.databinding.FragmentIndustryBinding;
import com.cn.tordeto.databinding.FragmentInterestDetailBinding;
import com.cn.tordeto.databinding.FragmentMineBinding;
import com.cn.tordeto.databinding.FragmentNewsBinding;
import com.cn.tordeto.databinding.FragmentPushPartBinding;
import com.cn.tordeto.databinding.FragmentTaskBinding;
import com.cn.tordeto.databinding.HomeItemLayoutBinding;
import com.cn.tordeto.databinding.HomeItemTextLayoutBinding;
import com.cn.tordeto.databinding.ImageLayoutBinding;
import com.cn.tordeto.databinding.InvoiceHomeItemBinding;
import com.cn.tordeto.databinding.InvoiceRecordItemBinding;
import com.cn.tordeto.databinding.ItemCommentBinding;
import com.cn.tordeto.databinding.ItemCompanyCommentBinding;
import com.cn.tordeto.databinding.ItemPermissionDesBinding;
import com.cn.tordeto.databinding.LayoutCommentHeadviewBinding;
import com.cn.tordeto.databinding.LayoutCommentTabHeadviewBinding;
import com.cn.tordeto.databinding.MapItemLayoutBinding;
import com.cn.tordeto.databinding.OnlineItemTypeBinding;
import com.cn.tordeto.databinding.OtherItemBinding;
import com.cn.tordeto.databinding.PushListLayoutBinding;
import com.cn.tordeto.databinding.RechargeGriditemBinding;
import com.cn.tordeto.databinding.RechargeListitemBinding;
import com.cn.tordeto.databinding.ScoreDetailItemBinding;
import com.cn.tordeto.databinding.ScoreTodayItemBinding;
import com.cn.tordeto.databinding.SearchItemLayoutBinding;
import com.cn.tordeto.databinding.ShengjiDialogBinding;
import com.cn.tordeto.databinding.TaskAddLayoutBinding;
import com.cn.tordeto.databinding.TaskAllUserLayoutBinding;
import com.cn.tordeto.databinding.TaskDetailsItemLayoutBinding;
import com.cn.tordeto.databinding.TaskItemLayoutBinding;
import com.cn.tordeto.databinding.TextLayoutBinding;
import com.cn.tordeto.databinding.TitleBarBinding;
import com.cn.tordeto.databinding.ViewGuideBinding;
import com.cn.tordeto.databinding.WalletTipItemBinding;
import com.cn.tordeto.databinding.WorkLinkItemBinding;

/**
 * Package-private, with no fields of its own; each override answers from fixed switch tables or
 * the static key array, so one instance can serve any number of lookups.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up: every lookup reads only its arguments, the R.layout constants and
   * InnerBrLookup.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Single-root lookup. The case labels compare layoutId with R.layout fields, which Java accepts
   * only if they are compile-time constants and no two are equal. Inside each case the root view's
   * tag decides the outcome three ways: null throws RuntimeException, the one exact string for
   * that layout builds a new binding, and anything else throws IllegalArgumentException naming the
   * tag. Ids with no case fall to default and yield null without reading view, so a null view
   * raises NullPointerException only for ids that have a case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A switch jumps straight to the matching label, so case order has no effect on the result;
    // the block starting at activity_my_job_beans behaves exactly like the alphabetical ones
    // before it.
    switch(layoutId) {
      // Each case body sits in its own braces so it can declare its own final tag variable;
      // without the block, the second declaration of tag in the same switch would not compile.
      // Trace: layoutId R.layout.activity_about_us with root tag "layout/activity_about_us_0"
      // returns a new ActivityAboutUsBinding built on that view.
      case R.layout.activity_about_us: {
        // The binding is chosen by this tag object together with layoutId, not by the view's class
        // or its children.
        final Object tag = view.getTag();
        // A null tag is reported separately and before the string test, because the literal's
        // equals(null) would simply be false and fall through to the less specific invalid-tag
        // error.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals so that a tag of any type is accepted as input: a
        // non-String tag, such as an Integer, compares false and reaches the throw below instead
        // of failing a cast.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(bindingComponent, view);
        }
        // Reached for any non-null tag other than the one literal, for example
        // "layout/activity_about_us_1" or "layout/activity_bind_phone_0"; string concatenation
        // puts the received tag's toString into the message, so the mismatch shows in the stack
        // trace.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // A root tagged "layout/activity_bind_phone_0" gives an ActivityBindPhoneBinding; a root
      // tagged "layout/activity_new_phone_0" throws here, even though that tag is valid in its own
      // case.
      case R.layout.activity_bind_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      // Only "layout/activity_certification_0" is accepted; String.equals is case-sensitive, so
      // "Layout/activity_certification_0" throws IllegalArgumentException.
      case R.layout.activity_certification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_certification_0".equals(tag)) {
          return new ActivityCertificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
      }
      // Passing R.layout.activity_chat with a view whose tag was never set stops at the null check
      // with "view must have a tag", before any ActivityChatBinding is built.
      case R.layout.activity_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      // activity_chose_city and chose_city_layout have separate cases far apart; each accepts only
      // its own tag, so "layout/chose_city_layout_0" under this id throws.
      case R.layout.activity_chose_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_chose_city_0".equals(tag)) {
          return new ActivityChoseCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_city is invalid. Received: " + tag);
      }
      // activity_comment is distinct from activity_comment_list below:
      // "layout/activity_comment_list_0" does not equal "layout/activity_comment_0", so a mixed-up
      // id and tag throw rather than building the wrong binding.
      case R.layout.activity_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      // Yields ActivityCommentListBinding only for the exact tag; trailing spaces or a different
      // numeric suffix, such as "_1", fail the comparison.
      case R.layout.activity_comment_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_comment_list_0".equals(tag)) {
          return new ActivityCommentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
      }
      // Tag "layout/activity_company_auth_0" builds ActivityCompanyAuthBinding; the similarly
      // named activity_companyauth_first has its own id and tag, so the two never share a branch.
      case R.layout.activity_company_auth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_company_auth_0".equals(tag)) {
          return new ActivityCompanyAuthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_auth is invalid. Received: " + tag);
      }
      // R.layout.activity_company_info plus tag "layout/activity_company_info_0" returns
      // ActivityCompanyInfoBinding; the company_profile tag under this id throws.
      case R.layout.activity_company_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_company_info_0".equals(tag)) {
          return new ActivityCompanyInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_info is invalid. Received: " + tag);
      }
      // Builds ActivityCompanyProfileBinding only when the tag ends in "company_profile_0"; each
      // call constructs a fresh binding, since nothing here caches results.
      case R.layout.activity_company_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_company_profile_0".equals(tag)) {
          return new ActivityCompanyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_profile is invalid. Received: " + tag);
      }
      // The tag spells "companyauth" as one word with no underscore, so
      // "layout/activity_company_auth_first_0" would not match and would throw.
      case R.layout.activity_companyauth_first: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_companyauth_first_0".equals(tag)) {
          return new ActivityCompanyauthFirstBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_companyauth_first is invalid. Received: " + tag);
      }
      // Root tag "layout/activity_custom_recharge_0" gives ActivityCustomRechargeBinding;
      // recharge_griditem and recharge_listitem have their own ids and cannot reach this branch.
      case R.layout.activity_custom_recharge: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_custom_recharge_0".equals(tag)) {
          return new ActivityCustomRechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_recharge is invalid. Received: " + tag);
      }
      // The name is matched exactly as spelled in the tag: only "layout/activity_fot_pwd_0"
      // passes, and the result is an ActivityFotPwdBinding.
      case R.layout.activity_fot_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_fot_pwd_0".equals(tag)) {
          return new ActivityFotPwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fot_pwd is invalid. Received: " + tag);
      }
      // activity_industry, activity_industry_part and fragment_industry each have a case; their
      // "_0" tags differ, so each id accepts only its own view.
      case R.layout.activity_industry: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_industry_0".equals(tag)) {
          return new ActivityIndustryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_industry is invalid. Received: " + tag);
      }
      // Accepts only "layout/activity_industry_part_0" and returns ActivityIndustryPartBinding;
      // "layout/activity_industry_0" under this id throws IllegalArgumentException.
      case R.layout.activity_industry_part: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_industry_part_0".equals(tag)) {
          return new ActivityIndustryPartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_industry_part is invalid. Received: " + tag);
      }
      // Id R.layout.activity_intent with tag "layout/activity_intent_0" produces a new
      // ActivityIntentBinding on each call, so two calls with the same view give two separate
      // binding objects.
      case R.layout.activity_intent: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_intent_0".equals(tag)) {
          return new ActivityIntentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_intent is invalid. Received: " + tag);
      }
      // activity_interest_detail and fragment_interest_detail are separate cases; the "activity_"
      // or "fragment_" part inside the tag decides which one accepts the view.
      case R.layout.activity_interest_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_interest_detail_0".equals(tag)) {
          return new ActivityInterestDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_interest_detail is invalid. Received: " + tag);
      }
      // Returns ActivityInvoiceDetailsBinding for "layout/activity_invoice_details_0"; the name is
      // plural, so a tag ending in "invoice_detail_0" throws.
      case R.layout.activity_invoice_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invoice_details_0".equals(tag)) {
          return new ActivityInvoiceDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_details is invalid. Received: " + tag);
      }
      // Builds ActivityInvoiceHomeBinding; invoice_home_item further down is a different id whose
      // tag lacks the "activity_" part, so the two cannot be swapped.
      case R.layout.activity_invoice_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invoice_home_0".equals(tag)) {
          return new ActivityInvoiceHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_home is invalid. Received: " + tag);
      }
      // Exact match on "layout/activity_invoice_information_0" yields
      // ActivityInvoiceInformationBinding; a null tag is rejected first with the RuntimeException.
      case R.layout.activity_invoice_information: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invoice_information_0".equals(tag)) {
          return new ActivityInvoiceInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_information is invalid. Received: " + tag);
      }
      // Pairs with invoice_record_item later in the switch; this id needs
      // "layout/activity_invoice_record_0" and returns ActivityInvoiceRecordBinding.
      case R.layout.activity_invoice_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invoice_record_0".equals(tag)) {
          return new ActivityInvoiceRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_record is invalid. Received: " + tag);
      }
      // Tag "layout/activity_job_list_0" gives ActivityJobListBinding; activity_post_job_record is
      // a separate case and its tag throws here.
      case R.layout.activity_job_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_job_list_0".equals(tag)) {
          return new ActivityJobListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_list is invalid. Received: " + tag);
      }
      // Only the root tagged "layout/activity_job_preview_0" becomes an ActivityJobPreviewBinding;
      // any other non-null tag ends in IllegalArgumentException.
      case R.layout.activity_job_preview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_job_preview_0".equals(tag)) {
          return new ActivityJobPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_preview is invalid. Received: " + tag);
      }
      // R.layout.activity_join_membership with its "_0" tag returns ActivityJoinMembershipBinding;
      // activity_vip_member has its own id and tag.
      case R.layout.activity_join_membership: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_join_membership_0".equals(tag)) {
          return new ActivityJoinMembershipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_membership is invalid. Received: " + tag);
      }
      // A root tagged "layout/activity_login_0" yields ActivityLoginBinding, and getLayoutId maps
      // that same string back to R.layout.activity_login.
      case R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Needs "layout/activity_look_comment_0"; tags of the other comment layouts
      // (activity_comment, item_comment and so on) all throw under this id.
      case R.layout.activity_look_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_look_comment_0".equals(tag)) {
          return new ActivityLookCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_comment is invalid. Received: " + tag);
      }
      // Tag "layout/activity_main_0" gives ActivityMainBinding; getLayoutId returns
      // R.layout.activity_main for the same string, closing the round trip.
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // activity_mine_part is separate from fragment_mine: the tag must read
      // "layout/activity_mine_part_0" to build ActivityMinePartBinding.
      case R.layout.activity_mine_part: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_mine_part_0".equals(tag)) {
          return new ActivityMinePartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_part is invalid. Received: " + tag);
      }
      // Accepts "layout/activity_new_phone_0" only; activity_bind_phone and activity_update_phone
      // each have their own case and tag.
      case R.layout.activity_new_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_new_phone_0".equals(tag)) {
          return new ActivityNewPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_phone is invalid. Received: " + tag);
      }
      // ActivityNewsPartBinding is built for the exact "_0" tag; the tag of fragment_news is
      // different and throws here.
      case R.layout.activity_news_part: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_news_part_0".equals(tag)) {
          return new ActivityNewsPartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_part is invalid. Received: " + tag);
      }
      // Root tag "layout/activity_operational_guide_0" yields ActivityOperationalGuideBinding;
      // view_guide has an unrelated id and tag.
      case R.layout.activity_operational_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_operational_guide_0".equals(tag)) {
          return new ActivityOperationalGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_operational_guide is invalid. Received: " + tag);
      }
      // The tag must equal "layout/activity_opinion_0"; on a match the view becomes the root of a
      // new ActivityOpinionBinding.
      case R.layout.activity_opinion: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_opinion_0".equals(tag)) {
          return new ActivityOpinionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
      }
      // activity_part_detail and activity_part_type share the "activity_part_" prefix, but equals
      // compares the whole string, so each accepts only its own tag.
      case R.layout.activity_part_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_part_detail_0".equals(tag)) {
          return new ActivityPartDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_part_detail is invalid. Received: " + tag);
      }
      // Builds ActivityPartTypeBinding for "layout/activity_part_type_0"; a "part_detail" tag
      // under this id throws IllegalArgumentException.
      case R.layout.activity_part_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_part_type_0".equals(tag)) {
          return new ActivityPartTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_part_type is invalid. Received: " + tag);
      }
      // activity_permission_des and item_permission_des are two ids; this one needs the
      // "activity_" form of the tag.
      case R.layout.activity_permission_des: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_permission_des_0".equals(tag)) {
          return new ActivityPermissionDesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_des is invalid. Received: " + tag);
      }
      // Exact tag "layout/activity_permission_settings_0" returns
      // ActivityPermissionSettingsBinding; the permission_des tag throws here.
      case R.layout.activity_permission_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_permission_settings_0".equals(tag)) {
          return new ActivityPermissionSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_settings is invalid. Received: " + tag);
      }
      // Root tag "layout/activity_person_info_0" gives ActivityPersonInfoBinding; a tag with a
      // different suffix number is rejected.
      case R.layout.activity_person_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_person_info_0".equals(tag)) {
          return new ActivityPersonInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
      }
      // Needs "layout/activity_post_job_record_0"; the result is ActivityPostJobRecordBinding
      // built on the passed view and component.
      case R.layout.activity_post_job_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_post_job_record_0".equals(tag)) {
          return new ActivityPostJobRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_job_record is invalid. Received: " + tag);
      }
      // activity_prop_detail, activity_prop_mall and activity_prop_web form three separate cases;
      // this one returns ActivityPropDetailBinding for its own tag only.
      case R.layout.activity_prop_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_prop_detail_0".equals(tag)) {
          return new ActivityPropDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prop_detail is invalid. Received: " + tag);
      }
      // Tag "layout/activity_prop_mall_0" yields ActivityPropMallBinding; either of the other prop
      // tags throws IllegalArgumentException.
      case R.layout.activity_prop_mall: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_prop_mall_0".equals(tag)) {
          return new ActivityPropMallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prop_mall is invalid. Received: " + tag);
      }
      // activity_prop_web differs from activity_web below; "layout/activity_web_0" does not equal
      // this case's tag and therefore throws.
      case R.layout.activity_prop_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_prop_web_0".equals(tag)) {
          return new ActivityPropWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prop_web is invalid. Received: " + tag);
      }
      // Accepts only "layout/activity_push_obviously_0" and returns ActivityPushObviouslyBinding.
      case R.layout.activity_push_obviously: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_push_obviously_0".equals(tag)) {
          return new ActivityPushObviouslyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_obviously is invalid. Received: " + tag);
      }
      // The push_online tag must match exactly; other push tags (obviously, part, task) are
      // rejected under this id.
      case R.layout.activity_push_online: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_push_online_0".equals(tag)) {
          return new ActivityPushOnlineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_online is invalid. Received: " + tag);
      }
      // activity_push_part and fragment_push_part are separate; here the tag must start
      // "layout/activity_" to build ActivityPushPartBinding.
      case R.layout.activity_push_part: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_push_part_0".equals(tag)) {
          return new ActivityPushPartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_part is invalid. Received: " + tag);
      }
      // Root tag "layout/activity_push_task_0" gives ActivityPushTaskBinding; task layouts without
      // the "activity_push_" part have their own cases.
      case R.layout.activity_push_task: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_push_task_0".equals(tag)) {
          return new ActivityPushTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_task is invalid. Received: " + tag);
      }
      // The name is matched exactly as spelled: only "layout/activity_recharge_jd_0" yields
      // ActivityRechargeJdBinding.
      case R.layout.activity_recharge_jd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_recharge_jd_0".equals(tag)) {
          return new ActivityRechargeJdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_jd is invalid. Received: " + tag);
      }
      // Builds ActivityRechargeRecordBinding for its own tag; activity_invoice_record is a
      // different case whose tag throws here.
      case R.layout.activity_recharge_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_recharge_record_0".equals(tag)) {
          return new ActivityRechargeRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
      }
      // Exact tag "layout/activity_recomm_0" returns ActivityRecommBinding; nothing else reaches
      // this constructor.
      case R.layout.activity_recomm: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_recomm_0".equals(tag)) {
          return new ActivityRecommBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recomm is invalid. Received: " + tag);
      }
      // Root tag "layout/activity_register_0" gives ActivityRegisterBinding; the tag of
      // activity_login throws under this id.
      case R.layout.activity_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      // Only "layout/activity_report_0" passes; any other non-null tag ends in
      // IllegalArgumentException quoting the tag.
      case R.layout.activity_report: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      // Tag "layout/activity_resume_0" yields ActivityResumeBinding; a null tag is rejected first
      // by the RuntimeException check.
      case R.layout.activity_resume: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_resume_0".equals(tag)) {
          return new ActivityResumeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_resume is invalid. Received: " + tag);
      }
      // activity_score_detail and score_detail_item are separate ids; this one requires the
      // "activity_" form and returns ActivityScoreDetailBinding.
      case R.layout.activity_score_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_score_detail_0".equals(tag)) {
          return new ActivityScoreDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_detail is invalid. Received: " + tag);
      }
      // "layout/activity_search_0" is the start of several other search tags, but equals needs the
      // whole string, so "layout/activity_search_city_0" throws here.
      case R.layout.activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Accepts "layout/activity_search_city_0" and builds ActivitySearchCityBinding;
      // activity_chose_city has a separate case.
      case R.layout.activity_search_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_search_city_0".equals(tag)) {
          return new ActivitySearchCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
      }
      // "layout/activity_search_map_0" is a prefix of the address tag, but only a full match
      // counts, so "layout/activity_search_map_address_0" throws under this id.
      case R.layout.activity_search_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_search_map_0".equals(tag)) {
          return new ActivitySearchMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_map is invalid. Received: " + tag);
      }
      // The longer tag "layout/activity_search_map_address_0" is needed here; the shorter
      // search_map tag is rejected.
      case R.layout.activity_search_map_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_search_map_address_0".equals(tag)) {
          return new ActivitySearchMapAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_map_address is invalid. Received: " + tag);
      }
      // Root tag "layout/activity_select_pay_type_0" yields ActivitySelectPayTypeBinding.
      case R.layout.activity_select_pay_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_pay_type_0".equals(tag)) {
          return new ActivitySelectPayTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pay_type is invalid. Received: " + tag);
      }
      // Exact match on "layout/activity_setting_0" gives ActivitySettingBinding;
      // activity_permission_settings has a different tag and case.
      case R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Needs "layout/activity_sign_up_info_0"; on a match the view becomes the root of a new
      // ActivitySignUpInfoBinding.
      case R.layout.activity_sign_up_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sign_up_info_0".equals(tag)) {
          return new ActivitySignUpInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_info is invalid. Received: " + tag);
      }
      // activity_task_details and task_details_item_layout are separate ids; only the "activity_"
      // tag builds ActivityTaskDetailsBinding here.
      case R.layout.activity_task_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_task_details_0".equals(tag)) {
          return new ActivityTaskDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_details is invalid. Received: " + tag);
      }
      // Tag "layout/activity_task_job_0" returns ActivityTaskJobBinding; the task_details tag
      // throws under this id.
      case R.layout.activity_task_job: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_task_job_0".equals(tag)) {
          return new ActivityTaskJobBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_job is invalid. Received: " + tag);
      }
      // Only "layout/activity_turn_on_0" passes and yields ActivityTurnOnBinding.
      case R.layout.activity_turn_on: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_turn_on_0".equals(tag)) {
          return new ActivityTurnOnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_turn_on is invalid. Received: " + tag);
      }
      // Accepts the update_phone tag alone; the new_phone and bind_phone tags are rejected here.
      case R.layout.activity_update_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_update_phone_0".equals(tag)) {
          return new ActivityUpdatePhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
      }
      // Root tag "layout/activity_user_auth_0" gives ActivityUserAuthBinding;
      // activity_company_auth needs its own id.
      case R.layout.activity_user_auth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_user_auth_0".equals(tag)) {
          return new ActivityUserAuthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_auth is invalid. Received: " + tag);
      }
      // Exact tag "layout/activity_vip_member_0" builds ActivityVipMemberBinding.
      case R.layout.activity_vip_member: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_vip_member_0".equals(tag)) {
          return new ActivityVipMemberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_member is invalid. Received: " + tag);
      }
      // activity_web and activity_web_banner differ only by suffix; "layout/activity_web_banner_0"
      // fails equals here and throws.
      case R.layout.activity_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Needs the full "layout/activity_web_banner_0"; the shorter activity_web tag is rejected,
      // and banner_item_layout is a separate case.
      case R.layout.activity_web_banner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_web_banner_0".equals(tag)) {
          return new ActivityWebBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_banner is invalid. Received: " + tag);
      }
      // Layouts with the "fragment_" prefix follow the same check: "layout/fragment_amap_0" yields
      // FragmentAmapBinding.
      case R.layout.fragment_amap: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_amap_0".equals(tag)) {
          return new FragmentAmapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amap is invalid. Received: " + tag);
      }
      // Tag "layout/fragment_base_vlayout_0" returns FragmentBaseVlayoutBinding; any other tag
      // throws.
      case R.layout.fragment_base_vlayout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_base_vlayout_0".equals(tag)) {
          return new FragmentBaseVlayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_vlayout is invalid. Received: " + tag);
      }
      // Only the exact conversation tag builds FragmentConversationBinding; a missing tag throws
      // RuntimeException first.
      case R.layout.fragment_conversation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      // fragment_home and fragment_home_serch share a prefix; equals needs the whole string, so
      // the serch tag throws under this id.
      case R.layout.fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // The name is matched exactly as spelled: "layout/fragment_home_serch_0" yields
      // FragmentHomeSerchBinding.
      case R.layout.fragment_home_serch: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_serch_0".equals(tag)) {
          return new FragmentHomeSerchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_serch is invalid. Received: " + tag);
      }
      // The fragment form of industry; "layout/activity_industry_0" is rejected here even though
      // it names a related layout.
      case R.layout.fragment_industry: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_industry_0".equals(tag)) {
          return new FragmentIndustryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_industry is invalid. Received: " + tag);
      }
      // Needs "layout/fragment_interest_detail_0"; the activity_interest_detail tag throws under
      // this id.
      case R.layout.fragment_interest_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_interest_detail_0".equals(tag)) {
          return new FragmentInterestDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interest_detail is invalid. Received: " + tag);
      }
      // Root tag "layout/fragment_mine_0" gives FragmentMineBinding; activity_mine_part has its
      // own case.
      case R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // Exact match on "layout/fragment_news_0" returns FragmentNewsBinding.
      case R.layout.fragment_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      // The fragment variant of push_part; only "layout/fragment_push_part_0" builds
      // FragmentPushPartBinding.
      case R.layout.fragment_push_part: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_push_part_0".equals(tag)) {
          return new FragmentPushPartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_part is invalid. Received: " + tag);
      }
      // Tag "layout/fragment_task_0" yields FragmentTaskBinding; the task item layouts below each
      // need their own id.
      case R.layout.fragment_task: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      // home_item_layout and home_item_text_layout differ by "_text"; each accepts only its own
      // tag.
      case R.layout.home_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_item_layout_0".equals(tag)) {
          return new HomeItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_layout is invalid. Received: " + tag);
      }
      // Needs "layout/home_item_text_layout_0" and returns HomeItemTextLayoutBinding.
      case R.layout.home_item_text_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_item_text_layout_0".equals(tag)) {
          return new HomeItemTextLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_text_layout is invalid. Received: " + tag);
      }
      // Item layout without the "activity_" prefix: "layout/invoice_home_item_0" builds
      // InvoiceHomeItemBinding.
      case R.layout.invoice_home_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/invoice_home_item_0".equals(tag)) {
          return new InvoiceHomeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_home_item is invalid. Received: " + tag);
      }
      // Only "layout/invoice_record_item_0" passes; the activity_invoice_record tag is rejected
      // here.
      case R.layout.invoice_record_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/invoice_record_item_0".equals(tag)) {
          return new InvoiceRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoice_record_item is invalid. Received: " + tag);
      }
      // Tag "layout/item_comment_0" yields ItemCommentBinding; item_company_comment needs its own
      // id.
      case R.layout.item_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      // Needs the full "layout/item_company_comment_0"; "layout/item_comment_0" throws under this
      // id.
      case R.layout.item_company_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_company_comment_0".equals(tag)) {
          return new ItemCompanyCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_company_comment is invalid. Received: " + tag);
      }
      // The tag contains "layout" twice, "layout/layout_comment_headview_0", since the resource
      // name itself starts with "layout_".
      case R.layout.layout_comment_headview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_comment_headview_0".equals(tag)) {
          return new LayoutCommentHeadviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_headview is invalid. Received: " + tag);
      }
      // layout_comment_tab_headview differs from layout_comment_headview only by "_tab_"; each
      // accepts only its own tag.
      case R.layout.layout_comment_tab_headview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_comment_tab_headview_0".equals(tag)) {
          return new LayoutCommentTabHeadviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_tab_headview is invalid. Received: " + tag);
      }
      // Exact tag "layout/online_item_type_0" returns OnlineItemTypeBinding.
      case R.layout.online_item_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/online_item_type_0".equals(tag)) {
          return new OnlineItemTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for online_item_type is invalid. Received: " + tag);
      }
      // Root tag "layout/other_item_0" gives OtherItemBinding; any other non-null tag throws.
      case R.layout.other_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/other_item_0".equals(tag)) {
          return new OtherItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for other_item is invalid. Received: " + tag);
      }
      // recharge_griditem and recharge_listitem are separate; this one needs the "griditem" tag to
      // build RechargeGriditemBinding.
      case R.layout.recharge_griditem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recharge_griditem_0".equals(tag)) {
          return new RechargeGriditemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recharge_griditem is invalid. Received: " + tag);
      }
      // Only "layout/recharge_listitem_0" passes; the griditem tag throws under this id.
      case R.layout.recharge_listitem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recharge_listitem_0".equals(tag)) {
          return new RechargeListitemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recharge_listitem is invalid. Received: " + tag);
      }
      // The item form of score_detail; "layout/activity_score_detail_0" is rejected here.
      case R.layout.score_detail_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/score_detail_item_0".equals(tag)) {
          return new ScoreDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for score_detail_item is invalid. Received: " + tag);
      }
      // Tag "layout/score_today_item_0" yields ScoreTodayItemBinding.
      case R.layout.score_today_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/score_today_item_0".equals(tag)) {
          return new ScoreTodayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for score_today_item is invalid. Received: " + tag);
      }
      // Needs "layout/search_item_layout_0"; the activity_search tag throws under this id.
      case R.layout.search_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_item_layout_0".equals(tag)) {
          return new SearchItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_item_layout is invalid. Received: " + tag);
      }
      // Exact tag "layout/task_add_layout_0" returns TaskAddLayoutBinding.
      case R.layout.task_add_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/task_add_layout_0".equals(tag)) {
          return new TaskAddLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_add_layout is invalid. Received: " + tag);
      }
      // Root tag "layout/task_all_user_layout_0" gives TaskAllUserLayoutBinding; the other task
      // item tags are rejected.
      case R.layout.task_all_user_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/task_all_user_layout_0".equals(tag)) {
          return new TaskAllUserLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_all_user_layout is invalid. Received: " + tag);
      }
      // task_details_item_layout is separate from activity_task_details; only the item tag builds
      // TaskDetailsItemLayoutBinding.
      case R.layout.task_details_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/task_details_item_layout_0".equals(tag)) {
          return new TaskDetailsItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_details_item_layout is invalid. Received: " + tag);
      }
      // "layout/task_item_layout_0" yields TaskItemLayoutBinding; task_details_item_layout's
      // longer tag throws here.
      case R.layout.task_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/task_item_layout_0".equals(tag)) {
          return new TaskItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_item_layout is invalid. Received: " + tag);
      }
      // Only "layout/text_layout_0" passes; home_item_text_layout has its own case.
      case R.layout.text_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/text_layout_0".equals(tag)) {
          return new TextLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_layout is invalid. Received: " + tag);
      }
      // Tag "layout/title_bar_0" returns TitleBarBinding; a view with no tag throws
      // RuntimeException instead.
      case R.layout.title_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/title_bar_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
      }
      // Placed after title_bar rather than among the other activity cases, which changes nothing
      // because the switch matches by value; the tag must be "layout/activity_my_job_beans_0".
      case R.layout.activity_my_job_beans: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_job_beans_0".equals(tag)) {
          return new ActivityMyJobBeansBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_job_beans is invalid. Received: " + tag);
      }
      // Root tag "layout/banner_item_layout_0" gives BannerItemLayoutBinding; activity_web_banner
      // is unrelated here.
      case R.layout.banner_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/banner_item_layout_0".equals(tag)) {
          return new BannerItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_item_layout is invalid. Received: " + tag);
      }
      // Only "layout/but_fragment_0" passes and yields ButFragmentBinding.
      case R.layout.but_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/but_fragment_0".equals(tag)) {
          return new ButFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for but_fragment is invalid. Received: " + tag);
      }
      // The counterpart of activity_chose_city; "layout/chose_city_layout_0" is required here.
      case R.layout.chose_city_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/chose_city_layout_0".equals(tag)) {
          return new ChoseCityLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chose_city_layout is invalid. Received: " + tag);
      }
      // Exact tag "layout/coll_item_layout_0" returns CollItemLayoutBinding.
      case R.layout.coll_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/coll_item_layout_0".equals(tag)) {
          return new CollItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coll_item_layout is invalid. Received: " + tag);
      }
      // data_null is just a resource name; as in every case, the tag must be non-null and equal
      // "layout/data_null_0" to build DataNullBinding.
      case R.layout.data_null: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/data_null_0".equals(tag)) {
          return new DataNullBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for data_null is invalid. Received: " + tag);
      }
      // Tag "layout/filtertab_item_layout_0" yields FiltertabItemLayoutBinding.
      case R.layout.filtertab_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/filtertab_item_layout_0".equals(tag)) {
          return new FiltertabItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filtertab_item_layout is invalid. Received: " + tag);
      }
      // Only "layout/image_layout_0" passes; any other tag throws IllegalArgumentException.
      case R.layout.image_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/image_layout_0".equals(tag)) {
          return new ImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_layout is invalid. Received: " + tag);
      }
      // The item form of permission_des; "layout/activity_permission_des_0" is rejected under this
      // id.
      case R.layout.item_permission_des: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_permission_des_0".equals(tag)) {
          return new ItemPermissionDesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_des is invalid. Received: " + tag);
      }
      // Root tag "layout/map_item_layout_0" gives MapItemLayoutBinding; the search_map tags belong
      // to other cases.
      case R.layout.map_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/map_item_layout_0".equals(tag)) {
          return new MapItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_item_layout is invalid. Received: " + tag);
      }
      // Exact tag "layout/push_list_layout_0" returns PushListLayoutBinding.
      case R.layout.push_list_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/push_list_layout_0".equals(tag)) {
          return new PushListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for push_list_layout is invalid. Received: " + tag);
      }
      // The name is matched exactly as spelled: "layout/shengji_dialog_0" yields
      // ShengjiDialogBinding.
      case R.layout.shengji_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/shengji_dialog_0".equals(tag)) {
          return new ShengjiDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shengji_dialog is invalid. Received: " + tag);
      }
      // Tag "layout/view_guide_0" builds ViewGuideBinding; activity_operational_guide is a
      // separate case.
      case R.layout.view_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_guide_0".equals(tag)) {
          return new ViewGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guide is invalid. Received: " + tag);
      }
      // Only "layout/wallet_tip_item_0" passes and returns WalletTipItemBinding.
      case R.layout.wallet_tip_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/wallet_tip_item_0".equals(tag)) {
          return new WalletTipItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet_tip_item is invalid. Received: " + tag);
      }
      // The last case follows the same pattern; "layout/work_link_item_0" yields
      // WorkLinkItemBinding.
      case R.layout.work_link_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/work_link_item_0".equals(tag)) {
          return new WorkLinkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for work_link_item is invalid. Received: " + tag);
      }
      // Ids without a case fall here, including 0, which getLayoutId returns for unknown tags; the
      // result is null, and the view's tag is never read.
      default:
        return null;
    }
  }

  /**
   * Inverse lookup from a root tag string to its R.layout id. A null tag returns 0 before the
   * switch, because switching on a null String would throw NullPointerException. Every other
   * unmatched string also returns 0, so a caller cannot tell a missing tag from an unknown one,
   * and Android never uses 0 as a resource id. Example: "layout/activity_login_0" returns
   * R.layout.activity_login, while "layout/activity_login_1" or a bare "activity_login" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guard needed before switching on the string; without it a null tag would throw instead of
    // giving 0.
    if (tag == null) {
      return 0;
    }
    // A String switch compares hashCode and then equals, so case order, which differs from
    // getDataBinder's, does not affect the result; Java rejects duplicate case literals, so no tag
    // can map to two ids.
    switch (tag) {
      // Tags keep the "layout/" prefix and "_0" suffix that getDataBinder checks, so
      // "layout/activity_invoice_home_0" maps back to the same R.layout.activity_invoice_home that
      // builds ActivityInvoiceHomeBinding there.
      case "layout/activity_invoice_home_0":
        return R.layout.activity_invoice_home;
      case "layout/activity_opinion_0":
        return R.layout.activity_opinion;
      case "layout/activity_post_job_record_0":
        return R.layout.activity_post_job_record;
      case "layout/other_item_0":
        return R.layout.other_item;
      case "layout/item_comment_0":
        return R.layout.item_comment;
      // The full string must match, so the shorter "layout/activity_search_map_0" goes to its own
      // case further down rather than this one.
      case "layout/activity_search_map_address_0":
        return R.layout.activity_search_map_address;
      case "layout/activity_prop_detail_0":
        return R.layout.activity_prop_detail;
      case "layout/activity_web_0":
        return R.layout.activity_web;
      case "layout/activity_recharge_jd_0":
        return R.layout.activity_recharge_jd;
      case "layout/activity_recomm_0":
        return R.layout.activity_recomm;
      case "layout/task_all_user_layout_0":
        return R.layout.task_all_user_layout;
      case "layout/activity_prop_web_0":
        return R.layout.activity_prop_web;
      case "layout/task_details_item_layout_0":
        return R.layout.task_details_item_layout;
      case "layout/activity_part_detail_0":
        return R.layout.activity_part_detail;
      case "layout/activity_company_profile_0":
        return R.layout.activity_company_profile;
      case "layout/activity_push_online_0":
        return R.layout.activity_push_online;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/activity_custom_recharge_0":
        return R.layout.activity_custom_recharge;
      case "layout/fragment_amap_0":
        return R.layout.fragment_amap;
      case "layout/activity_job_preview_0":
        return R.layout.activity_job_preview;
      case "layout/invoice_home_item_0":
        return R.layout.invoice_home_item;
      case "layout/activity_mine_part_0":
        return R.layout.activity_mine_part;
      case "layout/fragment_industry_0":
        return R.layout.fragment_industry;
      case "layout/activity_new_phone_0":
        return R.layout.activity_new_phone;
      case "layout/activity_report_0":
        return R.layout.activity_report;
      case "layout/push_list_layout_0":
        return R.layout.push_list_layout;
      case "layout/home_item_text_layout_0":
        return R.layout.home_item_text_layout;
      case "layout/activity_resume_0":
        return R.layout.activity_resume;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/search_item_layout_0":
        return R.layout.search_item_layout;
      case "layout/activity_invoice_record_0":
        return R.layout.activity_invoice_record;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/fragment_news_0":
        return R.layout.fragment_news;
      case "layout/coll_item_layout_0":
        return R.layout.coll_item_layout;
      case "layout/fragment_task_0":
        return R.layout.fragment_task;
      case "layout/activity_person_info_0":
        return R.layout.activity_person_info;
      case "layout/activity_join_membership_0":
        return R.layout.activity_join_membership;
      case "layout/layout_comment_headview_0":
        return R.layout.layout_comment_headview;
      case "layout/activity_user_auth_0":
        return R.layout.activity_user_auth;
      case "layout/chose_city_layout_0":
        return R.layout.chose_city_layout;
      case "layout/shengji_dialog_0":
        return R.layout.shengji_dialog;
      case "layout/activity_push_obviously_0":
        return R.layout.activity_push_obviously;
      case "layout/wallet_tip_item_0":
        return R.layout.wallet_tip_item;
      case "layout/activity_select_pay_type_0":
        return R.layout.activity_select_pay_type;
      case "layout/view_guide_0":
        return R.layout.view_guide;
      // "layout/activity_login_0" returns R.layout.activity_login; passing that id back to
      // getDataBinder with the same-tagged view builds ActivityLoginBinding.
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/recharge_listitem_0":
        return R.layout.recharge_listitem;
      case "layout/activity_intent_0":
        return R.layout.activity_intent;
      case "layout/activity_search_map_0":
        return R.layout.activity_search_map;
      case "layout/layout_comment_tab_headview_0":
        return R.layout.layout_comment_tab_headview;
      case "layout/online_item_type_0":
        return R.layout.online_item_type;
      case "layout/activity_comment_0":
        return R.layout.activity_comment;
      case "layout/work_link_item_0":
        return R.layout.work_link_item;
      case "layout/title_bar_0":
        return R.layout.title_bar;
      case "layout/activity_look_comment_0":
        return R.layout.activity_look_comment;
      case "layout/activity_sign_up_info_0":
        return R.layout.activity_sign_up_info;
      case "layout/activity_my_job_beans_0":
        return R.layout.activity_my_job_beans;
      case "layout/activity_update_phone_0":
        return R.layout.activity_update_phone;
      case "layout/fragment_conversation_0":
        return R.layout.fragment_conversation;
      case "layout/activity_task_details_0":
        return R.layout.activity_task_details;
      case "layout/item_company_comment_0":
        return R.layout.item_company_comment;
      case "layout/invoice_record_item_0":
        return R.layout.invoice_record_item;
      case "layout/activity_push_part_0":
        return R.layout.activity_push_part;
      case "layout/activity_search_0":
        return R.layout.activity_search;
      case "layout/recharge_griditem_0":
        return R.layout.recharge_griditem;
      case "layout/activity_chat_0":
        return R.layout.activity_chat;
      case "layout/activity_push_task_0":
        return R.layout.activity_push_task;
      case "layout/activity_interest_detail_0":
        return R.layout.activity_interest_detail;
      case "layout/home_item_layout_0":
        return R.layout.home_item_layout;
      case "layout/but_fragment_0":
        return R.layout.but_fragment;
      case "layout/activity_fot_pwd_0":
        return R.layout.activity_fot_pwd;
      case "layout/activity_prop_mall_0":
        return R.layout.activity_prop_mall;
      case "layout/fragment_push_part_0":
        return R.layout.fragment_push_part;
      // "layout/activity_main_0" gives R.layout.activity_main, the id whose case in getDataBinder
      // builds ActivityMainBinding.
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/text_layout_0":
        return R.layout.text_layout;
      case "layout/fragment_base_vlayout_0":
        return R.layout.fragment_base_vlayout;
      case "layout/activity_chose_city_0":
        return R.layout.activity_chose_city;
      case "layout/task_add_layout_0":
        return R.layout.task_add_layout;
      case "layout/banner_item_layout_0":
        return R.layout.banner_item_layout;
      case "layout/activity_bind_phone_0":
        return R.layout.activity_bind_phone;
      case "layout/score_today_item_0":
        return R.layout.score_today_item;
      case "layout/fragment_interest_detail_0":
        return R.layout.fragment_interest_detail;
      case "layout/activity_operational_guide_0":
        return R.layout.activity_operational_guide;
      case "layout/item_permission_des_0":
        return R.layout.item_permission_des;
      case "layout/fragment_home_serch_0":
        return R.layout.fragment_home_serch;
      case "layout/score_detail_item_0":
        return R.layout.score_detail_item;
      case "layout/activity_permission_settings_0":
        return R.layout.activity_permission_settings;
      case "layout/activity_vip_member_0":
        return R.layout.activity_vip_member;
      case "layout/activity_task_job_0":
        return R.layout.activity_task_job;
      case "layout/image_layout_0":
        return R.layout.image_layout;
      case "layout/activity_invoice_details_0":
        return R.layout.activity_invoice_details;
      case "layout/activity_about_us_0":
        return R.layout.activity_about_us;
      case "layout/task_item_layout_0":
        return R.layout.task_item_layout;
      case "layout/activity_part_type_0":
        return R.layout.activity_part_type;
      case "layout/activity_company_auth_0":
        return R.layout.activity_company_auth;
      case "layout/activity_web_banner_0":
        return R.layout.activity_web_banner;
      case "layout/activity_turn_on_0":
        return R.layout.activity_turn_on;
      case "layout/activity_company_info_0":
        return R.layout.activity_company_info;
      case "layout/activity_companyauth_first_0":
        return R.layout.activity_companyauth_first;
      case "layout/filtertab_item_layout_0":
        return R.layout.filtertab_item_layout;
      case "layout/activity_industry_part_0":
        return R.layout.activity_industry_part;
      case "layout/map_item_layout_0":
        return R.layout.map_item_layout;
      case "layout/activity_industry_0":
        return R.layout.activity_industry;
      case "layout/activity_news_part_0":
        return R.layout.activity_news_part;
      case "layout/activity_search_city_0":
        return R.layout.activity_search_city;
      case "layout/activity_comment_list_0":
        return R.layout.activity_comment_list;
      case "layout/activity_score_detail_0":
        return R.layout.activity_score_detail;
      case "layout/activity_invoice_information_0":
        return R.layout.activity_invoice_information;
      case "layout/activity_certification_0":
        return R.layout.activity_certification;
      case "layout/data_null_0":
        return R.layout.data_null;
      case "layout/activity_permission_des_0":
        return R.layout.activity_permission_des;
      case "layout/activity_recharge_record_0":
        return R.layout.activity_recharge_record;
      case "layout/activity_register_0":
        return R.layout.activity_register;
      case "layout/activity_job_list_0":
        return R.layout.activity_job_list;
      // Unlisted tags leave the switch here and reach the shared return 0 below, instead of
      // returning inside the switch.
      default:
        break;
    }
    // Reached only through default; each matching case has already returned its id.
    return 0;
  }

  /**
   * Turns a binding variable index into its name by direct array lookup in InnerBrLookup.sKeys.
   * The bounds test keeps out-of-range indices from raising ArrayIndexOutOfBoundsException: with
   * the two entries present, 0 gives "_all", 1 gives "tk", and -1 or 2 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both ends are checked because a negative index throws just as one equal to the length does;
    // the upper bound is read from sKeys.length, so the accepted range always matches the array's
    // size.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  /**
   * Multi-root overload: returns null for every layoutId and every view array, so a layout that
   * would need several root views gets no binding from this mapper; only the single-View overload
   * builds anything.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Holds the index-to-name table read by convertBrIdToString; a key's position in the array is
   * its index, so inserting a key before another shifts the name returned for every later index.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 is "_all" and index 1 is "tk"; the length of 2 is the upper bound checked in
     * convertBrIdToString.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"tk"};
  }
}
